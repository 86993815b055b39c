/*
 * Shows the confirmation screen after an order is placed, with one of two layouts chosen in
 * setupContent: one for a signed-in user and one for a guest. launch packs the store and the order
 * into the intent extras, and adds the guest's card and user only when both are given; the getters
 * unwrap these entries again on each call. setupContent puts the store in a field that the layout,
 * distance, maps and tip code all read, and sets finishOnDestroy, which decides whether onDestroy
 * opens NewOrderActivity. The distance label is filled by a background task that posts its text
 * back to the main thread.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.seltatix.DrabeLioCoreSDK.Errors.UserLocationUnknown;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.LocationUtils;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.auth.AuthenticationActivity;
import com.seltatix.apps.stock.views.auth.SignUpActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.order.NewOrderActivity;

import app.analytics2.AnalyticsTracker;
import app.data.RecentOrdersManager;
import app.data.UserSessionManager;
import app.ui.binding.ScrollContentBinding;
import app.location.LocationHelper;
import logging.Logger;
import ui.helpers.ActivityNavigator;
import org.parceler.Parcels;
import app.ui.checkout.ProfileView;
import app.di.AnimIds;
import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.StringIds;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;
import ui.dialog.BaseActivity;
import ui.dialog.DatePickerHelper;
import ui.dialog.LoadingDialog;
import app.util3.AppHelper;
import app.util3.BasketOrderHelper;
import app.util3.CustomTabsLauncher;
import app.util3.MapIntentHelper;
import app.util3.NetworkUtils;

public class CheckoutSuccessActivity extends BaseActivity {

    private ScrollContentBinding binding;
    /**
     * Null until setupContent assigns it from the extras; the layout, distance, maps, tip and
     * onDestroy code all read this field.
     */
    Store store = null;
    /**
     * Starts true; setupContent keeps it true only for a signed-in user at a store that is not a
     * licensed partner, and sets it false for every guest.
     */
    boolean finishOnDestroy = true;

    /**
     * Clears the label first so stale text never shows; when no location is available the label
     * stays empty and no background work starts. The signed-in layout passes true to include
     * travel time, and the guest pickup layout passes false.
     */
    private void refreshDistanceLabel(TextView textView, boolean includeTravelTime) {
        textView.setText("");
        if (LocationHelper.isLocationAvailable(this)) {
            BackgroundTaskUtils.execute(() -> CheckoutSuccessActivity.this.computeDistanceText(includeTravelTime, textView));
        }
    }

    /**
     * Guest variant: hides the account container and member views, greets the guest by the first
     * name from the extras, then fills pickup or delivery details by fulfillment type. A mode that
     * is neither leaves those details unfilled.
     */
    private void showGuestLayout() {
        binding.accountContainer.setVisibility(View.GONE);
        binding.guestContainer.setVisibility(View.VISIBLE);
        binding.memberHeader.setVisibility(View.GONE);
        binding.memberGreeting.setVisibility(View.GONE);
        binding.guestGreeting.setVisibility(View.VISIBLE);
        binding.guestGreeting.setText(getString(StringIds.successGreeting, getGuestUser().getFirstName()));
        String readyTime = getOrder().readyTime;
        binding.guestContent.readyTime.setText(AppHelper.formatPickupTime(readyTime));
        FulfillmentType mode = FulfillmentType.fromValue(getOrder().deliveryMode);
        if (mode == FulfillmentType.Pickup) {
            bindGuestPickupDetails();
        } else if (mode == FulfillmentType.Delivery || mode == FulfillmentType.Dispatch) {
            bindGuestDeliveryDetails();
        }
        loadSuccessAnimation();
        binding.closeButton.setOnClickListener(v -> CheckoutSuccessActivity.this.onSignInClick(v));
        binding.guestContent.directionsButton.setOnClickListener(v -> CheckoutSuccessActivity.this.onStoreNameClick(v));
        binding.guestContent.tipButton.setOnClickListener(v -> CheckoutSuccessActivity.this.onTipClick(v));
        // Each callback forwards to this activity: setRefreshing shows or dismisses the loading
        // dialog, and showLoading runs the post-login navigation. hideLoading, showEmptyState and
        // dismissProgress open the terms, FAQ and support pages, and showUser logs the signup edit
        // before opening SignUpActivity.
        binding.guestContent.profileView.setListener(new ProfileView() {
            @Override
            public void showDatePicker(int tag, int year, int month, DatePickerDialog.OnDateSetListener listener) {
                DatePickerHelper.show(CheckoutSuccessActivity.this, listener, getString(StringIds.datePickerTitle), tag, year, month);
            }

            @Override
            public void showLoading() {
                AppHelper.navigateAfterLogin(CheckoutSuccessActivity.this);
            }

            @Override
            public void hideLoading() {
                CustomTabsLauncher.INSTANCE.openTermsPage(CheckoutSuccessActivity.this);
            }

            @Override
            public void showEmptyState() {
                CustomTabsLauncher.INSTANCE.openFaqPage(CheckoutSuccessActivity.this);
            }

            @Override
            public void dismissProgress() {
                CustomTabsLauncher.INSTANCE.openSupportPage(CheckoutSuccessActivity.this);
            }

            @Override
            public void setRefreshing(boolean value) {
                if (value) {
                    LoadingDialog.show(CheckoutSuccessActivity.this);
                } else {
                    LoadingDialog.dismiss();
                }
            }

            @Override
            public void clearInput(EditText editText) {
                AppHelper.hideKeyboard(CheckoutSuccessActivity.this, editText);
            }

            @Override
            public void showSuccess() {
                AppHelper.configureSoftInput(CheckoutSuccessActivity.this);
            }

            @Override
            public void showError(Exception exception) {
                AppHelper.showError(CheckoutSuccessActivity.this, exception);
            }

            @Override
            public Activity getActivity() {
                return CheckoutSuccessActivity.this;
            }

            @Override
            public void showUser(User user) {
                AnalyticsTracker.getInstance().logEditCompleteSignup();
                SignUpActivity.launch(CheckoutSuccessActivity.this, user);
            }
        });
        binding.guestContent.profileView.setGuestUser(getGuestUser());
    }

    /**
     * Signed-in variant: the greeting is set only when the session has a current user.
     * Licensed-partner stores get no tip button and keep the default directions styling; other
     * stores get the tip button and the restyled directions button.
     */
    private void showAccountLayout() {
        binding.accountContainer.setVisibility(View.VISIBLE);
        binding.guestContainer.setVisibility(View.GONE);
        User user = UserSessionManager.getInstance().getCurrentUser();
        if (user != null) {
            binding.memberGreeting.setText(getString(StringIds.successGreeting, user.getFirstName()));
        }
        String readyTime = getOrder().readyTime;
        binding.accountContent.readyTime.setText(AppHelper.formatPickupTime(readyTime));
        binding.accountContent.storeName.setText(store.getName());
        // true puts a travel-time figure ahead of the miles figure.
        refreshDistanceLabel(binding.accountContent.distance, true);
        binding.accountContent.tipButton.setVisibility(store.isStoreLicensedPartner() ? View.GONE : View.VISIBLE);
        if (!store.isStoreLicensedPartner()) {
            binding.accountContent.directionsButton.setBackgroundResource(DrawableIds.directionsButtonBackground);
            binding.accountContent.directionsButton.setTextColor(ContextCompat.getColor(this, ColorIds.directionsButtonText));
        }
        FulfillmentType mode = FulfillmentType.fromValue(getOrder().deliveryMode);
        if (mode == FulfillmentType.Pickup) {
            bindPickupDetails();
        } else if (mode == FulfillmentType.Delivery || mode == FulfillmentType.Dispatch) {
            bindDeliveryDetails();
        }
        loadSuccessAnimation();
        // Close goes to the dashboard and finishes this screen, while the guest close button opens
        // authentication instead.
        binding.closeButton.setOnClickListener(v -> CheckoutSuccessActivity.this.onDashboardClick(v));
        binding.accountContent.directionsButton.setOnClickListener(v -> CheckoutSuccessActivity.this.onStoreAddressClick(v));
        binding.accountContent.tipButton.setOnClickListener(v -> CheckoutSuccessActivity.this.onPickupTipClick(v));
    }

    /**
     * Fills the address and any special instructions from the order; the store message and the
     * directions button are hidden for every delivery. With no delivery address, the address and
     * instructions views keep their layout state.
     */
    private void bindDeliveryDetails() {
        RecentOrder order = getOrder();
        binding.accountContent.title.setText(StringIds.deliveryTitle);
        binding.accountContent.subtitle.setText(getString(StringIds.deliverySubtitle));
        binding.accountContent.icon.setImageResource(DrawableIds.deliveryIcon);

        if (order.deliveryAddress != null) {
            String fullAddress = BasketOrderHelper.formatFullAddress(order.deliveryAddress);
            binding.accountContent.address.setText(fullAddress);
            String deliveryInstruction = order.deliveryAddress.getSpecialInstructions();
            // Strips the instructions tag string out of the text before it is shown.
            if (!TextUtils.isEmpty(deliveryInstruction) && deliveryInstruction.contains(getString(StringIds.specialInstructionsTag))) {
                deliveryInstruction = deliveryInstruction.replace(getString(StringIds.specialInstructionsTag), "");
            }
            // The block is hidden when nothing is left after stripping or when the raw value is
            // the literal text "null". For example, a raw "null" hides it, and a raw value equal
            // to the tag alone strips to empty and hides it too. The "null" check reads the
            // unstripped value.
            if (!TextUtils.isEmpty(deliveryInstruction) && !order.deliveryAddress.getSpecialInstructions().equals("null")) {
                binding.accountContent.instructionsContainer.setVisibility(View.VISIBLE);
                binding.accountContent.instructions.setText(deliveryInstruction);
            } else {
                binding.accountContent.instructionsContainer.setVisibility(View.GONE);
            }
        }

        binding.accountContent.storeMessageContainer.setVisibility(View.GONE);
        binding.accountContent.directionsButton.setVisibility(View.GONE);
    }

    /**
     * Uses the same instruction rules as bindDeliveryDetails, but toggles the guest header and
     * separator. It also hides the guest distance label and the directions button.
     */
    private void bindGuestDeliveryDetails() {
        RecentOrder order = getOrder();
        binding.guestContent.title.setText(StringIds.guestDeliveryTitle);
        binding.guestContent.subtitle.setText(getString(StringIds.deliverySubtitle));
        binding.accountContent.icon.setImageResource(DrawableIds.deliveryIcon);

        if (order.deliveryAddress != null) {
            String fullAddress = BasketOrderHelper.formatFullAddress(order.deliveryAddress);
            binding.guestContent.address.setText(fullAddress);
            String deliveryInstruction = order.deliveryAddress.getSpecialInstructions();
            if (!TextUtils.isEmpty(deliveryInstruction) && deliveryInstruction.contains(getString(StringIds.specialInstructionsTag))) {
                deliveryInstruction = deliveryInstruction.replace(getString(StringIds.specialInstructionsTag), "");
            }
            if (!TextUtils.isEmpty(deliveryInstruction) && !order.deliveryAddress.getSpecialInstructions().equals("null")) {
                binding.guestContent.instructionsHeader.setVisibility(View.VISIBLE);
                binding.guestContent.instructionsSeparator.setVisibility(View.VISIBLE);
                binding.guestContent.instructions.setText(deliveryInstruction);
            } else {
                binding.guestContent.instructionsHeader.setVisibility(View.GONE);
                binding.guestContent.instructionsSeparator.setVisibility(View.GONE);
            }
        }

        binding.guestContent.directionsButton.setVisibility(View.GONE);
        binding.guestContent.distance.setVisibility(View.GONE);
    }

    /**
     * Shows the store name in the address slot and starts a distance lookup without travel time.
     * The guest directions button stays visible here, so guests can open maps only for pickup
     * orders.
     */
    private void bindGuestPickupDetails() {
        refreshDistanceLabel(binding.guestContent.distance, false);
        binding.guestContent.title.setText(StringIds.pickupTitle);
        binding.guestContent.subtitle.setText(getString(StringIds.guestPickupSubtitle));
        binding.guestContent.address.setText(store.getName());
        binding.guestContent.instructionsHeader.setVisibility(View.GONE);
    }

    /**
     * The store message shows only when it is non-empty and not the literal "null". The address
     * and instructions blocks are always hidden for pickup.
     */
    private void bindPickupDetails() {
        if (store.getCustomerFacingMessage().isEmpty() || store.getCustomerFacingMessage().equals("null")) {
            binding.accountContent.storeMessageContainer.setVisibility(View.GONE);
        } else {
            binding.accountContent.storeMessageContainer.setVisibility(View.VISIBLE);
            binding.accountContent.storeMessage.setText(store.getCustomerFacingMessage());
        }
        binding.accountContent.title.setText(StringIds.pickupTitle);
        binding.accountContent.subtitle.setText(getString(StringIds.pickupSubtitle));
        binding.accountContent.instructionsContainer.setVisibility(View.GONE);
        binding.accountContent.addressContainer.setVisibility(View.GONE);
        binding.accountContent.icon.setImageResource(DrawableIds.pickupIcon);
    }

    /**
     * The guest card and user are written only as a pair: if either is null, neither key is
     * written and the guest getters find no entry. The store and the order are always written.
     */
    public static void launch(Activity activity, Store store, RecentOrder order, CreditCard lastUsedCreditCard, User user) {
        Bundle bundle = new Bundle();
        if (lastUsedCreditCard != null && user != null) {
            bundle.putParcelable("CheckoutSuccessGuestCCKey", Parcels.wrap(lastUsedCreditCard));
            bundle.putParcelable("CheckoutSuccessGuestUserKey", Parcels.wrap(user));
        }
        bundle.putParcelable("CheckoutSuccessGuestStoreKey", Parcels.wrap(store));
        bundle.putParcelable("CheckoutSuccessGuestOrderKey", Parcels.wrap(order));
        ActivityNavigator.openWithBundle(activity, CheckoutSuccessActivity.class, bundle);
    }

    /**
     * Posts to the UI thread, makes the image visible, and then loads the success GIF with Glide;
     * playback starts once the resource is ready.
     */
    private void loadSuccessAnimation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.successImage.setVisibility(View.VISIBLE);
                // load gif drawable
                Glide.with(CheckoutSuccessActivity.this)
                        .asGif()
                        .load(DrawableIds.successAnimation)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, com.bumptech.glide.request.transition.Transition<? super com.bumptech.glide.load.resource.gif.GifDrawable> transition) {
                                setDrawable(resource, transition);
                            }

                            public void setDrawable(com.bumptech.glide.load.resource.gif.GifDrawable drawable, com.bumptech.glide.request.transition.Transition<? super com.bumptech.glide.load.resource.gif.GifDrawable> transition) {
                                // play drawable only once
                                drawable.setLoopCount(1);
                                CheckoutSuccessActivity.this.binding.successImage.setImageDrawable(drawable);
                                drawable.start();
                            }
                        });
            }
        });
    }

    /**
     * Restarts the looping clock animation from clock.json, then staggers the account views'
     * entrance: the subtitle at 0 ms, the details and clock at 200, the ready time at 400, the
     * store message at 600 and the buttons at 800. Only account views are animated, so the guest
     * layout has no entrance animation.
     */
    private void playEntranceAnimations() {
        binding.accountContent.clockAnimation.cancelAnimation();
        binding.accountContent.clockAnimation.setAnimation("clock.json");
        binding.accountContent.clockAnimation.loop(true);
        binding.accountContent.clockAnimation.playAnimation();
        Animation headerAnimation = AnimationUtils.loadAnimation(this, AnimIds.entrance);
        binding.accountContent.subtitle.startAnimation(headerAnimation);
        Animation detailAnimation = AnimationUtils.loadAnimation(this, AnimIds.entrance);
        detailAnimation.setStartOffset(200);
        binding.accountContent.details.startAnimation(detailAnimation);
        Animation clockAnimation = AnimationUtils.loadAnimation(this, AnimIds.clockEntrance);
        clockAnimation.setStartOffset(200);
        binding.accountContent.clockAnimation.startAnimation(clockAnimation);
        Animation dateAnimation = AnimationUtils.loadAnimation(this, AnimIds.entrance);
        dateAnimation.setStartOffset(400);
        binding.accountContent.readyTimeContainer.startAnimation(dateAnimation);
        Animation mapAnimation = AnimationUtils.loadAnimation(this, AnimIds.entrance);
        mapAnimation.setStartOffset(600);
        binding.accountContent.storeMessageContainer.startAnimation(mapAnimation);
        Animation controlAnimation = AnimationUtils.loadAnimation(this, AnimIds.entrance);
        controlAnimation.setStartOffset(800);
        binding.accountContent.buttonContainer.startAnimation(controlAnimation);
    }

    /**
     * Logs the first-purchase event only when the cached recent orders hold exactly one entry; a
     * count of 1 logs, while 0 or 2 do not. Any exception from the lookup is logged and swallowed,
     * so setup still completes.
     */
    private void refreshCachedData() {
        try {
            int orderCount = RecentOrdersManager.getInstance().getCachedOrders(DataSource.CachedData).size();
            if (orderCount == 1) {
                AnalyticsTracker.getInstance().logFirstPurchase();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Each getter unwraps its entry from the intent extras on every call instead of keeping it.
     */
    private CreditCard getGuestCreditCard() {
        Bundle bundle = getIntent().getExtras();
        return Parcels.unwrap(bundle.getParcelable("CheckoutSuccessGuestCCKey"));
    }

    private User getGuestUser() {
        Bundle bundle = getIntent().getExtras();
        return Parcels.unwrap(bundle.getParcelable("CheckoutSuccessGuestUserKey"));
    }

    private RecentOrder getOrder() {
        Bundle bundle = getIntent().getExtras();
        return Parcels.unwrap(bundle.getParcelable("CheckoutSuccessGuestOrderKey"));
    }

    private Store getStore() {
        Bundle bundle = getIntent().getExtras();
        return Parcels.unwrap(bundle.getParcelable("CheckoutSuccessGuestStoreKey"));
    }

    /**
     * Hides the label when the text is empty and shows it otherwise, then sets the text.
     */
    private static void setDistanceText(TextView textView, String str, Exception exc) {
        textView.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        textView.setText(str);
    }

    /**
     * Runs on a background thread. With includeTravelTime it asks LocationUtils for a travel time,
     * using a key built from the app config; a failure is logged and the travel part is dropped.
     * The miles string is always appended, and every "mins" in the whole text then becomes "min"
     * before the result is posted to the main thread.
     */
    private void computeDistanceText(boolean includeTravelTime, TextView label) throws UserLocationUnknown {
        Location location = LocationHelper.getCurrentLocation(this);
        String distanceText = "";
        StringBuilder str = new StringBuilder();

        if (includeTravelTime) {
            String key = DrabeLioApplication.getSecureStringDecoder().xorCrypt(DrabeLioApplication.getAppConfig().getBlobH());
            try {
                distanceText = LocationUtils.getDistance(store, location, key);
            } catch (Exception e) {
                Logger.warn("Failed to calculate time to store using distance matrix. %s", e.getLocalizedMessage());
            }
            // The "  |  " separator follows the travel text only when the lookup returned
            // something, so a failed lookup leaves just the distance.
            if (!TextUtils.isEmpty(distanceText)) {
                str.append(getString(StringIds.travelTimeFormat, distanceText));
                str.append("  |  ");
            }
        }
        double miles = store.milesToLocation(location);
        distanceText = getString(StringIds.distanceFormat, miles);
        // Shorten "mins" to "min"
        distanceText = str.append(distanceText).toString().replace("mins", "min");
        // Copied to a final local so the lambda can capture it.
        String text = distanceText;

        BackgroundTaskUtils.notifyOnMainThread(ex -> CheckoutSuccessActivity.setDistanceText(label, text, ex));
    }

    /**
     * Finishes only for request code 8889 with RESULT_OK and a session that is now logged in; any
     * other result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 8889) {
                if (UserSessionManager.getInstance().isLoggedIn()) {
                    finish();
                }
            }
        }
    }

    private void onSignInClick(View v) {
        goToAuthentication();
    }

    private void onStoreNameClick(View v) {
        openStoreInMaps();
    }

    private void onTipClick(View v) {
        openTipScreen();
    }

    private void onDashboardClick(View v) {
        goToDashboard();
    }

    private void onStoreAddressClick(View v) {
        openStoreInMaps();
    }

    private void onPickupTipClick(View v) {
        openTipScreen();
    }

    private void openStoreInMaps() {
        AnalyticsTracker.getInstance().logViewDirectionsTap();
        MapIntentHelper.openMapApp(this, store.getLatitude(), store.getLongitude(), store.getName());
    }

    /**
     * Opens authentication without finishing this screen, unlike goToDashboard.
     */
    private void goToAuthentication() {
        ActivityNavigator.open(this, AuthenticationActivity.class);
        AnalyticsTracker.getInstance().logCloseOrderConfirmation();
    }

    /**
     * When offline, shows the wireless settings dialog instead. Signed-in users start tipping with
     * just the order and the store; guests also pass the email and card from the extras, which
     * launch writes only when it received both.
     */
    private void openTipScreen() {
        if (NetworkUtils.isNetworkConnected(this)) {
            AnalyticsTracker.getInstance().logLeaveTip();
            if (UserSessionManager.getInstance().isLoggedIn()) {
                CheckoutTipActivity.start(this, getOrder(), store);
            } else {
                CheckoutTipActivity.startAsGuest(this, getOrder(), store, getGuestUser().getEmailAddress(), getGuestCreditCard());
            }
        } else {
            AppHelper.showWirelessSettingsDialog(this);
        }
    }

    /**
     * openAndFinish closes this screen, so for a signed-in user at a non-partner store onDestroy
     * then also opens NewOrderActivity.
     */
    private void goToDashboard() {
        ActivityNavigator.openAndFinish(this, DashboardActivity.class);
        AnalyticsTracker.getInstance().logCloseOrderConfirmation();
    }

    @Override
    protected ToolbarType getHeaderType() {
        return ToolbarType.BTT;
    }

    /**
     * The store is read first because both layouts and finishOnDestroy depend on it. Guests never
     * trigger the NewOrderActivity hand-off in onDestroy.
     */
    @Override
    protected void setupContent() {
        store = getStore();
        if (UserSessionManager.getInstance().isLoggedIn()) {
            finishOnDestroy = !store.isStoreLicensedPartner();
            showAccountLayout();
        } else {
            finishOnDestroy = false;
            showGuestLayout();
        }
        refreshCachedData();
    }

    /**
     * The binding is inflated and set as content before the entrance animations, which use its
     * views; the order-complete engagement is then logged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollContentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        playEntranceAnimations();
        AnalyticsTracker.getInstance().engageOrderCompleteConfirmation();
    }

    @Override
    protected void onDestroy() {
        // Opens NewOrderActivity for the same store on tab index 1, with the order-complete
        // tracking flag set. A destroy for a configuration change opens nothing.
        if (finishOnDestroy && !isChangingConfigurations()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("NewOrderActivity.KEY_STORE", Parcels.wrap(store));
            bundle.putInt("NewOrderActivity.KEY_TAB_INDEX", 1);
            bundle.putBoolean("NewOrderActivity.KEY_TRACK_ORDER_COMPLETE", true);
            ActivityNavigator.openWithBundle(this, NewOrderActivity.class, bundle);
        }
        super.onDestroy();
    }
}
