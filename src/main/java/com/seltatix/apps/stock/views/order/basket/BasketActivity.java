/*
 * Basket screen that lists the products in the current basket, its fees and total, the rewards
 * that can be applied, a tip picker, and either a signed-in payment summary or a guest contact and
 * card form. onCreate inflates the whole layout, points binding at the signed-in or the guest
 * include, and only then runs initViews, observes the view model's LiveData and registers for app
 * broadcasts. Broadcasts, view model events, text watchers and activity results all lead back to a
 * handful of refresh methods (refreshAll, updateFees, updateFormVisibility, updateDeliverySection)
 * that redraw from BasketManager's basket. Checkout and order submission run on background tasks
 * whose completion handlers branch on the exception message to retry with a later wanted time,
 * show reward or payment errors, or open the success screen.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.Fee;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.order.basket.payments.ChangeCheckoutMethodActivity;
import com.seltatix.apps.stock.views.order.checkout.CheckoutRewardErrorDialog;
import com.seltatix.apps.stock.views.order.checkout.CheckoutSuccessActivity;
import com.seltatix.apps.stock.views.order.checkout.SubmitThrottledDialog;
import com.seltatix.apps.stock.views.order.delivery.DeliverSelectStoreActivity;
import com.seltatix.apps.stock.views.order.delivery.DeliveryAddressDetailsCheckout;
import com.seltatix.apps.stock.views.order.delivery.DeliveryBannerViewModel;
import com.seltatix.apps.stock.views.order.delivery.DeliveryChangeDialog;
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity;
import com.seltatix.apps.stock.views.order.timing.OrderTimingActivity;
import com.seltatix.apps.stock.views.rewards.catalog.RewardDetailsFragment;
import com.seltatix.apps.stock.views.store.StoresActivity;

import app.basket.BasketActionDelegate;
import app.basket.BasketViewModel;
import app.basket.ClosedState;
import app.basket.EmptyState;
import app.basket.ErrorState;
import app.basket.FeeLineItem;
import app.basket.IdleState;
import app.basket.LoadingState;
import app.basket.ProductDetailEvent;
import app.basket.ProductRewardEvent;
import app.basket.ProductsDialogEvent;
import app.basket.RewardsAdapter;
import app.basket.StoreOpenState;
import app.basket.SuccessState;

import app.data.BasketManager;
import app.data.CheckoutManager;
import app.data.MenuManager;
import app.data.UserSessionManager;

import app.ui.checkout.NoteDialogFragment;
import app.ui.checkout.ProportionalDialogFragment;

import app.ui.binding.DetailScreenBinding;
import app.ui.binding.OrderBasketBinding;

import app.ui.cards.DateTextWatcher;
import app.ui.cardnumber.CardNumberFormatter;

import app.rewards.RewardCatalog;
import app.rewards.WalletActions;

import app.util3.AppHelper;
import app.util3.BasketOrderHelper;
import app.util3.CustomTabsLauncher;
import app.util3.DateUtils;
import app.util3.EmailDomainValidator;
import app.util3.NetworkUtils;
import app.util3.OneShot;
import app.util3.TimeWantedHelper;

import app.location.BroadcastUtils;
import app.location.DateFormats;
import app.location.RealmSetup;

import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.LayoutIds2;
import app.di.ResourceIds;
import app.di.StringIds;
import app.di.StyleIds;

import app.analytics2.AnalyticsTracker;

import app.decoration.VerticalSpacingDecoration;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.dialog.ToolkitDialog;

import ui.helpers.ActivityNavigator;
import ui.helpers.CapitalizingTextWatcher;
import ui.helpers.DialogUtils;
import ui.helpers.DimensionUtils;
import ui.helpers.ListDividerDecoration;
import ui.helpers.SpacingItemDecoration;
import ui.helpers.TextLinkStyler;
import ui.helpers.Validators;

import rewardcatalog.RewardSelectionListener;
import app.rewardsheet.RewardCatalogSheet;

import app.navigation.StoreNavigationSource;

import app.payments.PaymentMethodsController;
import app.tracking.BasketLineItem;
import app.cards.CardTypeUtils;
import app.cards.CvvValidator;
import org.joda.time.DateTime;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.Subscriber;
import rx.Observable;
import com.bumptech.glide.Glide;
import logging.Logger;
import kotlin.Unit;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import rx.schedulers.Schedulers;

/**
 * Displays the user's basket.
 */
public class BasketActivity extends BasketBaseActivity implements ActionMode.Callback, BasketProductAdapter.AdapterCallback, RewardSelectionListener {
    /**
     * Supplies reward lists, basket items, loading flags and one-shot status events through
     * LiveData, and takes validation, reward and product requests from the screen.
     */
    BasketViewModel basketViewModel;
    private DeliveryBannerViewModel deliveryBannerViewModel;
    /**
     * Binding for the whole screen, inflated in onCreate; guest-only and signed-in-only parts are
     * reached through its two includes.
     */
    private OrderBasketBinding mainBinding;
    /**
     * Points at mainBinding.footerInclude for a signed-in user and at mainBinding.headerInclude
     * for a guest, chosen in onCreate before initViews runs; the guest form, card inputs, fee list
     * and total labels are all read through it.
     */
    private DetailScreenBinding binding;
    /**
     * Controller for the bottom bar payment methods; setupDeliveryState replaces it with a new
     * instance each time it runs.
     */
    PaymentMethodsController schedulePopup;
    /**
     * Handle of the latest loadBasket task; each call overwrites it and onDestroy unsubscribes
     * only the last one.
     */
    Subscription subscription;
    private BottomSheetBehavior bottomSheet;
    private EmailDomainValidator validator;
    /**
     * Shared by reference with productAdapter, so showRewards clears and refills this same list
     * instead of replacing it; showRewardErrors also walks it to name the applied rewards.
     */
    public ArrayList<RewardCatalog.BasketLoyaltyReward> rewards = new ArrayList<>();
    /**
     * RewardsAdapter that shows the rewards list horizontally in mainBinding.rewardsList.
     */
    RewardsAdapter productAdapter;
    /**
     * BasketProductAdapter for mainBinding.productList; its selectionMode flag also drives the
     * toolbar title and the edit button text.
     */
    BasketProductAdapter rewardAdapter;
    /**
     * Backing list of feeAdapter, rebuilt in place by updateFees.
     */
    public ArrayList<FeeLineItem> fees = new ArrayList<>();
    BasketAdapter feeAdapter;
    /**
     * Set while an action mode is active; onDestroyActionMode clears it and cancelActionMode
     * finishes it if present.
     */
    ActionMode actionMode;
    /**
     * Holds the id of the first applied reward at the moment placeOrder runs.
     */
    String appliedRewardId = null;
    /**
     * Guest card built by submitOrderRequest and passed to the success screen; both pending fields
     * are cleared when an order attempt fails.
     */
    CreditCard pendingCard = null;
    User pendingUser = null;
    /**
     * Order returned by the last successful submission; openCheckoutSuccess reads its custom
     * fields and passes it on.
     */
    RecentOrder recentOrder;

    /**
     * Dismiss action for the single-product dialog; returning Unit lets it serve as a Kotlin
     * function callback that does nothing.
     */
    private static Unit ignoreResult(ToolkitDialog toolkitDialog) {
        return Unit.INSTANCE;
    }

