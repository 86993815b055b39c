/*
 * Turns user actions across the app into mParticle analytics events and Apptentive engagement
 * triggers, through one lazily created shared instance. Most public log methods fill an Android
 * Bundle with string or number attributes and pass it to logEvent or logSimpleEvent. Those flatten
 * it into a string map in logEventWithType before sending an MPEvent. The commerce methods (add to
 * cart, checkout, purchase, product detail) instead build mParticle CommerceEvent objects with
 * product lists, transaction totals and store attributes. Identity flows go through the mParticle
 * Identity API and log their login, signup or logout event only from its success listener;
 * user_type is read from UserSessionManager each time an event is built.
 */
package app.analytics2;

import android.os.Bundle;
import android.util.Pair;

import apptentive.com.android.feedback.Apptentive;

import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.commerce.CommerceEvent;
import com.mparticle.commerce.TransactionAttributes;
import com.mparticle.identity.IdentityApi;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.IdentityHttpResponse;
import com.mparticle.identity.MParticleUser;
import com.mparticle.identity.TaskFailureListener;
import com.mparticle.identity.TaskSuccessListener;
import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;

import app.model.types.DataSource;
import app.model.types.FulfillmentType;
import app.data.MenuManager;
import app.data.StoreLocator;
import app.data.UserSessionManager;
import app.basket2.ProductDetailModel;
import app.navigation2.MParticleHelper;
import ui.helpers.NotificationStatus;
import logging.Logger;
import app.tracking.BasketLineItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs app analytics events to mParticle and triggers Apptentive interactions.
 */
public class AnalyticsTracker {
    /**
     * Static map from a fee label shown on screen to the event name logged for it. Only
     * logMappedLabel reads it, so a label missing here produces no event at all.
     */
    private static Map<String, String> eventNamesByLabel = new HashMap<String, String>();

    static {
        // Keys must match the label text exactly, including case and spacing: "Service Fee" maps,
        // but "service fee" would not, because the lookup is a plain HashMap containsKey.
        eventNamesByLabel.put("Fees", "view_fees");
        eventNamesByLabel.put("Service Fee", "view_service_fee");
        eventNamesByLabel.put("CA Driver Benefits Fee", "view_driver_benefits_fee");
    }

    /**
     * Copies the store number, name and four address parts into a fresh Bundle. A null store
     * yields an empty Bundle, so the caller still logs its event, just without store fields. A
     * non-null store must have a non-null address, since getAddress() is dereferenced for each
     * part. Shared by the favorite-location, location-details, tip-confirmation and
     * view-directions events.
     */
    private Bundle buildStoreBundle(Store store) {
        Bundle values = new Bundle();
        if (store != null) {
            values.putString("store_id", store.getStoreNumber());
            values.putString("store_name", store.getName());
            values.putString("store_location_street", store.getAddress().getStreet());
            values.putString("store_location_city", store.getAddress().getCity());
            values.putString("store_location_state", store.getAddress().getState());
            values.putString("store_location_zip", store.getAddress().getZip());
        }
        return values;
    }

    /**
     * Evaluated on every call, so each event records the login state at the moment it is built. In
     * logCheckout this happens on the background task, after the caller has already returned.
     */
    private static String getUserType() {
        return UserSessionManager.getInstance().isLoggedIn() ? "member" : "guest";
    }

    /**
     * Screen kinds for geo_screen_shown. The label, not the constant name, is what gets sent: LTO
     * goes out as "LTO", while REWARDS goes out as lowercase "rewards".
     */
    public enum ScreenType {

        REWARDS("rewards"),
        OFFERS("offers"),
        LTO("LTO");

        private String label;

        ScreenType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Call-to-action choices for geo_screen_shown, sent by label through getLabel.
     */
    public enum CtaAction {

        CLOSE("close"),
        ORDER("order"),
        QR("QR"),
        CAROUSEL("carousel");

        private String label;

