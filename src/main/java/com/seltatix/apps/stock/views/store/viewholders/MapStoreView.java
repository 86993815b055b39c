/*
 * A store card that fills its child views from a Store: name, partner badge, address, distance,
 * open status text and font, and the order-ahead button's label, visibility and enabled state.
 * bindStore keeps the store, fulfillment type and display mode in fields and sets the fixed text,
 * then calls updateSchedule, which reads those fields. The button is written several times in
 * updateSchedule and the last write wins: first the schedule checks, then updateOrderAheadButton,
 * then the DashboardTipping override.
 */
package com.seltatix.apps.stock.views.store.viewholders;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import app.model.types.FulfillmentType;
import app.model.types.OrderType;

import java.util.List;

import app.di.ViewIds;
import app.di.ResourceIds;
import app.di.StringIds;

import app.util3.AppHelper;

import app.navigation.StoreNavigationSource;

import app.location.DateFormats;

import app.data.BasketManager;

public class MapStoreView extends RelativeLayout {

    Store store;
    FulfillmentType fulfillmentType;
    LinearLayout scheduleLayout;
    TextView nameText;
    TextView addressText;
    TextView distanceText;
    public Button orderAheadButton;
    ImageView leftIcon;
    ImageView rightIcon;
    ImageView badgeIcon;
    ImageView partnerIcon;
    TextView statusText;
    TextView subStatusText;
    StoreNavigationSource displayMode;
    public boolean showSingleDigitHour = true;

