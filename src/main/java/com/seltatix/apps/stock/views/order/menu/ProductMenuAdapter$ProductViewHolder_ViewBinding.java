/*
 * Binds the four views of a product card holder (card, image, name and nested category list) from
 * the inflated item. unbind sets them back to null and can run once.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ProductMenuAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    private ProductMenuAdapter.ProductViewHolder target;

    public ProductMenuAdapter$ProductViewHolder_ViewBinding(ProductMenuAdapter.ProductViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws on a missing id or a view of another type.
        target.mMenuProductCardView = Utils.findRequiredViewAsType(source, R.id.menuProductCardView,
                "field 'mMenuProductCardView'", CardView.class);
        target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field " +
                "'mProductImageView'", AppCompatImageView.class);
        target.mProductNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'mProductNameTextView'",
                DrabeLioTextView.class);
        // The nested list is found by the subcategoriesRecyclerView id but stored in
        // mCategoriesRecyclerView. The id here must keep matching the holder's @BindView
        // annotation.
        target.mCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.subcategoriesRecyclerView,
                "field 'mCategoriesRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductMenuAdapter.ProductViewHolder target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMenuProductCardView = null;
        target.mProductImageView = null;
        target.mProductNameTextView = null;
        target.mCategoriesRecyclerView = null;
    }
}
