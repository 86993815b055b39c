/*
 * Gives typed access to every view that the basket screen layout must contain, plus three nested
 * bindings for included sub-layouts. Control enters through inflate, which inflates the layout
 * resource and forwards the root to bind, or directly through bind with a root inflated elsewhere.
 * bind resolves each ID in a fixed sequence and stops at the first one it cannot find, throwing
 * with that ID's resource name. Only when every lookup succeeds does it call the private
 * constructor, so each view field of a built instance is non-null.
 */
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
 * All fields are final and set once by the private constructor, so a binding is a fixed snapshot
 * of the views found at bind time. Binding the same root again yields a new, separate object.
 */
public final class OrderBasketBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the passed root to that type.
   * Callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from ResourceIds.checkoutButton rather than an ID matching the field name, so trace
   * layout changes by the ID.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView basketTitleText;

  /**
   * Filled from ResourceIds.addItemsButton.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final FrameLayout couponContainer;

  /**
   * Filled from ResourceIds.couponIcon.
   */
  @NonNull
  public final ImageView loadingImage;

  /**
   * Filled from ResourceIds.rewardsContainer.
   */
  @NonNull
  public final FrameLayout rewardsSheetContainer;

  /**
   * Filled from ResourceIds.applyCouponButton.
   */
  @NonNull
  public final AppCompatButton editButton;

  /**
   * Filled from ResourceIds.loadingContainer.
   */
  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * Filled from ResourceIds.summaryLayout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Filled from ResourceIds.itemsLayout.
   */
  @NonNull
  public final LinearLayout productsHolder;

  @NonNull
  public final LinearLayout emptyBasketLayout;

  /**
   * Filled from ResourceIds.emptyBasketText and typed as a plain TextView, so any TextView
   * subclass in the layout satisfies it.
   */
  @NonNull
  public final TextView noteText;

  @NonNull
  public final AppCompatTextView subtotalText;

  /**
   * Filled from ResourceIds.discountText.
   */
  @NonNull
  public final AppCompatTextView loyaltyLabel;

  @NonNull
  public final MaterialEditText couponInput;

  /**
   * Filled from ResourceIds.couponLayout.
   */
  @NonNull
  public final ConstraintLayout promoLayout;

  /**
   * Filled from ResourceIds.couponErrorText.
   */
  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final ImageView couponClearIcon;

  /**
   * Filled from ResourceIds.handoffLayout.
   */
  @NonNull
  public final ConstraintLayout deliveryLayout;

  /**
   * Filled from ResourceIds.orderHandoffView. The view under that ID must be this custom class or
   * the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final OrderHandoffView handoffView;

  @NonNull
  public final AppCompatTextView handoffTitleText;

  /**
   * Filled from ResourceIds.utensilsCheckBox.
   */
  @NonNull
  public final AppCompatCheckBox smsCheckbox;

  /**
   * Filled from ResourceIds.utensilsText.
   */
  @NonNull
  public final AppCompatTextView contactLabel;

  /**
   * Filled from ResourceIds.utensilsLayout.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * Filled from ResourceIds.notesTitleText.
   */
  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final ConstraintLayout notesLayout;

  /**
   * Filled from ResourceIds.notesInput.
   */
  @NonNull
  public final MaterialEditText smsPhoneInput;

  /**
   * Filled from ResourceIds.pickupTimeText.
   */
  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatImageView pickupTimeIcon;

  @NonNull
  public final ConstraintLayout pickupTimeLayout;

  /**
   * Filled from ResourceIds.paymentTitleText.
   */
  @NonNull
  public final AppCompatTextView paymentLabel;

  /**
   * Included layouts are held as their own binding objects rather than as plain views.
   * footerInclude and headerInclude share one binding type, but each is bound against its own
   * include root.
   */
  @NonNull
  public final DetailScreenBinding footerInclude;

  /**
   * Filled from ResourceIds.paymentLayout.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Built from the include found under ResourceIds.rewardDetail.
   */
  @NonNull
  public final DetailScreenBinding headerInclude;

  /**
   * Filled from ResourceIds.phoneTitleText.
   */
  @NonNull
  public final AppCompatTextView phoneLabel;

  /**
   * Filled from ResourceIds.phoneNumberInput.
   */
  @NonNull
  public final MaterialEditText phoneInput;

  /**
   * Filled from ResourceIds.recommendationsTitleText.
   */
  @NonNull
  public final AppCompatTextView rewardsSubtitle;

  /**
   * Filled from ResourceIds.recommendationsList.
   */
  @NonNull
  public final RecyclerView rewardsList;

  /**
   * Filled from ResourceIds.placeOrderButton.
   */
  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Filled from ResourceIds.itemsTitleText.
   */
  @NonNull
  public final AppCompatTextView deliveryText;

  /**
   * Filled from ResourceIds.itemsList.
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * Filled from ResourceIds.itemsSection.
   */
  @NonNull
  public final ConstraintLayout rewardsSection;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so any widget under ResourceIds.divider is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from ResourceIds.taxText.
   */
  @NonNull
  public final AppCompatTextView dateLabel;

  /**
   * Filled from ResourceIds.tipTitleText.
   */
  @NonNull
  public final AppCompatTextView deliveryLimitWarning;

  /**
   * Filled from ResourceIds.tipLayout.
   */
  @NonNull
  public final LinearLayout buttonRow;

  /**
   * Nested binding built from the include found under ResourceIds.tipOptions.
   */
  @NonNull
  public final CheckoutTipBinding paymentInclude;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final ConstraintLayout totalLayout;

  /**
   * Typed as the AppCompat Toolbar, so the layout must use that widget class under
   * ResourceIds.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so bind is the only producer. Many parameters share a type, for example over a dozen
   * AppCompatTextView ones, so a swapped argument would still compile but wire a field to the
   * wrong view; keep the call in bind in exactly this order.
   */
  private OrderBasketBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView basketTitleText,
      @NonNull AppCompatButton primaryButton, @NonNull FrameLayout couponContainer,
      @NonNull ImageView loadingImage, @NonNull FrameLayout rewardsSheetContainer,
      @NonNull AppCompatButton editButton, @NonNull FrameLayout loadingOverlay,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout productsHolder,
      @NonNull LinearLayout emptyBasketLayout, @NonNull TextView noteText,
      @NonNull AppCompatTextView subtotalText, @NonNull AppCompatTextView loyaltyLabel,
      @NonNull MaterialEditText couponInput, @NonNull ConstraintLayout promoLayout,
      @NonNull AppCompatTextView subtitleView, @NonNull ImageView couponClearIcon,
      @NonNull ConstraintLayout deliveryLayout, @NonNull OrderHandoffView handoffView,
      @NonNull AppCompatTextView handoffTitleText,
      @NonNull AppCompatCheckBox smsCheckbox,
      @NonNull AppCompatTextView contactLabel,
      @NonNull ConstraintLayout addressLayout, @NonNull AppCompatTextView nameLabel,
      @NonNull ConstraintLayout notesLayout, @NonNull MaterialEditText smsPhoneInput,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatImageView pickupTimeIcon,
      @NonNull ConstraintLayout pickupTimeLayout, @NonNull AppCompatTextView paymentLabel,
      @NonNull DetailScreenBinding footerInclude, @NonNull ConstraintLayout cardLayout,
      @NonNull DetailScreenBinding headerInclude, @NonNull AppCompatTextView phoneLabel,
      @NonNull MaterialEditText phoneInput,
      @NonNull AppCompatTextView rewardsSubtitle,
      @NonNull RecyclerView rewardsList, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatTextView deliveryText, @NonNull RecyclerView productList,
      @NonNull ConstraintLayout rewardsSection, @NonNull RelativeLayout footerLayout,
      @NonNull NestedScrollView scrollView, @NonNull View divider,
      @NonNull AppCompatTextView dateLabel, @NonNull AppCompatTextView deliveryLimitWarning,
      @NonNull LinearLayout buttonRow, @NonNull CheckoutTipBinding paymentInclude,
      @NonNull AppCompatTextView totalText, @NonNull ConstraintLayout totalLayout,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.basketTitleText = basketTitleText;
    this.primaryButton = primaryButton;
    this.couponContainer = couponContainer;
    this.loadingImage = loadingImage;
    this.rewardsSheetContainer = rewardsSheetContainer;
    this.editButton = editButton;
    this.loadingOverlay = loadingOverlay;
    this.headerLayout = headerLayout;
    this.productsHolder = productsHolder;
    this.emptyBasketLayout = emptyBasketLayout;
    this.noteText = noteText;
    this.subtotalText = subtotalText;
    this.loyaltyLabel = loyaltyLabel;
    this.couponInput = couponInput;
    this.promoLayout = promoLayout;
    this.subtitleView = subtitleView;
    this.couponClearIcon = couponClearIcon;
    this.deliveryLayout = deliveryLayout;
    this.handoffView = handoffView;
    this.handoffTitleText = handoffTitleText;
    this.smsCheckbox = smsCheckbox;
    this.contactLabel = contactLabel;
    this.addressLayout = addressLayout;
    this.nameLabel = nameLabel;
    this.notesLayout = notesLayout;
    this.smsPhoneInput = smsPhoneInput;
    this.priceText = priceText;
    this.pickupTimeIcon = pickupTimeIcon;
    this.pickupTimeLayout = pickupTimeLayout;
    this.paymentLabel = paymentLabel;
    this.footerInclude = footerInclude;
    this.cardLayout = cardLayout;
    this.headerInclude = headerInclude;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.rewardsSubtitle = rewardsSubtitle;
    this.rewardsList = rewardsList;
    this.secondaryButton = secondaryButton;
    this.deliveryText = deliveryText;
    this.productList = productList;
    this.rewardsSection = rewardsSection;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.dateLabel = dateLabel;
    this.deliveryLimitWarning = deliveryLimitWarning;
    this.buttonRow = buttonRow;
    this.paymentInclude = paymentInclude;
    this.totalText = totalText;
    this.totalLayout = totalLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the exact root passed to bind. The binding holds no parent reference, so whether the
   * root is attached depends only on how inflate was called.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static OrderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent type without attaching. Attachment happens below only on request, and a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.orderBasket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure leaves the inflated root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static OrderBasketBinding bind(@NonNull View rootView) {
    // id always holds the most recently tried ID, so after a break it names the view that was
    // missing.
    int id;
    // The labelled block is the single failure exit: each failed lookup breaks out to the throw
    // below instead of repeating the error code.
    missingId: {
      // Lookups stop at the first miss, so when several views are absent only the earliest one in
      // this sequence is reported. findChildViewById searches the root's descendants, not the root
      // itself, and its generic result is cast to the local's type, so a view of the wrong class
      // under a right ID throws ClassCastException rather than the missing-ID error.
      id = ResourceIds.checkoutButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.basketTitleText;
      AppCompatTextView basketTitleText = ViewBindings.findChildViewById(rootView, id);
      if (basketTitleText == null) {
        break missingId;
      }

      id = ResourceIds.addItemsButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.couponContainer;
      FrameLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = ResourceIds.couponIcon;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = ResourceIds.rewardsContainer;
      FrameLayout rewardsSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSheetContainer == null) {
        break missingId;
      }

      id = ResourceIds.applyCouponButton;
      AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ResourceIds.loadingContainer;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = ResourceIds.summaryLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.itemsLayout;
      LinearLayout productsHolder = ViewBindings.findChildViewById(rootView, id);
      if (productsHolder == null) {
        break missingId;
      }

      id = ResourceIds.emptyBasketLayout;
      LinearLayout emptyBasketLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyBasketText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.subtotalText;
      AppCompatTextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = ResourceIds.discountText;
      AppCompatTextView loyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLabel == null) {
        break missingId;
      }

      id = ResourceIds.couponInput;
      MaterialEditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      id = ResourceIds.couponLayout;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = ResourceIds.couponErrorText;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.couponClearIcon;
      ImageView couponClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponClearIcon == null) {
        break missingId;
      }

      id = ResourceIds.handoffLayout;
      ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = ResourceIds.orderHandoffView;
      OrderHandoffView handoffView = ViewBindings.findChildViewById(rootView, id);
      if (handoffView == null) {
        break missingId;
      }

      id = ResourceIds.handoffTitleText;
      AppCompatTextView handoffTitleText = ViewBindings.findChildViewById(rootView, id);
      if (handoffTitleText == null) {
        break missingId;
      }

      id = ResourceIds.utensilsCheckBox;
      AppCompatCheckBox smsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckbox == null) {
        break missingId;
      }

      id = ResourceIds.utensilsText;
      AppCompatTextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = ResourceIds.utensilsLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = ResourceIds.notesTitleText;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ResourceIds.notesLayout;
      ConstraintLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = ResourceIds.notesInput;
      MaterialEditText smsPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (smsPhoneInput == null) {
        break missingId;
      }

      id = ResourceIds.pickupTimeText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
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
      AppCompatTextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentDetail;
      // Taken as a plain View because it is the root of an included layout, which is handed to its
      // own binding class next.
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // The nested bind runs at once, before later IDs are checked. Any exception it throws leaves
      // this method directly, not through the missingId exit, so its message comes from the nested
      // binding.
      DetailScreenBinding binding_paymentDetail = DetailScreenBinding.bind(footerInclude);

      id = ResourceIds.paymentLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Same pattern as footerInclude. Two separate include roots give two independent bindings
      // even though both use the same binding class.
      id = ResourceIds.rewardDetail;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      DetailScreenBinding binding_rewardDetail = DetailScreenBinding.bind(headerInclude);

      id = ResourceIds.phoneTitleText;
      AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = ResourceIds.phoneNumberInput;
      MaterialEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.recommendationsTitleText;
      AppCompatTextView rewardsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.recommendationsList;
      RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsList == null) {
        break missingId;
      }

      id = ResourceIds.placeOrderButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.itemsTitleText;
      AppCompatTextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = ResourceIds.itemsList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = ResourceIds.itemsSection;
      ConstraintLayout rewardsSection = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSection == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.taxText;
      AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = ResourceIds.tipTitleText;
      AppCompatTextView deliveryLimitWarning = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLimitWarning == null) {
        break missingId;
      }

      id = ResourceIds.tipLayout;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ResourceIds.tipOptions;
      // Same include handling as the two detail bindings, but with CheckoutTipBinding; the result
      // fills paymentInclude.
      View paymentInclude = ViewBindings.findChildViewById(rootView, id);
      if (paymentInclude == null) {
        break missingId;
      }
      CheckoutTipBinding binding_tipOptions = CheckoutTipBinding.bind(paymentInclude);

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

      // Reached only when every lookup succeeded. The root cast happens last, so a root of the
      // wrong type fails only after all child IDs were found, and the argument order must mirror
      // the constructor's.
      return new OrderBasketBinding((RelativeLayout) rootView, actionButton, basketTitleText,
          primaryButton, couponContainer, loadingImage, rewardsSheetContainer, editButton,
          loadingOverlay, headerLayout, productsHolder, emptyBasketLayout, noteText,
          subtotalText, loyaltyLabel, couponInput, promoLayout, subtitleView, couponClearIcon,
          deliveryLayout, handoffView, handoffTitleText, smsCheckbox, contactLabel,
          addressLayout, nameLabel, notesLayout, smsPhoneInput, priceText, pickupTimeIcon,
          pickupTimeLayout, paymentLabel, binding_paymentDetail, cardLayout,
          binding_rewardDetail, phoneLabel, phoneInput, rewardsSubtitle,
          rewardsList, secondaryButton, deliveryText, productList, rewardsSection,
          footerLayout, scrollView, divider, dateLabel, deliveryLimitWarning, buttonRow, binding_tipOptions,
          totalText, totalLayout, toolbar, toolbarLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // If the ID has no resource name, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if both totalText and toolbar are missing, the break happens while id is
    // ResourceIds.totalText, so only that name appears after the "Missing required view with ID: "
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
