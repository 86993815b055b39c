package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import com.seltatix.apps.stock.views.order.basket.OrderHandoffView;

/**
 * Holds one reference per view of the order basket layout, all found once in bind so callers never
 * search the tree again. Every field is final and non-null because an instance exists only after
 * each lookup has succeeded. The references are not refreshed if the view hierarchy changes later.
 */
public final class OrderBasketBinding {
  /**
   * Private and exposed through getRoot. Its type is fixed as RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final AppCompatTextView basketTitleText;

  @NonNull
  public final AppCompatButton addItemsButton;

  @NonNull
  public final FrameLayout couponContainer;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final FrameLayout rewardsContainer;

  @NonNull
  public final AppCompatButton applyCouponButton;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout emptyBasketLayout;

  @NonNull
  public final TextView emptyBasketText;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final MaterialEditText couponInput;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final AppCompatTextView couponErrorText;

  @NonNull
  public final ImageView couponClearIcon;

  @NonNull
  public final ConstraintLayout handoffLayout;

  @NonNull
  public final OrderHandoffView orderHandoffView;

  @NonNull
  public final AppCompatTextView handoffTitleText;

  @NonNull
  public final AppCompatCheckBox utensilsCheckBox;

  @NonNull
  public final AppCompatTextView utensilsText;

  @NonNull
  public final ConstraintLayout utensilsLayout;

  @NonNull
  public final AppCompatTextView notesTitleText;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final MaterialEditText notesInput;

  @NonNull
  public final AppCompatTextView pickupTimeText;

  @NonNull
  public final AppCompatImageView pickupTimeIcon;

  @NonNull
  public final ConstraintLayout pickupTimeLayout;

  @NonNull
  public final AppCompatTextView paymentTitleText;

  /**
   * Included layouts are held as their own binding objects rather than as plain views.
   * paymentDetail and rewardDetail share one binding type, but each is bound against its own
   * include root.
   */
  @NonNull
  public final DetailScreenBinding paymentDetail;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final DetailScreenBinding rewardDetail;

  @NonNull
  public final AppCompatTextView phoneTitleText;

  @NonNull
  public final MaterialEditText phoneNumberInput;

  @NonNull
  public final AppCompatTextView recommendationsTitleText;

  @NonNull
  public final RecyclerView recommendationsList;

  @NonNull
  public final AppCompatButton placeOrderButton;

  @NonNull
  public final AppCompatTextView itemsTitleText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ConstraintLayout itemsSection;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView taxText;