        CtaAction(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Options for the store-limitation modal. The label has no getter and is read directly by
     * logStoreLimitationModalShown, which the enclosing class may do with a nested enum's private
     * field. The label "create account" contains a space, unlike the
     * store_limitation_modal_createaccount event name.
     */
    public enum ModalOption {
        DISMISS("dismiss"),
        CONTINUE("continue"),
        CREATE_ACCOUNT("create account"),
        SIGN_IN("sign in");

        private String label;

        ModalOption(String label) {
            this.label = label;
        }
    }

    /**
     * Its only value is RECENTS. The label is sent as screen_type only when an item is being
     * favorited, never on deselection.
     */
    public enum FavoriteSource {
        RECENTS("recents");

        private String label;

        FavoriteSource(String label) {
            this.label = label;
        }
    }

    /**
     * Error kinds for unable_to_reorder_shown; logUnableToReorderShown reads the label directly as
     * error_type.
     */
    public enum ErrorType {
        MODIFIERS("modifiers"),
        BASKET_LIMIT("basket_limit");

        private String label;

        ErrorType(String label) {
            this.label = label;
        }
    }

    // Returns (category, subcategory); a category without a group name is reported as the category itself.
    private Pair<String, String> categoryLabels(ProductCategory category) {
        // Both values start as "N/A", so a null category yields ("N/A", "N/A"). Group "Drinks"
        // with name "Latte" gives ("Drinks", "Latte"); an empty group with name "Coffee" gives
        // ("Coffee", "N/A"). getGroupName() must not return null, since isEmpty() is called on it.
        String groupName = "N/A";
        String categoryName = "N/A";
        if (category != null) {
            if (category.getGroupName().isEmpty()) {
                groupName = category.getName();
            } else {
                groupName = category.getGroupName();
                categoryName = category.getName();
            }
        }
        return new Pair<>(groupName, categoryName);

    }

    // --------------------------------- SINGLETON ------------------------------------------

    public static AnalyticsTracker instance;

    /**
     * Only forces creation of the shared instance and does no other setup. A second call finds the
     * instance already set and creates nothing new.
     */
    public static void init() {
        getInstance();
    }

    /**
     * Creates the tracker on first call and returns the same object afterwards. The backing field
     * is public, so other code can also read or replace it directly.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * The amount is truncated to an int, not rounded: 24.99 is sent as "24". value_source is
     * "Check In" unless peetsCard is set. After the event is logged, the add_funds_successful
     * Apptentive interaction fires.
     */
    public void logAddFunds(double amount, boolean peetsCard) {
        String source = "Check In";
        if (peetsCard) source = "Peet's Card";
        Bundle bundle = new Bundle();
        bundle.putInt("value_amount", (int) amount);
        bundle.putString("value_currency", "USD");
        bundle.putString("value_source", source);
        // logEvent sends the Bundle as an Other-type event; the int reaches mParticle as text
        // through logEventWithType.
        logEvent("add_funds_successful", bundle);

        engageAddFundsSuccessful();
    }

    public void logAddFundsWallet() {
        logSimpleEvent("add_funds_wallet");
    }

    /**
     * Sent as a UserPreference event with no attributes, rather than through logSimpleEvent, which
     * would use type Other.
     */
    public void logAddPaymentInfo() {
        logEventNoAttributes("add_payment_info", MParticle.EventType.UserPreference);
    }

    /**
     * The card attributes are logged only when the card was saved, and card must be non-null in
     * that case. The add_payment_info Apptentive interaction fires whether or not the card was
     * saved. is_default is sent as "Yes" or "No".
     */
    public void logAddPaymentInfoSuccess(CreditCard card, boolean saved) {
        if (saved) {
            Bundle props = new Bundle();
            props.putString("card_type", card.getCardType());
            props.putString("is_default", (card.isDefault()) ? "Yes" : "No");
            logEventWithType("add_payment_info_success", props, MParticle.EventType.UserPreference);
        }
        Apptentive.engage("add_payment_info");
    }

    /**
     * The page name is the only attribute sent.
     */
    public void logAddRewardCarousel(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", name);
        logEvent("add_reward_carousel", bundle);
    }

    public void logAddItems() {
        logSimpleEvent("add_items");
    }

    /**
     * Builds an mParticle add_to_cart commerce event for one product line. The price is the
     * model's total cost, original_price is the product's own cost, and the quantity comes from
     * the model. store must be non-null, because its fields are read without a check.
     */
    public void logAddToCart(
            ProductDetailModel model,
            Store store,
            Boolean isReward
    ) {
        // A null category leaves product_type and the commerce category as empty strings instead
        // of failing.
        ProductCategory category = model.getCategory();


        Map<String, String> productCustomAttributes = new HashMap<>();
        // Double.toString keeps a decimal part: 4.5 becomes "4.5" and 4 becomes "4.0".
        productCustomAttributes.put("original_price", Double.toString(model.getProduct().cost));
        productCustomAttributes.put("product_type", category != null ? category.getName() : "");

        // chainProductId is turned into the SKU string by concatenation with "", because the
        // builder takes the SKU as text.
        com.mparticle.commerce.Product cartProduct = new com.mparticle.commerce.Product.Builder(
                model.getProduct().getProductName(),
                model.getProduct().chainProductId + "",
                model.getTotalCost()
        )
                .brand("Peet's")
                .category(category != null ? category.getGroupName() : "")
                .quantity(model.getQuantity())
                .customAttributes(productCustomAttributes)
                .build();


        CommerceEvent.Builder builder = new CommerceEvent.Builder("add_to_cart", cartProduct);

        // The store details go on the event as custom attributes, not on the product.
        Map<String, String> storeData = new HashMap<>();
        storeData.put("store_id", store.getStoreNumber());
        storeData.put("store_name", store.getName());
        storeData.put("store_location_street", store.getAddress().getStreet());
        storeData.put("store_location_city", store.getAddress().getCity());
        storeData.put("store_location_state", store.getAddress().getState());
        storeData.put("store_location_zip", store.getAddress().getZip());
        storeData.put("store_favorite", store.isFavorite() ? "Y" : "N");
        // isReward is a Boolean compared with false, so it is unboxed and a null would throw here.
        // Any value other than false gives "Y".
        storeData.put("applied_reward", isReward == false ? "N" : "Y");
        storeData.put("source", "MOA");
        storeData.put("user_type", getUserType());
        builder = builder.customAttributes(storeData);

        // Logged directly through MParticle.getInstance(), without the null check that
        // logEventWithType performs. The add_to_cart Apptentive interaction fires afterwards.
        MParticle.getInstance().logEvent(builder.build());

        engageAddToCart();
    }

    /**
     * Runs from the login success listener in loginThenLogConfirmation. The attributes come from
     * the session's current user at that moment. With no user in session, the event still goes out
     * with an empty map and no email opt-in is passed on.
     */
    private static void logConfirmationSignup(IdentityApiResult apiResult) {
        Map<String, String> map = new HashMap<>();
        User user = UserSessionManager.getInstance().getCurrentUser();
        if (user != null) {
            map.put("email", user.getEmailAddress());
            map.put("customer_id", user.getUserId());
            // Passes the user's email subscription flag to MParticleHelper.setEmailOptIn in the
            // same step as building the attributes.
            MParticleHelper.setEmailOptIn(user.isEmailSubscription());
        }
        MParticle.getInstance().logEvent(new MPEvent.Builder("confirmation_signup", MParticle.EventType.Other).customAttributes(map).build());
    }

    public void logAutoReloadDisabled() {
        logEventNoAttributes("auto_reload_disabled", MParticle.EventType.UserPreference);
    }

    /**
     * Both amounts are doubles that reach mParticle through String.valueOf, so 25 and 10 are sent
     * as "25.0" and "10.0". fromPeetsCard is a Boolean that gets unboxed, so it must not be null.
     */
    public void logAutoReloadEnabled(AutoReload autoReload, Boolean fromPeetsCard) {
        Bundle bundle = new Bundle();
        bundle.putDouble("reload_amount", autoReload.amount);
        bundle.putDouble("when_below", autoReload.threshold);
        bundle.putString("reload_currency", "USD");
        bundle.putString("reload_source", (fromPeetsCard) ? "Peet's Card" : "Account Settings");
        logEventWithType("auto_reload_enabled", bundle, MParticle.EventType.UserPreference);
    }

    public void logBannerLogin() {
        logSimpleEvent("banner_login");
    }

    public void logBeginScheduledOrder() {
        logSimpleEvent("begin_scheduled_order");
    }

    public void logBrowseRewardsWallet() {
        logSimpleEvent("browse_rewards_wallet");
    }

    /**
     * The label is lowercased and appended with its spaces kept: "Hot Drinks" logs "menu_click_hot
     * drinks". label must be non-null.
     */
    public void logCategory(String label) {
        logSimpleEvent("menu_click_" + label.toLowerCase());
    }

    /**
     * current_handoff is left out when basket is null; user_type is always added.
     */
    public void logChangeLocation(Basket basket) {
        Bundle bundle = new Bundle();

        if (basket != null) {
            FulfillmentType fulfillmentType = FulfillmentType.fromValue(basket.deliveryMode);
            // Dispatch is reported as "delivery"; every other fulfillment type is reported by its
            // own label.
            String currentHandoff = fulfillmentType == FulfillmentType.Dispatch ? "delivery" : fulfillmentType.label;
            bundle.putString("current_handoff", currentHandoff);
        }
        bundle.putString("user_type", getUserType());
        logEvent("change_location", bundle);
    }

    public void logChangeLocationModalCancel() {
        logSimpleEvent("change_location_modal_cancel");
    }

    public void logChangeLocationModalChange() {
        logSimpleEvent("change_location_modal_change");
    }

    public void logChangeLocationModalShown() {
        logSimpleEvent("change_location_modal_shown");
    }

    public void logChangePayment(String paymentType) {
        Bundle bundle = new Bundle();
        bundle.putString("current_payment_type", paymentType);
        logEvent("change_payment", bundle);
    }

    /**
     * new_payment is a lowercase "yes" or "no", unlike the capitalised "Yes"/"No" of is_default.
     */
    public void logChangePaymentConfirmation(String paymentType, boolean newPayment) {
        Bundle bundle = new Bundle();
        bundle.putString("updated_payment_type", paymentType);
        bundle.putString("new_payment", (newPayment) ? "yes" : "no");
        logEvent("change_payment_confirmation", bundle);
    }

    public void logChangeTime() {
        logSimpleEvent("change_time");
    }

    /**
     * The later time is recorded only for a scheduled order. In that case confirm_scheduled_order
     * is logged first, so it reaches mParticle before change_time_confirmation. For ASAP, later is
     * ignored and may be null.
     */
    public void logChangeTimeConfirmation(boolean asap, String later) {
        Bundle bundle = new Bundle();
        bundle.putString("time_type", (asap) ? "ASAP" : "Later");
        if (!asap) {
            bundle.putString("later_time", later);
            confirmScheduledOrder();
        }
        logEvent("change_time_confirmation", bundle);
    }

    public void logCheckinHomeDash() {
        logSimpleEvent("checkin_home_dash");
    }

    // Builds the checkout commerce event in the background, since it looks up menu products and categories.
    public void logCheckout(Basket basket) {
        // A null basket or one with no products logs nothing. These checks run on the caller's
        // thread, before any task is queued.
        if (basket == null) return;
        List<BasketProduct> products = basket.products;
        if (products == null || products.isEmpty()) return;

        // The callback only writes an exception to the log if one is handed to it; the event
        // itself is sent from inside run.
        BackgroundTaskUtils.execute(
                new BackgroundTaskUtils.Task() {
                    @Override
                    public void run() {
                        // Revenue and tax are the basket totals, independent of which products
                        // survive the menu lookup below. A skipped product still counts toward
                        // revenue.
                        TransactionAttributes attributes =
                                new TransactionAttributes()
                                        .setRevenue(basket.total)
                                        .setTax(basket.salesTax);

                        // Stays null until the first product that resolves in the menu. That
                        // product seeds the CommerceEvent, and later ones are appended with
                        // addProduct.
                        CommerceEvent.Builder builder = null;

                        for (BasketProduct product : basket.products) {

                            // Each product is looked up by id in the menu cache to get the chain
                            // product id for the SKU. A product absent from that map is skipped
                            // entirely rather than sent with a blank SKU. The cast assumes the map
                            // holds Product values.
                            Product basketProduct = (Product) MenuManager.getInstance().getProductsById().get(product.productId);
                            if (basketProduct == null) {
                                continue;
                            }

                            Map<String, String> productCustomAttributes = new HashMap<>();
                            // original_price uses the basket line's base cost, while the builder
                            // price uses the line's total cost, so the two attributes can differ.
                            productCustomAttributes.put("original_price", Double.toString(product.baseCost));
                            com.mparticle.commerce.Product.Builder mParticleProductBuilder = new com.mparticle.commerce.Product.Builder(
                                    product.getName(),
                                    basketProduct.chainProductId + "",
                                    product.totalCost
                            )
                                    .brand("Peet's")
                                    .quantity(product.quantity);

                            ProductCategory category = null;
                            // A failing category lookup is logged and treated like a missing
                            // category. The product is still sent, just without product_type or a
                            // commerce category.
                            try {
                                category = MenuManager.getInstance().findCategoryOf(basket.store, basketProduct);
                            } catch (Exception ex) {
                                Logger.logException(ex);
                            }
                            if (category != null) {
                                productCustomAttributes.put("product_type", category.getName());
                                mParticleProductBuilder.category(category.getGroupName());
                            }
                            mParticleProductBuilder.customAttributes(productCustomAttributes);
                            com.mparticle.commerce.Product mParticleProduct = mParticleProductBuilder.build();

                            if (builder == null) {
                                builder = new CommerceEvent.Builder("checkout", mParticleProduct);
                            } else {
                                builder.addProduct(mParticleProduct);
                            }
                        }


                        // Reached when no basket product resolved in the menu; no checkout event
                        // is sent in that case.
                        if (builder == null) {
                            return;
                        }

                        Store store = basket.store;

                        Map<String, String> storeData = new HashMap<>();
                        // With no store on the basket, the event carries no store fields. It also
                        // has no source or user_type, since those two are set inside the same
                        // block.
                        if (store != null) {
                            storeData.put("store_id", store.getStoreNumber());
                            storeData.put("store_name", store.getName());
                            storeData.put("store_location_street", store.getAddress().getStreet());
                            storeData.put("store_location_city", store.getAddress().getCity());
                            storeData.put("store_location_state", store.getAddress().getState());
                            storeData.put("store_location_zip", store.getAddress().getZip());
                            storeData.put("store_favorite", store.isFavorite() ? "Y" : "N");
                            storeData.put("source", "MOA");
                            storeData.put("user_type", getUserType());
                        }

                        // Both calls reassign the builder reference, following the builder's
                        // fluent style; the event is built only after both are applied.
                        builder = builder.transactionAttributes(attributes);
                        builder = builder.customAttributes(storeData);

                        // Sent from the background thread, directly through
                        // MParticle.getInstance().
                        MParticle.getInstance().logEvent(builder.build());
                    }
                },
                new BackgroundTaskUtils.Callback() {
                    @Override
                    public void onResult(Exception ex) {
                        if (ex != null) {
                            Logger.logException(ex);
                        }
                    }
                }
        );
    }

    public void logCloseCreateAccount() {
        logSimpleEvent("close_create_account");
    }

    public void logCloseGuestCheckout() {
        logSimpleEvent("close_guest_checkout");
    }

    public void logCloseGuestStoreFinder() {
        logSimpleEvent("close_guest_store_finder");
    }

    public void logCloseOrderConfirmation() {
        logSimpleEvent("close_order_confirmation");
    }

    public void logCloseProductAvailability() {
        logSimpleEvent("close_product_availability");
    }

    public void logCloseSignIn() {
        logSimpleEvent("close_sign_in");
    }

    public void logCloseTipMyBarista() {
        logSimpleEvent("close_tip_my_barista");
    }

    public void logCloseWallet() {
        logSimpleEvent("close_wallet");
    }

    public void logConfirmCoffeebarSelectChange() {
        logSimpleEvent("confirm_coffeebar_select_change");
    }

    public void logConfirmCoffeebarSelectConfirm() {
        logSimpleEvent("confirm_coffeebar_select_confirm");
    }

    public void logConfirmCoffeebarShown() {
        logSimpleEvent("confirm_coffeebar_shown");
    }

    public void logCoffeebarUnavailableChange() {
        logSimpleEvent("coffeebar_unavailable_change");
    }

    public void logCoffeebarUnavailableShown() {
        logSimpleEvent("coffeebar_unavailable_shown");
    }

    public void logCreateAccountCta() {
        logSimpleEvent("create_account_cta");
    }

    /**
     * The flag becomes the text "opt in" or "opt out" under cta_selection.
     */
    public void logCreateAccountMarketingOptin(boolean selected) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", (selected) ? "opt in" : "opt out");
        logEvent("create_account_marketing_optin", bundle);
    }

