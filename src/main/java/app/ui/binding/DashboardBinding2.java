/*
 * Holds typed references to the four children of the dashboard rewards layout, under a
 * CoordinatorLayout root. inflate builds the view tree and hands its root to bind. bind looks up
 * each child by id and builds the binding only when all four exist. Otherwise it throws a
 * NullPointerException that names the first absent id, and getRoot returns the root cast in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.apps.stock.views.dashboard.dial.PointDialMeter;

public final class DashboardBinding2 {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PointDialMeter dialMeter;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private DashboardBinding2(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final PointDialMeter dialMeter,
      @NonNull final FragmentContainerView fragmentContainer,
      @NonNull final SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dialMeter = dialMeter;
    this.fragmentContainer = fragmentContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // If attachToRoot were true, inflate would return the parent rather than the inflated root
    // that bind needs. So the view is inflated detached, with the parent still supplying its
    // layout params, and is added by hand when requested.
    final View root = inflater.inflate(LayoutIds2.fragment_dashboard_rewards, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding2 bind(@NonNull final View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = ResourceIds.appBar;
      // findChildViewById returns null unless rootView is a ViewGroup. It searches each child's
      // subtree, so an id carried only by rootView itself is never matched.
      final AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Checked after appBar, so a layout missing both appBar and dialMeter reports only appBar.
      id = ResourceIds.dialMeter;
      final PointDialMeter dialMeter = (PointDialMeter) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialMeter == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainer;
      final FragmentContainerView fragmentContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefresh;
      final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other root class fails here with
      // ClassCastException instead of the missing-view message.
      return new DashboardBinding2((CoordinatorLayout) rootView, appBar, dialMeter,
          fragmentContainer, swipeRefresh);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its package:type/entry form, for example naming fragmentContainer even when swipeRefresh is
    // also absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
