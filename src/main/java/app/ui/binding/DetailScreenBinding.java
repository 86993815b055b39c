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

/**
 * Binds the detail screen: plain child views plus four included layouts, each wrapped in its own
 * binding class. This class has no inflate or getRoot; callers pass an already inflated root to
 * bind.
 */
public final class DetailScreenBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView headerServiceList;

  @NonNull
  public final FrameLayout headerTimeContainer;

  @NonNull
  public final ToolbarBinding bottomLayout;

  @NonNull
  public final AppCompatTextView centerItemTitle;

  @NonNull
  public final PriceBarBinding centerItemTv;

  @NonNull
  public final FourFieldsBinding contentContainer;

  @NonNull
  public final AddressFormBinding emptyBackUrlContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView wordMarkHeader;

  @NonNull
  public final RecyclerView mainImageHeader;

  @NonNull
  public final GiftCardBinding mainLayout;

  @NonNull
  public final AppCompatButton rightAlignedCartBtn;

  @NonNull
  public final AppCompatTextView rightAlignedCartItemCount;

  @NonNull
  public final ConstraintLayout rightAlignedCartLayout;

  @NonNull
  public final Toolbar storesToolbar;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  private DetailScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView headerLogo,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView headerServiceList,
      @NonNull FrameLayout headerTimeContainer, @NonNull ToolbarBinding bottomLayout,
      @NonNull AppCompatTextView centerItemTitle, @NonNull PriceBarBinding centerItemTv,
      @NonNull FourFieldsBinding contentContainer,
      @NonNull AddressFormBinding emptyBackUrlContainer, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView wordMarkHeader, @NonNull RecyclerView mainImageHeader,
      @NonNull GiftCardBinding mainLayout, @NonNull AppCompatButton rightAlignedCartBtn,
      @NonNull AppCompatTextView rightAlignedCartItemCount,
      @NonNull ConstraintLayout rightAlignedCartLayout, @NonNull Toolbar storesToolbar,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvThree) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.fragmentContainer = fragmentContainer;
    this.headerServiceList = headerServiceList;
    this.headerTimeContainer = headerTimeContainer;
    this.bottomLayout = bottomLayout;
    this.centerItemTitle = centerItemTitle;
    this.centerItemTv = centerItemTv;
    this.contentContainer = contentContainer;
    this.emptyBackUrlContainer = emptyBackUrlContainer;
    this.headerLayout = headerLayout;
    this.wordMarkHeader = wordMarkHeader;
    this.mainImageHeader = mainImageHeader;
    this.mainLayout = mainLayout;
    this.rightAlignedCartBtn = rightAlignedCartBtn;
    this.rightAlignedCartItemCount = rightAlignedCartItemCount;
    this.rightAlignedCartLayout = rightAlignedCartLayout;
    this.storesToolbar = storesToolbar;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Nineteen lookups run in field order and the first null stops the rest, so the error names
    // one view even when several are missing.
    missingId: {
      id = ResourceIds.headerLogo;
      ImageView headerLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // The root is also fragmentContainer, so the constructor receives the same FrameLayout
      // twice. The cast runs after the headerLogo lookup, so a missing headerLogo is reported
      // before a wrong root type would be.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = ResourceIds.headerServiceList;
      RecyclerView headerServiceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (headerServiceList == null) {
        break missingId;
      }

      id = ResourceIds.headerTimeContainer;
      FrameLayout headerTimeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerTimeContainer == null) {
        break missingId;
      }

      // Included layouts are null-checked here by their root id and then handed to their own bind;
      // only a null at this level leads to the message below.
      id = ResourceIds.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its include is found, so an exception from it comes
      // before any lookup further down.
      ToolbarBinding bottomLayoutBinding = ToolbarBinding.bind(bottomLayout);

      id = ResourceIds.centerItemTitle;
      AppCompatTextView centerItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (centerItemTitle == null) {
        break missingId;
      }

      id = ResourceIds.centerItemTv;
      // Despite its name this is the root of an included layout, wrapped in a PriceBarBinding
      // rather than used as a text view.
      View centerItemTv = ViewBindings.findChildViewById(rootView, id);
      if (centerItemTv == null) {
        break missingId;
      }
      PriceBarBinding centerItemTvBinding = PriceBarBinding.bind(centerItemTv);

      id = ResourceIds.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      FourFieldsBinding contentContainerBinding = FourFieldsBinding.bind(contentContainer);

      id = ResourceIds.emptyBackUrlContainer;
      // This include is wrapped in an AddressFormBinding.
      View emptyBackUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackUrlContainer == null) {
        break missingId;
      }
      AddressFormBinding emptyBackUrlContainerBinding = AddressFormBinding.bind(emptyBackUrlContainer);

      id = ResourceIds.headerLayout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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
      // This include is wrapped in a GiftCardBinding, not kept as a plain layout.
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      GiftCardBinding mainLayoutBinding = GiftCardBinding.bind(mainLayout);

      id = ResourceIds.rightAlignedCartBtn;
      AppCompatButton rightAlignedCartBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCartBtn == null) {
        break missingId;
      }

      id = ResourceIds.rightAlignedCartItemCount;
      AppCompatTextView rightAlignedCartItemCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCartItemCount == null) {
        break missingId;
      }

      id = ResourceIds.rightAlignedCartLayout;
      ConstraintLayout rightAlignedCartLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightAlignedCartLayout == null) {
        break missingId;
      }

      id = ResourceIds.storesToolbar;
      Toolbar storesToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (storesToolbar == null) {
        break missingId;
      }

      id = ResourceIds.tvFour;
      TextView tvFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = ResourceIds.tvOne;
      TextView tvOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = ResourceIds.tvThree;
      TextView tvThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      // fragmentContainer fills both the private rootView and the public fragmentContainer.
      return new DetailScreenBinding(fragmentContainer, headerLogo, fragmentContainer,
          headerServiceList, headerTimeContainer, bottomLayoutBinding, centerItemTitle,
          centerItemTvBinding, contentContainerBinding, emptyBackUrlContainerBinding, headerLayout,
          wordMarkHeader, mainImageHeader, mainLayoutBinding, rightAlignedCartBtn,
          rightAlignedCartItemCount, rightAlignedCartLayout, storesToolbar, tvFour, tvOne, tvThree);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
