package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding for layout/activity_basket.xml.
 */
public final class OrderBasketBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar basketToolbar;

  @NonNull
  public final com.seltatix.apps.stock.views.order.basket.OrderHandoffView handoffView;

  @NonNull
  public final android.widget.LinearLayout promoLayout;

  @NonNull
  public final android.widget.LinearLayout deliveryLayout;

  @NonNull
  public final android.widget.TextView nameLabel;

  @NonNull
  public final android.widget.TextView deliveryText;

  @NonNull
  public final android.widget.LinearLayout addressLayout;

  @NonNull
  public final android.widget.LinearLayout cardLayout;

  @NonNull
  public final android.widget.TextView phoneLabel;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView dateLabel;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.Button editButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productList;

  @NonNull
  public final android.widget.LinearLayout productsHolder;

  @NonNull
  public final android.widget.LinearLayout rewardsSection;

  @NonNull
  public final android.widget.TextView loyaltyLabel;

  @NonNull
  public final android.widget.TextView rewardsSubtitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rewardsList;

  @NonNull
  public final android.widget.TextView noteText;

  @NonNull
  public final android.widget.Button secondaryButton;

  @NonNull
  public final android.widget.LinearLayout buttonRow;

  @NonNull
  public final app.ui.binding.BasketTipBinding paymentInclude;

  @NonNull
  public final android.widget.TextView contactLabel;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText phoneInput;

  @NonNull
  public final android.widget.CheckBox smsCheckbox;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText smsPhoneInput;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView paymentLabel;

  @NonNull
  public final android.widget.TextView deliveryLimitWarning;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.Button primaryButton;

  @NonNull
  public final android.widget.FrameLayout rewardsSheetContainer;

  @NonNull
  public final android.view.View loadingOverlay;

  @NonNull
  public final android.widget.ImageView loadingImage;

  @NonNull
  public final android.widget.FrameLayout headerLayout;

  @NonNull
  public final app.ui.binding.DetailScreenBinding headerInclude;

  @NonNull
  public final app.ui.binding.DetailScreenBinding footerInclude;

  private OrderBasketBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull androidx.appcompat.widget.Toolbar basketToolbar, @NonNull com.seltatix.apps.stock.views.order.basket.OrderHandoffView handoffView, @NonNull android.widget.LinearLayout promoLayout, @NonNull android.widget.LinearLayout deliveryLayout, @NonNull android.widget.TextView nameLabel, @NonNull android.widget.TextView deliveryText, @NonNull android.widget.LinearLayout addressLayout, @NonNull android.widget.LinearLayout cardLayout, @NonNull android.widget.TextView phoneLabel, @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView dateLabel, @NonNull android.view.View divider, @NonNull android.widget.Button editButton, @NonNull androidx.recyclerview.widget.RecyclerView productList, @NonNull android.widget.LinearLayout productsHolder, @NonNull android.widget.LinearLayout rewardsSection, @NonNull android.widget.TextView loyaltyLabel, @NonNull android.widget.TextView rewardsSubtitle, @NonNull androidx.recyclerview.widget.RecyclerView rewardsList, @NonNull android.widget.TextView noteText, @NonNull android.widget.Button secondaryButton, @NonNull android.widget.LinearLayout buttonRow, @NonNull app.ui.binding.BasketTipBinding paymentInclude, @NonNull android.widget.TextView contactLabel, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText phoneInput, @NonNull android.widget.CheckBox smsCheckbox, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText smsPhoneInput, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.TextView paymentLabel, @NonNull android.widget.TextView deliveryLimitWarning, @NonNull android.widget.Button actionButton, @NonNull android.widget.Button primaryButton, @NonNull android.widget.FrameLayout rewardsSheetContainer, @NonNull android.view.View loadingOverlay, @NonNull android.widget.ImageView loadingImage, @NonNull android.widget.FrameLayout headerLayout, @NonNull app.ui.binding.DetailScreenBinding headerInclude, @NonNull app.ui.binding.DetailScreenBinding footerInclude) {
    this.rootView = rootView;
    this.basketToolbar = basketToolbar;
    this.handoffView = handoffView;
    this.promoLayout = promoLayout;
    this.deliveryLayout = deliveryLayout;
    this.nameLabel = nameLabel;
    this.deliveryText = deliveryText;
    this.addressLayout = addressLayout;
    this.cardLayout = cardLayout;
    this.phoneLabel = phoneLabel;
    this.priceText = priceText;
    this.dateLabel = dateLabel;
    this.divider = divider;
    this.editButton = editButton;
    this.productList = productList;
    this.productsHolder = productsHolder;
    this.rewardsSection = rewardsSection;
    this.loyaltyLabel = loyaltyLabel;
    this.rewardsSubtitle = rewardsSubtitle;
    this.rewardsList = rewardsList;
    this.noteText = noteText;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.paymentInclude = paymentInclude;
    this.contactLabel = contactLabel;
    this.phoneInput = phoneInput;
    this.smsCheckbox = smsCheckbox;
    this.smsPhoneInput = smsPhoneInput;
    this.subtitleView = subtitleView;
    this.paymentLabel = paymentLabel;
    this.deliveryLimitWarning = deliveryLimitWarning;
    this.actionButton = actionButton;
    this.primaryButton = primaryButton;
    this.rewardsSheetContainer = rewardsSheetContainer;
    this.loadingOverlay = loadingOverlay;
    this.loadingImage = loadingImage;
    this.headerLayout = headerLayout;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBasketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basketToolbar;
      androidx.appcompat.widget.Toolbar basketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basketToolbar == null) {
        break missingId;
      }
      id = R.id.handoffView;
      com.seltatix.apps.stock.views.order.basket.OrderHandoffView handoffView = ViewBindings.findChildViewById(rootView, id);
      if (handoffView == null) {
        break missingId;
      }
      id = R.id.promoLayout;
      android.widget.LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }
      id = R.id.deliveryLayout;
      android.widget.LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }
      id = R.id.nameLabel;
      android.widget.TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }
      id = R.id.deliveryText;
      android.widget.TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }
      id = R.id.addressLayout;
      android.widget.LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.cardLayout;
      android.widget.LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      id = R.id.phoneLabel;
      android.widget.TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }
      id = R.id.priceText;
      android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.dateLabel;
      android.widget.TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }
      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.editButton;
      android.widget.Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.productList;
      androidx.recyclerview.widget.RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }
      id = R.id.productsHolder;
      android.widget.LinearLayout productsHolder = ViewBindings.findChildViewById(rootView, id);
      if (productsHolder == null) {
        break missingId;
      }
      id = R.id.rewardsSection;
      android.widget.LinearLayout rewardsSection = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSection == null) {
        break missingId;
      }
      id = R.id.loyaltyLabel;
      android.widget.TextView loyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLabel == null) {
        break missingId;
      }
      id = R.id.rewardsSubtitle;
      android.widget.TextView rewardsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSubtitle == null) {
        break missingId;
      }
      id = R.id.rewardsList;
      androidx.recyclerview.widget.RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsList == null) {
        break missingId;
      }
      id = R.id.noteText;
      android.widget.TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      android.widget.Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.buttonRow;
      android.widget.LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      id = R.id.paymentInclude;
      View paymentIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncludeView == null) {
        break missingId;
      }
      app.ui.binding.BasketTipBinding paymentInclude = app.ui.binding.BasketTipBinding.bind(paymentIncludeView);
      id = R.id.contactLabel;
      android.widget.TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }
      id = R.id.phoneInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.smsCheckbox;
      android.widget.CheckBox smsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckbox == null) {
        break missingId;
      }
      id = R.id.smsPhoneInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText smsPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (smsPhoneInput == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.paymentLabel;
      android.widget.TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }
      id = R.id.deliveryLimitWarning;
      android.widget.TextView deliveryLimitWarning = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLimitWarning == null) {
        break missingId;
      }
      id = R.id.actionButton;
      android.widget.Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      android.widget.Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.rewardsSheetContainer;
      android.widget.FrameLayout rewardsSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSheetContainer == null) {
        break missingId;
      }
      id = R.id.loadingOverlay;
      android.view.View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      id = R.id.loadingImage;
      android.widget.ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }
      id = R.id.headerLayout;
      android.widget.FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.headerInclude;
      View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (headerIncludeView == null) {
        break missingId;
      }
      app.ui.binding.DetailScreenBinding headerInclude = app.ui.binding.DetailScreenBinding.bind(headerIncludeView);
      id = R.id.footerInclude;
      View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (footerIncludeView == null) {
        break missingId;
      }
      app.ui.binding.DetailScreenBinding footerInclude = app.ui.binding.DetailScreenBinding.bind(footerIncludeView);
      return new OrderBasketBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, basketToolbar, handoffView, promoLayout, deliveryLayout, nameLabel, deliveryText, addressLayout, cardLayout, phoneLabel, priceText, dateLabel, divider, editButton, productList, productsHolder, rewardsSection, loyaltyLabel, rewardsSubtitle, rewardsList, noteText, secondaryButton, buttonRow, paymentInclude, contactLabel, phoneInput, smsCheckbox, smsPhoneInput, subtitleView, paymentLabel, deliveryLimitWarning, actionButton, primaryButton, rewardsSheetContainer, loadingOverlay, loadingImage, headerLayout, headerInclude, footerInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
