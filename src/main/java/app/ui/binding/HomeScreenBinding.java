/*
 * Binds the home screen layout, a RelativeLayout root, to typed fields for its plain child views
 * and to nested bindings for three kinds of included sections. bind looks up every required ID in
 * a fixed order; the header, the credit card item and both sets of reload buttons are each handed
 * to their own binding class as soon as they are found. The first missing view stops binding with
 * an exception naming its ID, and the instance is built only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Binding class for the home screen.
 */
public final class HomeScreenBinding {
    /**
     * The root layout for the home screen, holding all the UI elements.
     */
    private final RelativeLayout rootView;

    /**
     * The included header layout.
     */
    public final HeaderBinding headerSection;

    /**
     * The title text view of the home screen.
     */
    public final AppCompatTextView titleText;

    /**
     * The first included set of reload buttons.
     */
    public final ReloadButtonsBinding buttonsSection;

    /**
     * The linear layout holding the content.
     */
    public final LinearLayout contentLayout;

    /**
     * The first image view of the home screen.
     */
    public final ImageView logo;

    /**
     * The action button of the home screen.
     */
    public final AppCompatButton actionButton;

    /**
     * The included credit card item layout.
     */
    public final CreditCardItemBinding footerSection;

    /**
     * The second image view of the home screen.
     */
    public final ImageView icon;

    /**
     * The second included set of reload buttons.
     */
    public final ReloadButtonsBinding secondButtonsSection;

    /**
     * Takes the nested section bindings rather than their root views, so callers reach an included
     * section's children through headerSection, buttonsSection, footerSection and
     * secondButtonsSection.
     */
    private HomeScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull HeaderBinding headerSection,
            @NonNull AppCompatTextView titleText,
            @NonNull ReloadButtonsBinding buttonsSection,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView logo,
            @NonNull AppCompatButton actionButton,
            @NonNull CreditCardItemBinding footerSection,
            @NonNull ImageView icon,
            @NonNull ReloadButtonsBinding secondButtonsSection)
    {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.titleText = titleText;
        this.buttonsSection = buttonsSection;
        this.contentLayout = contentLayout;
        this.logo = logo;
        this.actionButton = actionButton;
        this.footerSection = footerSection;
        this.icon = icon;
        this.secondButtonsSection = secondButtonsSection;
    }

    @NonNull
    public RelativeLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is never attached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // This overload reads the layout from the R class directly instead of LayoutIds2;
        // attachToRoot stays false and addView below does the attaching, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(com.seltatix.apps.stock.R.layout.activity_auto_reload, parent, false);
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so a break leaves it naming the view that was not
        // found; for example, if the header and title exist but reloadButtons does not, id equals
        // ResourceIds.reloadButtons and the exception reports that resource's full name.
        missingId:
        {
            View headerView = ViewBindings.findChildViewById(rootView, id = ResourceIds.header);
            if (headerView == null)
                break missingId;
            HeaderBinding headerSection = HeaderBinding.bind(headerView);

            AppCompatTextView titleText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.homeTitle));
            if (titleText == null) {
                break missingId;
            }

            View buttons = ViewBindings.findChildViewById(rootView, id = ResourceIds.reloadButtons);
            if (buttons == null)
                break missingId;
            // ReloadButtonsBinding.bind checks the four buttons inside this included view and
            // throws its own missing-view exception if one is absent, so a failure here can name
            // an ID from the nested layout rather than from this screen.
            ReloadButtonsBinding buttonsSection = ReloadButtonsBinding.bind(buttons);


            LinearLayout content = ((LinearLayout) ViewBindings.findChildViewById(rootView, id = ResourceIds.contentLayout));
            if (content == null)
                break missingId;

            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.logoImage);
            if (logo == null)
                break missingId;

            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.homeActionButton);
            if (actionButton == null)
                break missingId;

            View footerView = ViewBindings.findChildViewById(rootView, id = ResourceIds.creditCardItem);
            if (footerView == null)
                break missingId;
            CreditCardItemBinding footerSection = CreditCardItemBinding.bind(footerView);

            ImageView secondImg = ((ImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.homeIcon));
            if (secondImg == null)
                break missingId;

            // The second set of reload buttons has its own ID, so both included copies are bound
            // to separate ReloadButtonsBinding instances.
            View secondButtons = (ViewBindings.findChildViewById(rootView, id = ResourceIds.secondReloadButtons));
            if (secondButtons == null)
                break missingId;
            ReloadButtonsBinding secondButtonsSection = ReloadButtonsBinding.bind(secondButtons);

            // The root is cast to RelativeLayout only here, after all lookups, so a missing child
            // is reported before a wrong root type would raise ClassCastException.
            return new HomeScreenBinding(
                    (RelativeLayout) rootView,
                    headerSection,
                    titleText,
                    buttonsSection,
                    content,
                    logo,
                    actionButton,
                    footerSection,
                    secondImg,
                    secondButtonsSection
            );
        }

        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
