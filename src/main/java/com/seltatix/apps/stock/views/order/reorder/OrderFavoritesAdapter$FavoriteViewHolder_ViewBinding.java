/*
 * Connects the favorite-order card views to an OrderFavoritesAdapter.FavoriteViewHolder and clears
 * them again. The constructor first lets PastOrderViewHolder_ViewBinding fill the shared hours
 * text and reorder button. It then looks up the four card views in the same item view. unbind
 * nulls those four before calling the base unbind, and a second unbind throws.
 */
package com.seltatix.apps.stock.views.order.reorder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class OrderFavoritesAdapter$FavoriteViewHolder_ViewBinding extends PastOrderViewHolder_ViewBinding {
  private OrderFavoritesAdapter.FavoriteViewHolder target3;

  public OrderFavoritesAdapter$FavoriteViewHolder_ViewBinding(OrderFavoritesAdapter.FavoriteViewHolder target3,
      View view) {
    super(target3, view);
    this.target3 = target3;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view has another type.
    target3.orderTitleTextView = Utils.findRequiredViewAsType(view, R.id.favoriteOrderTitleTextView, "field 'orderTitleTextView'", DrabeLioTextView.class);
    target3.coffeebarTextView = Utils.findRequiredViewAsType(view, R.id.coffeebarTextView, "field 'coffeebarTextView'", DrabeLioTextView.class);
    target3.favoriteIcon = Utils.findRequiredView(view, R.id.favoriteIcon, "field 'favoriteIcon'");
    target3.orderTextView = Utils.findRequiredViewAsType(view, R.id.orderTextView, "field 'orderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFavoritesAdapter.FavoriteViewHolder target3 = this.target3;
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.orderTitleTextView = null;
    target3.coffeebarTextView = null;
    target3.favoriteIcon = null;
    target3.orderTextView = null;

    super.unbind();
  }
}
