/*
 * Fills the seasonal product holder's container, image and name fields from the inflated item, and
 * nulls them on unbind. Each lookup throws if the layout lacks the id or the view has another
 * type.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class SeasonProductsAdapter$SeasonProductViewHolder_ViewBinding implements Unbinder {
    private SeasonProductsAdapter.SeasonProductViewHolder target;

    public SeasonProductsAdapter$SeasonProductViewHolder_ViewBinding(SeasonProductsAdapter.SeasonProductViewHolder target,
                                                                     View source) {
        this.target = target;

        // The container is the view that the holder's bind makes clickable.
        target.mSeasonalProductContainer =
                Utils.findRequiredViewAsType(source, R.id.seasonalProductContainer,
                        "field 'mSeasonalProductContainer'", LinearLayoutCompat.class);
        // The layout's image must be a RoundedImageView; any other type makes this cast fail when
        // the holder is created.
        target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.productImageView,
                "field 'mProductImageView'", RoundedImageView.class);
        target.mProductNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'mProductNameTextView'",
                DrabeLioTextView.class);
    }

    @Override
    public void unbind() {
        SeasonProductsAdapter.SeasonProductViewHolder target = this.target;
        // Unbinding the same holder twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSeasonalProductContainer = null;
        target.mProductImageView = null;
        target.mProductNameTextView = null;
    }
}
