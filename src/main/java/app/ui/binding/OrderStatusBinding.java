/*
 * Binds a card layout whose root CardView contains a single OrderStatusView. inflate inflates
 * detached, attaches on request and calls bind. bind casts the root, then requires the status view
 * and throws a NullPointerException with its id name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seltatix.apps.stock.views.order.OrderStatusView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class OrderStatusBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView orderStatusCard;

  @NonNull
  public final OrderStatusView orderStatusView;

  private OrderStatusBinding(@NonNull CardView rootView, @NonNull CardView orderStatusCard,
      @NonNull OrderStatusView orderStatusView) {
    this.rootView = rootView;
    this.orderStatusCard = orderStatusCard;
    this.orderStatusView = orderStatusView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so bind receives the card itself; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds2.orderStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as orderStatusCard, so getRoot and orderStatusCard are one object. A root
      // that is not a CardView fails here with ClassCastException.
      CardView orderStatusCard = (CardView) rootView;

      id = ResourceIds.orderStatusView;
      OrderStatusView orderStatusView = (OrderStatusView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      // With only one required child, the missing-id path below can only ever report
      // orderStatusView.
      return new OrderStatusBinding((CardView) rootView, orderStatusCard, orderStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
