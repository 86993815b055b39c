/*
 * Asks the user to confirm a delivery address or change it, reports the choice to a
 * DeliveryAddressListener, and then dismisses itself. The address comes from the current basket in
 * BasketManager when the basket has one, and otherwise from a RecentOrder set by the caller. With
 * neither, the address lines keep the layout's own text. Callers create the dialog through
 * newInstance, which attaches the listener, and must call setRecentOrder before the view is
 * created, since onCreateView reads both sources once.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import app.data.BasketManager;
import com.seltatix.apps.stock.R;
import app.util3.BasketOrderHelper;
import com.seltatix.apps.stock.views.generic.BaseDialogFragment;

public class ConfirmDeliveryAddressDialog extends BaseDialogFragment {
    @BindView(R.id.change_address_button)
    Button mChangeAddressButton;
    @BindView(R.id.confirm_button)
    Button mConfirmButton;
    @BindView(R.id.address_line1)
    TextView mAddressLine1;
    @BindView(R.id.address_line2)
    TextView mAddressLine2;

    /**
     * The listener is held only in a field, not in arguments, so a fragment recreated by the
     * system has no listener and a tap just dismisses it.
     */
    public static ConfirmDeliveryAddressDialog newInstance(DeliveryAddressListener listener) {
        ConfirmDeliveryAddressDialog dialog = new ConfirmDeliveryAddressDialog();
        dialog.setListener(listener);
        return dialog;
    }

    /**
     * The basket's address takes priority: when the basket has one, a recentOrder is ignored even
     * if set.
     */
    private void populateAddress() {
        Basket basket = BasketManager.getInstance().getBasket();
        if (basket != null && basket.deliveryAddress != null) {
            mAddressLine1.setText(BasketOrderHelper.formatStreetBuilding(basket.getDeliveryAddress()));
            mAddressLine2.setText(BasketOrderHelper.formatCityZip(basket.getDeliveryAddress()));
        } else if (recentOrder == null) {
            mChangeAddressButton.setOnClickListener(this::onChangeAddressClicked);
            mConfirmButton.setOnClickListener(this::onConfirmClicked);
            return;
        } else {
            mAddressLine1.setText(BasketOrderHelper.formatStreetBuilding(recentOrder.deliveryAddress));
            mAddressLine2.setText(BasketOrderHelper.formatCityZip(recentOrder.deliveryAddress));
        }
        // Reached from both address branches; the no-address branch attaches the same two handlers
        // itself before returning early.
        mChangeAddressButton.setOnClickListener(this::onChangeAddressClicked);
        mConfirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private DeliveryAddressListener listener;
    private RecentOrder recentOrder;

    public interface DeliveryAddressListener {
        void onConfirm();
        void onChangeAddress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_confirm_delivery_address, container, false);
        // The views must be bound before populateAddress touches them.
        ButterKnife.bind(this, v);
        populateAddress();
        return v;
    }

    /**
     * The listener is told before dismissal. dismissAllowingStateLoss lets the tap close the
     * dialog even after the host's state has been saved.
     */
    private void onChangeAddressClicked(View view) {
        if (listener != null) {
            listener.onChangeAddress();
        }
        dismissAllowingStateLoss();
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogHeight() {
        // The height follows the content instead of a fraction of the base height.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        // 90% of the base width, truncated: a base of 1000 gives 900.
        return (int) (super.getDialogWidth() * 0.9);
    }

    private void setListener(DeliveryAddressListener listener) {
        this.listener = listener;
    }

    public void setRecentOrder(RecentOrder recentOrder) {
       this.recentOrder = recentOrder;
    }
}