    public void logCustomizationModalDismissed() {
        logSimpleEvent("customization_modal_dismissed");
    }

    public void logCustomizationModalChangeLocation() {
        logSimpleEvent("customization_modal_change_location");
    }

    public void logCustomizationModalUpdate() {
        logSimpleEvent("customization_modal_update");
    }

    /**
     * Logs customization_modal_shown with the raw selection, then maps three known selections to
     * their own follow-up event. "update" therefore yields two events in order:
     * customization_modal_shown, then customization_modal_update. Any other text logs only the
     * first event. A null ctaSelect throws at the switch, after the first event has already gone
     * out.
     */
    public void logCustomizationModalShown(String ctaSelect) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", ctaSelect);
        logEvent("customization_modal_shown", bundle);

        switch (ctaSelect) {
            case "change location":
                logCustomizationModalChangeLocation();
                break;
            case "update":
                logCustomizationModalUpdate();
                break;
            case "close":
                logCustomizationModalDismissed();
                break;
        }
    }

    public void logDeliveryUnavailableModalSelection() {
        logSimpleEvent("delivery_unavailable_modal_selection");
    }

    public void logDeliveryUnavailableModalShown() {
        logSimpleEvent("delivery_unavailable_modal_shown");
    }

    public void logDismissToastWallet() {
        logSimpleEvent("dismiss_toast_wallet");
    }

    public void logDismissTip() {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", getUserType());
        logEvent("dismiss_tip", bundle);
    }

    public void logDeleteAccount() {
        logSimpleEvent("delete_account");
    }

    /**
     * Confirming sends "Delete"; backing out sends "Nevermind".
     */
    public void logDeleteAccountConfirmation(boolean confirm) {
        Bundle bundle = new Bundle();
        bundle.putString("delete_selection", (confirm) ? "Delete" : "Nevermind");
        logEvent("delete_account_confirmation", bundle);
    }

    public void logEditCart() {
        logSimpleEvent("edit_cart");
    }

    public void logEditCompleteSignup() {
        logSimpleEvent("edit_complete_signup");
    }

    public void logEditDeliveryDetails() {
        logSimpleEvent("edit_delivery_details");
    }

    /**
     * Updates six profile attributes on the current mParticle user when one exists. edit_profile
     * is logged with the same six values whether or not such a user exists, and the edit_profile
     * Apptentive interaction fires last. user must be non-null.
     */
    public void logEditProfile(User user) {
        MParticleUser mParticleUser = MParticle.getInstance().Identity().getCurrentUser();

        Map<String, Object> attributeUPDATE = new HashMap<>();
        attributeUPDATE.put("first_name", user.getFirstName());
        attributeUPDATE.put("last_name", user.getLastName());
        attributeUPDATE.put("zip_code", user.getZipCode());
        attributeUPDATE.put("date_of_birth", user.getBirthday());
        attributeUPDATE.put("user_mobile", user.getContactNumber());
        attributeUPDATE.put("user_email", user.getEmailAddress());

        if (mParticleUser != null) {
            mParticleUser.setUserAttributes(attributeUPDATE);
        }

        Map<String, Object> attributeEVENT = new HashMap<>();
        attributeEVENT.put("first_name", user.getFirstName());
        attributeEVENT.put("last_name", user.getLastName());
        attributeEVENT.put("zip_code", user.getZipCode());
        attributeEVENT.put("date_of_birth", user.getBirthday());
        attributeEVENT.put("user_mobile", user.getContactNumber());
        attributeEVENT.put("user_email", user.getEmailAddress());

        // Goes through logEventWithAttributes, which passes the Object values to the builder as
        // given instead of turning them into strings via a Bundle.
        logEventWithAttributes("edit_profile", attributeEVENT, MParticle.EventType.UserPreference);

        engageEditProfile();

    }

