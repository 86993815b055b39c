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
 * View binding for layout/view_basket_checkout.xml.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final android.widget.FrameLayout overlayLayout;

  @NonNull
  public final android.widget.LinearLayout sheetContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar titleView;

  @NonNull
  public final android.widget.TextView subHeader;

  @NonNull
  public final android.widget.LinearLayout emptyContainer;

  @NonNull
  public final app.ui.binding.BasketCardRowBinding headerInclude;

  @NonNull
  public final app.ui.binding.BasketPaymentBarBinding bottomBar;

  @NonNull
  public final app.ui.binding.BasketGuestContactBinding footer;

  @NonNull
  public final app.ui.binding.BasketGuestCardBinding actionBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feesList;

  @NonNull
  public final app.ui.binding.BasketPriceBinding priceView;

  @NonNull
  public final android.widget.TextView totalTitle;

  @NonNull
  public final android.widget.TextView totalLabel;

  @NonNull
  public final android.widget.TextView limitWarning;

  @NonNull
  public final android.widget.Button actionButton;

  private DetailScreenBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.FrameLayout overlayLayout, @NonNull android.widget.LinearLayout sheetContainer, @NonNull androidx.appcompat.widget.Toolbar titleView, @NonNull android.widget.TextView subHeader, @NonNull android.widget.LinearLayout emptyContainer, @NonNull app.ui.binding.BasketCardRowBinding headerInclude, @NonNull app.ui.binding.BasketPaymentBarBinding bottomBar, @NonNull app.ui.binding.BasketGuestContactBinding footer, @NonNull app.ui.binding.BasketGuestCardBinding actionBar, @NonNull androidx.recyclerview.widget.RecyclerView feesList, @NonNull app.ui.binding.BasketPriceBinding priceView, @NonNull android.widget.TextView totalTitle, @NonNull android.widget.TextView totalLabel, @NonNull android.widget.TextView limitWarning, @NonNull android.widget.Button actionButton) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.sheetContainer = sheetContainer;
    this.titleView = titleView;
    this.subHeader = subHeader;
    this.emptyContainer = emptyContainer;
    this.headerInclude = headerInclude;
    this.bottomBar = bottomBar;
    this.footer = footer;
    this.actionBar = actionBar;
    this.feesList = feesList;
    this.priceView = priceView;
    this.totalTitle = totalTitle;
    this.totalLabel = totalLabel;
    this.limitWarning = limitWarning;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_basket_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlayLayout;
      android.widget.FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }
      id = R.id.sheetContainer;
      android.widget.LinearLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }
      id = R.id.titleView;
      androidx.appcompat.widget.Toolbar titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subHeader;
      android.widget.TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }
      id = R.id.emptyContainer;
      android.widget.LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      id = R.id.headerInclude;
      View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (headerIncludeView == null) {
        break missingId;
      }
      app.ui.binding.BasketCardRowBinding headerInclude = app.ui.binding.BasketCardRowBinding.bind(headerIncludeView);
      id = R.id.bottomBar;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      app.ui.binding.BasketPaymentBarBinding bottomBar = app.ui.binding.BasketPaymentBarBinding.bind(bottomBarView);
      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      app.ui.binding.BasketGuestContactBinding footer = app.ui.binding.BasketGuestContactBinding.bind(footerView);
      id = R.id.actionBar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      app.ui.binding.BasketGuestCardBinding actionBar = app.ui.binding.BasketGuestCardBinding.bind(actionBarView);
      id = R.id.feesList;
      androidx.recyclerview.widget.RecyclerView feesList = ViewBindings.findChildViewById(rootView, id);
      if (feesList == null) {
        break missingId;
      }
      id = R.id.priceView;
      View priceViewView = ViewBindings.findChildViewById(rootView, id);
      if (priceViewView == null) {
        break missingId;
      }
      app.ui.binding.BasketPriceBinding priceView = app.ui.binding.BasketPriceBinding.bind(priceViewView);
      id = R.id.totalTitle;
      android.widget.TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }
      id = R.id.totalLabel;
      android.widget.TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }
      id = R.id.limitWarning;
      android.widget.TextView limitWarning = ViewBindings.findChildViewById(rootView, id);
      if (limitWarning == null) {
        break missingId;
      }
      id = R.id.actionButton;
      android.widget.Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      return new DetailScreenBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, overlayLayout, sheetContainer, titleView, subHeader, emptyContainer, headerInclude, bottomBar, footer, actionBar, feesList, priceView, totalTitle, totalLabel, limitWarning, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
