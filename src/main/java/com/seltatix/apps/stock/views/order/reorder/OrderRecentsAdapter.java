/*
 * Shows recent orders as cards in a RecyclerView. updateOrders sets the list and the reorder and
 * favorite callbacks, then triggers a full rebind. Each RecentOrder is then bound by a
 * RecentViewHolder, which fills in the placed date, a status line, a pickup store or delivery
 * address and a product summary. Through PastOrderViewHolder it also sets the store hours and the
 * reorder-button state. A reorder tap notifies SessionManager before the reorder callback runs.
 */
package com.seltatix.apps.stock.views.order.reorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.managers.SessionManager;
import app.util3.BasketOrderHelper;
import app.util3.DateUtils;
import app.util3.AppHelper;
import com.seltatix.apps.stock.views.generic.ItemCallback;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent orders RecyclerView adapter.
 */
public class OrderRecentsAdapter extends RecyclerView.Adapter<OrderRecentsAdapter.RecentViewHolder> {

	private Context context;
	private ItemCallback<RecentOrder> reorderListener;
	private ItemCallback<RecentOrder> favoriteListener;
	/**
	 * Empty until updateOrders runs, so no cards show at first.
	 */
	private List<RecentOrder> orders;

	public OrderRecentsAdapter(Context context) {
		this.context = context;
		orders = new ArrayList<>();
	}

	@Override
	public RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_order_card, parent, false);
		return new RecentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecentViewHolder holder, int position) {
		holder.bind(orders.get(position));
	}

	@Override
	public int getItemCount() {
		return orders.size();
	}

	/**
	 * Stores the caller's list rather than a copy. The click handlers read the listener fields
	 * only when tapped, so a later call redirects taps on cards already shown.
	 */
	public void updateOrders(List<RecentOrder> orders, ItemCallback<RecentOrder> reorderListener,
							 ItemCallback<RecentOrder> favoriteListener) {
		this.orders = orders;
		this.reorderListener = reorderListener;
		this.favoriteListener = favoriteListener;
		notifyDataSetChanged();
	}

	private StringBuilder buildProductSummary(final List<OrderProduct> order) {
		StringBuilder summary = new StringBuilder();

		// Follows the same rule as the favorites summary: more than three products show two lines
		// plus a count line. With four products there are two lines, then the additional-items
		// text formatted with 2. With three or fewer, every product is listed and there is no
		// count line.
		int displayLimit = order.size() > 3 ? 2 : order.size();
		for (int i = 0; i < displayLimit; i ++) {
			OrderProduct orderProduct = order.get(i);
			summary.append(orderProduct.quantity + " " + AppUtils.formatName(orderProduct.getName()));
			if (i != displayLimit - 1) {
				summary.append("\n");
			}
		}

		if (displayLimit != order.size()) {
			int displayCount = order.size() - displayLimit;
			summary.append("\n");
			summary.append(String.format(context.getString(R.string.recent_order_additional), displayCount));
		}

		return summary;
	}

	class RecentViewHolder extends PastOrderViewHolder {
		@BindView(R.id.dateTextView)
		DrabeLioTextView dateTextView;
		@BindView(R.id.orderStatusTextView)
		DrabeLioTextView orderStatusTextView;
		@BindView(R.id.coffeebarTextView)
		DrabeLioTextView coffeebarTextView;
		@BindView(R.id.orderTextView)
		DrabeLioTextView orderTextView;
		@BindView(R.id.favoriteIcon)
		View favoriteIcon;
		@BindView(R.id.redDotImageView)
		AppCompatImageView redDotImageView;
		@BindView(R.id.order_location_header)
		TextView orderLocationHeader;

		public RecentViewHolder(View itemView) {
			super(OrderRecentsAdapter.this.context, itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(RecentOrder order) {
			dateTextView.setText(DateUtils.formatDateWithOrdinal(DateUtils.parseDate(order.getTimePlaced(), "yyyyMMdd HH:mm"), "EEEE, MMM"));

			// Hidden first because holders are recycled. Only the in-progress and scheduled cases
			// show it again.
			redDotImageView.setVisibility(View.GONE);
			// A null status throws, since switch on a String dereferences it. Statuses not listed
			// clear the status text here.
			switch (order.getStatus()) {
				case "Transmitting":
					orderStatusTextView.setText(context.getString(R.string.order_thanks_for));
					break;
				// Both active states show the formatted ready time along with the red dot.
				case "In Progress":
				case "Scheduled":
					redDotImageView.setVisibility(View.VISIBLE);
					orderStatusTextView.setText(context.getString(R.string.order_ready_at_time_format,
						AppHelper.formatReadyTime(order.getReadyTime())));
					break;
				case "Completed":
					orderStatusTextView.setText(context.getString(R.string.order_completed));
					break;
				case "Canceled":
					orderStatusTextView.setText(context.getString(R.string.order_canceled));
					break;
				default:
					orderStatusTextView.setText("");
					break;
			}

			Store store = findStore(order.storeId);
			if (store != null) {

				// The delivery header and address show only when the order's mode matches the
				// default delivery mode label and an address is present. Every other case,
				// including a delivery order with no address, shows the pickup header and the
				// store name.
				if(order.deliveryMode.equals(BasketOrderHelper.defaultDeliveryMode.label)  && order.deliveryAddress!=null){
					orderLocationHeader.setText(R.string.recent_order_delivery_title);
					coffeebarTextView.setText(BasketOrderHelper.formatFullAddress(order.deliveryAddress));
				}else{
					orderLocationHeader.setText(R.string.recent_order_pickup_title);
					coffeebarTextView.setText(store.getName());
				}
				coffeebarTextView.setVisibility(View.VISIBLE);

				reorderButton.setText(context.getString(R.string.reorder));
				// Replaced on each bind so a recycled card never reorders an earlier order. The
				// else branch removes the listener when the store is not cached.
				reorderButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						SessionManager.getInstance().onReorder();
						reorderListener.onItemClick(order);
					}
				});

				bindStoreHours(store);
			} else {
				coffeebarTextView.setVisibility(View.INVISIBLE);
				reorderButton.setOnClickListener(null);
			}

			orderTextView.setText(buildProductSummary(order.getOrderProducts()));

			// Set whether or not the store was found, so an order can be favorited even when its
			// store is not cached.
			favoriteIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Call the click listener with the clicked item's data
					favoriteListener.onItemClick(order);
				}
			});
		}
	}
}
