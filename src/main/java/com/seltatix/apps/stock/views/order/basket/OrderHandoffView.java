/*
 * Shows how an order reaches the customer. For delivery it shows the formatted street and city
 * lines of the address with a delivery icon; otherwise it shows the store name with a location
 * pin. The constructor inflates the row's layout into this view, onFinishInflate looks up the
 * child views, and bindHandoff fills them.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.types.OrderType;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.AddressFormatter;

public class OrderHandoffView extends ConstraintLayout {
    TextView storeTextView;
    TextView addressLine2View;
    private ImageView storePinImageView;
    TextView handoffTypeTextView;

    public OrderHandoffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) context.getSystemService(inflater);
        li.inflate(R.layout.store_container_for_order, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handoffTypeTextView = (TextView) findViewById(R.id.handoffTypeText);
        storeTextView = (TextView) findViewById(R.id.storeTextView);
        addressLine2View = (TextView) findViewById(R.id.addressLine2);
        storePinImageView = (ImageView) findViewById(R.id.storePinImage);
    }

    public void bindHandoff(Store store, OrderType orderType, DeliveryAddress address) {
        // orderType must be non-null. The delivery branch reads only address and the pickup branch
        // reads only store, so the unused one is never touched.
        if (orderType.equals(AddressFormatter.DeliveryMode)) {
            storeTextView.setText(AddressFormatter.formatStreetLine(address));
            addressLine2View.setText(AddressFormatter.formatCityLine(address));
            addressLine2View.setVisibility(View.VISIBLE);

            handoffTypeTextView.setText(getContext().getString(R.string.order_handoff_view_delivery_mode));
            storePinImageView.setImageResource(R.drawable.ic_delivery);
            // The accessibility text is built from the two lines just set, so it must follow the
            // setText calls above.
            String openToAdaText = String.format(getContext().getString(R.string.handoff_mode_ada_pickup_miles),
                    storeTextView.getText(), addressLine2View.getText());
            // Only the delivery branch sets a content description. The pickup branch leaves any
            // earlier one in place.
            setContentDescription(openToAdaText);
        } else {
            storeTextView.setText(store.getName());
            // Pickup hides the second line with GONE, so the line takes no space.
            addressLine2View.setVisibility(View.GONE);
            handoffTypeTextView.setText(getContext().getString(R.string.order_handoff_view_pickup_mode));
            storePinImageView.setImageResource(R.drawable.ic_location);
        }
    }
}
