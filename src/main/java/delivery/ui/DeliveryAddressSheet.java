/*
 * Shows a delivery address in a dialog fragment with two buttons; each calls the Listener and then
 * closes the dialog. The address comes from BasketManager's current basket when it has one,
 * otherwise from a RecentOrder passed to setRecentOrder. With neither, the texts stay unset and
 * the buttons get no click handlers. The listener is only set through newInstance, so sheets must
 * be made there.
 */
package delivery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.BasketManager;
import com.seltatix.apps.stock.views.generic.BaseDialogFragment;
import app.ui.binding.DialogActionsBinding;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import app.util3.BasketOrderHelper;

public class DeliveryAddressSheet extends BaseDialogFragment {

    private Listener listener;
    private DialogActionsBinding binding;
    /**
     * Read only in bindAddress during onCreateView, so setRecentOrder must be called before the
     * view is created.
     */
    private RecentOrder recentOrder;

    public static DeliveryAddressSheet newInstance(Listener listener) {
        DeliveryAddressSheet sheet = new DeliveryAddressSheet();
        sheet.setListener(listener);
        return sheet;
    }

    private void onPrimaryClick(View view) {
        if (listener != null)
            listener.onPrimaryAction();
        // Runs after the listener; dismissAllowingStateLoss still closes the dialog if the host's
        // state was already saved.
        dismissAllowingStateLoss();
    }

    private void onSecondaryClick(View view) {
        if (listener != null)
            listener.onSecondaryAction();
        dismissAllowingStateLoss();
    }

    private void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A sheet the system recreates has no listener, since it is not kept in the arguments; it is
     * closed instead of showing buttons that do nothing.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (listener == null)
            dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // binding exists only between onCreateView and onDestroyView, where it is cleared to drop
        // view references.
        this.binding = DialogActionsBinding.inflate(inflater, container, false);
        bindAddress();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    protected int getDialogWidth() {
        // 90% of the base width, truncated: 1000 px becomes 900, 1001 becomes 900.
        return (int) (super.getDialogWidth() * 0.9);
    }

    public void setRecentOrder(RecentOrder recentOrder) {
        this.recentOrder = recentOrder;
    }

    private void bindAddress() {
        Basket basket = BasketManager.getInstance().getBasket();

        // The basket's address wins even when a recent order is also set.
        if (basket != null && basket.deliveryAddress != null) {
            binding.labelText.setText(BasketOrderHelper.formatStreetBuilding(basket.getDeliveryAddress()));
            binding.valueText.setText(BasketOrderHelper.formatCityZip(basket.getDeliveryAddress()));
        } else if (recentOrder != null) {
            binding.labelText.setText(BasketOrderHelper.formatStreetBuilding(recentOrder.deliveryAddress));
            binding.valueText.setText(BasketOrderHelper.formatCityZip(recentOrder.deliveryAddress));
        } else
            return;

        binding.positiveButton.setOnClickListener(this::onPrimaryClick);
        binding.negativeButton.setOnClickListener(this::onSecondaryClick);
    }

    /**
     * @summary Callback for sheet interaction
     */
    public interface Listener {
        /**
         * @summary Invoked when primary click
         */
        void onPrimaryAction();

        /**
         * @summary Invoked when secondary click
         */
        void onSecondaryAction();
    }
}
