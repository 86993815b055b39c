/*
 * Binds views from a source view into fields of an AuthenticationActivity and wires its click
 * handlers, then undoes both on unbind. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the target. The log-in and sign-up views also get
 * debouncing click listeners that call the activity's loginPressed and signUp methods. Those two
 * views are kept in fields so unbind can still remove their listeners after it nulls the target,
 * clears every bound field and detaches both listeners.
 */
package com.seltatix.apps.stock.views.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private AuthenticationActivity target;

    /**
     * Kept only so unbind can detach the click listener after the activity's fields are cleared.
     */
    private View logInView;

    private View signUpView;

    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up untyped first so it can be both stored as a field and given a
        // listener, and the description names both for the missing-view error.
        view = Utils.findRequiredView(source, R.id.logIn, "field 'mLogInButton' and method 'loginPressed'");
        target.mLogInButton = Utils.castView(view, R.id.logIn, "field 'mLogInButton'", DrabeLioButton.class);
        logInView = view;
        // A debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
        // loginPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.signUp, "field 'mSignUpButton' and method 'signUp'");
        target.mSignUpButton = Utils.castView(view, R.id.signUp, "field 'mSignUpButton'", DrabeLioButton.class);
        signUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signUp();
            }
        });
        // Views without a handler are found and cast in one step and need no field here, because
        // unbind only nulls them on the target.
        target.mContinueAsGuest = Utils.findRequiredViewAsType(source, R.id.continueAsGuestTextView, "field 'mContinueAsGuest'", DrabeLioTextView.class);
        target.peetsLogo = Utils.findRequiredViewAsType(source, R.id.peetsLogo, "field 'peetsLogo'", ImageView.class);
        target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.rewardTitle, "field 'rewardTitle'", TextView.class);
        target.alreadyAccountText = Utils.findRequiredViewAsType(source, R.id.alreadyAccountText, "field 'alreadyAccountText'", TextView.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", ScalableVideoView.class);
    }

    @Override
    public void unbind() {
        AuthenticationActivity target = this.target;
        // A second unbind fails here instead of touching listeners that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogInButton = null;
        target.mSignUpButton = null;
        target.mContinueAsGuest = null;
        target.peetsLogo = null;
        target.rewardTitle = null;
        target.alreadyAccountText = null;
        target.backgroundImage = null;
        target.videoView = null;

        // Removing the listeners drops the anonymous classes that captured the activity in the
        // constructor.
        logInView.setOnClickListener(null);
        logInView = null;
        signUpView.setOnClickListener(null);
        signUpView = null;
    }
}