    /**
     * Stored value card fetched by loadSavedCards; it pays for the order and sets the balance due
     * when savedCard is null.
     */
    private StoreValueCard storeValueCard;
    /**
     * Last used credit card, or null when none or when the basket store is a licensed partner;
     * null selects the stored value payment path.
     */
    private CreditCard savedCard;
    /**
     * Latest points value from the view model; showRewards shows the view-rewards prompt only when
     * this is at least 25.
     */
    private int loyaltyPoints;
    /**
     * Set to BasketManager's store each time sendOrder runs.
     */
    Store timeSlot = null;
    /**
     * Filled by loadBasketStore only for Delivery or Dispatch baskets.
     */
    DeliveryAddress deliveryAddress;
    /**
     * Single instance that updateFormVisibility attaches to the guest phone input when the basket
     * uses the default delivery mode.
     */
    BasketWatcher basketWatcher = new BasketWatcher();
    /**
     * True between showLoadingAnimation and hideRewardsSheet; onBackPressed checks it first so
     * Back closes the sheet before anything else.
     */
    private boolean isSheetVisible = false;
    /**
     * Dispatches app broadcasts by action; the first matching branch wins, and actions with no
     * branch of their own, such as MenuDownloaded from registerReceivers, fall through to
     * refreshBasket.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Deleting the basket leaves this screen for the dashboard.
            if (BroadcastUtils.isAction(intent, AppEvent.BasketDeleted.label)) {
                returnToDashboard();
            } else if (BroadcastUtils.isAction(intent, AppEvent.BasketStoreChanged.label)) {
                // A store change reloads rewards and the store menu.
                refreshBasket();
            } else if (BroadcastUtils.isAction(intent, "crossSellAdded")) {
                // A cross-sell addition reruns the upsell load.
                loadRewards();
            } else if (BroadcastUtils.isAction(intent, AppEvent.CardsUpdated.label)) {
                // Card changes reload the stored value card and last used card from cached data.
                loadBasket(DataSource.CachedData);
            } else if (BroadcastUtils.isAction(intent, AppEvent.CreditCardUpdated.label)) {
                loadBasket(DataSource.CachedData);
            } else if (BroadcastUtils.isAction(intent, AppEvent.BasketUpdated.label)) {
                // Item list reloads first; when tipping applies, the subtotal is pushed to the tip
                // view before applyTip so percentage tips are worked out from the new subtotal.
                basketViewModel.reloadBasketItems();
                if (isTipAllowed()) {
                    updateSubtotal();
                    applyTip();
                    mainBinding.paymentInclude.getRoot().updateTipLabels();
                }
            } else if (BroadcastUtils.isAction(intent, BasketActivity.this.getString(StringIds.tipUpdatedAction))) {
                // A tip update is acted on only while this window has focus.
                if (hasWindowFocus()) {
                    if (isTipAllowed()) {
                        mainBinding.paymentInclude.getRoot().updateSelection();
                        applyTip();
                    }
                }
            } else {
                // Covers MenuDownloaded and any other registered action without its own branch.
                refreshBasket();
            }
        }
    };
    /**
     * Sends all four guest card fields to the view model after any one of them changes;
     * updateDeliverySection attaches it after filling the fields.
     */
    TextWatcher cardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads every field, not only the one that changed, so the view model receives the
            // whole card each time.
            basketViewModel.addPaymentCard(
                    binding.actionBar.cardNumberInput.getText().toString(),
                    binding.actionBar.expiryInput.getText().toString(),
                    binding.actionBar.cvvInput.getText().toString(),
                    binding.actionBar.zipInput.getText().toString());
        }
    };
    /**
     * Sends the guest name, email and phone to the view model after any one of them changes.
     */
    TextWatcher userWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // All four contact fields are read together on every change.
            basketViewModel.updateContact(binding.footer.firstNameInput.getText().toString(), binding.footer.lastNameInput.getText().toString(), binding.footer.emailInput.getText().toString(), binding.footer.phoneInput.getText().toString());
        }
    };

    /**
     * Redraws the brand icon in the card number field on each text change.
     */
    TextWatcher cardIconWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs in onTextChanged, so the icon follows each keystroke.
            updateCardIcon();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Shared by noteText and secondaryButton; both taps call onClearClick, which asks the view
     * model to refresh basket rewards.
     */
    private final View.OnClickListener checkoutListener = this::onClearClick;

    /**
     * Watcher that asks the view model to show its alert after an edit; clearEmptyBasket puts one
     * instance on several guest fields.
     */
    private class BasketWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            basketViewModel.showAlert();
        }
    }

    /**
     * Looks up the brand drawable for the current card type in Stripe's Card.BRAND_RESOURCE_MAP;
     * the "Unknown" type gets a tinted icon, known brands keep their own colours.
     */
    private void updateCardIcon() {
        final String type = getCardType();
        Drawable background;
        if (type.equals("Unknown")) {
            background = AppHelper.getTintedDrawable(com.stripe.android.model.Card.BRAND_RESOURCE_MAP.get(type), ColorIds.cardIconTint);
        } else {
            background = ContextCompat.getDrawable(this, com.stripe.android.model.Card.BRAND_RESOURCE_MAP.get(type));
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is sized here to 32 by 21
        // dp.
        background.setBounds(0, 0, DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(21));
        binding.actionBar.cardNumberInput.setCompoundDrawables(background, null, null, null);
    }

    /**
     * Opens the basket screen from the given activity unless it is finishing.
     *
     * @param activity The parent activity.
     */
    public static void start(Activity activity) {
        // A null activity is ignored without error.
        if (activity == null) {
            return;
        }
        // The screen is opened for result under request code 7077 with no extras, and not at all
        // while the caller is finishing.
        if (!activity.isFinishing()) {
            ActivityNavigator.openForResult(activity, BasketActivity.class, null, 7077);
        }
    }

    /**
     * Wires every listener and adapter; onCreate calls this only after binding is set, because
     * most of the steps read it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // The submit button starts disabled until updateSubmitButton enables it.
        binding.actionButton.setEnabled(false);

        binding.emptyContainer.setOnClickListener(this::onCollapseClick);
        // With hideable set and a peek height of 0, the sheet has no visible collapsed strip and
        // is either expanded or hidden.
        bottomSheet = BottomSheetBehavior.from(mainBinding.footerInclude.sheetContainer);
        bottomSheet.setHideable(true);
        bottomSheet.setPeekHeight(0);
        // The sheet starts hidden.
        collapseSheet();
        binding.actionButton.setOnClickListener(this::onSubmitClick);
        // Turns the sheet's own state changes into the screen's collapse and hide handling.
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // In BottomSheetBehavior, 4 is STATE_COLLAPSED and 5 is STATE_HIDDEN; a collapse
                // is turned into a full hide since the peek height is 0.
                if (newState == 4) {
                    collapseSheet();
                } else if (newState == 5) {
                    hideRewardsSheet();
                }
            }
        });
        //Button row
        mainBinding.actionButton.setOnClickListener(this::onRefreshClick);
        // The refresh button is shown no matter the login state.
        mainBinding.actionButton.setVisibility(View.VISIBLE);

        // primaryButton runs clearBasketAndClose through onCloseRewardsClick.
        mainBinding.primaryButton.setOnClickListener(this::onCloseRewardsClick);

        // editButton switches the product list in and out of selection mode.
        mainBinding.editButton.setOnClickListener(this::onTipToggleClick);

        // The adapter keeps the rewards list itself, so later in-place edits to that list show
        // after notifyDataSetChanged.
        productAdapter = new RewardsAdapter(new BasketActionDelegate(this), rewards);

        // Rewards scroll horizontally with 16 dp spacing between cards.
        mainBinding.rewardsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mainBinding.rewardsList.setAdapter(productAdapter);
        mainBinding.rewardsList.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(0)));

        //Recycler view
        rewardAdapter = new BasketProductAdapter(this);
        // Basket products are listed vertically with 8 dp spacing and a divider drawable.
        mainBinding.productList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mainBinding.productList.setAdapter(rewardAdapter);
        mainBinding.productList.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(0)));
        final Drawable divider = ContextCompat.getDrawable(this, DrawableIds.listDivider);
        mainBinding.productList.addItemDecoration(new ListDividerDecoration(divider, false));
        // Nested scrolling is off so the product list scrolls with its parent instead of on its
        // own.
        mainBinding.productList.setNestedScrollingEnabled(false);

        //Bottom sheet
        feeAdapter = new BasketAdapter(fees, this::showRewardDetails);
        // Fee rows open showRewardDetails when tapped.
        binding.feesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.feesList.setAdapter(feeAdapter);
        binding.feesList.addItemDecoration(new VerticalSpacingDecoration(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(0)));

        //Handoff view listener
        mainBinding.handoffView.setListener(this::onDeliveryAddressChanged);

        // Each summary row opens a different editor: promoLayout the delivery store picker,
        // cardLayout the address details, pickupTimeLayout the timing screen, the payment header
        // the payment methods.
        mainBinding.promoLayout.setOnClickListener(this::onChangeStoreClick);
        mainBinding.cardLayout.setOnClickListener(this::onEditDeliveryClick);
        mainBinding.pickupTimeLayout.setOnClickListener(this::onOrderTimingClicked);
        binding.headerInclude.getRoot().setOnClickListener(this::onChangePaymentClick);

        //Contact listener
        mainBinding.phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Each edit of the signed-in contact phone reloads reward eligibility.
        mainBinding.phoneInput.addTextChangedListener(createContactWatcher());

        // Guest form watchers and formatters are set up only when no user is signed in.
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            clearEmptyBasket();
        }

        validator = new EmailDomainValidator();
        // Text typed into the SMS phone ticks the SMS checkbox through createCardNoteWatcher.
        mainBinding.smsPhoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        //Text message number listener
        mainBinding.smsPhoneInput.addTextChangedListener(createCardNoteWatcher());
        // Ticking or unticking the checkbox fills or clears the SMS phone through
        // applyContactNumber.
        mainBinding.smsCheckbox.setOnCheckedChangeListener(this::onSmsCheckedChanged);

        //Tip stuff
        mainBinding.paymentInclude.getRoot().setAlwaysShowPercentages(true);
        mainBinding.paymentInclude.getRoot().setTipRange(-0.01, 100.0);
        // A tip choice runs applyTip, which saves the tip to the basket.
        mainBinding.paymentInclude.getRoot().setTipSelectedInterface(this::applyTip);

        // The tip view gets the subtotal before any tip is selected.
        updateSubtotal();
        if (isTipAllowed()) {
            // When tipping applies, the option at index 1 is selected at start.
            mainBinding.paymentInclude.getRoot().selectTip(1);
        }

        // WithIntrinsicBounds sizes the warning icon itself, unlike updateCardIcon's manual
        // bounds.
        binding.limitWarning.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, DrawableIds.warningIcon), null, null, null);

        // The same three link spans, for the terms, privacy and FAQ pages, are given to three
        // labels; each span opens its page through CustomTabsLauncher and is drawn in the link
        // colour with no underline.
        ClickableSpan rewardsTerms = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CustomTabsLauncher.INSTANCE.openTermsPage(BasketActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(BasketActivity.this, ColorIds.linkColor));
            }
        };

        ClickableSpan terms = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CustomTabsLauncher.INSTANCE.openPrivacyPage(BasketActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(BasketActivity.this, ColorIds.linkColor));
            }
        };

        ClickableSpan learnMore = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CustomTabsLauncher.INSTANCE.openFaqPage(BasketActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(BasketActivity.this, ColorIds.linkColor));
            }
        };

        // The order here decides the order in which the links are handed to TextLinkStyler for
        // every label.
        List<ClickableSpan> links = new ArrayList<>();
        links.add(rewardsTerms);
        links.add(terms);
        links.add(learnMore);

        TextLinkStyler.applyLinks(mainBinding.contactLabel, getString(StringIds.termsAgreementText), links);
        // Lets accessibility services activate the clickable spans in this label.
        androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(mainBinding.contactLabel);

        TextLinkStyler.applyLinks(mainBinding.subtitleView, getString(StringIds.rewardsTermsText), links);
        androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(mainBinding.subtitleView);

        TextLinkStyler.applyLinks(binding.footer.termsText, getString(StringIds.termsAgreementText), links);
        androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(binding.footer.termsText);

        // Logs the "Cart" page view each time the views are set up.
        AnalyticsTracker.getInstance().logPageView("Cart");

        mainBinding.noteText.setOnClickListener(checkoutListener);
        mainBinding.secondaryButton.setOnClickListener(checkoutListener);
    }


    /**
     * Derives the part of the total not explained by any listed line: total minus product costs,
     * plus discount, minus tax, tip, delivery fee and each extra fee. Example: total 30, products
     * 20, discount 2, tax 1.5, tip 3, delivery 4, one fee of 1 gives 30 - 20 + 2 - 1.5 - 3 - 4 - 1
     * = 2.5. Needs a non-null basket and product list.
     */
    private double computeRemainder() {
        final Basket basket = BasketManager.getInstance().getBasket();
        double subtotal = 0;
        for (BasketProduct product: basket.products) {
            subtotal += product.totalCost;
        }
        // Discount is added back because the total has already had it taken off.
        double remainder = basket.total - subtotal + basket.discount - basket.salesTax - basket.tip - basket.deliveryFee;
        // A null fee list counts as no fees.
        if (basket.fees != null) {
            for (Fee fee: basket.fees) {
                remainder -= fee.getAmount();
            }
        }
        return remainder;
    }

    /**
     * Returns 0 when there is no basket.
     */
    public double getBasketTotal() {
        Basket basket = getBasket();
        if (basket != null) {
            return basket.total;
        }
        return 0;
    }

    /**
     * Chooses the BTTE toolkit type for the base activity.
     */
    @Override
    protected BaseActivity.ToolkitType getToolkitType() {
        return BaseActivity.ToolkitType.BTTE;
    }

    /**
     * Redeems the chosen reward, then closes the reward details dialog and the rewards catalog
     * sheet if either is open.
     */
    @Override
    public void onMobileOrderRewardSelected(LoyaltyReward w) {
        basketViewModel.redeemReward(w);
        // The tag matches the one onRewardSelected uses when it shows RewardDetailsFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("LoyaltyDescriptionFragmentTag");
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
        // removeRewardsSheet is called only when the sheet fragment is found by its tag.
        if (getSupportFragmentManager().findFragmentByTag("BasketActivityRewardsCatalogSheet") != null) {
            removeRewardsSheet();
        }
    }

    /**
     * In-store reward selection does nothing on this screen.
     */
    @Override
    public void onInStoreRewardSelected(LoyaltyReward w, boolean condensed) {
    }

    /**
     * Returns false for the base activity's basket button check on this screen.
     */
    @Override
    protected boolean showsBasketButton() {
        return false;
    }

    /**
     * Tapping a basket product passes it to the view model's substituteProduct.
     */
    @Override
    public void onProductClick(BasketProduct p) {
        basketViewModel.substituteProduct(p);
    }

    @Override
    public void onNewsItemClicked(NewsItem newsItem) {
    }

    /**
     * Removal by list index goes to onProductRemoved.
     */
    @Override
    public void onItemRemoveClick(int index) {
        onProductRemoved(index);
    }

    /**
     * Ends any active action mode; its onDestroyActionMode then resets selection mode.
     */
    private void cancelActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Validation runs in the view model; its outcome comes back as a status event handled in
     * handleStatusEvent.
     */
    private void onSubmitClick(View view) {
        basketViewModel.validateAndNotify();
    }

    private void onCollapseClick(View view) {
        collapseSheet();
    }

    /**
     * Ends action mode, requires a network connection, then routes by delivery mode: any mode but
     * the default opens StoresActivity, the default opens DeliveryChangeDialog, and a missing
     * basket closes the screen.
     */
    void showStorePicker() {
        cancelActionMode();
        final Basket basket = BasketManager.getInstance().getBasket();
        // Without a network the wireless settings dialog is shown and nothing else happens.
        if(!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }
        if (basket != null && basket.getDeliveryMode() != BasketOrderHelper.defaultDeliveryMode) {
            StoresActivity.start(this, true, getBasketDeliveryMode(), true, false, StoreNavigationSource.Basket);
        } else if (basket != null) {
            // Basket in the default delivery mode gets the change dialog instead of the store
            // list.
            DeliveryChangeDialog.start(this);
        } else {
            finish();
        }
    }

    /**
     * Logs the location change for the current basket before opening the store picker.
     */
    private void onDeliveryAddressChanged() {
        AnalyticsTracker.getInstance().logChangeLocation(BasketManager.getInstance().getBasket());
        showStorePicker();
    }

    /**
     * Removes one product by index on a background task with the loading dialog shown; a null
     * basket or an index outside 0 to size-1 does nothing.
     */
    void onProductRemoved(int index) {
        final Basket basket = BasketManager.getInstance().getBasket();
        if (basket == null) {
            return;
        }
        // Example: with 3 products, indices 0, 1 and 2 are removed and 3 or -1 is ignored.
        if (index >= 0 && index < basket.products.size()) {
            BasketProduct product = basket.products.get(index);
            List<BasketProduct> removedEntries = new ArrayList<>();
            removedEntries.add(product);

            LoadingDialog.show(this);
            // onRemoveError is the completion handler for this task and receives the exception, if
            // any.
            BackgroundTaskUtils.execute(() -> removeBasketProducts(removedEntries), this::onRemoveError);
        }
    }

    /**
     * Static and using only BasketManager, so the background task keeps no reference to the
     * activity.
     */
    private static void removeBasketProducts(List<BasketProduct> lines) {
        BasketManager.getInstance().removeProducts(lines);
    }

    /**
     * Hides the loading dialog and redraws items and forms whether or not removal failed; the
     * error dialog appears only for a non-null exception.
     */
    private void onRemoveError(Exception e) {
        LoadingDialog.hide();
        basketViewModel.reloadBasketItems();
        updateFormVisibility();
        if (e != null) {
            AppHelper.showError(this, e);
        }
    }

    /**
     * Maps the basket's raw delivery mode value to a FulfillmentType, or Unknown when there is no
     * basket.
     */
    private FulfillmentType getBasketDeliveryMode() {
        final Basket basket = getBasket();
        if (basket != null) {
            return FulfillmentType.fromValue(basket.deliveryMode);
        }

        return FulfillmentType.Unknown;
    }

    /**
     * Opens the dashboard, then closes this screen.
     */
    protected void returnToDashboard() {
        ActivityNavigator.open(this, DashboardActivity.class);
        finish();
    }

    /**
     * Back is handled in order: close the loading sheet, close the guest checkout header, close
     * the rewards catalog, and only then leave the basket.
     */
    @Override
    public void onBackPressed() {
        if (isSheetVisible) {
            collapseSheet();
        } else if (!UserSessionManager.getInstance().isLoggedIn() && mainBinding.headerLayout.getVisibility() == View.VISIBLE) {
            // For a guest with the header showing, Back hides the guest overlay and header and
            // stays on this screen.
            binding.overlayLayout.setVisibility(View.GONE);
            updateTitle();
            mainBinding.headerLayout.setVisibility(View.GONE);
            AnalyticsTracker.getInstance().logCloseGuestCheckout();
        } else if (getSupportFragmentManager().findFragmentByTag("BasketActivityRewardsCatalogSheet") != null) {
            // An open rewards catalog is removed before the basket is left.
            removeRewardsSheet();
        } else {
            // super.onBackPressed finishes this activity before returnToMenuOrDashboard opens the next
            // screen.
            super.onBackPressed();
            // Closing is logged and broadcast as BasketClosed before the next screen opens.
            AnalyticsTracker.getInstance().logSimpleEvent("close_cart");
            BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketClosed);
            returnToMenuOrDashboard();
        }
    }

    /**
     * Goes back to ordering from the basket's store, or to the dashboard when there is no basket.
     */
    protected void returnToMenuOrDashboard() {
        final Basket basket = BasketManager.getInstance().getBasket();
        if(basket != null) {
            NewOrderActivity.Companion.open(this, basket.store);
        } else {
            returnToDashboard();
        }
    }

    /**
     * Hides the bottom sheet and clears the loading overlay in one step.
     */
    private void collapseSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        hideRewardsSheet();
    }

    /**
     * Starting action mode tints the menu icons, puts the product list in selection mode and sets
     * a custom title header.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        AppHelper.tintMenuIcons(menu, ColorIds.menuIconTint);
        rewardAdapter.setSelectionMode(true);
        View v = getLayoutInflater().inflate(LayoutIds2.actionModeHeader, null);
        ((TextView)v.findViewById(ResourceIds.titleLabel)).setText(getString(StringIds.actionModeTitle));
        mode.setCustomView(v);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that nothing in the menu changed.
        return false;
    }

    /**
     * No action item is handled; every click returns false.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        item.getItemId();
        return false;
    }

    /**
     * Clears the reference and turns selection mode off when action mode ends by any route.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        rewardAdapter.setSelectionMode(false);
    }

    /**
     * Submits the basket on a background task after checking the network and that the basket has
     * products; sendOrder does the work and onSubmitResult handles the outcome.
     */
    private void startCheckout(Boolean declineUpsell) {
        // Without a network, the settings dialog is shown and nothing is submitted.
        if(!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }

        final Basket basket = BasketManager.getInstance().getBasket();
        if (basket == null) {
            return;
        }
        // An empty or null product list refreshes fees and reward eligibility, shows the empty
        // basket message and stops.
        if (basket.products == null || basket.products.isEmpty()) {
            updateFees();
            basketViewModel.loadRewardEligibility();
            DialogUtils.showMessage(this, getString(StringIds.basketEmptyMessage));
            return;
        }
        // The loading dialog is shown only if not already up, as this can follow another flow that
        // showed it.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.show(this);
        }
        // declineUpsell is passed through to both the background step and the result handler.
        BackgroundTaskUtils.execute(() -> BasketActivity.this.sendOrder(declineUpsell), (e) -> BasketActivity.this.onSubmitResult(declineUpsell, e));
    }

    /**
     * Runs on a background thread: saves BasketManager's store into timeSlot, normalizes the
     * basket, and logs checkout.
     */
    private void sendOrder(Boolean declineUpsell) {
        timeSlot = BasketManager.getInstance().getStore();
        BasketManager.getInstance().normalize();
        AnalyticsTracker.getInstance().logCheckout(BasketManager.getInstance().getBasket());
    }

    /**
     * Branches on the exception: invalid reward shows reward errors; order volume errors
     * reschedule; any other error except store closed is shown; success or a store closed error
     * redraws the screen and expands the sheet.
     */
    private void onSubmitResult(Boolean declineUpsell, Exception e) {
        // Checkout is logged again when the background step failed.
        if (e != null) {
            AnalyticsTracker.getInstance().logCheckout(BasketManager.getInstance().getBasket());
        }
        if (isRewardInvalid(e)) {
            LoadingDialog.hide();
            showRewardErrors();
        } else if (e != null && !isStoreClosed(e)) {
            // Order volume errors leave the loading dialog up while a later wanted time is set.
            if (BasketOrderHelper.isOrderVolumeError(e)) {
                AnalyticsTracker.getInstance().logThrottledOrder();
                // Base time is the earliest ready time when it lies in the future, else now;
                // scheduleTime then adds 15 minutes. Example: at 12:00 an earliest ready time of
                // 12:20 gives 12:35, and 11:50 gives 12:15.
                Date today = new Date(System.currentTimeMillis());
                Calendar calendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(BasketManager.getInstance().getBasket().earliestReadyTime)) {
                    String earlyTime = BasketManager.getInstance().getBasket().earliestReadyTime;
                    calendar.setTime(DateUtils.parseDate(earlyTime, "yyyyMMdd HH:mm"));
                    // An earliest ready time already past is replaced by now.
                    if (calendar.getTime().before(today)) {
                        calendar.setTime(today);
                    }
                } else {
                    calendar.setTime(today);
                }
                scheduleTime(calendar);
            } else {
                showError(e);
            }
        } else {
            // Success and store closed both end here, hiding the loading dialog and redrawing
            // fees, forms and the sheet.
            LoadingDialog.hide();

            basketViewModel.loadRewardEligibility();
            updateFees();
            updateFormVisibility();
            // For a signed-in user this expands the sheet and shows the loading animation; for a
            // guest it shows the guest header.
            updateEmptyState();
        }
    }

    private static void cleanRewards(List<BasketProduct> toBeRemoved) {
        final List warnings = BasketManager.getInstance().getBasketWarnings();
        MenuManager.getInstance().getProductsById();
        Iterator iterator = warnings.iterator();
        if (iterator.hasNext()) {
            java.util.Objects.requireNonNull(iterator.next());
            new ArrayList<>();
            throw null;
        }
    }

    /**
     * Edit title while the product list is in selection mode, else the basket title.
     */
    private void updateTitle() {
        if (rewardAdapter != null && rewardAdapter.selectionMode) {
            setToolbarTitle(getString(StringIds.editBasketTitle));
        } else {
            setToolbarTitle(getString(StringIds.basketTitle));
        }
    }

    /**
     * Loads the loading animation GIF from DrawableIds.loadingAnimation into the loading image
     * with Glide.
     */
    private void loadLoadingImage() {
        Glide.with(this)
                .asGif()
                .load(DrawableIds.loadingAnimation)
                .into(mainBinding.loadingImage);
    }

    /**
     * Tipping applies only when the basket allows tips and uses the default delivery mode; needs a
     * non-null basket.
     */
    protected Boolean isTipAllowed() {
        Basket basket = getBasket();
        return basket.allowsTip &&
                basket.getDeliveryMode() == BasketOrderHelper.defaultDeliveryMode;
    }

    /**
     * Passes the checkbox state on to applyContactNumber.
     */
    private void onSmsCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        applyContactNumber(isChecked);
    }

    /**
     * When checked and signed in, fills the SMS phone with the user's contact number if the field
     * is empty and the number exists; in every other case clears the field. Reward eligibility is
     * reloaded either way.
     */
    private void applyContactNumber(Boolean checked) {
        if (checked && UserSessionManager.getInstance().isLoggedIn()) {
            String contactNumber = UserSessionManager.getInstance().getCurrentUser().getContactNumber();
            // A number the user already typed is not overwritten.
            if (TextUtils.isEmpty(mainBinding.smsPhoneInput.getText()) && !TextUtils.isEmpty(contactNumber)) {
                mainBinding.smsPhoneInput.setText(contactNumber);
            }
        } else {
            // Unchecking, or a guest user, always empties the SMS phone.
            mainBinding.smsPhoneInput.setText("");
        }
        basketViewModel.loadRewardEligibility();
    }

    /**
     * Driven by the delivery banner view model's show flag.
     */
    private void setRewardsVisible(boolean visible) {
        mainBinding.promoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs cleanRewards on a background task with a fresh empty list, then hands that list to
     * onBasketRewardsLoaded.
     */
    protected void loadRewards() {
        final List<BasketProduct> options1 = new ArrayList<>();
        BackgroundTaskUtils.execute(() -> cleanRewards(options1), e -> onBasketRewardsLoaded(options1, e));
    }

    /**
     * Hides the loading dialog, logs any error, and shows the upsell section only when the list is
     * non-empty.
     */
    private void onBasketRewardsLoaded(List<BasketProduct> removed, Exception error) {
        LoadingDialog.hide();
        if(error != null) {
            Logger.error(error);
        }

        if(!removed.isEmpty()) {
            showUpsell(removed);
        }
    }

    /**
     * A checked reward is removed from the basket; an unchecked one opens its details, where it
     * can be redeemed.
     */
    public void onRewardSelected(RewardCatalog.BasketLoyaltyReward reward, Boolean checked) {
        if(checked) {
            basketViewModel.removeReward(reward.getLoyaltyReward());
        } else {
            // This tag is what onMobileOrderRewardSelected looks up to dismiss the details.
            RewardDetailsFragment.RewardDetailsFactory.newInstanceFromBasket(reward).show(getSupportFragmentManager(), "LoyaltyDescriptionFragmentTag");
        }
    }

    /**
     * Rebuilds the fee rows in a fixed order: delivery fee for the default mode, each basket fee,
     * a service row for any unexplained remainder, tip, discount, then tax last, and updates the
     * total label. A null basket leaves the rows as they were.
     */
    private void updateFees() {
        ArrayList<FeeLineItem> fees = new ArrayList<>();
        final Basket basket = getBasket();

        if (basket == null) {
            return;
        }

        // Delivery fee row appears only in the default delivery mode, even when the fee is 0.
        if (basket.getDeliveryMode() == BasketOrderHelper.defaultDeliveryMode) {
            fees.add(new FeeLineItem(new Fee(basket.deliveryFee, getString(StringIds.deliveryFeeLabel), "")));
        }

        if (basket.fees != null) {
            for (Fee f: basket.fees) {
                fees.add(new FeeLineItem(f));
            }
        }

        // computeRemainder needs a non-null basket, which the check above ensures.
        double remainder = computeRemainder();
        // A service row is added only when the remainder, rounded to 2 places by
        // DateFormats.roundToDouble, is above 0.
        if (DateFormats.roundToDouble(remainder, 2) > 0) {
            final String msg = basketViewModel.getMessage();
            String reward;
            // An empty or null view model message falls back to the default service fee
            // description.
            if (msg == null || msg.isEmpty()) {
                reward = getString(StringIds.serviceFeeDescription);
            } else {
                reward = msg;
            }
            // The service row carries an info text shown from showRewardDetails when tapped.
            fees.add(new FeeLineItem(new Fee(remainder, getString(StringIds.serviceFeeLabel), reward), false, "", getString(StringIds.serviceFeeInfo)));
        }

        // Tip row only when tips are allowed and the tip is positive.
        if (basket.allowsTip && basket.tip > 0) {
            fees.add(new FeeLineItem(new Fee(basket.tip, getString(StringIds.tipFeeLabel), "")));
        }

        if (basket.discount > 0) {
            String name = "";
            // Only the first applied reward's name labels the discount row.
            if (basket.appliedRewards.size() > 0) {
                name = basket.appliedRewards.get(0).getName();
            }
            fees.add(new FeeLineItem(new Fee(basket.discount, getString(StringIds.discountLabel), ""), true, name));
        }

        // Tax row is added even when tax is 0.
        fees.add(new FeeLineItem(new Fee(basket.salesTax, getString(StringIds.taxLabel), "")));

        // Total comes from basket.total formatted to 2 decimals, not from the rows.
        binding.totalLabel.setText(String.format(getString(StringIds.totalFormat), DateFormats.formatDecimal(getBasketTotal(), 2)));
        // The list is cleared and refilled because feeAdapter holds this same list object.
        this.fees.clear();
        this.fees.addAll(fees);
        feeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the guest form: back navigation, name capitalization, address editing, BasketWatcher
     * on every guest field, phone, expiry and card number formatting, and the card brand icon.
     */
    private void clearEmptyBasket() {
        binding.titleView.setNavigationOnClickListener(this::onBackClick);
        binding.footer.firstNameInput.addTextChangedListener(new CapitalizingTextWatcher(binding.footer.firstNameInput));
        binding.footer.lastNameInput.addTextChangedListener(new CapitalizingTextWatcher(binding.footer.lastNameInput));
        binding.subHeader.setOnClickListener(this::onEditAddressClick);
        // One BasketWatcher instance is shared by all guest name, email and card fields.
        BasketWatcher watcher = new BasketWatcher();
        binding.footer.firstNameInput.addTextChangedListener(watcher);
        binding.footer.lastNameInput.addTextChangedListener(watcher);
        binding.footer.emailInput.addTextChangedListener(watcher);
        binding.actionBar.expiryInput.addTextChangedListener(watcher);
        binding.actionBar.cardNumberInput.addTextChangedListener(watcher);
        binding.actionBar.cvvInput.addTextChangedListener(watcher);
        binding.actionBar.zipInput.addTextChangedListener(watcher);
        // Phone formatting and expiry date formatting are added after the BasketWatcher on those
        // fields.
        binding.footer.phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        binding.actionBar.expiryInput.addTextChangedListener(new DateTextWatcher(binding.actionBar.expiryInput));
        binding.actionBar.cardNumberInput.addTextChangedListener(new CardNumberFormatter(binding.actionBar.cardNumberInput));
        // The icon watcher is added after CardNumberFormatter on the card number field.
        binding.actionBar.cardNumberInput.addTextChangedListener(cardIconWatcher);

        // Draws the icon once for any text already in the field.
        updateCardIcon();
    }

    /**
     * Asks the view model to refresh basket rewards.
     */
    private void onClearClick(View view) {
        basketViewModel.refreshBasketRewards();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Opens address details with the basket's current delivery address; needs a non-null basket.
     */
    private void onEditAddressClick(View view) {
        DeliveryAddressDetailsCheckout.start(this, getBasket().getDeliveryAddress());
    }

    /**
     * Opens payment method selection, wired by updateFormVisibility unless the store is a licensed
     * partner.
     */
    private void onPaymentClick(View view) {
        openPaymentMethod();
    }

    /**
     * Same editor as onEditAddressClick, reached from cardLayout.
     */
    private void onEditDeliveryClick(View view) {
        DeliveryAddressDetailsCheckout.start(this, getBasket().getDeliveryAddress());
    }

    private void onChangePaymentClick(View view) {
        openPaymentMethod();
    }

    /**
     * Logs the edit, then opens the delivery store picker with the basket as entry point.
     */
    private void onChangeStoreClick(View view) {
        AnalyticsTracker.getInstance().logEditDeliveryDetails();
        DeliverSelectStoreActivity.start(this, BasketOrderHelper.OrderEntryPoint.Basket);
    }

    /**
     * Does nothing for a null error; otherwise logs it, hides loading, shows it, and refreshes
     * fees and reward eligibility.
     */
    private void showError(Exception error) {
        if (error != null) {
            Logger.error(error);
            LoadingDialog.hide();
            AppHelper.showError(this, error);
            updateFees();
            basketViewModel.loadRewardEligibility();
        }
    }

    /**
     * Current basket from BasketManager, or null when there is none.
     */
    private Basket getBasket() {
        return BasketManager.getInstance().getBasket();
    }

    /**
     * Store closed errors are found by the text "is currently closed" in the message, so they
     * depend on the server's wording.
     */
    private boolean isStoreClosed(Exception error) {
        return error != null && error.getMessage() != null &&
                error.getMessage().contains("is currently closed");
    }

    /**
     * Reward errors are found by either the singular or plural "not valid" message text.
     */
    private boolean isRewardInvalid(Exception error) {
        return error != null && error.getMessage() != null &&
                (error.getMessage().contains("Selected reward is not valid") ||
                        error.getMessage().contains("Selected rewards are not valid"));
    }

    /**
     * Adds the rewards catalog fragment into rewardsSheetContainer under the tag that Back and
     * reward selection look up, then switches the toolbar to the rewards title and close icon.
     */
    private void showRewardsCatalog() {
        final RewardCatalogSheet rewardSheet = RewardCatalogSheet.Companion.newInstance(1);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(mainBinding.rewardsSheetContainer.getId(), rewardSheet, "BasketActivityRewardsCatalogSheet");
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, without throwing.
        transaction.commitAllowingStateLoss();
        setRewardsSheetTitle(Boolean.TRUE);
    }

    /**
     * Removes the catalog fragment found by its tag and restores the basket title and back icon;
     * callers check the tag first.
     */
    private void removeRewardsSheet() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("BasketActivityRewardsCatalogSheet");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
        setRewardsSheetTitle(Boolean.FALSE);
    }

    /**
     * Rewards title with close icon while the catalog shows, basket title with back icon
     * otherwise.
     */
    private void setRewardsSheetTitle(Boolean showing) {
        if (showing) {
            setToolbarTitle(getString(StringIds.rewardsTitle));
            setToolbarIcon(DrawableIds.closeIcon);
        } else {
            setToolbarTitle(getString(StringIds.basketTitle));
            setToolbarIcon(DrawableIds.backIcon);
        }
    }

    /**
     * Card number passed through AppHelper.stripPhoneFormatting.
     */
    private String getCardNumber() {
        return AppHelper.stripPhoneFormatting(binding.actionBar.cardNumberInput.getText().toString());
    }

    /**
     * Signed-in contact phone text, or empty when the field text is null.
     */
    private String getContactNumberText() {
        if (mainBinding.phoneInput.getText() != null) {
            return mainBinding.phoneInput.getText().toString();
        }
        return "";
    }

    /**
     * Reloads rewards from the view model and the local upsell, then for an existing basket marks
     * the store confirmed and loads the store data on a background task.
     */
    private void refreshBasket() {
        basketViewModel.loadRewards();
        loadRewards();

        final Basket basket = BasketManager.getInstance().getBasket();
        if (basket == null) {
            // Insufficient data to refresh basket.
            return;
        }
        basket.setStoreConfirmed(true);
        // onBasketError is the completion handler and redraws everything whether or not loading
        // failed.
        BackgroundTaskUtils.execute(() -> loadBasketStore(basket), this::onBasketError);
    }

    /**
     * Background step: reads the delivery address for Delivery or Dispatch baskets, then loads the
     * menu categories of the basket's store.
     */
    private void loadBasketStore(Basket basket) {
        if (getBasket().getDeliveryMode() == FulfillmentType.Delivery || getBasket().getDeliveryMode() == FulfillmentType.Dispatch) {
            deliveryAddress = BasketManager.getInstance().getDeliveryAddress();
        }
        MenuManager.getInstance().getMenuCategories(basket.store);
    }

    /**
     * The exception is not inspected; the whole screen is redrawn.
     */
    private void onBasketError(Exception e) {
        refreshAll();
    }

    /**
     * Sets the basket's wanted time on an io thread and handles the result on the main thread. The
     * same Calendar is passed on a retry, and each attempt adds 15 minutes, so retries move later:
     * 12:00 gives 12:15, then 12:30.
     */
    private void scheduleTime(final Calendar calendar) {
        Observable.create(subscriber -> setTimeWanted(calendar, (Subscriber) subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toCompletable()
                .subscribe(this::onScheduleSuccess, error -> onScheduleError(calendar, error));
    }

    // Moves the wanted time 15 minutes past the given time.
    private static void setTimeWanted(Calendar calendar, Subscriber subscriber) {
        // Adds to the caller's Calendar in place, so the new time stays for later retries.
        calendar.add(Calendar.MINUTE, 15);
        BasketTimeWanted timeWanted = new BasketTimeWanted(new DateTime(calendar));
        // Any failure is logged and passed to the subscriber as the error, which leads to
        // onScheduleError.
        try {
            BasketManager.getInstance().setTimeWanted(timeWanted);
            subscriber.onCompleted();
        } catch (Throwable e) {
            Logger.error(e);
            subscriber.onError(e);
        }
    }

    /**
     * On a saved time, hides loading, reloads eligibility and asks the view model to verify the
     * basket again.
     */
    private void onScheduleSuccess() {
        LoadingDialog.hide();
        basketViewModel.loadRewardEligibility();
        basketViewModel.verifyBasket();
    }

    /**
     * Closed at the chosen time shows the order dialog; high volume or "cannot be ready" retries
     * with the time already advanced; any other message is shown as an error.
     */
    private void onScheduleError(final Calendar calendar, Throwable e) {
        // A null message becomes empty so the contains checks work.
        final String errorMessage = e.getMessage() != null ? e.getMessage() : "";
        if (errorMessage.contains("is closed for business at the time you have specified.") ||
                errorMessage.contains("is closed for delivery at the time you have specified.")) {
            LoadingDialog.hide();
            showOrderDialog();
        } else if (errorMessage.contains("is experiencing high order volume") ||
                errorMessage.contains("order cannot be ready")) {
            scheduleTime(calendar);
        } else {
            showError((Exception)e);
        }
    }

    /**
     * Logs the saved card's type, or a fixed label when payment uses the stored value card, then
     * opens payment selection with the basket total.
     */
    private void openPaymentMethod() {
        AnalyticsTracker.getInstance().logChangePayment(savedCard == null ? "Peet's Card" : savedCard.getCardType());
        ChangeCheckoutMethodActivity.start(this, getBasketTotal());
    }

    /**
     * Loads cards on a background task from the given source; receivers use cached data, onResume
     * the original data.
     */
    private void loadBasket(DataSource dataSource) {
        subscription = BackgroundTaskUtils.execute(() -> loadSavedCards(dataSource), this::onCardsError);
    }

    /**
     * Background step: fetches the stored value card with up to 3 tries, then the last used card
     * unless the store is a licensed partner.
     */
    private void loadSavedCards(DataSource dataSource) {
        storeValueCard = AppHelper.fetchStoreValueCardWithRetry(dataSource, 3);

        savedCard = getBasket().store.isStoreLicensedPartner() ? null : AppHelper.loadLastUsedCard();
    }

    /**
     * The completion handler redraws the payment area whether or not loading failed.
     */
    private void onCardsError(Exception e) {
        updateFormVisibility();
    }

    /**
     * Shows one of three payment layouts: the guest form when no one is signed in, the payment
     * methods bar for a signed-in user without a saved card, or the saved card header otherwise.
     */
    private void updateFormVisibility() {

        final Basket basket = getBasket();
        Store b = basket != null ? basket.store : null;
        // Licensed partner stores get no click listener on the change payment button.
        if (b != null && b.isStoreLicensedPartner()) {
            binding.bottomBar.changePaymentButton.setOnClickListener(null);
        } else {
            binding.bottomBar.changePaymentButton.setOnClickListener(this::onPaymentClick);
        }
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            binding.emptyContainer.setVisibility(View.GONE);
            binding.bottomBar.getRoot().setVisibility(View.GONE);
            binding.headerInclude.getRoot().setVisibility(View.GONE);
            binding.footer.getRoot().setVisibility(View.VISIBLE);
            binding.actionBar.getRoot().setVisibility(View.VISIBLE);
            // In the default delivery mode a guest phone is required, so the required hint, terms
            // and sub header show; other modes mark it optional and hide them.
            if (BasketManager.getInstance().getBasket().getDeliveryMode() == BasketOrderHelper.defaultDeliveryMode) {
                binding.footer.phoneInput.addTextChangedListener(basketWatcher);
                binding.footer.phoneInput.setHintText(getString(StringIds.phoneRequiredHint));
                binding.footer.phoneInput.setFloatingLabelText(getString(StringIds.phoneRequiredHint));
                binding.footer.termsText.setVisibility(View.VISIBLE);
                binding.subHeader.setVisibility(View.VISIBLE);
                binding.priceView.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.footer.phoneInput.setHintText(getString(StringIds.phoneOptionalHint));
                binding.footer.phoneInput.setFloatingLabelText(getString(StringIds.phoneOptionalHint));
                binding.footer.termsText.setVisibility(View.GONE);
                binding.subHeader.setVisibility(View.GONE);
                binding.priceView.getRoot().setVisibility(View.GONE);
            }
        } else if (savedCard == null) {
            // Signed in without a saved card: the bottom bar lists cards and can add one.
            setupDeliveryState();
            binding.overlayLayout.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            // Signed in with a saved card: the card is shown in the header on a light background.
            binding.overlayLayout.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.VISIBLE);
            binding.bottomBar.getRoot().setVisibility(View.GONE);
            binding.headerInclude.getRoot().setVisibility(View.VISIBLE);
            binding.headerInclude.getRoot().setBackgroundColor(ContextCompat.getColor(this, ColorIds.backgroundLight));
            binding.headerInclude.getRoot().setCard(savedCard, true);
        }
    }

    /**
     * Shows the bottom bar, hides the header, and binds a new payment methods controller to the
     * cached cards and the basket total.
     */
    private void setupDeliveryState() {
        binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
        binding.headerInclude.getRoot().setVisibility(View.GONE);
        PaymentMethodsController controller = schedulePopup = new PaymentMethodsController(this, binding.bottomBar.getRoot());
        try {
            // A failure to read cached cards is logged and the add button is still shown.
            controller.bind(CheckoutManager.getInstance().getCards(DataSource.CachedData), getBasketTotal(), true, true);
        } catch (Exception e) {
            Logger.error(e);
        }
        schedulePopup.setShowAddButton(true);
    }

    /**
     * Signed in, this expands the sheet, starts the loading animation and enables submit; for a
     * guest it clears the payment label and shows the guest header and overlay.
     */
    private void updateEmptyState() {
        if (UserSessionManager.getInstance().isLoggedIn()) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            showLoadingAnimation();
            updateSubmitButton();
        } else {
            mainBinding.paymentLabel.setText("");
            mainBinding.headerLayout.setVisibility(View.VISIBLE);
            binding.overlayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In the default delivery mode, fills an empty signed-in phone field with the user's contact
     * number.
     */
    private void prefillContact() {
        if (getBasketDeliveryMode() == BasketOrderHelper.defaultDeliveryMode) {
            if (UserSessionManager.getInstance().isLoggedIn()) {
                String contactNumber = UserSessionManager.getInstance().getCurrentUser().getContactNumber();
                if (TextUtils.isEmpty(mainBinding.phoneInput.getText()) && !TextUtils.isEmpty(contactNumber)) {
                    mainBinding.phoneInput.setText(contactNumber);
                }
            }
        }
    }

    /**
     * Guest phone text from the guest include, or empty when null.
     */
    private String getContactText() {
        if (mainBinding.headerInclude.footer.phoneInput.getText() != null) {
            return mainBinding.headerInclude.footer.phoneInput.getText().toString();
        }
        return "";
    }

    /**
     * Strips all non-digits and checks the result with Validators.isValidPhone and 10; a failure
     * sets an error on the field, with its own message when the digits start with 1, and an empty
     * number sets the required error.
     */
    private boolean validatePhone(String phoneNumber, MaterialEditText field) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Example: "(415) 555-0123" becomes "4155550123", and "1 415 555 0123" becomes
            // "14155550123", which gets the leading-one message if rejected.
            final String cleanedPhone = phoneNumber.replaceAll("[^\\d]+", "");
            isValid = Validators.isValidPhone(cleanedPhone, 10);
            if (!isValid) {
                String errorMessage = getString(StringIds.invalidPhoneError);
                if (cleanedPhone.startsWith("1")) {
                    errorMessage = getString(StringIds.invalidPhoneLeadingOneError);
                }
                field.setError(errorMessage);
            }
        } else {
            field.setError(getString(StringIds.phoneRequiredError));
        }
        return isValid;
    }

    /**
     * Parses timeWanted with the timeWantedPattern string, formats its date and time parts
     * separately, and puts them into format as two string arguments.
     */
    private String formatTimeWanted(String timeWanted, String format) {
        try {
            LocalDateTime dateTime = LocalDateTime.parse(timeWanted, DateTimeFormatter.ofPattern(getString(StringIds.timeWantedPattern)));
            String date = dateTime.format(DateTimeFormatter.ofPattern(getString(StringIds.datePattern)));
            String time = dateTime.format(DateTimeFormatter.ofPattern(getString(StringIds.timePattern)));
            return String.format(format, date, time);
        } catch (Exception e) {
            // Any parse or format error is logged and the method returns an empty string.
            Logger.error(e);
        }
        return "";
    }

    /**
     * Runs toggleTip, which switches product selection mode.
     */
    private void onTipToggleClick(View view) {
        toggleTip();
    }

    /**
     * Switches the product list's selection mode, sets the edit button text to match, logs entry
     * into edit mode, and updates the title.
     */
    private void toggleTip() {
        boolean selectionMode = !rewardAdapter.selectionMode;
        if (selectionMode) {
            mainBinding.editButton.setText(StringIds.doneEditing);
            AnalyticsTracker.getInstance().logEditCart();
        } else {
            mainBinding.editButton.setText(StringIds.editBasket);
        }
        rewardAdapter.setSelectionMode(selectionMode);
        updateTitle();
    }

    /**
     * A valid tip is saved on a background task behind the loading dialog; an invalid one only
     * redraws the screen.
     */
    private void applyTip() {
        if (mainBinding.paymentInclude.getRoot().hasValidTip()) {
            LoadingDialog.show(this);
            BackgroundTaskUtils.execute(this::applyTipValue, this::onTipError);
        } else {
            refreshAll();
        }
    }

    /**
     * Subtotal is 0 when there is no basket.
     */
    private void updateSubtotal() {
        final Basket basket = getBasket();
        double subtotal = 0;
        if (basket != null) {
            subtotal = basket.subtotal;
        }
        mainBinding.paymentInclude.getRoot().setSubtotal(subtotal);
    }

    /**
     * Background step: saves the tip selected in the tip view to the basket.
     */
    private void applyTipValue() throws JSONException {
        BasketManager.getInstance().setTip(mainBinding.paymentInclude.getRoot().getSelectedTip());
    }

    /**
     * Completion handler: hides loading, then shows the error or, on success, redraws everything.
     */
    private void onTipError(Exception error) {
        LoadingDialog.hide();
        if (error != null) {
            AppHelper.showError(this, error);
        } else {
            refreshAll();
        }
    }

    private void onRefreshClick(View view) {
        refreshIfPresent();
    }

    /**
     * Asks the view model to find unavailable products only when a basket exists.
     */
    private void refreshIfPresent() {
        if (BasketManager.getInstance().getBasket() != null) {
            basketViewModel.findUnavailableProducts();
        }
    }

    /**
     * Central redraw: title for signed-in users, fees, delivery section, payment form, reward
     * eligibility and basket items.
     */
    private void refreshAll() {
        if (UserSessionManager.getInstance().isLoggedIn()) {
            updateTitle();
        }
        updateFees();
        updateDeliverySection();
        updateFormVisibility();
        basketViewModel.loadRewardEligibility();
        basketViewModel.reloadBasketItems();
    }

    private void onCloseRewardsClick(View view) {
        clearBasketAndClose();
    }

    /**
     * Closes the screen with RESULT_OK when the view model's canApplyReward(1) allows it,
     * otherwise shows the failure message.
     */
    private void clearBasketAndClose() {
        if (basketViewModel.canApplyReward(1)) {
            // The result is set before onBackPressed so it is delivered when the activity
            // finishes.
            setResult(RESULT_OK);
            onBackPressed();
            AnalyticsTracker.getInstance().logSimpleEvent("clear_cart");
        } else {
            DialogUtils.showMessage(this, getString(StringIds.clearBasketFailedMessage));
        }
    }

    /**
     * Example: a 1080 px wide screen where dpToPx(36) is 108 px gives (1080 - 108) / 2.5 = 388 px,
     * so about two and a half items fit across.
     */
    public int getItemWidth() {
        return (int) ((DimensionUtils.getScreenSize(this).x - DimensionUtils.dpToPx(36)) / 2.5f);
    }

    /**
     * Order matters: binding must be chosen before initViews, and observers and receivers are set
     * up before the first refresh so its results are handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = OrderBasketBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        deliveryBannerViewModel = new ViewModelProvider(this).get(DeliveryBannerViewModel.class);
        // The signed-in and guest layouts share one binding type, so the rest of the screen does
        // not check login again to find fields.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            binding = mainBinding.footerInclude;
        } else {
            binding = mainBinding.headerInclude;
        }
        initViews();
        updateTitle();
        observeViewModel();
        registerReceivers();
        refreshBasket();
        loadRewards();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBasket(DataSource.OriginalData);
        basketViewModel.loadRewardEligibility();
        basketViewModel.reloadBasketItems();
        updateFees();
        updateFormVisibility();
        updateDeliverySection();
        prefillContact();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the latest card load so it does not call back after the screen is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), this.basketReceiver);
        unregisterReceivers();
    }

    /**
     * Handles three request codes: 8889 with RESULT_OK follows the address or pickup extras, 8891
     * with RESULT_OK starts checkout, and 8892 with any other result goes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8889 && resultCode == RESULT_OK) {
            // KEY_CHANGE_ADDRESS opens the delivery store picker; otherwise KEY_SWITCH_TO_PICKUP
            // opens the store list for pickup.
            if (data.getBooleanExtra("KEY_CHANGE_ADDRESS", false)) {
                DeliverSelectStoreActivity.start(this, BasketOrderHelper.OrderEntryPoint.Basket);
            } else if (data.getBooleanExtra("KEY_SWITCH_TO_PICKUP", false)) {
                StoresActivity.start(this, true, FulfillmentType.Pickup, true, false, StoreNavigationSource.Basket);
            }
        } else if (requestCode == 8891) {
            if (resultCode == RESULT_OK) {
                startCheckout(Boolean.FALSE);
            }
        } else if (requestCode == 8892 && resultCode != RESULT_OK) {
            // A non-OK result for 8892 runs the same Back handling as the button.
            onBackPressed();
        }
    }

    /**
     * Opens the order timing screen.
     */
    public void onOrderTimingClicked(View view) {
        OrderTimingActivity.Launcher.launch(this);
    }

    /**
     * Replaces whatever was in productsHolder with a new cross-sell section that lists the given
     * products horizontally, then shows the holder.
     */
    private void showUpsell(List<BasketProduct> products) {
        mainBinding.productsHolder.removeAllViews();
        final View upsellView = LayoutInflater.from(this).inflate(LayoutIds2.crossSellSection, mainBinding.productsHolder, false);
        ((TextView)(upsellView.findViewById(ResourceIds.headerTitle))).setText(StringIds.crossSellTitle);

        RecyclerView upsell = (RecyclerView) upsellView.findViewById(ResourceIds.recyclerView);
        upsell.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        upsell.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(0)));
        // Uses the app.basket BasketProductAdapter, a different class from the one used for the
        // basket list.
        upsell.setAdapter(new app.basket.BasketProductAdapter(this, products));
        upsell.setBackgroundColor(getResources().getColor(ColorIds.backgroundLight));
        mainBinding.productsHolder.addView(upsellView);
        mainBinding.productsHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Registers one receiver for eight events; onDestroy unregisters it.
     */
    private void registerReceivers() {
        BroadcastUtils.register(DrabeLioApplication.getInstance(), this.basketReceiver, AppEvent.BasketUpdated);
        BroadcastUtils.register(DrabeLioApplication.getInstance(), this.basketReceiver, AppEvent.BasketStoreChanged);
        BroadcastUtils.register(DrabeLioApplication.getInstance(), this.basketReceiver, AppEvent.BasketDeleted);
        BroadcastUtils.registerAction(DrabeLioApplication.getInstance(), this.basketReceiver, "crossSellAdded");
        BroadcastUtils.register(DrabeLioApplication.getInstance(), this.basketReceiver, AppEvent.CardsUpdated);
        BroadcastUtils.register(DrabeLioApplication.getInstance(), this.basketReceiver, AppEvent.CreditCardUpdated);
        BroadcastUtils.register(DrabeLioApplication.getInstance(), this.basketReceiver, AppEvent.MenuDownloaded);
        // The tip update action is registered by its string, which basketReceiver compares against
        // in the same way.
        BroadcastUtils.registerAction(DrabeLioApplication.getInstance(), this.basketReceiver, getString(StringIds.tipUpdatedAction));
    }

    private void unregisterReceivers() {
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), this.basketReceiver);
    }

    /**
     * Every observer is tied to this activity's lifecycle, so callbacks stop once it is destroyed.
     */
    private void observeViewModel() {
        basketViewModel.getOrderResults().observe(this, given -> onRewardsUpdated((OneShot) given));
        basketViewModel.getUserRewards().observe(this, given -> setLoyaltyPoints(given));
        basketViewModel.getErrors().observe(this, given -> onObserverError(given));
        basketViewModel.getRedeemedRewardList().observe(this, given -> showRewards((List) given));
        basketViewModel.getLoading().observe(this, given -> showLoading(given));
        basketViewModel.isAlteringBasket1().observe(this, given -> setSmsChecked(given));
        basketViewModel.getStatusEvents().observe(this, given -> handleStatusEvent((OneShot) given));
        basketViewModel.getStoreOpenState().observe(this, given -> updateSummary((StoreOpenState) given));
        basketViewModel.getBasketItemList().observe(this, given -> showBasketItems((List) given));
        deliveryBannerViewModel.getShowBanner().observe(this, given -> setRewardsVisible(given));
    }

    /**
     * Takes the one-shot payload; only true reloads eligibility, refreshes the rewards list and
     * scrolls to the applied reward.
     */
    private void onRewardsUpdated(OneShot event) {
        Boolean updated = (Boolean) event.take();
        if (updated != null && updated) {
            basketViewModel.loadRewardEligibility();
            productAdapter.notifyDataSetChanged();
            scrollToAppliedReward();
        }
    }

    private void scrollToAppliedReward() {
        // Posting waits until after the pending layout, so the list has its new items before the
        // scroll.
        mainBinding.rewardsList.post(this::scrollRewardsList);
    }

    // Scrolls the rewards list to the first reward applied to the basket.
    private void scrollRewardsList() {
        // Needs a non-null basket to test which reward is applied.
        Basket basket = getBasket();
        List items = (List) basketViewModel.getRedeemedRewardList().getValue();
        // Scrolling is skipped for zero or one reward.
        if (items != null && items.size() > 1) {
            for (int i = 0; i < items.size(); i++) {
                if (basket.hasApplied(((RewardCatalog.BasketLoyaltyReward) items.get(i)).getLoyaltyReward())) {
                    mainBinding.rewardsList.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    /**
     * Shows or hides the shared loading dialog to match the view model's flag.
     */
    private void showLoading(Boolean loading) {
        if (loading) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.hide();
        }
    }

    /**
     * Setting the checkbox also fires onSmsCheckedChanged, which fills or clears the SMS phone.
     */
    private void setSmsChecked(Boolean checked) {
        mainBinding.smsCheckbox.setChecked(checked);
    }

    /**
     * Passes the view model's item list to the basket product adapter.
     */
    private void showBasketItems(List items) {
        rewardAdapter.setProducts(items);
    }

    /**
     * For signed-in users, copies the rewards into the shared list and chooses what to show:
     * nothing for licensed partner stores, a view-rewards prompt when the list is empty and points
     * reach 25, or the list itself. Guests never see the list. Ends with a full redraw.
     */
    private void showRewards(List items) {
        if (UserSessionManager.getInstance().isLoggedIn()) {
            rewards.clear();
            rewards.addAll(items);
            productAdapter.notifyDataSetChanged();
            scrollToAppliedReward();
            if (getBasket().store.isStoreLicensedPartner()) {
                mainBinding.rewardsSection.setVisibility(View.GONE);
                mainBinding.rewardsList.setVisibility(View.GONE);
            } else if (rewards.isEmpty()) {
                // Example: 30 points with no rewards shows the prompt; 20 points hides the whole
                // section.
                if (loyaltyPoints >= 25) {
                    mainBinding.rewardsSubtitle.setVisibility(View.GONE);
                    mainBinding.rewardsSection.setVisibility(View.VISIBLE);
                    mainBinding.noteText.setVisibility(View.VISIBLE);
                    mainBinding.noteText.setText(getString(StringIds.viewRewardsPrompt));
                } else {
                    mainBinding.rewardsSection.setVisibility(View.GONE);
                }
                mainBinding.secondaryButton.setVisibility(View.GONE);
                mainBinding.rewardsList.setVisibility(View.GONE);
            } else {
                mainBinding.rewardsList.setVisibility(View.VISIBLE);
                mainBinding.rewardsSection.setVisibility(View.VISIBLE);
                mainBinding.rewardsSubtitle.setVisibility(View.VISIBLE);
                mainBinding.secondaryButton.setVisibility(View.VISIBLE);
                mainBinding.noteText.setVisibility(View.GONE);
            }
        } else {
            mainBinding.secondaryButton.setVisibility(View.GONE);
            mainBinding.rewardsList.setVisibility(View.GONE);
        }
        // Runs for guests too, so every rewards update redraws the screen.
        refreshAll();
    }

    /**
     * Redraws the time row and then the totals and submit state for the store's open state.
     */
    private void updateSummary(StoreOpenState timingCase) {
        updateTimeDisplay(timingCase);
        updateTotals(timingCase);
    }

    /**
     * Sets the handoff label, then the time text and warning: ASAP orders show time remaining,
     * scheduled orders show their time, and a closed store shows the next available time with a
     * closed warning.
     */
    private void updateTimeDisplay(StoreOpenState timingCase) {
        final Basket basket = getBasket();
        if (basket == null) {
            return;
        }
        FulfillmentType deliveryMode = FulfillmentType.fromValue(basket.deliveryMode);
        String handoffMode = AppHelper.getHandoffModeLabel(basket.store, deliveryMode);
        // An empty label or "pickup" in any case shows the pickup label; the default delivery mode
        // shows the delivery label; other labels are kept as returned.
        if (handoffMode.isEmpty() || handoffMode.equalsIgnoreCase("pickup")) {
            handoffMode = String.format("%s ", getString(StringIds.pickupLabel));
        } else {
            if (deliveryMode == BasketOrderHelper.defaultDeliveryMode) {
                handoffMode = String.format("%s ", getString(StringIds.deliveryLabel));
            }
        }
        mainBinding.phoneLabel.setText(handoffMode);

        String book = basket.earliestReadyTime;
        if (timingCase.isOpen()) {
            // ASAP orders count from the earliest ready time.
            if (TimeWantedHelper.Companion.isAsap(basket.timeWanted)) {
                String avail = basket.earliestReadyTime;
                String time = DateUtils.formatTimeRemaining(avail);
                if (!time.isEmpty()) {
                    // A range such as "10 - 15" is wrapped in the range format string.
                    if (time.contains(" - ")) {
                        time = String.format(getString(StringIds.readyTimeRangeFormat), time);
                    }
                    mainBinding.priceText.setText(time);
                }
                // Now is formatted with the same pattern so minutesBetween can parse both ends.
                // Example: now 12:00, ready 12:15 gives 15, above 10, so a non-default-mode order
                // shows the long wait warning.
                String sd = DateUtils.formatDateWithOrdinal(
                        new Date(System.currentTimeMillis()), "yyyyMMdd HH:mm");
                long diff = DateUtils.minutesBetween(sd, "yyyyMMdd HH:mm", avail, "yyyyMMdd HH:mm");
                // A store that is not open or opening today shows the unavailable warning first,
                // ahead of the wait check.
                if (!timingCase.isOpenOrWillOpenToday()) {
                    setTimeLabel(true, getString(StringIds.timeUnavailableWarning));
                } else if (diff > 10 && deliveryMode != BasketOrderHelper.defaultDeliveryMode && timingCase.isOpenOrWillOpenToday()) {
                    setTimeLabel(true, getString(StringIds.longWaitWarning));
                } else {
                    setTimeLabel(false, "");
                }
            } else {
                // Scheduled orders show their wanted time; the warning appears only when the store
                // is not open or opening today.
                if (!timingCase.isOpenOrWillOpenToday()) {
                    book = basket.timeWanted;
                    mainBinding.priceText.setText(formatTimeWanted(book, getString(StringIds.scheduledTimeFormat)));
                    setTimeLabel(true, getString(StringIds.timeUnavailableWarning));
                } else {
                    book = basket.timeWanted;
                    mainBinding.priceText.setText(formatTimeWanted(book, getString(StringIds.scheduledTimeFormat)));
                    setTimeLabel(false, "");
                }
            }
        } else {
            // A closed store shows its earliest ready time as the next available time.
            mainBinding.priceText.setText(formatTimeWanted(book, getString(StringIds.nextAvailableFormat)));
            setTimeLabel(true, getString(StringIds.storeClosedWarning));
        }
    }

    /**
     * Shows the text in red when show is true; otherwise hides the label and resets its colour,
     * leaving the old text in place.
     */
    private void setTimeLabel(boolean show, String test) {
        if (show) {
            mainBinding.dateLabel.setText(test);
            mainBinding.dateLabel.setTextColor(ContextCompat.getColor(this, ColorIds.errorRed));
            mainBinding.dateLabel.setVisibility(View.VISIBLE);
        } else {
            mainBinding.dateLabel.setTextColor(ContextCompat.getColor(this, ColorIds.textSecondary));
            mainBinding.dateLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the delivery and contact area by user type, then binds the handoff view and the tip
     * row; closes the screen when there is no basket or store.
     */
    private void updateDeliverySection() {
        final Basket basket = getBasket();
        if (basket != null && basket.store != null) {
            // Signed in with the default delivery mode shows the first name in the delivery
            // layout.
            if (basket.getDeliveryMode() == BasketOrderHelper.defaultDeliveryMode && UserSessionManager.getInstance().isLoggedIn()) {
                mainBinding.deliveryLayout.setVisibility(View.VISIBLE);
                mainBinding.nameLabel.setText(UserSessionManager.getInstance().getCurrentUser().getFirstName());
                mainBinding.deliveryText.setVisibility(View.GONE);
                mainBinding.addressLayout.setVisibility(View.GONE);
            } else if (!UserSessionManager.getInstance().isLoggedIn()) {
                // A guest's fields are filled from the view model's user and card first, and the
                // watchers are added afterwards so filling does not echo the same values back to
                // the view model.
                mainBinding.deliveryLayout.setVisibility(View.GONE);
                mainBinding.addressLayout.setVisibility(View.GONE);
                final User user = basketViewModel.getUser();
                binding.footer.firstNameInput.setText(user.getFirstName());
                binding.footer.lastNameInput.setText(user.getLastName());
                // The phone is formatted with PhoneNumberUtils for the device's country.
                if (user.getContactNumber() != null)
                    binding.footer.phoneInput.setText(PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.getDefault().getCountry()));
                binding.footer.emailInput.setText(user.getEmailAddress());
                WalletActions.GuestCreditCard card = basketViewModel.getOrderState();
                binding.actionBar.cardNumberInput.setText(card.getCardNumber());
                binding.actionBar.expiryInput.setText(card.getExpiryDate());
                binding.actionBar.cvvInput.setText(card.getCvv());
                binding.actionBar.zipInput.setText(card.getZip());
                binding.footer.firstNameInput.addTextChangedListener(this.userWatcher);
                binding.footer.lastNameInput.addTextChangedListener(this.userWatcher);
                binding.footer.emailInput.addTextChangedListener(this.userWatcher);
                binding.footer.phoneInput.addTextChangedListener(this.userWatcher);
                binding.actionBar.expiryInput.addTextChangedListener(this.cardWatcher);
                binding.actionBar.cardNumberInput.addTextChangedListener(this.cardWatcher);
                binding.actionBar.cvvInput.addTextChangedListener(this.cardWatcher);
                binding.actionBar.zipInput.addTextChangedListener(this.cardWatcher);
            } else {
                mainBinding.deliveryLayout.setVisibility(View.GONE);
                mainBinding.deliveryText.setVisibility(View.GONE);
                mainBinding.addressLayout.setVisibility(View.GONE);
            }

            // The tip row shows only when tipping applies.
            mainBinding.buttonRow.setVisibility(isTipAllowed() ? View.VISIBLE : View.GONE);
            mainBinding.divider.setVisibility(View.VISIBLE);
            mainBinding.handoffView.setVisibility(View.VISIBLE);
            deliveryBannerViewModel.refreshBanner(basket.store, basket.getDeliveryMode());
            // The handoff view is first bound with no distance text.
            mainBinding.handoffView.bindHandoff(basket.store, basket.getDeliveryMode(),
                    basket.getDeliveryAddress(), null);
            if (!NetworkUtils.isNetworkConnected(this)) {
                AppHelper.showWirelessSettingsDialog(this);
            } else {
                Location location = basketViewModel.getLocation();
                // With a network, the view is bound again with the distance in miles when that
                // distance is above 0.
                double miles = basket.store.milesToLocation(location);
                if (miles > 0) {
                    mainBinding.handoffView.bindHandoff(basket.store, basket.getDeliveryMode(),
                            basket.getDeliveryAddress(), getString(StringIds.milesAwayFormat, Double.valueOf(miles)));
                }
            }
        } else {
            // No basket or store leaves nothing to show, so the screen closes.
            finish();
        }
    }

    /**
     * Signed-in users always get an enabled submit button; a guest gets it only with first and
     * last name, an allowed email, a valid card number, CVV, 5-character zip, current expiry, and
     * a valid phone when the mode needs one.
     */
    private void updateSubmitButton() {
        boolean isEnabled;
        if (UserSessionManager.getInstance().isLoggedIn()) {
            binding.actionButton.setEnabled(true);
        } else {
            String email = binding.footer.emailInput.getText().toString();
            // A phone is only required in the default delivery mode.
            boolean validPhone = (BasketManager.getInstance().getBasket().getDeliveryMode() != BasketOrderHelper.defaultDeliveryMode) || isPhoneValid();
            // A non-empty email that fails validation turns the email field red and shows its
            // error; an empty or valid email keeps normal colours.
            if (!Validators.isValidEmail(email) && !TextUtils.isEmpty(binding.footer.emailInput.getText().toString())) {
                setPhoneValid();
            } else {
                setPhoneInvalid();
            }
            isEnabled = !TextUtils.isEmpty(binding.footer.firstNameInput.getText().toString()) &&
                    !TextUtils.isEmpty(binding.footer.lastNameInput.getText().toString()) && validator.isAllowedEmail(email)
                    && CardTypeUtils.isValidCardNumber(binding.actionBar.cardNumberInput.getText().toString()) && isCardValid() && isZipValid() && isExpiryValid() && validPhone;
            binding.actionButton.setEnabled(isEnabled);
        }
    }

    /**
     * For signed-in users stores the points and shows them with grouping, such as 1250 as "1,250"
     * in an English locale; guests have the label hidden.
     */
    private void setLoyaltyPoints(Integer points) {
        if (UserSessionManager.getInstance().isLoggedIn()) {
            try {
                // Any failure in storing or formatting is logged and the label is left as it was.
                this.loyaltyPoints = points;
                mainBinding.loyaltyLabel.setText(String.format("%,d", loyaltyPoints));
                mainBinding.loyaltyLabel.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Logger.error(e);
            }
        } else {
            mainBinding.loyaltyLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Works out whether checkout is possible and whether the delivery subtotal limit is hit, then
     * colours the total and enables the checkout button.
     */
    private void updateTotals(StoreOpenState timingCase) {
        final Basket basket = BasketManager.getInstance().getBasket();
        boolean canCheckout;
        boolean overLimit;
        // An empty or missing basket disables checkout without a limit warning.
        if (basket != null && basket.getTotalProductsCount() > 0) {
            if (basket.getDeliveryMode() == BasketOrderHelper.defaultDeliveryMode) {
                // Delivery orders are capped at a subtotal of 150.
                if (!(basket.subtotal < 150.0)) {
                    // Example: a subtotal of exactly 150.00 is over the limit because the test is
                    // strictly below 150.
                    overLimit = true;
                    canCheckout = false;
                } else {
                    // Guests need only a valid tip; signed-in users also need a valid contact
                    // phone.
                    if (!UserSessionManager.getInstance().isLoggedIn()) {
                        canCheckout = mainBinding.paymentInclude.getRoot().hasValidTip();
                    } else {
                        // isContactValid also sets an error on the phone field when it fails.
                        canCheckout = isContactValid() && mainBinding.paymentInclude.getRoot().hasValidTip();
                    }
                    overLimit = false;
                }
            } else {
                // Modes other than the default have no limit or tip checks.
                canCheckout = true;
                overLimit = false;
            }
        } else {
            canCheckout = false;
            overLimit = false;
        }
        if (overLimit) {
            binding.totalLabel.setTextColor(ContextCompat.getColor(this, ColorIds.errorRed));
            binding.totalTitle.setTextColor(ContextCompat.getColor(this, ColorIds.errorRed));
            binding.limitWarning.setVisibility(View.VISIBLE);
            mainBinding.deliveryLimitWarning.setVisibility(View.VISIBLE);
        } else {
            binding.totalLabel.setTextColor(ContextCompat.getColor(this, ColorIds.textPrimary));
            binding.totalTitle.setTextColor(ContextCompat.getColor(this, ColorIds.textPrimary));
            binding.limitWarning.setVisibility(View.GONE);
            mainBinding.deliveryLimitWarning.setVisibility(View.GONE);
        }
        // Checkout is enabled only when the store is open as well.
        if (timingCase.isOpen() && canCheckout) {
            mainBinding.actionButton.setSelected(true);
            mainBinding.actionButton.setEnabled(true);
        } else {
            mainBinding.actionButton.setEnabled(false);
            mainBinding.actionButton.setSelected(false);
        }
    }

    /**
     * Marks the sheet as not visible and clears the loading image and overlay, dropping the
     * drawable so the GIF stops.
     */
    public void hideRewardsSheet() {
        isSheetVisible = false;
        mainBinding.loadingImage.setVisibility(View.GONE);
        mainBinding.loadingImage.setImageDrawable(null);
        mainBinding.loadingOverlay.setVisibility(View.GONE);
    }

    /**
     * Marks the sheet visible and shows the loading image.
     */
    public void showLoadingAnimation() {
        isSheetVisible = true;
        mainBinding.loadingImage.setVisibility(View.VISIBLE);
        // The GIF is loaded after the view is laid out.
        mainBinding.loadingImage.post(this::loadLoadingImage);
    }

    /**
     * View model errors go through the same showError path as background task failures.
     */
    private void onObserverError(Throwable t) {
        showError((Exception)t);
    }

    /**
     * Shows the order dialog with no tag.
     */
    private void showOrderDialog() {
        new ProportionalDialogFragment().show(getSupportFragmentManager(), null);
    }

    /**
     * Names every reward in the current rewards list that the basket has applied, separated by
     * spaces, logs them and shows them in the reward error dialog; with no names nothing is shown.
     */
    private void showRewardErrors() {
        StringBuilder errorBuilder = new StringBuilder();
        Basket basket = BasketManager.getInstance().getBasket();
        // No basket means nothing to check, so the screen closes.
        if (basket == null) {
            finish();
            return;
        }
        for (RewardCatalog.BasketLoyaltyReward lReward: rewards) {
            if (basket.hasApplied(lReward.getLoyaltyReward())) {
                errorBuilder.append(lReward.getLoyaltyReward().getName() + " ");
            }
        }
        if (!TextUtils.isEmpty(errorBuilder.toString())) {
            AnalyticsTracker.getInstance().logRewardNotValidShown(errorBuilder.toString());
            CheckoutRewardErrorDialog.Companion.launch(this, errorBuilder.toString());
        }
    }

    /**
     * Amount still owed after the stored value card: 0 for guests or when a saved card pays;
     * otherwise the total minus the card balance, rounded to 2 places. Example: total 12.50 and
     * balance 10.00 gives 2.50.
     */
    public double getRewardBalanceDue() {
        final double orderTotal = getBasketTotal();
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            return 0;
        }

        if (savedCard == null) {
            if (storeValueCard != null) {
                // Can be negative when the balance exceeds the total; placeOrder blocks only
                // values above 0.
                return DateFormats.roundToDouble(orderTotal - storeValueCard.getBalance(), 2);
            }
        }
        return DateFormats.roundToDouble(0, 2);
    }

    /**
     * Stops with a message when the stored value card balance is too low; otherwise notes the
     * first applied reward and submits on a background task, with onOrderResult handling the
     * outcome.
     */
    private void placeOrder() {
        if (getRewardBalanceDue() > 0.0) {
            DialogUtils.showMessage(this, getString(StringIds.insufficientBalanceMessage));
            return;
        }
        final Basket basket = getBasket();
        if (basket == null) {
            return;
        }
        // Only the first applied reward is recorded, both as appliedRewardId and as the name sent
        // to analytics.
        List<LoyaltyReward> appliedRewards = basket.appliedRewards;
        String name;
        if (appliedRewards.size() > 0) {
            appliedRewardId = appliedRewards.get(0).getRewardId();
            name = appliedRewards.get(0).getName();
        } else {
            name = "";
        }
        LoadingDialog.show(this);
        final Store store = basket.store;
        final String rewardName = name;
        BackgroundTaskUtils.execute(() -> submitOrderRequest(basket, rewardName), e -> onOrderResult(store, e));
    }

    /**
     * Background step: updates the contact number when needed, submits as a guest card, stored
     * value card or saved card order, then logs the purchase with its line items.
     */
    private void submitOrderRequest(Basket basketOrder, String currentRewardId) throws DrabeLioException, JSONException {
        // The default delivery mode updates the contact number when the typed phone differs from
        // the basket's number with its leading one removed.
        if (basketOrder.getDeliveryMode() == BasketOrderHelper.defaultDeliveryMode && !getContactNumberText().equals(AppHelper.stripLeadingOne(basketOrder.contactNumber))) {
            BasketManager.getInstance().setContactNumber(getContactNumberText());
        }

        // An empty guest phone leaves the contact number as it was.
        if(!UserSessionManager.getInstance().isLoggedIn()) {
            // An empty guest phone leaves the contact number as it was.
            if(!binding.footer.phoneInput.getText().toString().isEmpty()) {
                BasketManager.getInstance().setContactNumber(binding.footer.phoneInput.getText().toString());
            }
            // The guest card and user are kept in pendingCard and pendingUser so the success
            // screen can show them.
            final CreditCard tmpCard = new CreditCard();
            tmpCard.setCardnumber(AppHelper.stripPhoneFormatting(binding.actionBar.cardNumberInput.getText().toString()));
            tmpCard.setExpiryyear(getExpiryYear());
            tmpCard.setExpirymonth(getExpiryMonth());
            tmpCard.setCvv(binding.actionBar.cvvInput.getText().toString());
            tmpCard.setZip(binding.actionBar.zipInput.getText().toString());
            tmpCard.setFirstName(binding.footer.firstNameInput.getText().toString());
            tmpCard.setLastName(binding.footer.lastNameInput.getText().toString());
            tmpCard.setCardType(getCardType());
            // Keeps the last 4 digits of the stripped number, for example "4242424242424242" gives
            // "4242"; needs at least 4 digits.
            tmpCard.setCardSuffix(getCardNumber().substring(getCardNumber().length() - 4));
            pendingCard = tmpCard;
            final User tmpUser = new User();
            tmpUser.setEmailAddress(binding.footer.emailInput.getText().toString());
            tmpUser.setFirstName(binding.footer.firstNameInput.getText().toString());
            tmpUser.setLastName(binding.footer.lastNameInput.getText().toString());
            tmpUser.setContactNumber(BasketManager.getInstance().getContactNumber());
            pendingUser = tmpUser;
            recentOrder = CheckoutManager.getInstance().submitCreditCardOrderWithCode(basketOrder, tmpCard, tmpUser.getEmailAddress());
        } else {
            // Signed in without a saved card pays with the stored value card.
            if (savedCard == null) {
                recentOrder = CheckoutManager.getInstance().submitStoreValueCardOrder(basketOrder, storeValueCard);
            } else {
                recentOrder = CheckoutManager.getInstance().submitCreditCardOrder(basketOrder, savedCard);
            }
        }

        // Reward analytics are logged only when a reward name was captured.
        if (!TextUtils.isEmpty(currentRewardId)) {
            AnalyticsTracker.getInstance().logSuccessfulOrderWithReward(currentRewardId);
        }
        final List<BasketLineItem> products = new ArrayList<>();
        try {
            // A lookup failure stops the loop; the items already collected are still logged.
            for (BasketProduct entry : basketOrder.products) {
                final Product product = (Product) MenuManager.getInstance().getProductsById().get(entry.productId);
                final ProductCategory category = MenuManager.getInstance().findCategoryOf(basketOrder.store, product);
                products.add(new BasketLineItem(product, entry, category));
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
        AnalyticsTracker.getInstance().logPurchase(recentOrder.orderId, basketOrder, products);
    }

    /**
     * On failure clears the pending guest data and either reschedules for order volume errors or
     * shows a payment error; on success hides loading, clears the first-order flag, hides the
     * sheet and opens the success screen.
     */
    private void onOrderResult(Store store, Exception error) {
        if (error != null) {
            pendingCard = null;
            pendingUser = null;
            // A null message is treated as empty.
            final String message = error.getMessage() != null ? error.getMessage() : "";
            if (message.contains("is experiencing high order volume") ||
                    message.contains("order cannot be ready")) {
                AnalyticsTracker.getInstance().logThrottledOrder();

                Calendar calendar = Calendar.getInstance();

                // Unlike onSubmitResult, the earliest ready time is used even if already past.
                if (!TextUtils.isEmpty(BasketManager.getInstance().getBasket().earliestReadyTime)) {
                    String en = BasketManager.getInstance().getBasket().earliestReadyTime;
                    calendar.setTime(DateUtils.parseDate(en, "yyyyMMdd HH:mm"));
                } else {
                    calendar.setTime(new Date(System.currentTimeMillis()));
                }
                // The loading dialog stays up while the new time is set.
                scheduleTime(calendar);
            } else {
                onPaymentError(error);
            }
        } else {
            LoadingDialog.hide();
            // Stores "is_first_order_showing" as false after any successful order.
            UserDefaultsHelper.putBoolean("is_first_order_showing", false);
            collapseSheet();
            openCheckoutSuccess(store);
        }
    }

    private void openCheckoutSuccess(Store store) {
        // Null for signed-in orders, since pendingCard is set only on the guest path.
        CreditCard card = pendingCard;
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            // Guest orders take the card number from custom field 204 of the placed order.
            for (BasketCustomField field : recentOrder.customFields) {
                // Every matching field is applied, so the last one with id 204 wins.
                if (field.getId() == 204L) {
                    card.setCardnumber(field.getValue());
                }
            }
        }
        // The view model's order state is cleared, submitted and reset before the success screen
        // opens and this screen closes.
        basketViewModel.clearOrder();
        basketViewModel.submitOrder();
        basketViewModel.resetState();
        CheckoutSuccessActivity.launch(this, store, recentOrder, card, pendingUser);
        finish();
    }

    /**
     * Logs the error, hides loading, and shows a declined alert for declined or processing errors
     * (worded for signed-in or guest) or the plain error otherwise, then redraws.
     */
    private void onPaymentError(Exception e) {
        Logger.error(e);
        LoadingDialog.hide();

        if (e.getMessage() != null && (e.getMessage().contains("Payment declined") || e.getMessage().contains("Processing error"))) {
            String message = UserSessionManager.getInstance().isLoggedIn() ? getString(StringIds.paymentDeclinedMessage) : getString(StringIds.cardDeclinedMessage);
            AppHelper.showAlertWithTitle(this, message, getString(StringIds.paymentDeclinedTitle));
        } else {
            AppHelper.showError(this, e);
        }

        refreshAll();
    }

    /**
     * CVV length depends on the card type: American Express needs exactly 4 digits, other known
     * types exactly 3, and an unknown type accepts 3 or 4; CvvValidator must also pass.
     */
    private boolean isCardValid() {
        final String CVV = binding.actionBar.cvvInput.getText().toString().trim();
        boolean cvvLengthValid = false;
        final String type = CardTypeUtils.getCardType(binding.actionBar.cardNumberInput.getText().toString());
        // Example: "123" passes for a null type or a non-Amex type, and "1234" passes for American
        // Express or a null type.
        if (type == null) {
            cvvLengthValid = true;
            if (CVV.length() < 3 || CVV.length() > 4) {
                cvvLengthValid = false;
            }
        } else if (type.equals("American Express")) {
            if (CVV.length() == 4) {
                cvvLengthValid = true;
            }
        } else {
            if (CVV.length() == 3) {
                cvvLengthValid = true;
            }
        }

        if (CvvValidator.isValid(CVV) && cvvLengthValid) {
            return true;
        }

        return false;
    }

    /**
     * Zip is valid only at exactly 5 characters, without a digit check.
     */
    private boolean isZipValid() {
        if (binding.actionBar.zipInput.getText().length() == 5) {
            return true;
        }

        return false;
    }

    /**
     * Month must be 1 to 12 and year 0 to 9980; a card is valid through the end of its expiry
     * month. Example in March 2025: "03/25" passes, "02/25" fails, "01/26" passes.
     */
    private boolean isExpiryValid() {
        Calendar expiry = Calendar.getInstance();

        int month = getExpiryMonth();
        int year = getExpiryYear();

        if (month < 1 || month > 12) {
            return false;
        }

        if (year < 0 || year > 9980) {
            return false;
        }

        int currentYear = expiry.get(Calendar.YEAR);
        if (year < currentYear) {
            return false;
        } else if (year > currentYear) {
            return true;
        }

        // Calendar.MONTH counts from 0, so 1 is added to compare with the 1-based input.
        int currentMonth = expiry.get(Calendar.MONTH) + 1;
        if (month < currentMonth) {
            return false;
        }

        return true;
    }

    /**
     * Parses the text before the first slash; empty or unparsable input logs and returns 0, which
     * isExpiryValid rejects.
     */
    private int getExpiryMonth() {
        try {
            String expString = binding.actionBar.expiryInput.getText().toString();
            if (!expString.isEmpty()) {
                String month = expString.split("/")[0];
                return Integer.parseInt(month);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return 0;
    }

    /**
     * Adds the two digits after the slash to 2000, so "08/27" gives 2027; text of length 0 or 1
     * returns 0.
     */
    private int getExpiryYear() {
        try {
            String expString = binding.actionBar.expiryInput.getText().toString();
            if (expString.length() > 1) {
                String year = expString.split("/")[1];
                // Text with no slash throws on the second element, which is caught, logged and
                // returns 0.
                int result = 2000;
                result += Integer.parseInt(year);
                return result;
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return 0;
    }

    /**
     * Card type from CardTypeUtils for the stripped number; used for the icon and the guest card.
     */
    private String getCardType() {
        return CardTypeUtils.getCardType(getCardNumber());
    }

    /**
     * Guest phone check: strips non-digits and validates with Validators.isValidPhone and 10,
     * without setting any field error.
     */
    private boolean isPhoneValid() {
        boolean isValid = false;
        String phone = getContactText();
        if (!TextUtils.isEmpty(phone)) {
            // Example: "(415) 555-0123" is checked as "4155550123".
            final String phoneNumber = phone.replaceAll("[^\\d]+", "");
            isValid = Validators.isValidPhone(phoneNumber, 10);
        }
        return isValid;
    }

    /**
     * Colours the email input red and shows the email error.
     */
    private void setPhoneValid() {
        binding.footer.emailInput.setPrimaryColor(ContextCompat.getColor(this, ColorIds.errorRed));
        binding.footer.emailInput.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.errorRed));
        binding.footer.emailInput.setUnderlineColor(ContextCompat.getColor(this, ColorIds.errorRed));
        binding.footer.emailError.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the email input's normal colours and hides the email error.
     */
    private void setPhoneInvalid() {
        binding.footer.emailInput.setPrimaryColor(ContextCompat.getColor(this, ColorIds.inputPrimary));
        binding.footer.emailInput.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.inputSecondary));
        binding.footer.emailInput.setUnderlineColor(ContextCompat.getColor(this, ColorIds.inputSecondary));
        binding.footer.emailError.setVisibility(View.GONE);
    }

    /**
     * Checks the signed-in contact phone and sets an error on that field when it fails.
     */
    private boolean isContactValid() {
        return validatePhone(getContactNumberText(), mainBinding.phoneInput);
    }

    /**
     * Watcher for the SMS phone: any non-empty text ticks the checkbox, and every change reloads
     * reward eligibility.
     */
    private TextWatcher createCardNoteWatcher() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field does not untick the checkbox.
                if (s.length() > 0) {
                    mainBinding.smsCheckbox.setChecked(true);
                }
                basketViewModel.loadRewardEligibility();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
    }

    /**
     * Watcher for the signed-in contact phone that reloads reward eligibility after each change.
     */
    private TextWatcher createContactWatcher() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                basketViewModel.loadRewardEligibility();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
    }

    /**
     * Shows a fee row's details in a NoteDialogFragment.
     */
    private void showRewardDetails(FeeLineItem reward) {
        NoteDialogFragment fragment = new NoteDialogFragment();
        fragment.setModel(reward);
        fragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Consumes a one-shot status event and maps each state type to an action; a null payload does
     * nothing.
     */
    private void handleStatusEvent(OneShot status) {
        Object tmp = status.take();
        if (tmp == null) {
            return;
        }
        if (tmp instanceof LoadingState) {
            // LoadingState starts checkout with declineUpsell set to true.
            startCheckout(Boolean.TRUE);
        } else if (tmp instanceof IdleState) {
            showRewardsCatalog();
        } else if (tmp instanceof EmptyState) {
            updateSubmitButton();
        } else if (tmp instanceof SuccessState) {
            placeOrder();
        } else if (tmp instanceof ClosedState) {
            SubmitThrottledDialog.start(this);
        } else if (tmp instanceof ErrorState) {
            showOrderDialog();
        } else if (tmp instanceof ProductsDialogEvent) {
            showProductsDialog((((ProductsDialogEvent) tmp).getProducts()));
        } else if (tmp instanceof ProductRewardEvent) {
            showProductRewardDialog((((ProductRewardEvent) tmp).getProduct()));
        } else if (tmp instanceof ProductDetailEvent) {
            ProductDetailEvent e = (ProductDetailEvent) tmp;
            ProductDetailsActivity.start(this, e.getProduct(), e.getBasketProduct());
        }
    }

    /**
     * Asks whether to add the listed products, joining their names with commas; the plural form of
     * the prompt follows the product count.
     */
    private void showProductsDialog(List<BasketProduct> toAdd) {
        // Observable.from is synchronous, so the blocking single returns the joined list on the
        // calling thread.
        String productNames = TextUtils.join(", ", (Iterable) Observable.from(toAdd)
                .map(item -> item.getName())
                .toList()
                .toBlocking()
                .single());

        // The confirm action adds all listed products; the other action does nothing.
        ToolkitDialog.Companion.show(getSupportFragmentManager(),
                new ToolkitDialog.Arguments("", "",
                        getResources().getQuantityString(StyleIds.addProductsPrompt, toAdd.size(), productNames),
                        getString(StringIds.addButton), "", true, true, true),
                new ToolkitDialog.ActionCallbacks(d -> addProductsFromDialog(toAdd, d),
                        BasketActivity::ignoreDialogResult,
                        true,
                        true
                )
        );
    }

    /**
     * Adds the products through the view model with the flag set to true.
     */
    private Unit addProductsFromDialog(List<BasketProduct> toAdd, ToolkitDialog toolkitDialog) {
        basketViewModel.addProducts(toAdd, true);
        return Unit.INSTANCE;
    }

    /**
     * Asks whether to add one product, naming it in the prompt.
     */
    private void showProductRewardDialog(BasketProduct product) {
        ToolkitDialog.Companion.show(getSupportFragmentManager(), new ToolkitDialog.Arguments("", "",
                        getString(StringIds.addProductPrompt, product.getName()), getString(StringIds.addButton), "", true, true, true),
                new ToolkitDialog.ActionCallbacks(
                        d -> addProductToBasket(product, d),
                        BasketActivity::ignoreResult, true, true)
        );
    }

    /**
     * Adds the single product through the view model.
     */
    private Unit addProductToBasket(BasketProduct product, ToolkitDialog toolkitDialog) {
        basketViewModel.addProduct(product);
        return Unit.INSTANCE;
    }

    /**
     * Dismiss action for the multi-product dialog that does nothing.
     */
    private static Unit ignoreDialogResult(ToolkitDialog dialog) {
        return Unit.INSTANCE;
    }

}
