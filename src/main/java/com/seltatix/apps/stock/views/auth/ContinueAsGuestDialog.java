/*
 * Shows a dialog that cannot be cancelled, letting the user continue as a guest or back out, with
 * privacy-policy and terms links in its text. onCreateDialog inflates the layout, binds the three
 * views with ButterKnife, wires both buttons and styles the link text before building the
 * AlertDialog. The continue button calls a listener supplied through setListener, so that listener
 * must be set before the button is tapped. onStart then makes the dialog window's background
 * transparent.
 */
package com.seltatix.apps.stock.views.auth;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.HelpLauncher;
import com.seltatix.nomnomuisdk.utils.LinkClickableSpan;
import ui.helpers.TextLinkStyler;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import java.util.ArrayList;
import java.util.List;

public class ContinueAsGuestDialog extends DialogFragment {
    /**
     * Supplied by the host through setListener and read only when the continue button is tapped.
     */
    private GuestContinueListener listener;

    @BindView(R.id.continueButton)
    DrabeLioButton mContinueButton;

    @BindView(R.id.cancelButton)
    DrabeLioButton mCancelButton;

    @BindView(R.id.privacyPolicyTextView)
    DrabeLioTextView mPrivacyPolicyTextView;

    /**
     * Builds two spans, privacy policy then terms, each opening its page through HelpLauncher with
     * the host activity, and hands them in that order to TextLinkStyler along with the onboarding
     * string.
     */
    private void setupPrivacyPolicyLinks() {
        LinkClickableSpan privacyPolicySpan = new LinkClickableSpan() {
            @Override
            public void onClick(View widget) {
                HelpLauncher.openPrivacyPolicy(getActivity());
            }
        };

        LinkClickableSpan termsSpan = new LinkClickableSpan() {
            @Override
            public void onClick(View widget) {
                HelpLauncher.openTermsOfUse(getActivity());
            }
        };

        List<ClickableSpan> clickableSpans = new ArrayList<>();
        clickableSpans.add(privacyPolicySpan);
        clickableSpans.add(termsSpan);

        TextLinkStyler.setClickableSpans(mPrivacyPolicyTextView, getString(R.string.onboardingPrivacyPolicy), clickableSpans);
    }

    public void setListener(GuestContinueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog provides the window the view is
        // placed in.
        View view = inflater.inflate(R.layout.dialog_continue_as_guest, null);

        // Binding must come before the listener setup below, which uses the bound buttons.
        ButterKnife.bind(this, view);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view);

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog, and the listener is not told.
                dismiss();
            }
        });

        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here, and closing it is left to the listener.
                listener.onContinueAsGuest();
            }
        });

        setupPrivacyPolicyLinks();

        // Back presses and outside touches do not dismiss the dialog, so the user must use one of
        // its buttons.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null, for example when the fragment is not being shown as a dialog.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
