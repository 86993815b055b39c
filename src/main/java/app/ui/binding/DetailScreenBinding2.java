/*
 * Binds the detail screen, a RelativeLayout root with sixteen required children. inflate builds
 * LayoutIds2.detailScreen and hands the root to bind, and the one-argument form creates a detached
 * root. bind looks up the children by ID in a fixed order. Fourteen are stored as views, while the
 * header and toolbar are found as plain views and turned into ThreeIconsBinding and
 * ToolbarHeaderBinding through their own bind methods. The first lookup that returns null stops
 * everything with a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ThreeIconsBinding headerBinding;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final ToolbarHeaderBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView hintText;

  private DetailScreenBinding2(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView quantityText,
      @NonNull AppCompatTextView totalText, @NonNull RecyclerView itemsList,
      @NonNull AppCompatButton checkoutButton, @NonNull NestedScrollView scrollContainer,
      @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView footerText, @NonNull ImageView iconImage,
      @NonNull ThreeIconsBinding headerBinding, @NonNull AppCompatTextView summaryText,
      @NonNull ToolbarHeaderBinding toolbarBinding, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.itemsList = itemsList;
    this.checkoutButton = checkoutButton;
    this.scrollContainer = scrollContainer;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.headerBinding = headerBinding;
    this.summaryText = summaryText;
    this.toolbarBinding = toolbarBinding;
    this.hintText = hintText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater gets no parent to derive layout parameters
    // from. The caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent
    // without adding it. Adding happens only in the next step.
    View root = inflater.inflate(LayoutIds2.detailScreen, parent, false);
    if (attachToParent) {
      // This step calls addView on parent, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.detailTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detailSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.detailPriceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.detailQuantityText;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ResourceIds.detailTotalText;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.detailItemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ResourceIds.detailCheckoutButton;
      AppCompatButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ResourceIds.detailEmptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.detailErrorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.detailFooterText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.detailIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.detailHeader;
      // Declared as a plain View because its children are bound separately. This check only
      // confirms that the included header exists.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header view is passed to ThreeIconsBinding.bind as its root, so that binding works
      // inside the header subtree. If that call throws, the exception leaves this method directly
      // and never reaches the missingId handler.
      ThreeIconsBinding binding_headerBinding = ThreeIconsBinding.bind(headerBinding);

      id = ResourceIds.detailSummaryText;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.detailToolbar;
      // As with the header, only the toolbar's presence is checked here. Its inner views are
      // checked by ToolbarHeaderBinding.bind on the next step.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // ToolbarHeaderBinding.bind casts this view to RelativeLayout and requires its title, body
      // and toolbar children. A missing child there is reported with that class's own ID, not with
      // detailToolbar.
      ToolbarHeaderBinding binding_toolbarBinding = ToolbarHeaderBinding.bind(toolbarBinding);

      id = ResourceIds.detailHintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The two nested fields receive the binding objects built above, not the raw header and
      // toolbar views. A root that is not a RelativeLayout fails with ClassCastException only
      // after every lookup has passed.
      return new DetailScreenBinding2((RelativeLayout) rootView, titleText, subtitleText,
          priceText, quantityText, totalText, itemsList, checkoutButton, scrollContainer,
          emptyText, errorText, footerText, iconImage, binding_headerBinding, summaryText,
          binding_toolbarBinding, hintText);
    }
    // After a break, id still holds the last ID assigned, which is the lookup that returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
