/*
 * Collects nine child views of a basket screen, among them two RecyclerViews and an
 * OrderHandoffView, under a RelativeLayout root. inflate builds the tree from
 * LayoutIds2.order_basket and passes it to bind. bind finds each child by id in a fixed order and
 * either returns a complete holder or throws on the first absent one. All fields are final and are
 * set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.apps.stock.views.order.basket.OrderHandoffView;
import androidx.viewbinding.ViewBindings;

public final class OrderBasketBinding2 {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final OrderHandoffView handoffView;
    @NonNull
    public final ConstraintLayout summaryLayout;
    /**
     * Kept private; callers reach it through getRoot, which returns this exact instance.
     */
    private final RelativeLayout rootLayout;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order, so any
     * reordering must be mirrored in the call at the end of bind.
     */
    private OrderBasketBinding2(@NonNull RelativeLayout rootLayout, @NonNull FloatingActionButton fab, @NonNull FrameLayout container, @NonNull androidx.appcompat.widget.AppCompatTextView title, @NonNull AppCompatImageView icon, @NonNull RecyclerView list, @NonNull ConstraintLayout summaryLayout, @NonNull androidx.appcompat.widget.AppCompatTextView emptyText, @NonNull OrderHandoffView handoffView, @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.list = list;
        this.summaryLayout = summaryLayout;
        this.emptyText = emptyText;
        this.handoffView = handoffView;
        this.itemList = itemList;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OrderBasketBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, layout attributes on the root element are not turned into layout
        // params until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderBasketBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here; attaching is done
        // separately below, so bind sees the inflated root either way.
        View root = inflater.inflate(LayoutIds2.order_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderBasketBinding2 bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched for. The first null lookup falls out of every nested
        // if to the throw with id still naming that view: if list is missing, the message names
        // order_basket_list, and summary, empty text, handoff and items are never searched.
        missingId: {
            id = ResourceIds.order_basket_fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab != null) {
                id = ResourceIds.order_basket_container;
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = ResourceIds.order_basket_title;
                    // The cast is checked at runtime, so a view with this id that is not an
                    // AppCompatTextView throws ClassCastException rather than the missing-view
                    // error.
                    androidx.appcompat.widget.AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = ResourceIds.order_basket_icon;
                        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            id = ResourceIds.order_basket_list;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (list != null) {
                                id = ResourceIds.order_basket_summary;
                                ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (summaryLayout != null) {
                                    id = ResourceIds.order_basket_empty_text;
                                    androidx.appcompat.widget.AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (emptyText != null) {
                                        id = ResourceIds.order_basket_handoff;
                                        OrderHandoffView handoffView = (OrderHandoffView) ViewBindings.findChildViewById(rootView, id);
                                        if (handoffView != null) {
                                            id = ResourceIds.order_basket_items;
                                            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (itemList != null) {
                                                // The root is cast to RelativeLayout only after all
                                                // nine lookups have succeeded.
                                                return new OrderBasketBinding2((RelativeLayout) rootView, fab, container, title, icon, list, summaryLayout, emptyText, handoffView, itemList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its package:type/entry name for the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
    }
}
