/*
 * Collects the views of the checkout success screen into typed final fields by looking each one up
 * by id under a given root. bind performs seventeen child lookups plus one cast of the root, and
 * calls the private constructor only if all of them succeed. The object only stores references, so
 * populating texts, images and click handlers is left to whoever holds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.stock.views.order.checkout.CheckoutSuccessSignUpLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Offers no inflate method, so it can only wrap a view tree that was inflated elsewhere and passed
 * to bind.
 */
public final class CheckoutSuccessBinding {
    private final RelativeLayout rootView;

    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout detailsLayout;
    public final TextView detailLabel;
    public final TextView detailValue;
    public final LinearLayout footerLayout;
    public final ImageView logoImage;
    public final ImageView checkImage;
    public final Button doneButton;
    /**
     * Typed as the project's own sign-up layout class; the cast in bind throws ClassCastException
     * if the view under that id is any other type.
     */
    public final CheckoutSuccessSignUpLayout signUpLayout;
    public final Button signUpButton;
    public final ImageView closeImage;
    /**
     * rootView is private and has no getter here, so contentLayout is the public way to reach the
     * root. Both fields refer to the same RelativeLayout.
     */
    public final RelativeLayout contentLayout;
    public final ConstraintLayout containerLayout;
    public final TextView messageText;
    public final TextView emailText;
    public final TextView footnoteText;

    /**
     * Private so that only bind, after every lookup has succeeded, can create an instance. It
     * copies references and performs no checks of its own.
     */
    private CheckoutSuccessBinding(RelativeLayout rootView, LinearLayout headerLayout, TextView titleText, TextView subtitleText, LinearLayout detailsLayout, TextView detailLabel, TextView detailValue, LinearLayout footerLayout, ImageView logoImage, ImageView checkImage, Button doneButton, CheckoutSuccessSignUpLayout signUpLayout, Button signUpButton, ImageView closeImage, RelativeLayout contentLayout, ConstraintLayout containerLayout, TextView messageText, TextView emailText, TextView footnoteText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.detailLabel = detailLabel;
        this.detailValue = detailValue;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.checkImage = checkImage;
        this.doneButton = doneButton;
        this.signUpLayout = signUpLayout;
        this.signUpButton = signUpButton;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.messageText = messageText;
        this.emailText = emailText;
        this.footnoteText = footnoteText;
    }

    /**
     * Each lookup sits inside the success branch of the previous one, so the chain stops at the
     * first missing view and falls through to the throw at the bottom. id is reassigned before
     * every lookup and never after a failure, so it always names the view that was not found. The
     * order is header, title, subtitle, details, label, value, footer, logo, check, done, sign-up
     * layout, sign-up button, close, then container, message, email and footnote.
     */
    public static CheckoutSuccessBinding bind(View rootView) {
        int id;

        id = ResourceIds.checkoutHeaderLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = ResourceIds.checkoutTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.checkoutSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ResourceIds.checkoutDetailsLayout;
                    LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (detailsLayout != null) {
                        id = ResourceIds.checkoutDetailLabel;
                        TextView detailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (detailLabel != null) {
                            id = ResourceIds.checkoutDetailValue;
                            TextView detailValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailValue != null) {
                                id = ResourceIds.checkoutFooterLayout;
                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    id = ResourceIds.checkoutLogoImage;
                                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (logoImage != null) {
                                        id = ResourceIds.checkoutCheckImage;
                                        ImageView checkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (checkImage != null) {
                                            id = ResourceIds.checkoutDoneButton;
                                            Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (doneButton != null) {
                                                // A view under this id that exists but is not the
                                                // custom sign-up class fails the cast with
                                                // ClassCastException, not with the missing-view
                                                // exception.
                                                id = ResourceIds.checkoutSignUpLayout;
                                                CheckoutSuccessSignUpLayout signUpLayout = (CheckoutSuccessSignUpLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (signUpLayout != null) {
                                                    id = ResourceIds.checkoutSignUpButton;
                                                    Button signUpButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                    if (signUpButton != null) {
                                                        id = ResourceIds.checkoutCloseImage;
                                                        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (closeImage != null) {
                                                            // The root cast sits between the thirteenth and
                                                            // fourteenth lookups. A root that is not a
                                                            // RelativeLayout therefore throws ClassCastException
                                                            // only after the first thirteen views are found, and
                                                            // before the container and text views are checked.
                                                            RelativeLayout contentLayout = (RelativeLayout) rootView;

                                                            id = ResourceIds.checkoutContainerLayout;
                                                            // containerLayout comes from a search below the
                                                            // root, unlike contentLayout, which is the root
                                                            // itself.
                                                            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (containerLayout != null) {
                                                                id = ResourceIds.checkoutMessageText;
                                                                TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (messageText != null) {
                                                                    id = ResourceIds.checkoutEmailText;
                                                                    TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (emailText != null) {
                                                                        id = ResourceIds.checkoutFootnoteText;
                                                                        TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (footnoteText != null) {
                                                                            // contentLayout is passed twice, once as the private
                                                                            // rootView and once as the public contentLayout
                                                                            // field.
                                                                            return new CheckoutSuccessBinding(contentLayout, headerLayout, titleText, subtitleText, detailsLayout, detailLabel, detailValue, footerLayout, logoImage, checkImage, doneButton, signUpLayout, signUpButton, closeImage, contentLayout, containerLayout, messageText, emailText, footnoteText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to the message text exists but checkoutEmailText does not, id
        // equals that resource here. getResourceName turns it into its package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
