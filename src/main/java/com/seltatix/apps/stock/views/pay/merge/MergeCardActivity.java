/*
 * Card number and PIN entry form shown in a bottom sheet, which hands the cleaned values to a
 * CardVerificationFragment. The text watchers recheck both fields on every edit and enable the
 * continue button only when both lengths are valid. Focus changes swap the leading icon and
 * announce a hint for accessibility. Dragging the sheet to hidden finishes the activity without an
 * exit animation, while continue hides the sheet view and adds the verification fragment.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.seltatix.apps.stock.views.pay.PayActivity;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.StringIds;
import app.ui.binding.CoordinatorFormBinding;
import app.util3.AccessibilityToaster;
import app.ui.cardnumber.CardNumberFormatter;
import cardentry.CardVerificationFragment;
import ui.dialog.BaseActivity;
import ui.dialog.BaseActivity2;
import ui.helpers.Validators;

public class MergeCardActivity extends BaseActivity2 {
    private CoordinatorFormBinding binding;

    /**
     * Shared by both fields, so moving focus either way refreshes the leading icon.
     */
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            updateCardIcon();
        }
    };
    TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The trailing icon appears only while the card number has a valid length.
            binding.trailIcon.setVisibility(isCardNumberValid() ? View.VISIBLE : View.GONE);
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextWatcher pinWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon appears only while the PIN has a valid length.
            binding.clearIcon.setVisibility(isPinValid() ? View.VISIBLE : View.GONE);
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected BaseActivity.ToolbarType getNavigationType() { return ToolbarType.BTT; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTextWatchers();
        // Continue starts disabled because both fields are empty.
        binding.loginButton.setEnabled(false);
        setupBottomSheet();
        setupClickListeners();
    }

    private void hideBottomSheet() {
        // Only hides the view and does not change the sheet state, so the state callback does not
        // finish the activity.
        binding.scrollView.setVisibility(View.GONE);
    }

    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.scrollView);
        // Opens fully expanded; with collapse skipped, a peek height of 0 and hiding allowed,
        // dragging down goes straight to hidden.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(0);
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {}

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Close the screen once the sheet has been hidden
                if (newState == 5) {
                    finish();
                    // Suppresses the exit animation, since the sheet has already slid out of view.
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    public void showBottomSheet() {
        binding.scrollView.setVisibility(View.VISIBLE);

        // When the add-card extra is set, showing the sheet again closes the screen right away.
        if (getIntent().getBooleanExtra(PayActivity.addCardExtra, false)) {
            closeScreen();
        }
    }

    public void closeScreen() {
        onBackPressed();
    }

    public void openVerificationFragment() {
        hideBottomSheet();
        Fragment verificationFragment = new CardVerificationFragment();
        Bundle bundle = new Bundle();
        // Whitespace is removed, so the fragment receives the same compact values the length
        // checks measured.
        bundle.putString("cardNumber", Validators.removeWhitespace(binding.emailField.getText().toString()));
        bundle.putString("pinCode", Validators.removeWhitespace(binding.passwordField.getText().toString()));
        bundle.putBoolean(PayActivity.addCardExtra, getIntent().getBooleanExtra(PayActivity.addCardExtra, false));
        verificationFragment.setArguments(bundle);
        // The fragment is added by tag only, with no container view.
        getSupportFragmentManager().beginTransaction()
                .add(verificationFragment, getString(StringIds.cardVerificationTag))
                .commit();
    }

    private boolean isCardNumberValid() {
        // Valid card numbers have 14, 16 or 19 characters once whitespace is removed, so "1234
        // 5678 9012 3456" (16) passes and 15 digits fail.
        return Validators.removeWhitespace(binding.emailField.getText().toString()).length() == 14
                || Validators.removeWhitespace(binding.emailField.getText().toString()).length() == 16
                || Validators.removeWhitespace(binding.emailField.getText().toString()).length() == 19;
    }

    private boolean isPinValid() {
        String pin = Validators.removeWhitespace(binding.passwordField.getText().toString());
        // Only PINs of exactly 4 or 6 characters are accepted.
        return pin.trim().length() == 4 || pin.trim().length() == 6;
    }

    private void onContinueClick(View v) {
        openVerificationFragment();
    }

    private void onBackClick(View v) {
        closeScreen();
    }

    private void updateCardIcon() {
        if (binding.emailField.hasFocus()) {
            binding.leadIcon.setImageResource(DrawableIds.cardNumberIcon);
            AccessibilityToaster.showAccessibleToast(this, getString(StringIds.cardNumberFocusMessage));
        } else if (binding.passwordField.hasFocus()) {
            binding.leadIcon.setImageResource(DrawableIds.pinIcon);
            AccessibilityToaster.showAccessibleToast(this, getString(StringIds.pinFocusMessage));
        } else {
            binding.leadIcon.setImageResource(DrawableIds.defaultIcon);
        }
    }

    private void updateSubmitState() {
        // Both checks must pass; this is called from both watchers, so editing either field
        // re-evaluates the button.
        binding.loginButton.setEnabled(isCardNumberValid() && isPinValid());
    }

    private void setupTextWatchers() {
        // The formatter is registered before the validity watcher, so it runs first on each
        // change.
        binding.emailField.addTextChangedListener(new CardNumberFormatter(binding.emailField));
        binding.emailField.addTextChangedListener(cardNumberWatcher);
        binding.passwordField.addTextChangedListener(pinWatcher);
        binding.emailField.setOnFocusChangeListener(focusListener);
        binding.passwordField.setOnFocusChangeListener(focusListener);
        // Sets the starting icon to match whichever field has focus when the screen opens.
        updateCardIcon();
    }

    private void setupClickListeners() {
        getWindow().setBackgroundDrawableResource(ColorIds.windowBackground);
        binding.loginButton.setOnClickListener(this::onContinueClick);
        // Tapping the surrounding form layout closes the screen.
        binding.formLayout.setOnClickListener(this::onBackClick);
    }
}
