/*
 * Inflates and binds the takeover promo layout, collecting twenty required children under a
 * ConstraintLayout root. Among them are four nested ConstraintLayouts, two RecyclerViews, a
 * TakeOverPromoTile and two views kept as plain View. inflate delegates to inflateAttached with no
 * parent. inflateAttached inflates, optionally attaches, and calls bind. bind does one lookup per
 * field in declaration order and throws a NullPointerException naming the first ID it does not
 * find, so every field of an instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.views.takeover.TakeOverPromoTile;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * View binding for the takeover promo layout.
 */
public final class TakeOverPromoBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView arrowView;
    /**
     * Written with the fully qualified name, but it is the same ConstraintLayout class imported
     * above. actionLayout, footerLayout and bottomLayout therefore have the same type as
     * contentLayout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final ImageView thumbImage;
    public final ImageView chevronImage;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final TextView footerText;
    public final RecyclerView listView;
    /**
     * Kept as a plain View, so any widget class with this ID is accepted; only its presence is
     * checked. The same holds for spacerView.
     */
    public final View dividerView;
    /**
     * A custom view type; bind's cast requires the found view to be this class or a subclass.
     */
    public final TakeOverPromoTile promoTile;
    public final View spacerView;
    public final RecyclerView itemList;
    public final TextView statusText;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final TextView bottomText;

    /**
     * Private, and its only caller is bind, which passes the arguments in the same order as these
     * parameters. Many parameters share a type (five ImageViews, six TextViews), so a reordering
     * mistake would compile and bind the wrong view without any error.
     */
    private TakeOverPromoBinding(ConstraintLayout root, ConstraintLayout contentLayout, TextView titleText,
                                 ImageView iconView, ImageView badgeView, ImageView arrowView,
                                 androidx.constraintlayout.widget.ConstraintLayout actionLayout,
                                 TextView labelText, TextView valueText, ImageView thumbImage,
                                 ImageView chevronImage, androidx.constraintlayout.widget.ConstraintLayout footerLayout,
                                 TextView footerText, RecyclerView listView, View dividerView, TakeOverPromoTile promoTile,
                                 View spacerView, RecyclerView itemList, TextView statusText,
                                 androidx.constraintlayout.widget.ConstraintLayout bottomLayout, TextView bottomText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.arrowView = arrowView;
        this.actionLayout = actionLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.thumbImage = thumbImage;
        this.chevronImage = chevronImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.listView = listView;
        this.dividerView = dividerView;
        this.promoTile = promoTile;
        this.spacerView = spacerView;
        this.itemList = itemList;
        this.statusText = statusText;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflateAttached with a null parent and no attaching. The root gets no parent layout
     * params and has to be added to a hierarchy by the caller.
     */
    public static TakeOverPromoBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static TakeOverPromoBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the promo root itself. Attaching happens
        // through addView below, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(LayoutIds2.takeOverPromo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding happens after addView, so if a child is missing, the view is already attached
        // when the exception is thrown.
        return bind(view);
    }

    /**
     * findChildViewById searches beneath view only, so none of these IDs can match the root
     * itself. A child found with the expected ID but a different class fails at its cast with
     * ClassCastException and never reaches the null check.
     */
    public static TakeOverPromoBinding bind(View view) {
        int id = ResourceIds.promoContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Shares the ResourceIds.icon constant with the frame item binding; here it must resolve
        // to an ImageView under the promo root.
        id = ResourceIds.icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoBadgeView;
        ImageView badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoArrowView;
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrowView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoActionLayout;
        androidx.constraintlayout.widget.ConstraintLayout actionLayout =
                (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (actionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoLabelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoValueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoThumbImage;
        ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (thumbImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoChevronImage;
        ImageView chevronImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (chevronImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoFooterLayout;
        androidx.constraintlayout.widget.ConstraintLayout footerLayout =
                (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoFooterText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The two RecyclerViews, listView and itemList, are looked up under separate IDs. They are
        // only found and cast here; nothing in this class sets an adapter or a layout manager on
        // them.
        id = ResourceIds.promoListView;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoDividerView;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoTile;
        TakeOverPromoTile promoTile = (TakeOverPromoTile) ViewBindings.findChildViewById(view, id);
        if (promoTile == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoSpacerView;
        View spacerView = ViewBindings.findChildViewById(view, id);
        if (spacerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoItemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoStatusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // bottomLayout and bottomText are the last two lookups. When any earlier child is also
        // missing, the exception names that earlier ID and these two are never checked.
        id = ResourceIds.promoBottomLayout;
        androidx.constraintlayout.widget.ConstraintLayout bottomLayout =
                (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.promoBottomText;
        TextView bottomText = (TextView) ViewBindings.findChildViewById(view, id);
        if (bottomText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast to ConstraintLayout only after all twenty children are found. The
        // argument order here must match the constructor's parameter order.
        return new TakeOverPromoBinding((ConstraintLayout) view, contentLayout, titleText, iconView, badgeView,
                arrowView, actionLayout, labelText, valueText, thumbImage, chevronImage, footerLayout,
                footerText, listView, dividerView, promoTile, spacerView, itemList, statusText,
                bottomLayout, bottomText);
    }
}