    /**
     * Records the choice twice: as a UserPreference event and, when an mParticle user exists, as
     * the email_notification user attribute. Both use "On" or "Off".
     */
    public void logEmailNotification(boolean emailOptin) {
        Bundle bundle = new Bundle();
        bundle.putString("email_toggle", (emailOptin) ? "On" : "Off");
        logEventWithType("email_notification", bundle, MParticle.EventType.UserPreference);
        MParticleUser mParticleUser = MParticle.getInstance().Identity().getCurrentUser();
        if (mParticleUser != null) {
            mParticleUser.setUserAttribute("email_notification", (emailOptin) ? "On" : "Off");
        }
    }

    /**
     * If mParticle has not finished starting, the event is dropped and only a message naming it is
     * written to the app log. Nothing here queues it for later; the same rule holds in the two
     * methods below.
     */
    public void logEventNoAttributes(String event, MParticle.EventType type) {
        MPEvent mpe = new MPEvent.Builder(event, type).build();

        if (null != MParticle.getInstance()) {
            MParticle.getInstance().logEvent(mpe);
        } else {
            Logger.logMessage("MParticle log event called prior to MParticle init completed. Event name: %s", event);
        }
    }

    /**
     * attributes is a raw Map handed straight to the builder, so the caller decides the value
     * types.
     */
    public void logEventWithAttributes(String event, Map attributes, MParticle.EventType type) {
        MPEvent mpe = new MPEvent.Builder(event, type).customAttributes(attributes).build();

        if (null != MParticle.getInstance()) {
            MParticle.getInstance().logEvent(mpe);
        } else {
            Logger.logMessage("MParticle log event called prior to MParticle init completed. Event name: %s", event);
        }
    }

    /**
     * Every Bundle-based event ends here. Each value becomes text through String.valueOf: putInt 3
     * gives "3", putDouble 2.5 gives "2.5", putBoolean true gives "true", and a stored null gives
     * "null". A null Bundle sends the event with no attributes.
     */
    public void logEventWithType(String event, Bundle eventProps, MParticle.EventType type) {
        Map<String, String> attributes = new HashMap<>();
        if (null != eventProps) {
            for (String key : eventProps.keySet()) {
                attributes.put(key, String.valueOf(eventProps.get(key)));
            }
        }
        MPEvent mpe = new MPEvent.Builder(event, type).customAttributes(attributes).build();

        if (null != MParticle.getInstance()) {
            MParticle.getInstance().logEvent(mpe);
        } else {
            Logger.logMessage("MParticle log event called prior to MParticle init completed. Event name: %s", event);
        }
    }

    /**
     * Fixes the type to Other. Callers needing UserPreference, Search or Navigation call
     * logEventWithType directly.
     */
    public void logEvent(String event, Bundle eventProps) {
        logEventWithType(event, eventProps, MParticle.EventType.Other);
    }

    /**
     * The names come from categoryLabels, so a null category sends "N/A" for both. Unfavoriting
     * logs deselect_favorite_item without screen_type, and source is read only when favoriting.
     * isFavorite is unboxed and must not be null.
     */
    public void logFavoriteItem(
            String productName,
            ProductCategory category,
            FavoriteSource source,
            Boolean isFavorite) {
        Pair<String, String> categoryLabels = categoryLabels(category);

        String categoryName = categoryLabels.first.toString();
        String subcategoryName = categoryLabels.second.toString();
        Bundle bundle = new Bundle();
        bundle.putString("product_name", productName);
        bundle.putString("category_name", categoryName);
        bundle.putString("subcategory_name", subcategoryName);
        bundle.putString("user_type", getUserType());

        if (isFavorite) {
            bundle.putString("screen_type", source.label);
            logEvent("favorite_item", bundle);
        } else {
            logEvent("deselect_favorite_item", bundle);
        }
    }

    /**
     * Sends the store fields only; a null store sends the event with no attributes.
     */
    public void logFavoriteLocation(Store store) {
        Bundle bundle = buildStoreBundle(store);
        logEvent("favorite_location", bundle);
    }

    public void logFavoriteLocationPinTap() {
        logSimpleEvent("favorite_location_pin_tap");
    }

    public void logFirstPurchase() {
        logSimpleEvent("first_purchase");
    }

    public void logForgotPassword() {
        logSimpleEvent("forgot_password");
    }

    public void logGuestOrder() {
        logSimpleEvent("guest_order");
    }

    /**
     * Both enums must be non-null, because their labels are read directly.
     */
    public void logGeoScreenShown(ScreenType screen, CtaAction cta) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_type", screen.getLabel());
        bundle.putString("cta_selection", cta.getLabel());
        logEvent("geo_screen_shown", bundle);
    }

    public void logHomeHeroClick() {
        logSimpleEvent("home_hero_click");
    }

    public void logHandoffSelect() {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", getUserType());
        logEvent("handoff_select", bundle);
    }

    public void logLeaveTip() {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", getUserType());
        logEvent("leave_tip", bundle);
    }

    /**
     * store_favorite uses the store's own flag, unlike logViewDetail, which checks the cached
     * favorite list. It is added only when there is a store.
     */
    public void logLocationDetails(Store store) {
        Bundle bundle = buildStoreBundle(store);
        if (store != null) {
            bundle.putString("store_favorite", (store.isFavorite()) ? "Y" : "N");
        }
        logEvent("location_details", bundle);
    }

    public void logLocationPinTap() {
        logSimpleEvent("location_pin_tap");
    }

    /**
     * on names where the toggle happened and is sent as location_toggle_source, alongside
     * user_type, in a UserPreference event.
     */
    public void logLocationServices(boolean enabled, String on) {
        Bundle bundle = new Bundle();
        bundle.putString("location_toggle", (enabled) ? "On" : "Off");
        bundle.putString("location_toggle_source", on);
        bundle.putString("user_type", getUserType());
        logEventWithType("location_services", bundle, MParticle.EventType.UserPreference);
    }

    public void logLocationServicesModalNo() {
        logSimpleEvent("location_services_modal_no");
    }

    public void logLocationServicesModalAllow() {
        logSimpleEvent("location_services_modal_allow");
    }

    public void logLocationServicesModalShown() {
        logSimpleEvent("location_services_modal_shown");
    }

    /**
     * The flag picks the tab name: true gives "favorites", false gives "recents".
     */
    public void logMenuReorder(boolean reward) {
        Bundle bundle = new Bundle();
        bundle.putString("tab_click", (reward) ? "favorites" : "recents");
        logEvent("menu_reorder", bundle);
    }

    /**
     * A Search-type event, followed by the shared Apptentive search interaction that
     * logStoreSearch also fires.
     */
    public void logMenuSearch(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("search_string", s);
        logEventWithType("menu_search", bundle, MParticle.EventType.Search);
        engageSearch();
    }

    /**
     * isNew is unboxed, so a null would throw.
     */
    public void logMainOrderCta(Boolean isNew) {
        Bundle bundle = new Bundle();
        bundle.putString("order_type", isNew ? "new" : "existing");
        logEvent("main_order_cta", bundle);
    }

    public void logMainReorderCta() {
        logSimpleEvent("main_reorder_cta");
    }

    /**
     * Logs modifier_save and then save_product_changes, so saving a modifier produces both events
     * in that order.
     */
    public void logModifierSave(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("modifier_category", category);
        logEvent("modifier_save", bundle);
        logSaveProductChanges();
    }

    public void logMultipleActiveOrdersShown() {
        logSimpleEvent("multiple_active_orders_shown");
    }

    public void logMultipleActiveOrdersClick() {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", "view");
        logEvent("multiple_active_orders_click", bundle);
    }

    public void logMultipleActiveOrdersDrawerShown() {
        logSimpleEvent("multiple_active_orders_drawer_shown");
    }

