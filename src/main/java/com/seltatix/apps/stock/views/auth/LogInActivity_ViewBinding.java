/*
 * Binds the log-in screen. The constructor finds each view by id in the source, casts it and
 * assigns it to a LogInActivity field. It attaches debouncing click listeners to the log-in
 * button, the password toggle, the forgot-password link and the Facebook button. The
 * forgot-password and Facebook views have handlers but no activity field, so they are reached only
 * through the view fields kept here. unbind runs once, clearing the stored target, every activity
 * field and then all four listeners.
 */
package com.seltatix.apps.stock.views.auth;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public class LogInActivity_ViewBinding implements Unbinder {
    /**
     * Reset to null by unbind, which is how a second call is detected.
     */
    private LogInActivity target;

    /**
     * These four view fields exist only so unbind can remove the listeners, since the activity
     * holds no reference to the forgot-password or Facebook views.
     */
    private View loginButtonView;

    private View forgotPasswordView;

    private View passwordToggleView;

    private View facebookLoginView;

    /**
     * The target is final because the anonymous listeners capture it to call back into the
     * activity.
     */
    public LogInActivity_ViewBinding(final LogInActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
        target.mWrongEmailMessageContainer = Utils.findRequiredViewAsType(source, R.id.wrongEmailMessageContainer, "field 'mWrongEmailMessageContainer'", LinearLayoutCompat.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", MaterialEditText.class);
        // Looked up untyped first so the same view can be stored as a field and given a listener,
        // and the description names both for the missing-view error.
        view = Utils.findRequiredView(source, R.id.loginButton, "field 'logInButton' and method 'onClick'");
        target.logInButton = Utils.castView(view, R.id.loginButton, "field 'logInButton'", AppCompatButton.class);
        loginButtonView = view;
        // In this binding only the log-in button calls the activity's no-argument onClick, and
        // debouncing stops a quick double tap from calling it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Each of the three password rules has a text, a check icon and a cross icon, and the
        // container for each rule is bound after them.
        target.mPasswordRule1TextView = Utils.findRequiredViewAsType(source, R.id.passwordRule1TextView, "field 'mPasswordRule1TextView'", TextView.class);
        target.mPasswordRule1CheckImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule1CheckImageView, "field 'mPasswordRule1CheckImageView'", AppCompatImageView.class);
        target.mPasswordRule1CrossImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule1CrossImageView, "field 'mPasswordRule1CrossImageView'", AppCompatImageView.class);
        target.mPasswordRule2TextView = Utils.findRequiredViewAsType(source, R.id.passwordRule2TextView, "field 'mPasswordRule2TextView'", TextView.class);
        target.mPasswordRule2CheckImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule2CheckImageView, "field 'mPasswordRule2CheckImageView'", AppCompatImageView.class);
        target.mPasswordRule2CrossImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule2CrossImageView, "field 'mPasswordRule2CrossImageView'", AppCompatImageView.class);
        target.mPasswordRule3TextView = Utils.findRequiredViewAsType(source, R.id.passwordRule3TextView, "field 'mPasswordRule3TextView'", TextView.class);
        target.mPasswordRule3CheckImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule3CheckImageView, "field 'mPasswordRule3CheckImageView'", AppCompatImageView.class);
        target.mPasswordRule3CrossImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule3CrossImageView, "field 'mPasswordRule3CrossImageView'", AppCompatImageView.class);
        target.mFirstPasswordRuleContainer = Utils.findRequiredViewAsType(source, R.id.firstPasswordRuleContainer, "field 'mFirstPasswordRuleContainer'", LinearLayoutCompat.class);
        target.mSecondPasswordRuleContainer = Utils.findRequiredViewAsType(source, R.id.secondPasswordRuleContainer, "field 'mSecondPasswordRuleContainer'", LinearLayoutCompat.class);
        target.mThirdPasswordRuleContainer = Utils.findRequiredViewAsType(source, R.id.thirdPasswordRuleContainer, "field 'mThirdPasswordRuleContainer'", LinearLayoutCompat.class);
        // The toggle is the only password-rule-area view that also gets a click handler.
        view = Utils.findRequiredView(source, R.id.passwordToggle, "field 'mPasswordToggle' and method 'togglePassword'");
        target.mPasswordToggle = Utils.castView(view, R.id.passwordToggle, "field 'mPasswordToggle'", ImageButton.class);
        passwordToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.togglePassword();
            }
        });
        // Binds a method only, so the view is not stored on the activity and is kept here just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'forgotPassword'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgotPassword();
            }
        });
        // Also binds a method only, so a Facebook button tap reaches connectWithFb without any
        // activity field.
        view = Utils.findRequiredView(source, R.id.loginWithFacebookButton, "method 'connectWithFb'");
        facebookLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connectWithFb();
            }
        });
    }

    @Override
    public void unbind() {
        LogInActivity target = this.target;
        // Throws on a second call, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailAddress = null;
        target.mWrongEmailMessageContainer = null;
        target.mPasswordEditText = null;
        target.logInButton = null;
        target.mPasswordRule1TextView = null;
        target.mPasswordRule1CheckImageView = null;
        target.mPasswordRule1CrossImageView = null;
        target.mPasswordRule2TextView = null;
        target.mPasswordRule2CheckImageView = null;
        target.mPasswordRule2CrossImageView = null;
        target.mPasswordRule3TextView = null;
        target.mPasswordRule3CheckImageView = null;
        target.mPasswordRule3CrossImageView = null;
        target.mFirstPasswordRuleContainer = null;
        target.mSecondPasswordRuleContainer = null;
        target.mThirdPasswordRuleContainer = null;
        target.mPasswordToggle = null;

        // The kept view references still point at the views after the activity fields are nulled,
        // which is what lets the listeners be removed here.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        passwordToggleView.setOnClickListener(null);
        passwordToggleView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
    }
}
