/*
 * Wraps an already inflated detail screen whose root is a FrameLayout. There is no inflate method,
 * so the caller inflates the layout and passes its root to bind. bind makes nineteen child lookups
 * in a fixed order, stops at the first missing one and throws a NullPointerException that names
 * its id. Five of the views it finds are roots of included layouts and are wrapped in their own
 * binding classes, so the fields mix plain views with nested bindings such as priceView and
 * footer. Several field names differ from the ids they are read from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding {
  /**
   * Set to the same FrameLayout as sheetContainer. The class has no getRoot, so callers reach the
   * screen's root through sheetContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final FrameLayout sheetContainer;

  /**
   * Read from the headerServiceList id, not from an id that matches the field name.
   */
  @NonNull
  public final RecyclerView feesList;

  @NonNull
  public final FrameLayout subHeader;

  /**
   * Holds the binding built from the view with the bottomLayout id; its inner view references come
   * from CreditCardItemBinding.bind.
   */
  @NonNull
  public final CreditCardItemBinding headerInclude;

  @NonNull
  public final AppCompatTextView totalTitle;

  @NonNull
  public final PriceBarBinding priceView;

  @NonNull
  public final FourFieldsBinding actionBar;

  @NonNull
  public final AddressFormBinding footer;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ImageView wordMarkHeader;

  @NonNull
  public final RecyclerView mainImageHeader;

  @NonNull
  public final GiftCardBinding bottomBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final Toolbar titleView;

  @NonNull
  public final TextView tvFour;

  /**
   * Filled from the tvOne id.
   */
  @NonNull
  public final TextView limitWarning;

  @NonNull
  public final TextView tvThree;

  /**
   * Private, so bind is the only way to get an instance. Arguments are matched by position only,
   * and several share a declared type (three TextViews, two RecyclerViews, two ImageViews, two
   * AppCompatTextViews), so a reordering in bind would still compile but bind the wrong views.
   */
  private DetailScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView headerLogo,
      @NonNull FrameLayout sheetContainer, @NonNull RecyclerView feesList,
      @NonNull FrameLayout subHeader, @NonNull CreditCardItemBinding headerInclude,
      @NonNull AppCompatTextView totalTitle, @NonNull PriceBarBinding priceView,
      @NonNull FourFieldsBinding actionBar,
      @NonNull AddressFormBinding footer, @NonNull RelativeLayout overlayLayout,
      @NonNull ImageView wordMarkHeader, @NonNull RecyclerView mainImageHeader,
      @NonNull GiftCardBinding bottomBar, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView totalLabel,
      @NonNull ConstraintLayout emptyContainer, @NonNull Toolbar titleView,
      @NonNull TextView tvFour, @NonNull TextView limitWarning, @NonNull TextView tvThree) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.sheetContainer = sheetContainer;
    this.feesList = feesList;
    this.subHeader = subHeader;
    this.headerInclude = headerInclude;
    this.totalTitle = totalTitle;
    this.priceView = priceView;
    this.actionBar = actionBar;
    this.footer = footer;
    this.overlayLayout = overlayLayout;
    this.wordMarkHeader = wordMarkHeader;
    this.mainImageHeader = mainImageHeader;
    this.bottomBar = bottomBar;
    this.actionButton = actionButton;
    this.totalLabel = totalLabel;
    this.emptyContainer = emptyContainer;
    this.titleView = titleView;
    this.tvFour = tvFour;
    this.limitWarning = limitWarning;
    this.tvThree = tvThree;
  }

  /**
   * Lookups search below rootView, so passing any view other than the layout root finds nothing or
   * the wrong views. When several views are missing, the lookup order decides which id is
   * reported.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.headerLogo;
      ImageView headerLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // The root is also sheetContainer, so the constructor receives the same FrameLayout
      // twice. The cast runs after the headerLogo lookup, so a missing headerLogo is reported
      // before a wrong root type would be.
      FrameLayout sheetContainer = (FrameLayout) rootView;

      id = ResourceIds.headerServiceList;
      RecyclerView feesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (feesList == null) {
        break missingId;
      }

      id = ResourceIds.headerTimeContainer;
      FrameLayout subHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      // Included layouts are fetched as plain View and null-checked here, so a missing include
      // reports its own id; what lies inside it is left to the nested bind call.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // An exception thrown by a nested bind is not caught here, so it leaves this method before
      // the remaining lookups run.
      CreditCardItemBinding bottomLayoutBinding = CreditCardItemBinding.bind(headerInclude);

      id = ResourceIds.centerItemTitle;
      AppCompatTextView totalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = ResourceIds.centerItemTv;
      // Like headerInclude, the priceView, actionBar, footer and bottomBar includes come from ids
      // named differently from their fields: centerItemTv, contentContainer, emptyBackUrlContainer
      // and mainLayout.
      View priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }
      PriceBarBinding centerItemTvBinding = PriceBarBinding.bind(priceView);

      id = ResourceIds.contentContainer;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      FourFieldsBinding contentContainerBinding = FourFieldsBinding.bind(actionBar);

      id = ResourceIds.emptyBackUrlContainer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      AddressFormBinding emptyBackUrlContainerBinding = AddressFormBinding.bind(footer);

      id = ResourceIds.headerLayout;
      // overlayLayout comes from headerLayout. Later, actionButton, totalLabel and emptyContainer
      // come from the rightAlignedCart ids, and titleView comes from storesToolbar.
      RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ResourceIds.wordMarkHeader;
      ImageView wordMarkHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wordMarkHeader == null) {
        break missingId;
      }

      id = ResourceIds.mainImageHeader;
      RecyclerView mainImageHeader = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainImageHeader == null) {
        break missingId;
      }

      id = ResourceIds.mainLayout;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      GiftCardBinding mainLayoutBinding = GiftCardBinding.bind(bottomBar);

      id = ResourceIds.rightAlignedCartBtn;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.rightAlignedCartItemCount;
      AppCompatTextView totalLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = ResourceIds.rightAlignedCartLayout;
      ConstraintLayout emptyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ResourceIds.storesToolbar;
      Toolbar titleView = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.tvFour;
      TextView tvFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = ResourceIds.tvOne;
      TextView limitWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitWarning == null) {
        break missingId;
      }

      id = ResourceIds.tvThree;
      TextView tvThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      // sheetContainer fills both the private rootView and the public sheetContainer.
      return new DetailScreenBinding(sheetContainer, headerLogo, sheetContainer,
          feesList, subHeader, bottomLayoutBinding, totalTitle,
          centerItemTvBinding, contentContainerBinding, emptyBackUrlContainerBinding, overlayLayout,
          wordMarkHeader, mainImageHeader, mainLayoutBinding, actionButton,
          totalLabel, emptyContainer, titleView, tvFour, limitWarning, tvThree);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if feesList
    // is missing, headerLogo has already passed and the message names the headerServiceList
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
