/*
 * Connects MoreActivity's views to its fields and click handlers on construction and undoes that
 * in unbind. Seven fields are assigned: five are clickable rows, while accountHeader and
 * versionText are display only. Twelve views get a DebouncingOnClickListener that calls the
 * matching handler method. Seven of them, about us, gift, help, terms and the three social links,
 * are wired for clicks alone and never stored on the activity. Each clickable view is also kept in
 * a private field so unbind can detach its listener.
 */
package com.seltatix.apps.stock.views.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class MoreActivity_ViewBinding implements Unbinder {
    private MoreActivity target;

    /**
     * There is one field per clickable view, twelve in all, and they exist only so unbind can
     * reach each view after target has been cleared.
     */
    private View profileDetailsView;
    private View generalSettingsView;
    private View paymentMethodsView;
    private View accountActivityView;
    private View logoutButtonView;
    private View aboutUsView;
    private View sendAGiftView;
    private View helpFeedbackView;
    private View termsAndPrivacyView;
    private View facebookView;
    private View instagramView;
    private View twitterView;

    /**
     * Each lookup throws as soon as its id is missing or the view has the wrong type, so a layout
     * lacking any of the twelve clickable ids or the two display-only ids fails during binding
     * rather than later on a click.
     */
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        this.target = target;

        View view;
        // The id R.id.drabeLioTextView does not match the field name accountHeader. Renaming either
        // side in the layout or the activity must keep this pairing.
        target.accountHeader = Utils.findRequiredViewAsType(source, R.id.drabeLioTextView, "field 'accountHeader'", DrabeLioTextView.class);
        // Every clickable field follows the same four steps: find the view, cast it into the
        // field, remember it for unbind, then attach a debounced listener that calls target's
        // handler.
        view = Utils.findRequiredView(source, R.id.profileDetails, "field 'profileDetails' and method 'onProfileDetailsClicked'");
        target.profileDetails = Utils.castView(view, R.id.profileDetails, "field 'profileDetails'", DrabeLioTextView.class);
        profileDetailsView = view;
        // The debounced listener drops a click that follows too closely on an earlier one, so
        // clicks delivered together run onProfileDetailsClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileDetailsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.generalSettings, "field 'generalSettings' and method 'onGeneralSettingsClicked'");
        target.generalSettings = Utils.castView(view, R.id.generalSettings, "field 'generalSettings'", DrabeLioTextView.class);
        generalSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGeneralSettingsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.paymentMethods, "field 'paymentMethods' and method 'onPaymentMethodsClicked'");
        target.paymentMethods = Utils.castView(view, R.id.paymentMethods, "field 'paymentMethods'", DrabeLioTextView.class);
        paymentMethodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaymentMethodsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.accountActivity, "field 'accountActivity' and method 'onAccountActivityClicked'");
        target.accountActivity = Utils.castView(view, R.id.accountActivity, "field 'accountActivity'", DrabeLioTextView.class);
        accountActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountActivityClicked();
            }
        });
        // versionText is bound only for display and gets no listener.
        target.versionText = Utils.findRequiredViewAsType(source, R.id.versionText, "field 'versionText'", DrabeLioTextView.class);
        view = Utils.findRequiredView(source, R.id.logoutButton, "field 'logoutButton' and method 'onLogoutButtonClicked'");
        // Assigned without castView, so the logoutButton field gets the view with no type check
        // beyond View.
        target.logoutButton = view;
        logoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutButtonClicked();
            }
        });
        // From here on, the description names only a method, because these views get listeners but
        // are not written to any activity field.
        view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onAboutUsClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutUsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sendAGift, "method 'onSendAGiftClicked'");
        sendAGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendAGiftClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.helpFeedback, "method 'onHelpFeedbackClicked'");
        helpFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpFeedbackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.termsAndPrivacy, "method 'onTermsAndPrivacyClicked'");
        termsAndPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsAndPrivacyClicked();
            }
        });
        // The three social-link rows use the same click-only pattern and call onFacebookClicked,
        // onInstagramClicked and onTwitterClicked.
        view = Utils.findRequiredView(source, R.id.facebook, "method 'onFacebookClicked'");
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebookClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.instagram, "method 'onInstagramClicked'");
        instagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstagramClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter, "method 'onTwitterClicked'");
        twitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTwitterClicked();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, since target is read and nulled first and any
     * later call sees null.
     */
    @Override
    public void unbind() {
        MoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the seven fields the constructor wrote are nulled, because the click-only views
        // were never stored on the activity.
        target.accountHeader = null;
        target.profileDetails = null;
        target.generalSettings = null;
        target.paymentMethods = null;
        target.accountActivity = null;
        target.versionText = null;
        target.logoutButton = null;

        // Each anonymous listener captured the constructor's target, so clearing this.target alone
        // would leave the views pointing at the activity; removing the listeners drops those
        // references.
        profileDetailsView.setOnClickListener(null);
        profileDetailsView = null;
        generalSettingsView.setOnClickListener(null);
        generalSettingsView = null;
        paymentMethodsView.setOnClickListener(null);
        paymentMethodsView = null;
        accountActivityView.setOnClickListener(null);
        accountActivityView = null;
        logoutButtonView.setOnClickListener(null);
        logoutButtonView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        sendAGiftView.setOnClickListener(null);
        sendAGiftView = null;
        helpFeedbackView.setOnClickListener(null);
        helpFeedbackView = null;
        termsAndPrivacyView.setOnClickListener(null);
        termsAndPrivacyView = null;
        facebookView.setOnClickListener(null);
        facebookView = null;
        instagramView.setOnClickListener(null);
        instagramView = null;
        twitterView.setOnClickListener(null);
        twitterView = null;
    }
}
