package com.seltatix.apps.stock.views.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J35: Save on the change-password screen is enabled only while the current password has six
 * characters, a letter and a digit and the new one six characters, a lowercase letter and a digit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdatePasswordScreenTest {

    @Test
    public void saveFollowsBothPasswordRules() {
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        EditText current = activity.findViewById(R.id.confirmPasswordInput);
        EditText fresh = activity.findViewById(R.id.newPasswordInput);

        current.setText("Secret1");
        fresh.setText("NEWPASS1");
        assertFalse(activity.findViewById(R.id.saveButton).isEnabled());

        fresh.setText("newpass1");
        assertTrue(activity.findViewById(R.id.saveButton).isEnabled());

        current.setText("Secret");
        assertFalse(activity.findViewById(R.id.saveButton).isEnabled());
    }
}