    public MapStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every bind call dereferences the fields found here, so binding before inflation finishes
     * would throw a NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Cache the UI elements
        nameText = findViewById(ResourceIds.storeName);
        addressText = findViewById(ResourceIds.storeAddress);
        distanceText = findViewById(ResourceIds.storeDistance);
        leftIcon = findViewById(ResourceIds.storeLeftIcon);
        rightIcon = findViewById(ResourceIds.storeRightIcon);
        statusText = findViewById(ResourceIds.storeStatus);
        subStatusText = findViewById(ResourceIds.storeSubStatus);
        scheduleLayout = findViewById(ResourceIds.storeScheduleLayout);
        orderAheadButton = findViewById(ResourceIds.orderAheadButton);
        badgeIcon = findViewById(ResourceIds.storeBadgeIcon);
        partnerIcon = findViewById(ResourceIds.partnerIcon);
    }

    /**
     * Shows the button only when the store supports order ahead and either supports loyalty or is
     * a licensed partner, and then enabled follows isAvailable. Otherwise the button becomes
     * INVISIBLE and keeps its layout space. Whenever the button is shown, this replaces the
     * enabled state set earlier in updateSchedule.
     */
    private void updateOrderAheadButton() {
        boolean supportsOrderType = store.isSupportingOrderAhead();
        boolean supportsLoyalty = (store.isSupportingLoyalty() || store.isStoreLicensedPartner());
        boolean isAvailable = store.isAvailable();
        if (supportsOrderType && supportsLoyalty) {
            orderAheadButton.setVisibility(VISIBLE);
            orderAheadButton.setEnabled(isAvailable);
        } else {
            orderAheadButton.setVisibility(INVISIBLE);
        }
    }

    private void hideIcons() {
        leftIcon.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
    }

    /**
     * showIcons must be non-null, since it is unboxed at the !showIcons check.
     */
    public void bindStore(Store store, Location currentLocation, FulfillmentType fulfillmentType, StoreNavigationSource displayMode, Boolean showIcons) {
        this.store = store;
        this.fulfillmentType = fulfillmentType;
        this.displayMode = displayMode;
        nameText.setText(store.getName());
        partnerIcon.setVisibility(store.isStoreLicensedPartner() ? VISIBLE : GONE);
        addressText.setText(store.getAddress().getDescription());
        hideIcons();

        double miles = store.milesToLocation(currentLocation);
        // Distance shows only for a positive value, for example 2.5 passed to the miles-away
        // format. A result of 0 or below blanks the text and uses INVISIBLE, so the row keeps its
        // height.
        if (miles > 0) {
            String s = String.format(getContext().getString(StringIds.milesAwayFormat), miles);
            distanceText.setText(s);
            distanceText.setVisibility(VISIBLE);
        } else {
            distanceText.setText("");
            distanceText.setVisibility(INVISIBLE);
        }

        // default text
        statusText.setText(StringIds.defaultStoreStatus);
        // Status, sub-status and badge are reset before updateSchedule, so a view that is bound
        // again does not keep text from a previous store.
        subStatusText.setText("");
        badgeIcon.setVisibility(INVISIBLE);

        updateSchedule();

        if (!showIcons) {
            rightIcon.setVisibility(GONE);
            leftIcon.setVisibility(GONE);
        }

    }

    protected void updateSchedule() {
        boolean isOpenNow = false;
        // Unknown is treated as Pickup. This overwrites the field, so later calls also see Pickup.
        if (fulfillmentType == FulfillmentType.Unknown)
        {
            fulfillmentType = FulfillmentType.Pickup;
        }

        // When the store lacks this type, only the schedule block is hidden. The button label and
        // state below are still set.
        if (AppUtils.supportsOrderType(store, fulfillmentType)) {
            scheduleLayout.setVisibility(VISIBLE);
            OrderType orderType = AppUtils.toServiceType(fulfillmentType);
            StoreSchedule schedule = store.getStoreSchedule(orderType.label);
            if (schedule!=null && schedule.hasSchedule()) {
                // Strips the "Opens " prefix from the formatted hours, so a text like "Opens 7 AM"
                // becomes "7 AM".
                String hours =  AppHelper.formatHours(schedule, showSingleDigitHour).replace("Opens ", "");
                orderAheadButton.setEnabled(true);
                // Open now: shows today's closing time, or the open-now text when today's hours
                // are missing. isOpenNow later picks the open font.
                if (schedule.isOpenNow()) {
                    isOpenNow = true;
                    StartEndTime startEndTime = schedule.getTodayHours();
                    String closesAt = null;

                    if (startEndTime != null)
                        closesAt = String.format(getContext().getString(StringIds.closesAtFormat), DateFormats.formatDate(startEndTime.getEndTime(), DateFormats.DatePattern.TimeWithSingleDigitHour));
                    else
                        closesAt = getContext().getString(StringIds.openNow);

                    statusText.setText(closesAt);
                    subStatusText.setVisibility(GONE);
                } else {
                    // Opening later today: shows today's start time, or the opens prefix plus the
                    // stripped hours when today's hours are missing. The sub-status receives the
                    // hours but stays GONE.
                    if (schedule.willOpenToday()) {
                        StartEndTime startEndTime = schedule.getTodayHours();
                        String opensAt = null;
                        if (startEndTime != null)
                            opensAt = String.format(getContext().getString(StringIds.opensAtFormat), DateFormats.formatDate(startEndTime.getStartTime(), DateFormats.DatePattern.TimeWithSingleDigitHour));
                        else
                            opensAt = getContext().getString(StringIds.opensPrefix) + hours;

                        statusText.setText(opensAt);

                        subStatusText.setVisibility(GONE);
                        subStatusText.setText(hours);
                    } else {
                        // Otherwise AppHelper builds the status with the closes-at format, and an
                        // empty result falls back to the closed text.
                        String status = AppHelper.formatOpenStatus(schedule,  getContext().getString(StringIds.closesAtFormat));
                        if (status.isEmpty()) {
                            status = getContext().getString(StringIds.closedStatus);
                        }
                        statusText.setText(status);
                    }

                }
            } else {
                // No schedule with hours for this order type: shows the unavailable text and
                // disables the button.
                statusText.setText(getContext().getString(StringIds.hoursUnavailable));
                orderAheadButton.setEnabled(false);
            }
        } else {
            scheduleLayout.setVisibility(GONE);
        }
        // The label is the continue text when the shared basket holds at least one product, and
        // the start-order text otherwise.
        String textString = getContext().getString(StringIds.startOrderLabel);
        Basket basket = BasketManager.getInstance().getBasket();
        if (basket != null) {
            List<BasketProduct> products = basket.products;
            if (products != null && products.size() > 0) {
                textString = getContext().getString(StringIds.continueLabel);
            }
        }
        orderAheadButton.setText(textString);
        if (isOpenNow) {
            statusText.setTypeface(ResourcesCompat.getFont(getContext(), ViewIds.openStatusFont));
        } else {
            statusText.setTypeface(ResourcesCompat.getFont(getContext(), ViewIds.closedStatusFont));
        }
        // Runs after the schedule branch, so its visibility and enabled rules replace those set
        // above.
        updateOrderAheadButton();

        // In DashboardTipping mode the button is forced visible with the continue label, whatever
        // the earlier checks gave. It is enabled only for stores that are not licensed partners.
        if (displayMode == StoreNavigationSource.DashboardTipping ) {
            orderAheadButton.setText(getContext().getString(StringIds.continueLabel));
            orderAheadButton.setVisibility(VISIBLE);
            orderAheadButton.setEnabled(!store.isStoreLicensedPartner());
        }
    }
}
