/*
 * Moves the shared basket held by BasketManager to a chosen store and fulfillment type, and also
 * formats delivery addresses and handles order-time throttling. selectStore and selectStoreAsync
 * run applyBasketStore in the background. applyBasketStore transfers the basket, re-applies
 * rewards, sets the delivery address or mode, and posts a DeliveryOrderResult through postResult
 * to onOrderError. onOrderError passes the result to the caller, except after a high-volume error.
 * In that case scheduleOrder sets a later wanted time and keeps moving it back until the time is
 * accepted, the store is closed, or another error occurs. confirmStoreChange and
 * confirmUnavailableItems show the user prompts around this flow.
 */
package app.util3;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.utils.DeliveryOrderResult;
import com.seltatix.olosdk.Exception.OloTransferException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.analytics2.AnalyticsTracker;
import app.data.BasketManager;
import app.data.UserSessionManager;
import app.di.StringIds;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import logging.Logger;
import app.model.types.AppEvent;
import app.model.types.FulfillmentType;
import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import ui.helpers.DialogUtils;

import rx.schedulers.Schedulers;

public abstract class BasketOrderHelper {
    public static final FulfillmentType defaultDeliveryMode = FulfillmentType.Dispatch;
    public enum OrderEntryPoint {
        OrderHome,
        Basket,

        OrderHomeReorder
    }

    /**
     * Asks before switching only when the basket has products, the store differs, and both stores
     * share the same licensed-partner flag. In every other case callback.onDone runs at once. From
     * the dialog, the callback runs only on confirm; cancelling logs the cancel and never calls
     * it.
     */
    public static void confirmStoreChange(Activity activity, Store newStoreChoice, CompletionCallback callback) {
        Basket existingBasket = BasketManager.getInstance().getBasket();
        // An empty basket whose store differs from the new one in licensed-partner flag is cleared
        // first. A non-empty basket across that boundary gets no prompt and goes straight to
        // onDone.
        if(newStoreChoice.isStoreLicensedPartner() != existingBasket.store.isStoreLicensedPartner() && existingBasket.getTotalProductsCount() == 0){
            BasketManager.getInstance().clear();
        }
        if(!existingBasket.store.equals(newStoreChoice) && existingBasket.getTotalProductsCount() > 0 && newStoreChoice.isStoreLicensedPartner() == existingBasket.store.isStoreLicensedPartner()){
            AnalyticsTracker.getInstance().logChangeLocationModalShown();
            DialogUtils.showTwoButtonDialog(activity, activity.getString(StringIds.storeChangeTitle),
                    activity.getString(StringIds.alertTitle),
                    activity.getString(StringIds.confirmLabel),
                    (dialogInterface, i) -> onStoreChangeConfirmed(callback, dialogInterface, i),
                    activity.getString(StringIds.cancelLabel),
                    (dialogInterface, i) -> onStoreChangeCancelled(dialogInterface, i),
                    true);
        } else {
            callback.onDone();
        }
    }


    /**
     * Joins street, building, city and zip with ", " in that order, skipping empty parts and a
     * building equal to "null" in any case. With only a street and zip set, the result is "street,
     * zip". A null address, or one with no parts, gives "".
     */
    public static String formatFullAddress(DeliveryAddress deliveryAddress) {
        if (deliveryAddress == null)
            return "";

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(deliveryAddress.getStreetAddress()))
            list.add(deliveryAddress.getStreetAddress());

        if (!TextUtils.isEmpty(deliveryAddress.getBuilding()) && !deliveryAddress.getBuilding().equalsIgnoreCase("null"))
            list.add(deliveryAddress.getBuilding());

        if (!TextUtils.isEmpty(deliveryAddress.getCity()))
            list.add(deliveryAddress.getCity());

        if (!TextUtils.isEmpty(deliveryAddress.getZipCode()))
            list.add(deliveryAddress.getZipCode());

