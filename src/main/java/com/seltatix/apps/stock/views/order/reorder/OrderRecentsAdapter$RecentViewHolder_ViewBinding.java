/*
 * Connects the recent-order card views to an OrderRecentsAdapter.RecentViewHolder and clears them
 * again. The constructor lets PastOrderViewHolder_ViewBinding bind the shared hours text and
 * reorder button first. It then finds seven card views, including the status red dot and the
 * location header. unbind nulls those seven, then runs the base unbind, which clears the shared
 * two.
 */
package com.seltatix.apps.stock.views.order.reorder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class OrderRecentsAdapter$RecentViewHolder_ViewBinding extends PastOrderViewHolder_ViewBinding {
  private OrderRecentsAdapter.RecentViewHolder target4;

  public OrderRecentsAdapter$RecentViewHolder_ViewBinding(OrderRecentsAdapter.RecentViewHolder target4,
      View view) {
    super(target4, view);
    this.target4 = target4;

    // If an id is missing or its view has another type, the lookup fails with an error naming the
    // quoted field.
    target4.dateTextView = Utils.findRequiredViewAsType(view, R.id.dateTextView, "field 'dateTextView'", DrabeLioTextView.class);
    target4.orderStatusTextView = Utils.findRequiredViewAsType(view, R.id.orderStatusTextView, "field 'orderStatusTextView'", DrabeLioTextView.class);
    target4.redDotImageView = Utils.findRequiredViewAsType(view, R.id.redDotImageView, "field 'redDotImageView'", AppCompatImageView.class);
    target4.coffeebarTextView = Utils.findRequiredViewAsType(view, R.id.coffeebarTextView, "field 'coffeebarTextView'", DrabeLioTextView.class);
    target4.orderTextView = Utils.findRequiredViewAsType(view, R.id.orderTextView, "field 'orderTextView'", DrabeLioTextView.class);
    target4.favoriteIcon = Utils.findRequiredView(view, R.id.favoriteIcon, "field 'favoriteIcon'");
    target4.orderLocationHeader = Utils.findRequiredViewAsType(view, R.id.order_location_header, "field 'orderLocationHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRecentsAdapter.RecentViewHolder target4 = this.target4;
    // The binding can be used once. After the first unbind the target is null, so another call
    // throws.
    if (target4 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    target4.dateTextView = null;
    target4.orderStatusTextView = null;
    target4.redDotImageView = null;
    target4.coffeebarTextView = null;
    target4.orderTextView = null;
    target4.favoriteIcon = null;
    target4.orderLocationHeader = null;

    super.unbind();
  }
}
