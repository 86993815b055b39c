/*
 * Starts CompleteMigrationActivity, which inherits all of SignUpActivity's behaviour, with the
 * given migration user wrapped by Parceler in the extras under the key "user".
 */
package com.seltatix.apps.stock.views.auth;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.DrabeLioCoreSDK.Models.MigrationUser;

import ui.helpers.ActivityNavigator;
import org.parceler.Parcels;

public class CompleteMigrationActivity extends SignUpActivity {
    public static void start(Activity activity, MigrationUser user) {
        Bundle args = new Bundle();
        args.putParcelable("user", Parcels.wrap(user));
        ActivityNavigator.startWithExtras(activity, CompleteMigrationActivity.class, args);
    }
}
