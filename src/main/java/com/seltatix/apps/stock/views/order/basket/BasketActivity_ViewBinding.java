/*
 * Assigns thirty-nine view fields of a BasketActivity from a root view, and sets each of them back
 * to null in unbind, which can run only once. Unlike the other bindings here, it sets no click
 * listeners, so unbind has no view of its own to detach.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipView;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;

public class BasketActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; a second unbind sees null and throws IllegalStateException.
	 */
	private BasketActivity target;

	/**
	 * Each lookup uses the id named in its call, which differs from the field name in places:
	 * orderTypeName comes from R.id.orderType, and deliveryErrorBanner from
	 * R.id.delivery_error_banner.
	 */
	public BasketActivity_ViewBinding(BasketActivity target, View source) {
		this.target = target;

		target.checkoutButton = Utils.d(source, R.id.checkoutButton, "field 'checkoutButton'", Button.class);
		// The fields typed as plain View (collapseClickArea, mStoreContainerDivider,
		// peetCardLayout, screenForBlur and blurTintLayout) go through Utils.c with no class
		// argument; every other field passes its expected class to Utils.d.
		target.collapseClickArea = Utils.c(source, R.id.collapseClickArea, "field 'collapseClickArea'");
		target.addItemButton = Utils.d(source, R.id.addItemButton, "field 'addItemButton'", Button.class);
		target.placeOrderButton = Utils.d(source, R.id.placeOrderButton, "field 'placeOrderButton'", Button.class);
		target.rewardRecyclerView = Utils.d(source, R.id.rewardRecyclerView, "field 'rewardRecyclerView'", RecyclerView.class);
		target.rewardHeaderText = Utils.d(source, R.id.rewardHeaderText, "field 'rewardHeaderText'", TextView.class);
		target.productRecyclerView = Utils.d(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
		target.storeTextView = Utils.d(source, R.id.storeTextView, "field 'storeTextView'", TextView.class);
		// OrderHandoffView lives in this same package, which is why it needs no import.
		target.mOrderHandoffView = Utils.d(source, R.id.orderHandoffView, "field 'mOrderHandoffView'", OrderHandoffView.class);
		target.mStoreContainerDivider = Utils.c(source, R.id.storeContainerDivider, "field 'mStoreContainerDivider'");
		target.mHandoffChangeContainer = Utils.d(source, R.id.handoffChangeContainer, "field 'mHandoffChangeContainer'", ConstraintLayout.class);
		target.crossSellsContainer = Utils.d(source, R.id.crossSellsContainer, "field 'crossSellsContainer'", LinearLayout.class);
		target.favoriteIcon = Utils.d(source, R.id.favoriteIcon, "field 'favoriteIcon'", ImageView.class);
		target.orderTypeName = Utils.d(source, R.id.orderType, "field 'orderTypeName'", TextView.class);
		target.orderReadyTime = Utils.d(source, R.id.orderReadyTime, "field 'orderReadyTime'", TextView.class);
		target.throttlingWarning = Utils.d(source, R.id.throttlingWarning, "field 'throttlingWarning'", TextView.class);
		target.totalAmount = Utils.d(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
		target.totalLabel = Utils.d(source, R.id.totalLabel, "field 'totalLabel'", TextView.class);
		target.totalDeliveryError = Utils.d(source, R.id.totalDeliveryError, "field 'totalDeliveryError'", TextView.class);
		target.deliveryErrorBanner = Utils.d(source, R.id.delivery_error_banner, "field 'deliveryErrorBanner'", TextView.class);
		target.additionalDeliveryInfo = Utils.d(source, R.id.additional_delivery_info, "field 'additionalDeliveryInfo'", TextView.class);
		target.firstName = Utils.d(source, R.id.first_name, "field 'firstName'", TextView.class);
		target.phoneNumber = Utils.d(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
		target.deliveryAdditionalContainer = Utils.d(source, R.id.delivery_additional_container, "field 'deliveryAdditionalContainer'", LinearLayout.class);
		target.tipSelectionContainer = Utils.d(source, R.id.tip_selection_container, "field 'tipSelectionContainer'", LinearLayout.class);
		target.tipView = Utils.d(source, R.id.tipSelection, "field 'tipView'", CheckoutTipView.class);
		target.lineItemRecycler = Utils.d(source, R.id.line_item_recycler, "field 'lineItemRecycler'", RecyclerView.class);
		target.peetCardLayout = Utils.c(source, R.id.peetCardLayout, "field 'peetCardLayout'");
		target.creditCardView = Utils.d(source, R.id.creditCardView, "field 'creditCardView'", CreditCardView.class);
		target.phoneDisclaimerText = Utils.d(source, R.id.phone_disclaimer_text, "field 'phoneDisclaimerText'", TextView.class);
		target.bottomSheet = Utils.d(source, R.id.bottom_sheet, "field 'bottomSheet'", FrameLayout.class);
		target.blurViewForBottom = Utils.d(source, R.id.blurViewForBottom, "field 'blurViewForBottom'", ImageView.class);
		target.pointsBalanceText = Utils.d(source, R.id.pointsBalanceText, "field 'pointsBalanceText'", TextView.class);
		target.editButton = Utils.d(source, R.id.editButton, "field 'editButton'", TextView.class);
		// Requested as the general ViewGroup type rather than a concrete layout class.
		target.rewardsAndOffersHeaderContainer = Utils.d(source, R.id.rewardsAndOffersHeaderContainer, "field 'rewardsAndOffersHeaderContainer'", ViewGroup.class);
		target.redeemButton = Utils.d(source, R.id.redeemButton, "field 'redeemButton'", Button.class);
		target.allRewardsButton = Utils.d(source, R.id.allRewardsButton, "field 'allRewardsButton'", Button.class);
		target.screenForBlur = Utils.c(source, R.id.screenForBlur, "field 'screenForBlur'");
		target.blurTintLayout = Utils.c(source, R.id.blur_tint_layout, "field 'blurTintLayout'");
	}

	@Override
	public void unbind() {
		// Copied to a local so the field can be nulled first while the copy still reaches the
		// activity's fields.
		BasketActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Fields are cleared in the order they were assigned, leaving the activity holding no
		// reference into the released view tree.
		target.checkoutButton = null;
		target.collapseClickArea = null;
		target.addItemButton = null;
		target.placeOrderButton = null;
		target.rewardRecyclerView = null;
		target.rewardHeaderText = null;
		target.productRecyclerView = null;
		target.storeTextView = null;
		target.mOrderHandoffView = null;
		target.mStoreContainerDivider = null;
		target.mHandoffChangeContainer = null;
		target.crossSellsContainer = null;
		target.favoriteIcon = null;
		target.orderTypeName = null;
		target.orderReadyTime = null;
		target.throttlingWarning = null;
		target.totalAmount = null;
		target.totalLabel = null;
		target.totalDeliveryError = null;
		target.deliveryErrorBanner = null;
		target.additionalDeliveryInfo = null;
		target.firstName = null;
		target.phoneNumber = null;
		target.deliveryAdditionalContainer = null;
		target.tipSelectionContainer = null;
		target.tipView = null;
		target.lineItemRecycler = null;
		target.peetCardLayout = null;
		target.creditCardView = null;
		target.phoneDisclaimerText = null;
		target.bottomSheet = null;
		target.blurViewForBottom = null;
		target.pointsBalanceText = null;
		target.editButton = null;
		target.rewardsAndOffersHeaderContainer = null;
		target.redeemButton = null;
		target.allRewardsButton = null;
		target.screenForBlur = null;
		target.blurTintLayout = null;
	}
}
