/*
 * Inflates the frame item layout and collects its eight required children, together with the
 * FrameLayout root, into one immutable holder. inflate creates the view, using the container only
 * as a source of layout params, optionally adds it, and then calls bind. bind looks up each child
 * beneath the root in a fixed order and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * View binding for the frame item layout.
 */
public final class FrameItemBinding2 {
    private final FrameLayout root;

    public final TextView titleText;
    public final ImageView iconView;
    public final TextView captionText;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView footerText;

    private FrameItemBinding2(FrameLayout root, TextView titleText, ImageView iconView, TextView captionText,
                              AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatButton primaryButton,
                              AppCompatButton secondaryButton, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.captionText = captionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists. A caller with no container passes null together with
     * false, because true with a null container fails in addView.
     */
    public static FrameItemBinding2 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item's own root. When attaching is
        // requested, the addView call below does it.
        View view = inflater.inflate(LayoutIds2.frameItem, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup searches beneath view, never view itself, and each result is cast to the type of
     * its field. A matching ID on the wrong widget class therefore fails with ClassCastException
     * rather than at the null check.
     */
    public static FrameItemBinding2 bind(View view) {
        int id = ResourceIds.frameTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Uses the shared ResourceIds.icon constant, the same ID the promo binding looks up. In
        // this layout it still has to resolve to an ImageView beneath the root.
        id = ResourceIds.icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.frameCaptionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.frameLeftIcon;
        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.frameRightIcon;
        AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.framePrimaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.frameSecondaryButton;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.frameFooterText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to FrameLayout only after all eight children are found.
        return new FrameItemBinding2((FrameLayout) view, titleText, iconView, captionText, leftIcon,
                rightIcon, primaryButton, secondaryButton, footerText);
    }
}