  @NonNull
  public final AppCompatTextView tipTitleText;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Like the detail bindings, this wraps an included subtree rather than a single view.
   */
  @NonNull
  public final CheckoutTipBinding tipOptions;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, which proves every argument was found first. Many
   * parameters share a type, such as AppCompatTextView or ConstraintLayout. Swapping two of them
   * in the call would still compile and silently wire the wrong view.
   */
  private OrderBasketBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton checkoutButton, @NonNull AppCompatTextView basketTitleText,
      @NonNull AppCompatButton addItemsButton, @NonNull FrameLayout couponContainer,
      @NonNull ImageView couponIcon, @NonNull FrameLayout rewardsContainer,
      @NonNull AppCompatButton applyCouponButton, @NonNull FrameLayout loadingContainer,
      @NonNull LinearLayout summaryLayout, @NonNull LinearLayout itemsLayout,
      @NonNull LinearLayout emptyBasketLayout, @NonNull TextView emptyBasketText,
      @NonNull AppCompatTextView subtotalText, @NonNull AppCompatTextView discountText,
      @NonNull MaterialEditText couponInput, @NonNull ConstraintLayout couponLayout,
      @NonNull AppCompatTextView couponErrorText, @NonNull ImageView couponClearIcon,
      @NonNull ConstraintLayout handoffLayout, @NonNull OrderHandoffView orderHandoffView,
      @NonNull AppCompatTextView handoffTitleText,
      @NonNull AppCompatCheckBox utensilsCheckBox,
      @NonNull AppCompatTextView utensilsText,
      @NonNull ConstraintLayout utensilsLayout, @NonNull AppCompatTextView notesTitleText,
      @NonNull ConstraintLayout notesLayout, @NonNull MaterialEditText notesInput,
      @NonNull AppCompatTextView pickupTimeText, @NonNull AppCompatImageView pickupTimeIcon,
      @NonNull ConstraintLayout pickupTimeLayout, @NonNull AppCompatTextView paymentTitleText,
      @NonNull DetailScreenBinding paymentDetail, @NonNull ConstraintLayout paymentLayout,
      @NonNull DetailScreenBinding rewardDetail, @NonNull AppCompatTextView phoneTitleText,
      @NonNull MaterialEditText phoneNumberInput,
      @NonNull AppCompatTextView recommendationsTitleText,
      @NonNull RecyclerView recommendationsList, @NonNull AppCompatButton placeOrderButton,
      @NonNull AppCompatTextView itemsTitleText, @NonNull RecyclerView itemsList,
      @NonNull ConstraintLayout itemsSection, @NonNull RelativeLayout footerLayout,
      @NonNull NestedScrollView scrollView, @NonNull View divider,
      @NonNull AppCompatTextView taxText, @NonNull AppCompatTextView tipTitleText,
      @NonNull LinearLayout tipLayout, @NonNull CheckoutTipBinding tipOptions,
      @NonNull AppCompatTextView totalText, @NonNull ConstraintLayout totalLayout,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.basketTitleText = basketTitleText;
    this.addItemsButton = addItemsButton;
    this.couponContainer = couponContainer;
    this.couponIcon = couponIcon;
    this.rewardsContainer = rewardsContainer;
    this.applyCouponButton = applyCouponButton;
    this.loadingContainer = loadingContainer;
    this.summaryLayout = summaryLayout;
    this.itemsLayout = itemsLayout;
    this.emptyBasketLayout = emptyBasketLayout;
    this.emptyBasketText = emptyBasketText;
    this.subtotalText = subtotalText;
    this.discountText = discountText;
    this.couponInput = couponInput;
    this.couponLayout = couponLayout;
    this.couponErrorText = couponErrorText;
    this.couponClearIcon = couponClearIcon;
    this.handoffLayout = handoffLayout;
    this.orderHandoffView = orderHandoffView;
    this.handoffTitleText = handoffTitleText;
    this.utensilsCheckBox = utensilsCheckBox;
    this.utensilsText = utensilsText;
    this.utensilsLayout = utensilsLayout;
    this.notesTitleText = notesTitleText;
    this.notesLayout = notesLayout;
    this.notesInput = notesInput;
    this.pickupTimeText = pickupTimeText;
    this.pickupTimeIcon = pickupTimeIcon;
    this.pickupTimeLayout = pickupTimeLayout;
    this.paymentTitleText = paymentTitleText;
    this.paymentDetail = paymentDetail;
    this.paymentLayout = paymentLayout;
    this.rewardDetail = rewardDetail;
    this.phoneTitleText = phoneTitleText;
    this.phoneNumberInput = phoneNumberInput;
    this.recommendationsTitleText = recommendationsTitleText;
    this.recommendationsList = recommendationsList;
    this.placeOrderButton = placeOrderButton;
    this.itemsTitleText = itemsTitleText;
    this.itemsList = itemsList;
    this.itemsSection = itemsSection;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.taxText = taxText;
    this.tipTitleText = tipTitleText;
    this.tipLayout = tipLayout;
    this.tipOptions = tipOptions;
    this.totalText = totalText;
    this.totalLayout = totalLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to build LayoutParams
   * from until the caller adds the view somewhere.
   */
  @NonNull
  public static OrderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the view by hand. This way the returned
   * binding wraps the inflated root even when attaching; LayoutInflater returns the parent instead
   * when told to attach. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static OrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is still passed so the root receives LayoutParams generated by that
    // parent type.
    View root = inflater.inflate(LayoutIds.orderBasket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required view below rootView and fails on the first one that is absent. Lookups
   * run in the order written, so when several ids are missing only the earliest is reported.
   * rootView must be the layout root itself: the final cast throws ClassCastException for anything
   * that is not a RelativeLayout.
   */
  @NonNull
  public static OrderBasketBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and left untouched on break, so after the block it holds exactly
    // the id whose view was missing.
    int id;
    // The labeled block acts as a forward jump. Every failed lookup breaks out to the shared error
    // path below, and the block is left normally only through the return.
    missingId: {
      id = ResourceIds.checkoutButton;
      // findChildViewById searches the root's descendants, not the root itself. With duplicate
      // ids, the first child subtree holding a match wins. The result type is inferred from this
      // assignment, so a view with this id but of another class throws ClassCastException here
      // instead of taking the missing-view path.
      AppCompatButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = ResourceIds.basketTitleText;
      AppCompatTextView basketTitleText = ViewBindings.findChildViewById(rootView, id);
      if (basketTitleText == null) {
        break missingId;
      }

      id = ResourceIds.addItemsButton;
      AppCompatButton addItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemsButton == null) {
        break missingId;
      }

      id = ResourceIds.couponContainer;
      FrameLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = ResourceIds.couponIcon;
      ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = ResourceIds.rewardsContainer;
      FrameLayout rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = ResourceIds.applyCouponButton;
      AppCompatButton applyCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponButton == null) {
        break missingId;
      }

