/*
 * Finds the nine child views of the card content layout and wraps them, with the root CardView, in
 * one object whose fields are all non-null. bind checks each view in a fixed order and stops at
 * the first one that is absent, throwing with its resource name. inflate inflates the layout,
 * optionally adds it to the parent and delegates to bind. The root appears twice, as the private
 * root returned by getRoot and as the public cardView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class CardContentBinding {
    private final CardView root;

    public final AppCompatImageView image;
    public final AppCompatTextView title;
    /**
     * Typed only as View, so any view class with the cardDivider id passes the lookup.
     */
    public final View divider;
    /**
     * The same object as root; bind passes the cast root view for both.
     */
    public final CardView cardView;
    public final ConstraintLayout container;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView caption;
    public final RecyclerView list;
    public final AppCompatImageView icon;
    public final AppCompatButton actionButton;

    private CardContentBinding(CardView root,
                               AppCompatImageView image,
                               AppCompatTextView title,
                               View divider,
                               CardView cardView,
                               ConstraintLayout container,
                               AppCompatTextView subtitle,
                               AppCompatTextView caption,
                               RecyclerView list,
                               AppCompatImageView icon,
                               AppCompatButton actionButton) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.divider = divider;
        this.cardView = cardView;
        this.container = container;
        this.subtitle = subtitle;
        this.caption = caption;
        this.list = list;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    @NonNull
    public static CardContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the throw it names the first view found
        // missing; a missing cardContainer, for instance, leaves id at cardContainer even though
        // image, title and divider were found.
        int id;
        id = ResourceIds.cardImage;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = ResourceIds.cardTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ResourceIds.cardDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // The cast happens before the remaining lookups, so a root that is not a
                    // CardView throws ClassCastException even when a child below is also missing;
                    // no id is checked for the root, as findChildViewById only searches its
                    // descendants.
                    CardView cardView = (CardView) rootView;
                    id = ResourceIds.cardContainer;
                    ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = ResourceIds.cardSubtitle;
                        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            id = ResourceIds.cardCaption;
                            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
                            if (caption != null) {
                                id = ResourceIds.cardList;
                                // The list is only found here; no adapter or layout manager is set
                                // on it in this class.
                                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                                if (list != null) {
                                    id = ResourceIds.cardIcon;
                                    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                                    if (icon != null) {
                                        id = ResourceIds.cardActionButton;
                                        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                        if (actionButton != null) {
                                            return new CardContentBinding(cardView,
                                                    image,
                                                    title,
                                                    divider,
                                                    cardView,
                                                    container,
                                                    subtitle,
                                                    caption,
                                                    list,
                                                    icon,
                                                    actionButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed null check; getResourceName gives the full
        // package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardContentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the view is added below
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds2.cardContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }
}
