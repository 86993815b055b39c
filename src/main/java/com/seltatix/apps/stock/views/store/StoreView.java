/*
 * A custom RelativeLayout row that shows one store. After inflation it looks up its child views by
 * id and hides the payment and ordering tags when store details are turned off. setUpStoreIcons
 * shows the favourite icon only for favourite stores and sets the order button from the store held
 * in the field, so setStore must be called first.
 */
package com.seltatix.apps.stock.views.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;

public class StoreView extends RelativeLayout {

    public ImageView arrowImage;

    public boolean showStoreIcons = true;
    TextView storeNameText, storeAddressText, distanceText, milesLabel, orderTypeText, orderHoursText;
    ImageView orderingTagImage, paymentTagImage;
    Store store;
    ImageView orderButton, favoriteStoreIcon;
    LinearLayout orderTypeLayout;
    LinearLayout distanceContainer;
    View gapIconDistanceView;
    /**
     * Read only in onFinishInflate, so changing it later through setShowStoreDetails leaves the
     * tags as they are.
     */
    boolean showStoreDetails = true;

    public StoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        storeNameText = (TextView) findViewById(R.id.storeName);
        storeAddressText = (TextView) findViewById(R.id.storeAddress);
        distanceText = (TextView) findViewById(R.id.distance);

        orderingTagImage = (ImageView) findViewById(R.id.orderingTag);
        paymentTagImage = (ImageView) findViewById(R.id.paymentTag);

        milesLabel = (TextView) findViewById(R.id.milesLabel);

        orderTypeText = (TextView) findViewById(R.id.orderType);
        orderHoursText = (TextView) findViewById(R.id.orderHours);
        orderTypeLayout = (LinearLayout) findViewById(R.id.orderTypeLayout);
        favoriteStoreIcon = (ImageView) findViewById(R.id.favoriteStoreIcon);
        orderButton = findViewById(R.id.order_button);
        distanceContainer = (LinearLayout) findViewById(R.id.distanceContainer);
        arrowImage = (ImageView) findViewById(R.id.arrow);
        gapIconDistanceView = findViewById(R.id.gapIconDistance);

        if (!showStoreDetails) {
            paymentTagImage.setVisibility(GONE);
            orderingTagImage.setVisibility(GONE);
        }
    }

    /**
     * The parameter only decides the favourite icon, while the order button reads the store field,
     * so both should refer to the same store.
     */
    protected void setUpStoreIcons(Store store) {
        if (store.isFavorite()) {
            favoriteStoreIcon.setVisibility(VISIBLE);
        } else {
            favoriteStoreIcon.setVisibility(GONE);
        }
        updateOrderButtonState();
    }

    private void updateOrderButtonState() {
        // Passing the AppHelper check leaves the button visible and enabled. A store that supports
        // order ahead but fails that check gets a visible, disabled button.
        if (AppHelper.isOpenedAndSupportingOrderAhead(store)) {
            orderButton.setVisibility(View.VISIBLE);
            orderButton.setEnabled(true);
        } else if (store.isSupportingOrderAhead()) {
            orderButton.setVisibility(View.VISIBLE);
            orderButton.setEnabled(false);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so rows without
            // ordering keep the same layout as rows with it.
            orderButton.setVisibility(View.INVISIBLE);
        }
    }

    public boolean getShowStoreDetails() {
        return showStoreDetails;
    }

    public void setShowStoreDetails(boolean showStoreDetails) {
        this.showStoreDetails = showStoreDetails;
    }

    public Store getStore() {
        return this.store;
    }

    public void setStore(Store store) {
        this.store = store;
    }
}