    /**
     * The flag picks "store details" or "item"; the Boolean must not be null.
     */
    public void logMultipleActiveOrdersDrawerClick(Boolean storeDetails) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", (storeDetails) ? "store details" : "item");
        logEvent("multiple_active_orders_drawer_click", bundle);
    }

    /**
     * Reuses the drawer click event name and tells the dismissal apart by cta_selection "dismiss".
     */
    public void logMultipleActiveOrdersDrawerDismiss() {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", "dismiss");
        logEvent("multiple_active_orders_drawer_click", bundle);
    }

    /**
     * A Navigation-type event carrying the screen name and user_type.
     */
    public void logPageView(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", screen);
        bundle.putString("user_type", getUserType());
        logEventWithType("page_view", bundle, MParticle.EventType.Navigation);
    }

    public void logPaymentMethods() {
        logSimpleEvent("payment_methods");
    }

    public void logPeetsCard() {
        logSimpleEvent("peets_card");
    }

    public void logPersonalSettings() {
        logSimpleEvent("personal_settings");
    }

    /**
     * Uses the same category split as logFavoriteItem. isFromRecents picks recent_added or
     * favorite_added and must not be null; item must be non-null.
     */
    public void logProductAdded(Product item, ProductCategory category, Boolean isFromRecents) {
        Pair<String, String> categoryLabels = categoryLabels(category);

        String categoryName = categoryLabels.first.toString();
        String subcategoryName = categoryLabels.second.toString();
        Bundle bundle = new Bundle();
        bundle.putString("product_name", item.getProductName());
        bundle.putString("category_name", categoryName);
        bundle.putString("subcategory_name", subcategoryName);
        bundle.putString("user_type", getUserType());
        if (isFromRecents) {
            logEvent("recent_added", bundle);
        } else {
            logEvent("favorite_added", bundle);
        }
    }

    public void logProductAvailabilityShown() {
        logSimpleEvent("product_availability_shown");
    }

    public void logPushNotification(boolean pushOptin) {
        Bundle bundle = new Bundle();
        bundle.putString("notification_toggle", (pushOptin) ? "On" : "Off");
        logEventWithType("push_notification", bundle, MParticle.EventType.UserPreference);
    }

    public void logUpdateUserPassword() {
        logEventNoAttributes("update_user_password", MParticle.EventType.UserPreference);
    }

    /**
     * Reads the system notification permission for the application context and writes it as two
     * user attributes with different wording: "On"/"Off" and "yes"/"no". Does nothing when
     * mParticle has no current user.
     */
    public void updateNotificationUserAttributes() {
        MParticleUser mParticleUser = MParticle.getInstance().Identity().getCurrentUser();

        if (mParticleUser != null) {
            boolean notificationEnabled = NotificationStatus.areNotificationsEnabled(DrabeLioApplication.getInstance());
            mParticleUser.setUserAttribute("notification_toggle", notificationEnabled ? "On" : "Off");
            mParticleUser.setUserAttribute("app_pushOptin", notificationEnabled ? "yes" : "no");
        }
    }

    /**
     * Runs from the success listener in loginThenLogLogin and builds the same email and
     * customer_id map as the signup variants.
     */
    private static void logUserLogin(IdentityApiResult apiResult) {
        Map<String, String> map = new HashMap<>();
        User user = UserSessionManager.getInstance().getCurrentUser();
        if (user != null) {
            map.put("email", user.getEmailAddress());
            map.put("customer_id", user.getUserId());
            MParticleHelper.setEmailOptIn(user.isEmailSubscription());
        }
        MParticle.getInstance().logEvent(new MPEvent.Builder("user_login", MParticle.EventType.Other).customAttributes(map).build());
    }

    /**
     * Runs from the success listener in loginThenLogSignup. With no user in session it sends
     * user_signup with an empty map.
     */
    private static void logUserSignup(IdentityApiResult apiResult) {
        Map<String, String> map = new HashMap<>();
        User user = UserSessionManager.getInstance().getCurrentUser();
        if (user != null) {
            map.put("email", user.getEmailAddress());
            map.put("customer_id", user.getUserId());
            MParticleHelper.setEmailOptIn(user.isEmailSubscription());
        }
        MParticle.getInstance().logEvent(new MPEvent.Builder("user_signup", MParticle.EventType.Other).customAttributes(map).build());
    }

    public void logProfileDetails() {
        logSimpleEvent("profile_details");
    }

    public void logProgramDetails() {
        logSimpleEvent("program_details");
    }

    /**
     * Builds one purchase commerce event from the line items, with the order number as the
     * transaction id and the basket's total and sales tax. Every line item needs a non-null
     * category, basket product and menu product, since their fields are read without checks. With
     * an empty list no event is sent, but the store id and user type below are still passed to
     * MParticleHelper.
     */
    public void logPurchase(String orderNumber, Basket basket, List<BasketLineItem> lineItems) {

        TransactionAttributes attributes = new TransactionAttributes(orderNumber)
                .setRevenue(basket.total)
                .setTax(basket.salesTax);

        CommerceEvent.Builder builder = null;
        for (BasketLineItem item : lineItems) {
            Map<String, String> productCustomAttributes = new HashMap<>();
            productCustomAttributes.put("original_price", Double.toString(item.getBasketProduct().baseCost));
            productCustomAttributes.put("product_type", item.getCategory().getName());
            // The SKU is the menu product's chain id, while the price and quantity come from the
            // basket line.
            com.mparticle.commerce.Product.Builder builderProduct = new com.mparticle.commerce.Product.Builder(item.getBasketProduct().getName(),
                    Long.toString(item.getProduct().chainProductId),
                    item.getBasketProduct().totalCost)
                    .brand("Peet's")
                    .quantity(item.getBasketProduct().quantity)
                    .customAttributes(productCustomAttributes);

            builderProduct.category(item.getCategory().getGroupName());

            if (builder == null) {
                builder = new CommerceEvent.Builder("purchase", builderProduct.build());
            } else {
                builder.addProduct(builderProduct.build());
            }
        }

        Store store = basket.store;

        Map<String, String> storeData = new HashMap<>();
        // Store fields, source and user_type are added only when the basket has a store.
        if (store != null) {
            storeData.put("store_id", store.getStoreNumber());
            storeData.put("store_name", store.getName());
            storeData.put("store_location_street", store.getAddress().getStreet());
            storeData.put("store_location_city", store.getAddress().getCity());
            storeData.put("store_location_state", store.getAddress().getState());
            storeData.put("store_location_zip", store.getAddress().getZip());
            storeData.put("store_favorite", store.isFavorite() ? "Y" : "N");
            storeData.put("source", "MOA");
            storeData.put("user_type", getUserType());
        }

        // Guards the empty-list case, in which the builder was never created.
        if (builder != null) {
            builder = builder.transactionAttributes(attributes);
            builder = builder.customAttributes(storeData);

            CommerceEvent event = builder.build();
            MParticle.getInstance().logEvent(event);
        }

        // A null store makes getStoreNumber throw a NullPointerException here. The catch writes it
        // to the log instead of letting it escape after the event was sent.
        try {
            MParticleHelper.setStoreId(store.getStoreNumber());
            MParticleHelper.setUserType(getUserType());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void logDeliveryAddressSearch() {
        logSimpleEvent("delivery_address_search");
    }

    public void logReorderBannerSelection(Boolean reorder) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", (reorder) ? "Reorder" : "Close");
        logEvent("reorder_banner_selection", bundle);
    }

    public void logReorderBannerShown() {
        logSimpleEvent("reorder_banner_shown");
    }

    public void logRewardAddedBasket(String reward) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", reward);
        logEvent("reward_added_basket", bundle);
    }

    public void logSaveDeliveryDetails() {
        logSimpleEvent("save_delivery_details");
    }

    public void logSaveProductChanges() {
        logSimpleEvent("save_product_changes");
    }

    public void logScrollProgramDetails(String scrollPage) {
        Bundle bundle = new Bundle();
        bundle.putString("scroll_page", scrollPage);
        logEvent("scroll_program_details", bundle);
    }

    public void logSimpleEvent(String event) {
        logEventWithType(event, new Bundle(), MParticle.EventType.Other);
    }

    public void logTapPoints() {
        logSimpleEvent("tap_points");
    }

    /**
     * 0 is reported as "RewardDetails" rather than "0"; any other value is sent as its decimal
     * text, so 150 becomes "150".
     */
    public void logUpsellPoints(int pointUpsell) {
        String upsellPoint = Integer.toString(pointUpsell);
        if (pointUpsell == 0) {
            upsellPoint = "RewardDetails";
        }

        Bundle bundle = new Bundle();
        bundle.putString("reward_tier", upsellPoint);
        logEvent("upsell_points", bundle);
    }

    public void logSearchThisArea() {
        logSimpleEvent("search_this_area");
    }

    public void logSelectDeliveryAddress() {
        logSimpleEvent("select_delivery_address");
    }

    /**
     * belowLabel is sent as modifier_selection and name as modifier_secondary_name.
     */
    public void logSelectModifier(String belowLabel, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("modifier_secondary_name", name);
        bundle.putString("modifier_selection", belowLabel);
        logEvent("select_modifier", bundle);
    }

    /**
     * size is appended as given, with no lowercasing, unlike logCategory: "Large" logs
     * "select_size_Large".
     */
    public void logSelectSize(String size) {
        logSimpleEvent("select_size_" + size);
    }

    public void logSignInCta() {
        logSimpleEvent("sign_in_cta");
    }

    public void logSkipOnboarding() {
        logSimpleEvent("skip_onboarding");
    }

    public void logSkipTooltip() {
        logSimpleEvent("skip_tooltip");
    }

    /**
     * enabled is unboxed, so it must not be null; the page name travels with the preference.
     */
    public void logSmsNotification(Boolean enabled, String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("sms_preference", (enabled) ? "enabled" : "disabled");
        bundle.putString("page_name", pageName);
        logEvent("sms_notification", bundle);
    }

    public void logStoreDetailCardSwipe() {
        logSimpleEvent("store_detail_card_swipe");
    }

    public void logStoreFavorites() {
        logSimpleEvent("store_favorites");
    }

    /**
     * store must be non-null; only its name is sent.
     */
    public void logStoreIconClick(Store store) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", store.getName());
        logEvent("store_icon_click", bundle);
    }

    public void logStoreLimitationModalClosed() {
        logSimpleEvent("store_limitation_modal_closed");
    }

    public void logStoreLimitationModalContinue() {
        logSimpleEvent("store_limitation_modal_continue");
    }

    public void logStoreLimitationModalCreateAccount() {
        logSimpleEvent("store_limitation_modal_createaccount");
    }

    public void logStoreLimitationModalSignIn() {
        logSimpleEvent("store_limitation_modal_signin");
    }

    /**
     * user_type comes from the caller instead of getUserType, so it can differ from the current
     * session state. modalOption must be non-null.
     */
    public void logStoreLimitationModalShown(String userType, ModalOption modalOption) {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", userType);
        bundle.putString("cta_selection", modalOption.label);
        logEvent("store_limitation_modal_shown", bundle);
    }

    public void logStoreRecents() {
        logSimpleEvent("store_recents");
    }

    /**
     * A Search-type store search, followed by the shared Apptentive search interaction.
     */
    public void logStoreSearch(String searchText) {
        Bundle bundle = new Bundle();
        bundle.putString("search_string", searchText);
        logEventWithType("store_search", bundle, MParticle.EventType.Search);
        engageSearch();
    }

    /**
     * The card index is sent as text: 2 becomes "2".
     */
    public void logSwipeWallet(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("view_wallet_card", index);
        logEvent("swipe_wallet", bundle);
    }

    /**
     * Starts from the store bundle, which is empty for a null store. It adds the tip as a double,
     * so 3 is sent as "3.0", plus user_type. The flag picks which of two event names is logged.
     */
    public void logTipConfirmation(double tipAmount, Store store, boolean tipMyBarista) {
        Bundle bundle = buildStoreBundle(store);
        bundle.putDouble("tip_amount", tipAmount);
        bundle.putString("user_type", getUserType());

        String tipEvent = (tipMyBarista) ? "tip_my_barista_confirmation" : "leave_tip_confirmation";
        logEvent(tipEvent, bundle);
    }

    public void logTipMyBarista() {
        logSimpleEvent("tip_my_barsita");
    }

    /**
     * Nothing is logged for a missing basket or store. The store fields are read inside a try: if
     * one throws, the fields put before it stay, the exception is logged, and the event is still
     * sent with validation_status and user_type.
     */
    public void logTransferBasket(Basket basket, boolean isSuccess) {
        if (basket == null || basket.store == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("validation_status", (isSuccess) ? "success" : "fail");
        try {
            bundle.putString("store_location_state", basket.store.getAddress().getState());
            bundle.putString("store_location_zip", basket.store.getAddress().getZip());
            bundle.putString("store_location_city", basket.store.getAddress().getCity());
            bundle.putString("store_name", basket.store.getName());
            bundle.putString("store_location_street", basket.store.getAddress().getStreet());
            bundle.putString("store_id", basket.store.getStoreNumber());
        } catch (Exception e) {
            Logger.logException(e);
        }
        bundle.putString("user_type", getUserType());
        logEvent("transfer_basket", bundle);

    }

    public void logTransferValuePeetsCard() {
        logSimpleEvent("transfer_value_peets_card");
    }

    /**
     * Applies the same int truncation as logAddFunds, so 10.75 is sent as "10". The
     * transfer_value_successful Apptentive interaction follows.
     */
    public void logTransferValueSuccessful(double amount) {
        Bundle bundle = new Bundle();
        bundle.putInt("value_amount", (int) amount);
        bundle.putString("value_currency", "USD");
        logEvent("transfer_value_successful", bundle);

        engageTransferValueSuccessful();
    }

    /**
     * Shares the unable_to_reorder_shown name with logUnableToReorderModalShown. This form adds
     * cta_selection and error_type; errorModifiers must be non-null.
     */
    public void logUnableToReorderShown(String ctaAction, ErrorType errorModifiers) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", ctaAction);
        bundle.putString("error_type", errorModifiers.label);
        logEvent("unable_to_reorder_shown", bundle);
    }

    /**
     * Same event name as logUnableToReorderShown, sent with no attributes.
     */
    public void logUnableToReorderModalShown() {
        logSimpleEvent("unable_to_reorder_shown");
    }

    public void logUnableToReorderContinue() {
        logSimpleEvent("unable_to_reorder_continue");
    }

    public void logUpdateOrder() {
        logSimpleEvent("update_order");
    }

    /**
     * Logs the event, then engages Apptentive with the same name.
     */
    public void logSuccessfulOrderWithReward(String reward) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", reward);
        logEvent("successful_order_with_reward", bundle);

        Apptentive.engage("successful_order_with_reward");
    }

    /**
     * Works like logTransferBasket, plus page_name: "cart" when fired from the cart screen,
     * otherwise "modal".
     */
    public void logValidateBasket(boolean isSuccess,
                                  boolean fireFromCartScreen,
                                  Basket basket) {
        if (basket == null || basket.store == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("validation_status", (isSuccess) ? "success" : "fail");
        bundle.putString("page_name", (fireFromCartScreen) ? "cart" : "modal");
        try {
            bundle.putString("store_location_state", basket.store.getAddress().getState());
            bundle.putString("store_location_zip", basket.store.getAddress().getZip());
            bundle.putString("store_location_city", basket.store.getAddress().getCity());
            bundle.putString("store_name", basket.store.getName());
            bundle.putString("store_location_street", basket.store.getAddress().getStreet());
            bundle.putString("store_id", basket.store.getStoreNumber());
            // Only the first applied reward's name is reported, together with the basket-wide
            // discount as a double. With no applied rewards, neither field is sent.
            if (basket.appliedRewards != null && basket.appliedRewards.size() > 0) {
                bundle.putString("reward_name", basket.appliedRewards.get(0).getName());
                bundle.putDouble("discount", basket.discount);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        bundle.putString("user_type", getUserType());
        logEvent("validate_basket", bundle);
    }

    public void logViewBeanSubscription(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", name);
        logEvent("view_bean_subscription", bundle);
    }

    public void logViewCategory(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category_name", category);
        logEvent("view_category", bundle);
    }

    // Logs a product detail view, flagging whether the basket's store is among the cached favorite stores.
    public void logViewDetail(Basket basket, Product product, ProductCategory category, double price) {
        // A missing category gives empty strings for both names, not the "N/A" that categoryLabels
        // would produce.
        String categoryName;
        String groupName;
        if (category != null) {
            categoryName = category.getName();
            groupName = category.getGroupName();
        } else {
            groupName = "";
            categoryName = "";
        }

        // original_price is the product's own cost, while the builder price is the separately
        // passed price, so the two can differ.
        Map<String, String> productCustomAttributes = new HashMap<>();
        productCustomAttributes.put("original_price", Double.toString(product.cost));
        productCustomAttributes.put("product_type", categoryName);

        com.mparticle.commerce.Product detailProduct = new com.mparticle.commerce.Product.Builder(
                product.getProductName(),
                product.chainProductId + "",
                price
        )
                .brand("Peet's")
                .category(groupName)
                .customAttributes(productCustomAttributes)
                .build();

        // basket must be non-null. Favorite status comes from the cached favorite store list,
        // compared with Store.equals, not from store.isFavorite(). Any exception while reading the
        // list or comparing is logged and leaves the flag false.
        Store store = basket.store;
        boolean isFavorite = false;
        try {
            for (Store favoriteStore : StoreLocator.getInstance().getFavoriteStores(DataSource.CachedData)) {
                if (store.equals(favoriteStore)) {
                    isFavorite = true;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        Map<String, String> storeData = new HashMap<>();
        // Store fields, source and user_type are added only when the basket has a store; otherwise
        // the event carries only the product.
        if (store != null) {
            storeData.put("store_id", store.getStoreNumber());
            storeData.put("store_name", store.getName());
            storeData.put("store_location_street", store.getAddress().getStreet());
            storeData.put("store_location_city", store.getAddress().getCity());
            storeData.put("store_location_state", store.getAddress().getState());
            storeData.put("store_location_zip", store.getAddress().getZip());
            storeData.put("store_favorite", isFavorite ? "Y" : "N");
            storeData.put("source", "MOA");
            storeData.put("user_type", getUserType());
        }

        // Sent without a null check on MParticle.getInstance().
        CommerceEvent.Builder builder = new CommerceEvent.Builder("view_detail", detailProduct).customAttributes(storeData);
        MParticle.getInstance().logEvent(builder.build());
    }

    /**
     * store is optional and adds its id and name; product must be non-null.
     */
    public void logViewFeatureItem(Product product, Store store) {
        Bundle bundle = new Bundle();
        if (store != null) {
            bundle.putString("store_id", store.getStoreNumber());
            bundle.putString("store_name", store.getName());
        }
        bundle.putString("product_name", product.getProductName());
        logEvent("view_feature_item", bundle);
    }

    public void logViewMenu() {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", getUserType());
        logEvent("view_menu", bundle);
    }

    public void logViewProduct(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("product_name", name);
        logEvent("view_product", bundle);
    }

    /**
     * Only the subcategory half of categoryLabels is sent, so a category with an empty group name,
     * or a null category, gives "N/A".
     */
    public void logViewProductCart(Product item, ProductCategory category) {
        String label = categoryLabels(category).second.toString();

        Bundle bundle = new Bundle();
        bundle.putString("product_name", item.getProductName());
        bundle.putString("subcategory_name", label);
        logEvent("view_product_cart", bundle);
    }

    /**
     * Shares the view_directions name with logViewDirections, which adds the store fields; this
     * one sends none.
     */
    public void logViewDirectionsTap() {
        logSimpleEvent("view_directions");
    }

    /**
     * The tier is an int sent as text: 2 becomes "2".
     */
    public void logViewDetailsWallet(String name, int tier) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", name);
        bundle.putInt("reward_tier", tier);
        logEvent("view_details_wallet", bundle);
    }

    public void logViewDirections(Store store) {
        Bundle bundle = buildStoreBundle(store);
        logEvent("view_directions", bundle);
    }

    public void logViewOffer(String rewardName) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", rewardName);
        logEvent("view_offer", bundle);
    }

    /**
     * The count is an int sent as text, under the same view_count key that
     * logViewOnboardingTooltip uses.
     */
    public void logViewOnboardingScreen(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("view_count", count);
        logEvent("view_onboarding_screen", bundle);
    }

    public void logViewOnboardingTooltip(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("view_count", count);
        logEvent("view_onboarding_tooltip", bundle);
    }

    public void logViewMore() {
        logSimpleEvent("view_more");
    }

    public void logViewReward() {
        logSimpleEvent("view_reward");
    }

    public void logViewRewardsWallet() {
        logSimpleEvent("view_rewards_wallet");
    }

    /**
     * The reward name goes into the event name as well as the attribute: "gift" logs
     * "view_gift_reward".
     */
    public void logViewRewardSpecific(String reward) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", reward);
        logEvent("view_" + reward + "_reward", bundle);
    }

    /**
     * The reward appears only in the event name: "gift" logs "view_gift_reward_checkout".
     */
    public void logViewRewardCheckout(String reward) {
        logSimpleEvent("view_" + reward + "_reward_checkout");
    }

    public void logViewWallet() {
        logSimpleEvent("view_wallet");
    }

    public void logViewWalletRewardsTab() {
        logSimpleEvent("view_wallet_rewards_tab");
    }

    public void logViewWalletScanTab() {
        logSimpleEvent("view_wallet_scan_tab");
    }

    public void logViewModifierGroup(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("modifier_name", name);
        logEvent("view_modifier_group", bundle);
    }

    /**
     * Logs view_sub_menu and then view_category with the same label, so each call yields two
     * events. Store id and name are added only for a non-null store.
     */
    public void logViewSubMenu(Store store, String label) {
        Bundle bundle = new Bundle();
        if (store != null) {
            bundle.putString("store_id", store.getStoreNumber());
            bundle.putString("store_name", store.getName());
        }
        bundle.putString("category_name", label);
        bundle.putString("user_type", getUserType());
        logEvent("view_sub_menu", bundle);

        logViewCategory(label);
    }

    public void logViewSubcategory(String subcategoryName) {
        Bundle bundle = new Bundle();
        bundle.putString("subcategory_name", subcategoryName);
        logEvent("view_subcategory", bundle);
    }

    public void logViewToastMenu(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", s);
        logEvent("view_toast_menu", bundle);
    }

    public void logViewToastWallet(String s, String orderMode) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", s);
        bundle.putString("order_type", orderMode);
        logEvent("view_toast_wallet", bundle);
    }

    /**
     * The event name comes from the caller, and reward_name is the only attribute.
     */
    public void logRewardEvent(String event, String reward) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", reward);
        logEvent(event, bundle);
    }

    /**
     * The reward name forms part of the event name, so "bonus" logs "apply_bonus_instore"; handoff
     * is sent as order_type.
     */
    public void logApplyRewardInstore(String reward, String handoff) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", reward);
        bundle.putString("order_type", handoff);
        logEvent("apply_" + reward + "_instore", bundle);
    }

    /**
     * Same naming pattern with a different suffix: "bonus" logs "apply_bonus_moa".
     */
    public void logApplyRewardMoa(String reward) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", reward);
        logEvent("apply_" + reward + "_moa", bundle);
    }

    /**
     * Uses a fixed event name, unlike logApplyRewardMoa, and carries the reward only as an
     * attribute.
     */
    public void logApplyRewardMoaCheckout(String reward, String handoff) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", reward);
        bundle.putString("order_type", handoff);
        logEvent("apply_reward_moa_checkout", bundle);
    }

    public void logApplyOfferInstore(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", name);
        logEvent("apply_offer_instore", bundle);
    }

    /**
     * handoff is sent as order_type and name as reward_name.
     */
    public void logApplyOfferMoa(String handoff, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("order_type", handoff);
        bundle.putString("reward_name", name);
        logEvent("apply_offer_moa", bundle);
    }

    // Logs the event mapped to a fee label, if there is one.
    public void logMappedLabel(String label) {
        // "Service Fee" logs view_service_fee. Any label not in the map, including null, logs
        // nothing.
        if (eventNamesByLabel.containsKey(label)) {
            logSimpleEvent(eventNamesByLabel.get(label));
        }
    }

    public void logThrottledOrder() {
        Bundle bundle = new Bundle();
        // Stored as a boolean, so it is sent as "true".
        bundle.putBoolean("throttled_order", true);
        logEvent("throttled_order", bundle);
    }

    public void logRewardNotValidShown(String reward) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", reward);
        logEvent("reward_not_valid_shown", bundle);
    }

    /**
     * redeem is sent as redeem_validation alongside the reward name.
     */
    public void logRewardNotValidDismiss(String name, String redeem) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", name);
        bundle.putString("redeem_validation", redeem);
        logEvent("reward_not_valid_dismiss", bundle);
    }

    public void logViewInapp(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_name", name);
        logEvent("view_inapp", bundle);
    }

    public void logAccountActivity() {
        logSimpleEvent("account_activity");
    }

    /**
     * The Apptentive interaction fires before the analytics event, the reverse of the order in
     * logAddFunds and logTransferValueSuccessful.
     */
    public void logAddValuePeetsCard() {
        engageAddValuePeetsCard();
        logSimpleEvent("add_value_peets_card");
    }

    public void logCompleteAccountShown() {
        logSimpleEvent("complete_account_shown");
    }

    public void logCloseDeliveryDetails() {
        logSimpleEvent("close_delivery_details");
    }

    /**
     * Uses the same "opt in"/"opt out" text as the create-account opt-in, but under a different
     * event name.
     */
    public void logCompleteAccountMarketingOptin(boolean b) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", (b) ? "opt in" : "opt out");
        logEvent("complete_account_marketing_optin", bundle);
    }

    public void logCloseCompleteAccount() {
        logSimpleEvent("close_complete_account");
    }

    public void logCompleteAccountContinue() {
        logSimpleEvent("complete_account_continue");
    }

    public void logRewardsSheetCartShown() {
        logSimpleEvent("rewards_sheet_cart_shown");
    }

    public void logCloseToastMenu() {
        logSimpleEvent("close_toast_menu");
    }

    public void logCloseOfferDetails() {
        logSimpleEvent("close_offer_details");
    }

    public void logRewardsSheetShown() {
        logSimpleEvent("rewards_sheet_shown");
    }

    /**
     * The scroll page is the only attribute sent.
     */
    public void logRewardsSheetScroll(String scrollPage) {
        Bundle bundle = new Bundle();
        bundle.putString("scroll_page", scrollPage);
        logEvent("rewards_sheet_scroll", bundle);
    }

    public void logCloseRewardDetails() {
        logSimpleEvent("close_reward_details");
    }

    /**
     * Each engage method only forwards a fixed interaction name to Apptentive.engage; none of them
     * logs an mParticle event.
     */
    public void engageSearch() {
        Apptentive.engage("search");
    }

    public void engageToggleAutoReload() {
        Apptentive.engage("toggle_auto_reload");
    }

    public void engageAddValuePeetsCard() {
        Apptentive.engage("add_value_to_peets_card");
    }

    public void engageTransferValueSuccessful() {
        Apptentive.engage("transfer_value_successful");
    }

    public void engageAddToCart() {
        Apptentive.engage("add_to_cart");
    }

    public void engageOrderCompleteConfirmation() {
        Apptentive.engage("order_complete_confirmation");
    }

    public void engageFavoriteStore() {
        Apptentive.engage("favorite_store");
    }

    public void engageAddFundsSuccessful() {
        Apptentive.engage("add_funds_successful");
    }

    public void engageCancelAddFunds() {
        Apptentive.engage("cancel_add_funds");
    }

    public void engageAddValueCheckIn() {
        Apptentive.engage("add_value_check_in");
    }

    public void engageExitOrderFlow() {
        Apptentive.engage("exit_order_flow");
    }

    public void engageEditProfile() {
        Apptentive.engage("edit_profile");
    }

    public void engageLoginAttempt() {
        Apptentive.engage("login_attempt");
    }

    public void engageRemoveProduct() {
        Apptentive.engage("remove_product");
    }

    public void engageExitSelectCoffeebar() {
        Apptentive.engage("exit_select_coffeebar");
    }

    public void engageOrderComplete() {
        Apptentive.engage("order_complete");
    }

    public void engageErrorMessaging() {
        Apptentive.engage("error_messaging");
    }

    public void engagePersonalizePeetsCardComplete() {
        Apptentive.engage("personalize_peets_card_complete");
    }

    /**
     * Logs the confirm_scheduled_order analytics event; logChangeTimeConfirmation calls it when a
     * later time is chosen.
     */
    public void confirmScheduledOrder() {
        logSimpleEvent("confirm_scheduled_order");
    }

    /**
     * Starts an mParticle identity login with the request from MParticleHelper and logs user_login
     * only from the success listener, so a failed login logs nothing. engageLoginAttempt runs as
     * soon as the request is issued, before the result arrives, so the Apptentive interaction
     * fires whether or not the login succeeds.
     */
    public void loginThenLogLogin() {
        MParticle.getInstance().Identity().login(MParticleHelper.buildIdentityRequest())
                .addSuccessListener((result) -> {
                    logUserLogin(result);
                });

        engageLoginAttempt();
    }

    /**
     * Same login flow as loginThenLogLogin, but the success listener logs user_signup.
     */
    public void loginThenLogSignup() {
        MParticle.getInstance().Identity().login(MParticleHelper.buildIdentityRequest())
                .addSuccessListener((result) -> {
                    logUserSignup(result);

                });

        engageLoginAttempt();
    }

    /**
     * Same login flow again; the success listener logs confirmation_signup.
     */
    public void loginThenLogConfirmation() {
        MParticle.getInstance().Identity().login(MParticleHelper.buildIdentityRequest())
                .addSuccessListener((result) -> {
                    logConfirmationSignup(result);
                });

        engageLoginAttempt();

    }

    /**
     * Logs user_logout only after mParticle confirms the identity logout. Failures are written to
     * the app log with the response text and produce no event, and no Apptentive interaction fires
     * here.
     */
    public void logout() {

        MParticle.getInstance().Identity().logout()
                .addFailureListener(
                        new TaskFailureListener() {
                            @Override
                            public void onFailure(IdentityHttpResponse result) {
                                // The switch has only a default branch, so every HTTP code takes
                                // the same logging path.
                                switch (result.getHttpCode()) {
                                    default:
                                        Logger.logMessage("IDSync Error:  %s", result.toString());
                                }
                            }
                        })
                .addSuccessListener(
                        new TaskSuccessListener() {
                            @Override
                            public void onSuccess(IdentityApiResult result) {
                                logSimpleEvent("user_logout");
                            }
                        });
    }

    public void logSingleActiveOrderShown() {
        logSimpleEvent("single_active_order_shown");
    }

    /**
     * storeDetail is unboxed; true gives "store details", false gives "item".
     */
    public void logSingleActiveOrderClick(Boolean storeDetail) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_selection", (storeDetail) ? "store details" : "item");
        logEvent("single_active_order_click", bundle);
    }

    // Names the screens call for the events above.

    public void engagePersonalizeCardComplete() {
        // Forwards to engagePersonalizePeetsCardComplete, so both names fire the same Apptentive
        // interaction.
        engagePersonalizePeetsCardComplete();
    }

    public void logAddValueCard() {
        logAddValuePeetsCard();
    }

    public void logCardScreen() {
        logPeetsCard();
    }

    public void logTransferValueCard() {
        logTransferValuePeetsCard();
    }

    /**
     * Lowercases the label into a menu_click_ event through logCategory.
     */
    public void logMenuClick(String label) {
        logCategory(label);
    }

    /**
     * Logs close_tip_my_barista.
     */
    public void logTipSheetClosed() {
        logCloseTipMyBarista();
    }

    public void logUnableToReorderShownEvent() {
        logUnableToReorderModalShown();
    }

    /**
     * Logs close_guest_store_finder.
     */
    public void trackBackPressed() {
        logCloseGuestStoreFinder();
    }

    public void trackFavoritesTab() {
        logStoreFavorites();
    }

    public void trackRecentTab() {
        logStoreRecents();
    }

    /**
     * Logs store_detail_card_swipe.
     */
    public void trackListEndReached() {
        logStoreDetailCardSwipe();
    }

    /**
     * Sends a Search-type store_search event and fires the Apptentive search interaction.
     */
    public void trackSearch(String searchText) {
        logStoreSearch(searchText);
    }

    public void trackSearchThisArea() {
        logSearchThisArea();
    }

    /**
     * Logs location_details, including the store's own favorite flag when the store is non-null.
     */
    public void trackStoreSelected(Store store) {
        logLocationDetails(store);
    }

    /**
     * source here is caller text, unlike the fixed "MOA" source written into the commerce events.
     */
    public void logViewRewardCatalog(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        logEvent("view_reward_catalog", bundle);
    }
}
