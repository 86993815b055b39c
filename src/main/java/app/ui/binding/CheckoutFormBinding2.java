/*
 * Gives callers the checkout form's nineteen child views as typed final fields, so they need no
 * repeated lookups. The inflate entry points turn the layout resource into a view, optionally add
 * it to a parent, and pass it to bind. bind resolves each child by its resource ID and throws a
 * NullPointerException naming the first ID it cannot find. It then casts the root to
 * RelativeLayout and stores everything in one immutable instance. Instances are only created by
 * bind, so every field refers to a view that existed beneath the root when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * View binding for the checkout form layout.
 */
public final class CheckoutFormBinding2 {
    private final RelativeLayout root;

    /**
     * The fields are public and final, so callers read them directly and none can be reassigned.
     * Each declared type must match the widget class in the layout, because bind casts to exactly
     * these types.
     */
    public final MaterialEditText searchField;
    public final LinearLayoutCompat checkoutContainer;
    public final AppCompatTextView titleText;
    public final AppCompatButton actionButton;
    public final MaterialEditText emailField;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final AppCompatTextView captionText;
    public final AppCompatImageView badgeIconOne;
    public final AppCompatImageView badgeIconTwo;
    public final AppCompatTextView labelText;
    public final AppCompatImageView toggleIconOne;
    public final AppCompatImageView toggleIconTwo;
    public final AppCompatTextView subtitleText;
    public final ImageButton closeButton;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final TextView messageText;
    public final LinearLayoutCompat footerRow;

    /**
     * The constructor is private, so bind is the only way to build an instance, and that is why no
     * argument here is ever null. The parameter order must match the argument order in bind's
     * return statement. Swapping two parameters of the same type, such as the two MaterialEditText
     * fields, would still compile but would bind the wrong views.
     */
    private CheckoutFormBinding2(RelativeLayout root, MaterialEditText searchField,
                                 LinearLayoutCompat checkoutContainer, AppCompatTextView titleText,
                                 AppCompatButton actionButton, MaterialEditText emailField,
                                 AppCompatImageView iconLeft, AppCompatImageView iconRight,
                                 AppCompatTextView captionText, AppCompatImageView badgeIconOne,
                                 AppCompatImageView badgeIconTwo, AppCompatTextView labelText,
                                 AppCompatImageView toggleIconOne, AppCompatImageView toggleIconTwo,
                                 AppCompatTextView subtitleText, ImageButton closeButton,
                                 LinearLayoutCompat rowOne, LinearLayoutCompat rowTwo,
                                 TextView messageText, LinearLayoutCompat footerRow) {
        this.root = root;
        this.searchField = searchField;
        this.checkoutContainer = checkoutContainer;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.emailField = emailField;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.captionText = captionText;
        this.badgeIconOne = badgeIconOne;
        this.badgeIconTwo = badgeIconTwo;
        this.labelText = labelText;
        this.toggleIconOne = toggleIconOne;
        this.toggleIconTwo = toggleIconTwo;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.messageText = messageText;
        this.footerRow = footerRow;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere. The caller has to add getRoot() to a hierarchy.
     */
    public static CheckoutFormBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static CheckoutFormBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true. Passing parent lets the
        // inflater build layout params from it. Attaching is done separately by addView, because
        // an attaching inflate would return the parent rather than the layout root.
        View view = inflater.inflate(LayoutIds2.checkoutForm, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws. When it is
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so a missing child still throws even though the
        // view has already been added to the parent.
        return bind(view);
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, which searches the given view's
     * descendants but never matches the view itself. If view is not a ViewGroup, the first lookup
     * returns null and throws. Lookups run in a fixed order and stop at the first failure. For
     * example, if both emailField and closeButton are missing, the exception names only the
     * emailField ID. A child with the right ID but a different widget class fails with
     * ClassCastException at its cast.
     */
    public static CheckoutFormBinding2 bind(View view) {
        int id;
        id = ResourceIds.checkoutSearchField;
        MaterialEditText searchField = (MaterialEditText) ViewBindings.findChildViewById(view, id);
        if (searchField == null) {
            // getResourceName turns the numeric ID into its readable resource name for the
            // message, and this depends on the ID existing in the view's resources.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutContainer;
        LinearLayoutCompat checkoutContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (checkoutContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutTitleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // emailField has the same widget class as searchField, so the two are told apart only by
        // their ID constants.
        id = ResourceIds.checkoutEmailField;
        MaterialEditText emailField = (MaterialEditText) ViewBindings.findChildViewById(view, id);
        if (emailField == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutIconLeft;
        AppCompatImageView iconLeft = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutIconRight;
        AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconRight == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutCaptionText;
        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutBadgeIconOne;
        AppCompatImageView badgeIconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (badgeIconOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutBadgeIconTwo;
        AppCompatImageView badgeIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (badgeIconTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutLabelText;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutToggleIconOne;
        AppCompatImageView toggleIconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (toggleIconOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutToggleIconTwo;
        AppCompatImageView toggleIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (toggleIconTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutSubtitleText;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Typed as the framework ImageButton, so the layout's widget must be an ImageButton or a
        // subclass of it.
        id = ResourceIds.checkoutCloseButton;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutRowOne;
        LinearLayoutCompat rowOne = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (rowOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutRowTwo;
        LinearLayoutCompat rowTwo = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (rowTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Declared as the plain framework TextView, so any TextView subclass passes the cast. The
        // AppCompatTextView fields above are stricter and need that class or a subclass.
        id = ResourceIds.checkoutMessageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.checkoutFooterRow;
        LinearLayoutCompat footerRow = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (footerRow == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root cast comes last, so a view that is not a RelativeLayout is rejected only after
        // all nineteen children were found beneath it.
        return new CheckoutFormBinding2((RelativeLayout) view, searchField, checkoutContainer, titleText,
                actionButton, emailField, iconLeft, iconRight, captionText, badgeIconOne, badgeIconTwo,
                labelText, toggleIconOne, toggleIconTwo, subtitleText, closeButton, rowOne, rowTwo,
                messageText, footerRow);
    }
}
