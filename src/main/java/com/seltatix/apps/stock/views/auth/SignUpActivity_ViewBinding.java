/*
 * Binds the sign-up form of a SignUpActivity: name, birthday, email, password and promo code
 * fields, rule indicators, consent checkboxes and buttons. Each view is looked up by id in the
 * source, cast to its declared type and stored on an activity field. Only the birthday field gets
 * a listener, a focus-change one that passes the focus state to birthdayOnFocusChanged, and no
 * click handlers are attached here. The migration binding subclasses this class, calling this
 * constructor first and this unbind last.
 */
package com.seltatix.apps.stock.views.auth;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Private to this level, so a subclass keeps its own target and calls this unbind after
     * clearing its own fields.
     */
    private SignUpActivity target;

    /**
     * Held so unbind can remove the focus listener.
     */
    private View birthdayView;

    /**
     * The target is final because the focus listener captures it.
     */
    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        target.mSignUpScrollView = Utils.findRequiredViewAsType(source, R.id.signUpScrollView, "field 'mSignUpScrollView'", ScrollView.class);
        target.mFirstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'mFirstNameEditText'", MaterialEditText.class);
        target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'mLastNameEditText'", MaterialEditText.class);
        target.mbirthdayHelperText = Utils.findRequiredViewAsType(source, R.id.birthdayHelperText, "field 'mbirthdayHelperText'", LinearLayoutCompat.class);
        target.mBirthdayRuleTextView = Utils.findRequiredViewAsType(source, R.id.birthdayRuleTextView, "field 'mBirthdayRuleTextView'", DrabeLioTextView.class);
        target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'mEmailEditText'", MaterialEditText.class);
        target.mWrongEmailMessageContainer = Utils.findRequiredViewAsType(source, R.id.wrongEmailMessageContainer, "field 'mWrongEmailMessageContainer'", LinearLayoutCompat.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", MaterialEditText.class);
        target.mFirstPasswordRuleContainer = Utils.findRequiredViewAsType(source, R.id.firstPasswordRuleContainer, "field 'mFirstPasswordRuleContainer'", LinearLayoutCompat.class);
        // The rule texts here are cast to DrabeLioTextView, so the activity's fields must be of
        // that type or a supertype.
        target.mPasswordRule1TextView = Utils.findRequiredViewAsType(source, R.id.passwordRule1TextView, "field 'mPasswordRule1TextView'", DrabeLioTextView.class);
        target.mPasswordRule1CheckImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule1CheckImageView, "field 'mPasswordRule1CheckImageView'", AppCompatImageView.class);
        target.mPasswordRule1CrossImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule1CrossImageView, "field 'mPasswordRule1CrossImageView'", AppCompatImageView.class);
        target.mSecondPasswordRuleContainer = Utils.findRequiredViewAsType(source, R.id.secondPasswordRuleContainer, "field 'mSecondPasswordRuleContainer'", LinearLayoutCompat.class);
        target.mPasswordRule2TextView = Utils.findRequiredViewAsType(source, R.id.passwordRule2TextView, "field 'mPasswordRule2TextView'", DrabeLioTextView.class);
        target.mPasswordRule2CheckImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule2CheckImageView, "field 'mPasswordRule2CheckImageView'", AppCompatImageView.class);
        target.mPasswordRule2CrossImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule2CrossImageView, "field 'mPasswordRule2CrossImageView'", AppCompatImageView.class);
        target.mThirdPasswordRuleContainer = Utils.findRequiredViewAsType(source, R.id.thirdPasswordRuleContainer, "field 'mThirdPasswordRuleContainer'", LinearLayoutCompat.class);
        target.mPasswordRule3TextView = Utils.findRequiredViewAsType(source, R.id.passwordRule3TextView, "field 'mPasswordRule3TextView'", DrabeLioTextView.class);
        target.mPasswordRule3CheckImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule3CheckImageView, "field 'mPasswordRule3CheckImageView'", AppCompatImageView.class);
        target.mPasswordRule3CrossImageView = Utils.findRequiredViewAsType(source, R.id.passwordRule3CrossImageView, "field 'mPasswordRule3CrossImageView'", AppCompatImageView.class);
        // Fetched untyped so the view can be both stored as a field and given a focus listener.
        view = Utils.findRequiredView(source, R.id.birthday, "field 'mBirthday' and method 'birthdayOnFocusChanged'");
        target.mBirthday = Utils.castView(view, R.id.birthday, "field 'mBirthday'", MaterialEditText.class);
        birthdayView = view;
        // Fires both when the field gains focus and when it loses it, and hasFocus tells the
        // activity which.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.birthdayOnFocusChanged(hasFocus);
            }
        });
        target.mBirthdayRule1CheckImageView = Utils.findRequiredViewAsType(source, R.id.birthdayRule1CheckImageView, "field 'mBirthdayRule1CheckImageView'", AppCompatImageView.class);
        target.mBirthdayRule1CrossImageView = Utils.findRequiredViewAsType(source, R.id.birthdayRule1CrossImageView, "field 'mBirthdayRule1CrossImageView'", AppCompatImageView.class);
        target.mReceiveMessageFromPeetCheckBox = Utils.findRequiredViewAsType(source, R.id.receiveMessageFromPeetCheckBox, "field 'mReceiveMessageFromPeetCheckBox'", AppCompatCheckBox.class);
        target.mAgreePrivacyPolicyCheckBox = Utils.findRequiredViewAsType(source, R.id.agreePrivacyPolicyCheckBox, "field 'mAgreePrivacyPolicyCheckBox'", AppCompatCheckBox.class);
        // The migration subclass binds the same createAccount id to its own field, so both fields
        // refer to the one button.
        target.mCreateAccountButton = Utils.findRequiredViewAsType(source, R.id.createAccount, "field 'mCreateAccountButton'", DrabeLioButton.class);
        target.promoCode = Utils.findRequiredViewAsType(source, R.id.promoCode, "field 'promoCode'", MaterialEditText.class);
        // No type is given, so promoCodeHelper is stored as a plain View.
        target.promoCodeHelper = Utils.findRequiredView(source, R.id.promoCodeHelper, "field 'promoCodeHelper'");
        target.privayPolicyButton = Utils.findRequiredViewAsType(source, R.id.privacyPolicyButton, "field 'privayPolicyButton'", TextView.class);
        target.termsTextButton = Utils.findRequiredViewAsType(source, R.id.termsTextButton, "field 'termsTextButton'", TextView.class);
        // Bound as a field only, and no click listener is set for the toggle in this binding.
        target.mPasswordToggle = Utils.findRequiredViewAsType(source, R.id.passwordToggle, "field 'mPasswordToggle'", ImageButton.class);
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        // In the migration subclass this check runs after the subclass's own check, so a repeat
        // unbind fails there first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSignUpScrollView = null;
        target.mFirstNameEditText = null;
        target.mLastNameEditText = null;
        target.mbirthdayHelperText = null;
        target.mBirthdayRuleTextView = null;
        target.mEmailEditText = null;
        target.mWrongEmailMessageContainer = null;
        target.mPasswordEditText = null;
        target.mFirstPasswordRuleContainer = null;
        target.mPasswordRule1TextView = null;
        target.mPasswordRule1CheckImageView = null;
        target.mPasswordRule1CrossImageView = null;
        target.mSecondPasswordRuleContainer = null;
        target.mPasswordRule2TextView = null;
        target.mPasswordRule2CheckImageView = null;
        target.mPasswordRule2CrossImageView = null;
        target.mThirdPasswordRuleContainer = null;
        target.mPasswordRule3TextView = null;
        target.mPasswordRule3CheckImageView = null;
        target.mPasswordRule3CrossImageView = null;
        target.mBirthday = null;
        target.mBirthdayRule1CheckImageView = null;
        target.mBirthdayRule1CrossImageView = null;
        target.mReceiveMessageFromPeetCheckBox = null;
        target.mAgreePrivacyPolicyCheckBox = null;
        target.mCreateAccountButton = null;
        target.promoCode = null;
        target.promoCodeHelper = null;
        target.privayPolicyButton = null;
        target.termsTextButton = null;
        target.mPasswordToggle = null;

        // Removes the focus listener, which holds the activity captured in the constructor.
        birthdayView.setOnFocusChangeListener(null);
        birthdayView = null;
    }
}
