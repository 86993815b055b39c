/*
 * Binds a list screen under a RelativeLayout root: a header with a back button and title, tabs, a
 * refresh container, two lists, empty, loading, progress and banner areas, a footer button and an
 * animation view. Three children are included sub-layouts. They are found as plain views and
 * wrapped by their own bindings, InfoSectionBinding, SearchBarBinding and ToolbarHeaderBinding, so
 * their inner views are reached through those nested objects. The only entry points are the
 * three-argument inflate and bind. inflate creates the tree and then calls bind, which resolves
 * every child in a fixed order and throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class ListScreenBinding2 {
  /**
   * The same object as outerLayout, since bind uses the root view for both. It is exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding produced by InfoSectionBinding.bind on the included view, not the included
   * view itself. Its children are reached through this object.
   */
  @NonNull
  public final InfoSectionBinding includedInfo;

  @NonNull
  public final ToolbarHeaderBinding includedHeader;

  /**
   * Holds a SearchBarBinding, built from the view found under ResourceIds.includedStatus.
   */
  @NonNull
  public final SearchBarBinding includedStatus;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final LinearLayout filtersLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final RelativeLayout outerLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * Arguments are matched by position in an order unrelated to bind's lookup order. A new view
   * must be inserted at matching positions here, in the fields and in the call at the end of bind.
   */
  private ListScreenBinding2(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull ImageButton backButton,
      @NonNull CardView cardView, @NonNull RelativeLayout contentLayout,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView secondaryList,
      @NonNull AppCompatTextView emptyText, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView imageView, @NonNull InfoSectionBinding includedInfo,
      @NonNull ToolbarHeaderBinding includedHeader, @NonNull SearchBarBinding includedStatus,
      @NonNull RecyclerView itemsList, @NonNull RelativeLayout emptyLayout,
      @NonNull LinearLayout filtersLayout, @NonNull RelativeLayout footerLayout,
      @NonNull AppCompatTextView toolbarTitle, @NonNull FrameLayout overlayLayout,
      @NonNull RelativeLayout outerLayout, @NonNull RelativeLayout loadingLayout,
      @NonNull RelativeLayout bannerLayout, @NonNull AppCompatTextView sectionTitle,
      @NonNull RelativeLayout progressLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.secondaryList = secondaryList;
    this.emptyText = emptyText;
    this.tabLayout = tabLayout;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.imageView = imageView;
    this.includedInfo = includedInfo;
    this.includedHeader = includedHeader;
    this.includedStatus = includedStatus;
    this.itemsList = itemsList;
    this.emptyLayout = emptyLayout;
    this.filtersLayout = filtersLayout;
    this.footerLayout = footerLayout;
    this.toolbarTitle = toolbarTitle;
    this.overlayLayout = overlayLayout;
    this.outerLayout = outerLayout;
    this.loadingLayout = loadingLayout;
    this.bannerLayout = bannerLayout;
    this.sectionTitle = sectionTitle;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * The only inflate overload. Pass null and false when there is no container. With attachToParent
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the screen's root and can be cast by
    // bind.
    final View root = inflater.inflate(LayoutIds2.storeListScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * contentLayout is looked up first. If it and a later child are both missing, contentLayout is
   * the one reported.
   */
  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root serves as outerLayout. This cast happens early, so a root that is not a
      // RelativeLayout fails with ClassCastException before any later child is checked.
      RelativeLayout outerLayout = (RelativeLayout) rootView;

      id = ResourceIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ResourceIds.includedInfo;
      // Fetched as a plain View because it is the root of an included layout. Its typed children
      // are resolved by the nested bind call below.
      View includedInfo = ViewBindings.findChildViewById(rootView, id);
      if (includedInfo == null) {
        break missingId;
      }
      // The nested bind runs in the middle of this lookup sequence. Any failure it raises surfaces
      // before overlayLayout and the later children are checked.
      InfoSectionBinding binding_includedInfo = InfoSectionBinding.bind(includedInfo);

      id = ResourceIds.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ResourceIds.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ResourceIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ResourceIds.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.includedStatus;
      // Looked up as a plain View and handed to SearchBarBinding.bind, which turns it into the
      // includedStatus field.
      View includedStatus = ViewBindings.findChildViewById(rootView, id);
      if (includedStatus == null) {
        break missingId;
      }
      SearchBarBinding binding_includedStatus = SearchBarBinding.bind(includedStatus);

      id = ResourceIds.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.includedHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The third nested binding. It is built from the view at ResourceIds.includedHeader and
      // stored as includedHeader.
      ToolbarHeaderBinding binding_includedHeader = ToolbarHeaderBinding.bind(includedHeader);

      id = ResourceIds.filtersLayout;
      LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      // Reached only after every lookup and all three nested binds have returned, so each argument
      // is non-null.
      return new ListScreenBinding2((RelativeLayout) rootView, actionButton, backButton, cardView, contentLayout, animationView, secondaryList, emptyText, tabLayout, headerLayout, refreshLayout, imageView, binding_includedInfo, binding_includedHeader, binding_includedStatus, itemsList, emptyLayout, filtersLayout, footerLayout, toolbarTitle, overlayLayout, outerLayout, loadingLayout, bannerLayout, sectionTitle, progressLayout);
    }
    // Reached only through a break, where id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a missing view in the layout points straight at
    // its entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