        return TextUtils.join(", ", list);
    }

    /**
     * City then zip, with the same empty-part skipping as formatFullAddress.
     */
    public static String formatCityZip(DeliveryAddress deliveryAddress) {
        if (deliveryAddress == null)
            return "";

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(deliveryAddress.getCity()))
            list.add(deliveryAddress.getCity());

        if (!TextUtils.isEmpty(deliveryAddress.getZipCode()))
            list.add(deliveryAddress.getZipCode());

        return TextUtils.join(", ", list);
    }

    /**
     * Street then building, dropping a building that reads "null" in any case.
     */
    public static String formatStreetBuilding(DeliveryAddress deliveryAddress) {
        if (deliveryAddress == null)
            return "";

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(deliveryAddress.getStreetAddress()))
            list.add(deliveryAddress.getStreetAddress());

        if (!TextUtils.isEmpty(deliveryAddress.getBuilding()) && !deliveryAddress.getBuilding().equalsIgnoreCase("null"))
            list.add(deliveryAddress.getBuilding());

        return TextUtils.join(", ", list);
    }

    /**
     * Keeps the first address for each zip, city and street triple; the building is not compared.
     * Each later duplicate is passed to saveAddressAsync instead of being kept. The kept list is
     * returned reversed, so [A, B, A2] with A2 matching A keeps [A, B] and returns [B, A].
     * Elements must be DeliveryAddress, and the three compared fields must be non-null. A null
     * list gives a new empty list.
     */
    public static List distinctAddresses(List addressList) {
        if (addressList == null)
            return new ArrayList<>();

        List<DeliveryAddress> distinctAddresses = new ArrayList<>();

        for (Object object : addressList) {
            DeliveryAddress address = (DeliveryAddress) object;
            boolean addressAlreadyExists = false;
            for (DeliveryAddress distinctAddress: distinctAddresses) {
                if (address.getZipCode().equals(distinctAddress.getZipCode())
                        && address.getCity().equals(distinctAddress.getCity())
                        && address.getStreetAddress().equals(distinctAddress.getStreetAddress())) {
                    saveAddressAsync(address);
                    addressAlreadyExists = true;
                    break;
                }
            }
            if (!addressAlreadyExists){
                distinctAddresses.add(address);
            }
        }

        Collections.reverse(distinctAddresses);

        return distinctAddresses;
    }

    /**
     * Starts from the basket's earliestReadyTime parsed as "yyyyMMdd HH:mm", or from now when it
     * is empty, then adds 30 minutes: a ready time of 12:00 gives 12:30. Returns a fresh Calendar
     * that scheduleOrder later moves forward in place.
     */
    public static Calendar getEarliestReadyCalendar(){
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(BasketManager.getInstance().getBasket().earliestReadyTime)) {
            String earliestReadyTimeString = BasketManager.getInstance().getBasket().earliestReadyTime;
            calendar.setTime(DateUtils.parseDate(earliestReadyTimeString, "yyyyMMdd HH:mm"));

        } else  {
            calendar.setTime(new Date(System.currentTimeMillis()));
        }
        calendar.add(Calendar.MINUTE, 30);
        return calendar;
    }

    /**
     * Detects throttling only by message text: either phrase anywhere in the message counts. A
     * null exception or an empty message gives false. The scheduleOrder error handler tests the
     * same two phrases.
     */
    public static boolean isOrderVolumeError(Exception exception){
        return exception != null && !TextUtils.isEmpty(exception.getMessage()) && (exception.getMessage().contains("is experiencing high order volume") || exception.getMessage().contains("order cannot be ready"));
    }

    private static void onStoreChangeConfirmed(CompletionCallback callback, DialogInterface dialog, int which) {
        AnalyticsTracker.getInstance().logChangeLocationModalChange();
        callback.onDone();
    }

    private static void onStoreChangeCancelled(DialogInterface dialog, int which) {
        AnalyticsTracker.getInstance().logChangeLocationModalCancel();
    }

    /**
     * Every result posted by applyBasketStore, success or failure, passes through here. A volume
     * error clears the exception and starts scheduleOrder from the earliest ready time plus 30
     * minutes, so the caller gets a throttled result instead of the error. Any other result goes
     * to the callback unchanged.
     */
    private static void onOrderError(DeliveryOrderResult orderResult, OrderResultCallback callback, Exception e) {
        if (isOrderVolumeError(orderResult.exception)) {
            orderResult.exception = null;
            scheduleOrder(BasketOrderHelper.getEarliestReadyCalendar(), callback, orderResult);
        } else {
            callback.onResult(orderResult);
        }
    }

    private static void saveAddress(DeliveryAddress address) {
        UserSessionManager.getInstance().saveDeliveryAddress(address);
    }

    /**
     * Reached on a background task from selectStoreAsync. With no basket, it starts one for the
     * store and broadcasts BasketStoreChanged only if sendEvent is set. With a basket at another
     * store, it transfers that basket. With the same store, nothing is transferred and
     * unavailableItems stays null. Any exception, including a wrapped transfer failure, ends in a
     * failed result that carries it.
     */
    private static void applyBasketStore(Store store, Boolean sendEvent, FulfillmentType type, DeliveryAddress address, OrderResultCallback callback) {
        try {
            String[] unavailableItems = null;
            Basket currentBasket = BasketManager.getInstance().getBasket();
            if (currentBasket == null) {
                BasketManager.getInstance().startBasketForStore(store);
                if (sendEvent) {
                    BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketStoreChanged);
                }
            } else if (!currentBasket.store.equals(store)) {
                // Rewards are copied before changeStore so they can be re-applied to the
                // transferred basket. A reward that fails to apply is logged and skipped, without
                // failing the switch. changeStore's returned items go into the success result as
                // unavailableItems.
                final List<LoyaltyReward> rewards = new ArrayList<>();
                if (!BasketManager.getInstance().getBasket().appliedRewards.isEmpty()) {
                    rewards.addAll(BasketManager.getInstance().getBasket().appliedRewards);
                }
                try {
                    unavailableItems = BasketManager.getInstance().changeStore(store);
                    AnalyticsTracker.getInstance().logTransferBasket(BasketManager.getInstance().getBasket(), true);
                } catch (Exception e) {
                    AnalyticsTracker.getInstance().logTransferBasket(BasketManager.getInstance().getBasket(), false);
                    // Wrapped so the outer catch reports a failed result. The transfer outcome is
                    // logged to analytics in both cases.
                    throw new OloTransferException(e);
                }

                for (LoyaltyReward loyaltyReward : rewards) {
                    try {
                        BasketManager.getInstance().applyReward(loyaltyReward);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
            }

            Basket basket = BasketManager.getInstance().getBasket();

            // A Dispatch request with an address sets only the address. Any other combination sets
            // the delivery mode, first zeroing the tip when the basket is currently Dispatch with
            // a positive tip. A failure while resetting the tip is logged and does not stop the
            // mode change.
            if (type == FulfillmentType.Dispatch && address != null) {
                BasketManager.getInstance().setDeliveryAddress(address);
            } else {
                try {
                    if (FulfillmentType.fromValue(basket.deliveryMode) == FulfillmentType.Dispatch
                            && basket.tip > 0) {
                        BasketManager.getInstance().setTip(0); // Dispatch --> Pickup remove the tip.
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
                BasketManager.getInstance().setDeliveryMode(type);
            }

            postResult(callback, new DeliveryOrderResult(true ,unavailableItems, address, store, null));
        } catch (Exception e) {
            Logger.logError(e);
            postResult(callback, new DeliveryOrderResult(false, null, address, store, e));
        }
    }

    /**
     * Success and failure results both go through notifyOnMainThread into onOrderError, so the
     * volume-error retry applies to every result.
     */
    private static void postResult(BasketOrderHelper.OrderResultCallback callback, DeliveryOrderResult result) {
        BackgroundTaskUtils.notifyOnMainThread(e -> onOrderError(result, callback, e));
    }

    /**
     * Saves through UserSessionManager on a background task; a failure is only logged.
     */
    public static void saveAddressAsync(DeliveryAddress address) {
        BackgroundTaskUtils.execute(() -> saveAddress(address), Logger::logError);
    }

    /**
     * Sets the basket's wanted time, and the result's address if there is one, on an io thread,
     * then handles the outcome on the main thread. If accepted, the result is marked successful
     * and throttled. A "closed for business" message sets isClosed. A volume message moves the
     * same calendar 15 minutes later and calls this method again, so 12:30 becomes 12:45, then
     * 13:00. Any other error is stored on the result. Every outcome except a retry calls the
     * callback once.
     */
    public static void scheduleOrder(Calendar calendar, OrderResultCallback callback, DeliveryOrderResult orderResult) {

        DeliveryAddress address = orderResult.address;
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                BasketTimeWanted basketTimeWanted = new BasketTimeWanted(new DateTime(calendar));
                try {
                    BasketManager.getInstance().setTimeWanted(basketTimeWanted);
                    if (address != null) {
                        BasketManager.getInstance().setDeliveryAddress(address);
                    }
                    orderResult.success = true;
                    subscriber.onCompleted();
                } catch (Throwable throwable) {
                    Logger.logError(throwable);
                    subscriber.onError(throwable);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toCompletable()
                .subscribe(
                        new rx.functions.Action0() {
                            @Override
                            public void call() {
                                orderResult.exception = null;
                                orderResult.isThrottled = true;
                                callback.onResult(orderResult);
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                String message = throwable.getMessage() != null ? throwable.getMessage() : "";
                                if (message.contains("is closed for business at the time you have specified.")) {
                                    orderResult.isClosed = true;
                                    callback.onResult(orderResult);
                                }
                                else if (message.contains("is experiencing high order volume")
                                        || message.contains("order cannot be ready")){
                                    calendar.add(Calendar.MINUTE, 15); // Increase interval by 15 minutes
                                    scheduleOrder(calendar, callback, orderResult);
                                } else {
                                    orderResult.exception = (Exception) throwable;
                                    callback.onResult(orderResult);
                                }
                            }
                        });
    }

    public interface OrderResultCallback {
        void onResult(DeliveryOrderResult deliveryOrderResult);
    }

    /**
     * With a non-empty list, shows the items joined by ", " together with the basket's store name
     * in an OK dialog, and calls back when OK is pressed. With a null or empty list, it calls back
     * at once. In both cases the callback gets the store of the basket read when this method
     * starts.
     */
    public static void confirmUnavailableItems(Activity activity, final String[] unavailableItems, final BasketOrderHelper.StoreCallback callback) {
        final Basket basket = BasketManager.getInstance().getBasket();

        if (unavailableItems != null && unavailableItems.length > 0) {
            String unavailableItemsString = TextUtils.join(", ", unavailableItems);
            String message = String.format(activity.getString(StringIds.unavailableItemsFormat), basket.store.getName(), unavailableItemsString);
            DialogUtils.showOkDialog(activity, message, activity.getString(StringIds.alertTitle), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.onStoreSelected(basket.store);
                }
            }, false);
        } else {
            callback.onStoreSelected(basket.store);
        }
    }

    public interface StoreCallback {
        void onStoreSelected(Store store);
    }

    /**
     * Same as selectStoreAsync with sendEvent false, so starting a new basket sends no
     * BasketStoreChanged broadcast.
     */
    public static void selectStore(Store store, FulfillmentType fulfillmentType, DeliveryAddress deliveryAddress, OrderResultCallback callback) {
        BasketOrderHelper.selectStoreAsync(store, fulfillmentType, deliveryAddress, callback, false);
    }

    /**
     * Returns at once; the callback is reached later through postResult.
     */
    public static void selectStoreAsync(Store store, FulfillmentType fulfillmentType, DeliveryAddress deliveryAddress, OrderResultCallback callback, Boolean sendEvent) {
        BackgroundTaskUtils.execute(() -> applyBasketStore(store, sendEvent, fulfillmentType, deliveryAddress, callback));
    }


    public interface CompletionCallback {
        void onDone();
    }
}