      id = ResourceIds.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = ResourceIds.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyBasketLayout;
      LinearLayout emptyBasketLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyBasketText;
      TextView emptyBasketText = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketText == null) {
        break missingId;
      }

      id = ResourceIds.subtotalText;
      AppCompatTextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = ResourceIds.discountText;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIds.couponInput;
      MaterialEditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      id = ResourceIds.couponLayout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = ResourceIds.couponErrorText;
      AppCompatTextView couponErrorText = ViewBindings.findChildViewById(rootView, id);
      if (couponErrorText == null) {
        break missingId;
      }

      id = ResourceIds.couponClearIcon;
      ImageView couponClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponClearIcon == null) {
        break missingId;
      }

      id = ResourceIds.handoffLayout;
      ConstraintLayout handoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoffLayout == null) {
        break missingId;
      }

      id = ResourceIds.orderHandoffView;
      OrderHandoffView orderHandoffView = ViewBindings.findChildViewById(rootView, id);
      if (orderHandoffView == null) {
        break missingId;
      }

      id = ResourceIds.handoffTitleText;
      AppCompatTextView handoffTitleText = ViewBindings.findChildViewById(rootView, id);
      if (handoffTitleText == null) {
        break missingId;
      }

      id = ResourceIds.utensilsCheckBox;
      AppCompatCheckBox utensilsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (utensilsCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.utensilsText;
      AppCompatTextView utensilsText = ViewBindings.findChildViewById(rootView, id);
      if (utensilsText == null) {
        break missingId;
      }

      id = ResourceIds.utensilsLayout;
      ConstraintLayout utensilsLayout = ViewBindings.findChildViewById(rootView, id);
      if (utensilsLayout == null) {
        break missingId;
      }

      id = ResourceIds.notesTitleText;
      AppCompatTextView notesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notesTitleText == null) {
        break missingId;
      }

      id = ResourceIds.notesLayout;
      ConstraintLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = ResourceIds.notesInput;
      MaterialEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = ResourceIds.pickupTimeText;
      AppCompatTextView pickupTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeText == null) {
        break missingId;
      }

      id = ResourceIds.pickupTimeIcon;
      AppCompatImageView pickupTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeIcon == null) {
        break missingId;
      }

      id = ResourceIds.pickupTimeLayout;
      ConstraintLayout pickupTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentTitleText;
      AppCompatTextView paymentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleText == null) {
        break missingId;
      }

      // The include is first found as a plain View and then handed to DetailScreenBinding.bind.
      // Any exception that call throws is not caught here and ends this method before the later
      // lookups run.
      id = ResourceIds.paymentDetail;
      View paymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetail == null) {
        break missingId;
      }
      DetailScreenBinding binding_paymentDetail = DetailScreenBinding.bind(paymentDetail);

      id = ResourceIds.paymentLayout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      // Same pattern as paymentDetail. Two separate include roots give two independent bindings
      // even though both use the same binding class.
      id = ResourceIds.rewardDetail;
      View rewardDetail = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetail == null) {
        break missingId;
      }
      DetailScreenBinding binding_rewardDetail = DetailScreenBinding.bind(rewardDetail);

      id = ResourceIds.phoneTitleText;
      AppCompatTextView phoneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleText == null) {
        break missingId;
      }

      id = ResourceIds.phoneNumberInput;
      MaterialEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = ResourceIds.recommendationsTitleText;
      AppCompatTextView recommendationsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTitleText == null) {
        break missingId;
      }

      id = ResourceIds.recommendationsList;
      RecyclerView recommendationsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsList == null) {
        break missingId;
      }

      id = ResourceIds.placeOrderButton;
      AppCompatButton placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = ResourceIds.itemsTitleText;
      AppCompatTextView itemsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitleText == null) {
        break missingId;
      }

      id = ResourceIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ResourceIds.itemsSection;
      ConstraintLayout itemsSection = ViewBindings.findChildViewById(rootView, id);
      if (itemsSection == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // SearchFormBinding also looks up ResourceIds.scrollView. Each search is confined to its own
      // root, so the shared id does not clash.
      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      // Declared as plain View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.taxText;
      AppCompatTextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = ResourceIds.tipTitleText;
      AppCompatTextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleText == null) {
        break missingId;
      }

      id = ResourceIds.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // Another include, looked up as a plain View and bound with CheckoutTipBinding. Failures
      // inside that bind propagate the same way as for the detail includes.
      id = ResourceIds.tipOptions;
      View tipOptions = ViewBindings.findChildViewById(rootView, id);
      if (tipOptions == null) {
        break missingId;
      }
      CheckoutTipBinding binding_tipOptions = CheckoutTipBinding.bind(tipOptions);

      id = ResourceIds.totalText;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.totalLayout;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets all the fields
      // be marked non-null.
      return new OrderBasketBinding((RelativeLayout) rootView, checkoutButton, basketTitleText,
          addItemsButton, couponContainer, couponIcon, rewardsContainer, applyCouponButton,
          loadingContainer, summaryLayout, itemsLayout, emptyBasketLayout, emptyBasketText,
          subtotalText, discountText, couponInput, couponLayout, couponErrorText, couponClearIcon,
          handoffLayout, orderHandoffView, handoffTitleText, utensilsCheckBox, utensilsText,
          utensilsLayout, notesTitleText, notesLayout, notesInput, pickupTimeText, pickupTimeIcon,
          pickupTimeLayout, paymentTitleText, binding_paymentDetail, paymentLayout,
          binding_rewardDetail, phoneTitleText, phoneNumberInput, recommendationsTitleText,
          recommendationsList, placeOrderButton, itemsTitleText, itemsList, itemsSection,
          footerLayout, scrollView, divider, taxText, tipTitleText, tipLayout, binding_tipOptions,
          totalText, totalLayout, toolbar, toolbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the non-null contract of the fields. It signals that the layout
    // lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
