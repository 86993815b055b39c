/*
 * Holds typed references to the views of the action card layout, so callers can reach them without
 * repeated lookups. inflate builds the layout from LayoutIds2.actionCard, optionally adds it to a
 * parent, and hands the new view to bind. bind resolves nineteen child ids from ResourceIds in a
 * fixed order and calls the private constructor only when all of them resolve. A binding therefore
 * never holds a null view: either every field is set, or construction fails with an exception
 * naming the first absent id. Callers reach the layout's top view through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class ActionCardBinding {
    /**
     * Top view of the inflated layout, kept private and exposed through getRoot. bind casts it to
     * ConstraintLayout, so a layout whose top view has another type fails there with
     * ClassCastException.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final ImageView badgeIcon;

    public final ConstraintLayout actionLayout;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    /**
     * The five image and label pairs are numbered by position. bind looks up each image just
     * before its label, so the check order mirrors this field order.
     */
    public final AppCompatImageView firstImage;

    public final AppCompatTextView firstLabel;

    public final AppCompatImageView secondImage;

    public final AppCompatTextView secondLabel;

    public final AppCompatImageView thirdImage;

    public final AppCompatTextView thirdLabel;

    public final AppCompatImageView fourthImage;

    public final AppCompatTextView fourthLabel;

    public final AppCompatImageView fifthImage;

    public final AppCompatTextView fifthLabel;

    public final AppCompatButton tertiaryButton;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null. The constructor stores its arguments without checking them again.
     */
    private ActionCardBinding(ConstraintLayout root, AppCompatImageView iconView,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView detailText, ImageView badgeIcon, ConstraintLayout actionLayout,
            AppCompatButton primaryButton, AppCompatButton secondaryButton,
            AppCompatImageView firstImage, AppCompatTextView firstLabel,
            AppCompatImageView secondImage, AppCompatTextView secondLabel,
            AppCompatImageView thirdImage, AppCompatTextView thirdLabel,
            AppCompatImageView fourthImage, AppCompatTextView fourthLabel,
            AppCompatImageView fifthImage, AppCompatTextView fifthLabel,
            AppCompatButton tertiaryButton) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.badgeIcon = badgeIcon;
        this.actionLayout = actionLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstImage = firstImage;
        this.firstLabel = firstLabel;
        this.secondImage = secondImage;
        this.secondLabel = secondLabel;
        this.thirdImage = thirdImage;
        this.thirdLabel = thirdLabel;
        this.fourthImage = fourthImage;
        this.fourthLabel = fourthLabel;
        this.fifthImage = fifthImage;
        this.fifthLabel = fifthLabel;
        this.tertiaryButton = tertiaryButton;
    }

    /**
     * Returns the same object that was passed to bind, typed as ConstraintLayout. When inflate was
     * called with attachToParent true, this is the child that was just added, not the parent.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false even when the caller wants the view attached. With true,
     * LayoutInflater returns the parent instead of the new view, and bind needs the new view.
     * Passing parent still lets the inflater build layout params for the new view.
     */
    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.actionCard, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the card itself. parent
            // must be non-null on this path or addView throws NullPointerException; with
            // attachToParent false, parent may be null and the card is returned detached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required id in turn and stops at the first miss, so when several views are
     * absent only the earliest in this order is reported. For example, if both titleText and
     * fifthLabel are missing, the message names the title id. Each lookup result is cast to its
     * field's declared type, so a view with the right id but the wrong class throws
     * ClassCastException instead of the missing-view exception.
     */
    public static ActionCardBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            id = ResourceIds.cardIconView;
            AppCompatImageView iconView = ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.cardTitleText;
            AppCompatTextView titleText = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.cardSubtitleText;
            AppCompatTextView subtitleText = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.cardDetailText;
            AppCompatTextView detailText = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.cardBadgeIcon;
            ImageView badgeIcon = ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (badgeIcon == null) {
                break missingId;
            }

            id = ResourceIds.cardActionLayout;
            // This ConstraintLayout is found by id under the root, separate from rootView, which
            // is cast to the same type only when the binding is built.
            ConstraintLayout actionLayout = ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (actionLayout == null) {
                break missingId;
            }

            id = ResourceIds.cardPrimaryButton;
            AppCompatButton primaryButton = ((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.cardSecondaryButton;
            AppCompatButton secondaryButton = ((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.cardFirstImage;
            AppCompatImageView firstImage = ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (firstImage == null) {
                break missingId;
            }

            id = ResourceIds.cardFirstLabel;
            AppCompatTextView firstLabel = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (firstLabel == null) {
                break missingId;
            }

            id = ResourceIds.cardSecondImage;
            AppCompatImageView secondImage = ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (secondImage == null) {
                break missingId;
            }

            id = ResourceIds.cardSecondLabel;
            AppCompatTextView secondLabel = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (secondLabel == null) {
                break missingId;
            }

            id = ResourceIds.cardThirdImage;
            AppCompatImageView thirdImage = ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (thirdImage == null) {
                break missingId;
            }

            id = ResourceIds.cardThirdLabel;
            AppCompatTextView thirdLabel = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (thirdLabel == null) {
                break missingId;
            }

            id = ResourceIds.cardFourthImage;
            AppCompatImageView fourthImage = ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (fourthImage == null) {
                break missingId;
            }

            id = ResourceIds.cardFourthLabel;
            AppCompatTextView fourthLabel = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (fourthLabel == null) {
                break missingId;
            }

            id = ResourceIds.cardFifthImage;
            AppCompatImageView fifthImage = ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (fifthImage == null) {
                break missingId;
            }

            id = ResourceIds.cardFifthLabel;
            AppCompatTextView fifthLabel = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (fifthLabel == null) {
                break missingId;
            }

            id = ResourceIds.cardTertiaryButton;
            AppCompatButton tertiaryButton = ((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (tertiaryButton == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. rootView is cast to
            // ConstraintLayout only here, so a wrong root type is detected after every child has
            // been found.
            return new ActionCardBinding((ConstraintLayout) rootView, iconView, titleText, subtitleText, detailText, badgeIcon, actionLayout, primaryButton, secondaryButton, firstImage, firstLabel, secondImage, secondLabel, thirdImage, thirdLabel, fourthImage, fourthLabel, fifthImage, fifthLabel, tertiaryButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id's name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout that lacks a required view by throwing, so a caller can never receive a
        // partly bound card.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
