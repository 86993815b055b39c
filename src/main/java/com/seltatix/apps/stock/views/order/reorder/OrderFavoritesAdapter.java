/*
 * Shows favorite orders as cards in a RecyclerView. updateOrders swaps in the list and both click
 * callbacks and asks for a full rebind. onBindViewHolder then hands each FavoriteOrder to a
 * FavoriteViewHolder, which shows the name, store, a short product summary and the store hours.
 * Taps on the reorder button and on the favorite icon go to the two callbacks. The holder relies
 * on PastOrderViewHolder for the store lookup and for the hours and reorder-button state.
 */
package com.seltatix.apps.stock.views.order.reorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.ItemCallback;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderFavoritesAdapter extends RecyclerView.Adapter<OrderFavoritesAdapter.FavoriteViewHolder> {

	private Context context;
	private ItemCallback<FavoriteOrder> reorderListener;
	private ItemCallback<FavoriteOrder> favoriteListener;
	/**
	 * Starts empty, so getItemCount returns 0 until updateOrders runs.
	 */
	private List<FavoriteOrder> orders;

	public OrderFavoritesAdapter(Context context) {
		this.context = context;
		orders = new ArrayList<>();
	}

	@Override
	public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_order_card, parent, false);
		return new FavoriteViewHolder(view);
	}

	@Override
	public void onBindViewHolder(FavoriteViewHolder holder, int position) {
		holder.bind(orders.get(position));
	}

	@Override
	public int getItemCount() {
		return orders.size();
	}

	/**
	 * Keeps the passed list itself rather than a copy. The click handlers read the listener fields
	 * only when tapped, so cards already on screen send taps to the newest callbacks.
	 */
	public void updateOrders(List<FavoriteOrder> orders, ItemCallback<FavoriteOrder> reorderListener,
							 ItemCallback<FavoriteOrder> favoriteListener) {
		this.orders = orders;
		this.reorderListener = reorderListener;
		this.favoriteListener = favoriteListener;
		notifyDataSetChanged();
	}

	private StringBuilder buildProductSummary(final List<FavoriteProduct> order) {
		StringBuilder summary = new StringBuilder();

		// More than three products show two lines plus a count line, and three or fewer show every
		// product. With five products there are two lines, then the additional-items text
		// formatted with 3. With four there are two lines and a count of 2. An empty list gives an
		// empty summary.
		int displayLimit = order.size() > 3 ? 2 : order.size();
		for (int i = 0; i < displayLimit; i ++) {
			FavoriteProduct orderProduct = order.get(i);
			summary.append(orderProduct.getQuantity() + " " + AppUtils.formatName(orderProduct.getName()));
			// Newlines go only between product lines, so the summary never ends with a newline.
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

	class FavoriteViewHolder extends PastOrderViewHolder {
		@BindView(R.id.favoriteOrderTitleTextView)
		DrabeLioTextView orderTitleTextView;
		@BindView(R.id.coffeebarTextView)
		DrabeLioTextView coffeebarTextView;
		@BindView(R.id.orderTextView)
		TextView orderTextView;
		@BindView(R.id.favoriteIcon)
		View favoriteIcon;

		/**
		 * Takes the context from the enclosing adapter, so only an adapter instance can create
		 * this holder.
		 */
		public FavoriteViewHolder(View itemView) {
			super(OrderFavoritesAdapter.this.context, itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(FavoriteOrder order) {

			orderTitleTextView.setText(order.getName());

			Store store = findStore(order.storeId);
			// Without a store, the store line is made INVISIBLE rather than GONE, so the card
			// keeps its height. The reorder button then has no click action.
			if (store != null) {
				coffeebarTextView.setVisibility(View.VISIBLE);
				coffeebarTextView.setText(store.getName());
				reorderButton.setText(context.getString(R.string.reorder));
				// The listener is set again on every bind because holders are recycled. The else
				// branch removes it, so a recycled card cannot reorder a previous order.
				reorderButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						reorderListener.onItemClick(order);
					}
				});

				bindStoreHours(store);
			} else {
				coffeebarTextView.setVisibility(View.INVISIBLE);
				reorderButton.setOnClickListener(null);
			}

			if (order.getProducts() != null) {
				orderTextView.setText(buildProductSummary(order.getProducts()));
			} else {
				orderTextView.setText("");
			}

			// Set whether or not the store was found, so favoriting works even for orders whose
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
