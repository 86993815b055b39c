/*
 * Base holder shared by the favorite and recent order cards. It binds the reorder button and the
 * store hours text, and looks up an order's store in the local Realm cache. When a subclass finds
 * a store, bindStoreHours sets the hours line, then the reorder button. It goes through
 * updateHours when a schedule is available, otherwise straight to updateReorderButton.
 */
package com.seltatix.apps.stock.views.order.reorder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import app.model.types.FulfillmentType;
import app.location.DateFormats;
import com.seltatix.apps.stock.R;
import app.data.realm.RealmStore;
import io.realm.Realm;
import app.util3.AppHelper;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class PastOrderViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.reorderButton)
	DrabeLioButton reorderButton;
	@BindView(R.id.coffeebarHours)
	DrabeLioTextView coffeebarHours;
	protected Context context;

	public PastOrderViewHolder(Context context, View itemView) {
		super(itemView);
		this.context = context;
		ButterKnife.bind(this, itemView);
	}

	/**
	 * The orders carry only the store id; the store comes from the cached store list, or null
	 * when it is not cached.
	 */
	protected Store findStore(long storeId) {
		// The RealmStore is converted to a Store before the instance is closed, because managed
		// Realm objects cannot be read after close.
		Realm realm = Realm.getDefaultInstance();
		RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", storeId).findFirst();
		Store store = realmStore != null ? realmStore.toStore() : null;
		realm.close();
		return store;
	}


	/**
	 * When order-ahead and loyalty are both supported, the button is visible, and it is enabled
	 * only if the store is also available and open. Otherwise the button is hidden and its enabled
	 * state is left as it was.
	 */
	private void updateReorderButton(Store store,boolean isStoreOpened) {
		boolean isSupportingOrderAhead = store.isSupportingOrderAhead();
		boolean isSupportingLoyalty = store.isSupportingLoyalty();
		boolean isStoreAvailable = store.isAvailable();

		if (isSupportingOrderAhead && isSupportingLoyalty) {
			if (isStoreAvailable && isStoreOpened) {
				reorderButton.setVisibility(View.VISIBLE);
				reorderButton.setEnabled(true);
			} else {
				reorderButton.setVisibility(View.VISIBLE);
				reorderButton.setEnabled(false);
			}
		} else {
			reorderButton.setVisibility(View.INVISIBLE);
		}
	}

	private void updateHours(Store store) {
		StoreSchedule storeSchedule = store.getStoreSchedule(FulfillmentType.Pickup.label);

		// Stays false unless a pickup schedule exists and reports the store open now. A store with
		// an empty schedule therefore gets a disabled button whenever the button is shown.
		boolean isStoreOpened = false;
		if (storeSchedule != null && storeSchedule.hasSchedule()) {
			String openText = AppHelper.getScheduleText(storeSchedule, true).replace("Opens ", "");

			if (storeSchedule.isOpenNow()) {
				coffeebarHours.setVisibility(View.GONE);
				isStoreOpened = true;
			} else {
				if (storeSchedule.willOpenToday()) {
					StartEndTime endTime = storeSchedule.getTodayHours();
					// If today's hours are known, the start time is shown in the closedWillOpen
					// format. Otherwise the schedule text, with its Opens prefix removed, is
					// appended to openInitials.
					String todayOpenText = endTime != null ?
						String.format(context.getString(R.string.closedWillOpen), DateFormats.format(endTime.getStartTime(), DateFormats.DatePattern.TimeWithSingleDigitHour)) :
						context.getString(R.string.openInitials) + openText;

					coffeebarHours.setText(todayOpenText);
					coffeebarHours.setVisibility(View.VISIBLE);
				} else {
					String closingText = AppHelper.getOpenTillText(storeSchedule, context.getString(R.string.openTill));
					if (closingText.isEmpty())
						closingText = context.getString(R.string.closeTodayInitials);

					coffeebarHours.setText(closingText);
					coffeebarHours.setVisibility(View.VISIBLE);
				}
			}

		} else {
			coffeebarHours.setText(context.getString(R.string.storeNoHours));
			coffeebarHours.setVisibility(View.VISIBLE);
		}
		updateReorderButton(store,isStoreOpened);
	}

	protected void bindStoreHours(Store store) {
		if (store.isStoreScheduleAvailable()) {
			updateHours(store);
		} else {
			// With no schedule the store counts as open, whereas in updateHours an empty pickup
			// schedule counts as closed.
			updateReorderButton(store,true);
			coffeebarHours.setText(context.getString(R.string.storeNoHours));
			coffeebarHours.setVisibility(View.VISIBLE);
		}
	}
}
