/*
 * Stores the progress animation and web view of a ForgotPasswordActivity, found by id in a source
 * view, in the activity's fields, and nulls both on unbind.
 */
package com.seltatix.apps.stock.views.auth;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.stock.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        this.target = target;

        target.mResetPasswordProgressBar = Utils.findRequiredViewAsType(source, R.id.forgotPasswordProgressBar, "field 'mResetPasswordProgressBar'", LottieAnimationView.class);
        target.mForgotPasswordWebView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordWebView, "field 'mForgotPasswordWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // The target doubles as the bound flag, so a repeat unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResetPasswordProgressBar = null;
        target.mForgotPasswordWebView = null;
    }
}
