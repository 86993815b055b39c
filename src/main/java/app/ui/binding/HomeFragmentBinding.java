/*
 * Binds the home screen layout, which declares no data variables, onto the ActivityMainBinding
 * superclass. The public constructor walks the root view with mapBindings into a 24-slot array,
 * using sViewsWithIds to place each child by id. The private constructor casts each slot to its
 * view type and passes it up, wrapping slot 1 as a nested layout through TabbedPagerBinding.bind.
 * After construction only dirtyFlags changes: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class HomeFragmentBinding extends ActivityMainBinding {
  /**
   * Assigns slots 1 through 23, and slot 0 is left out because the constructor reads the root
   * container from it. For example, homeOrderIcon maps to 8, and bindings[8] becomes the ImageView
   * argument that follows the bottom navigation view. Changing a number here without changing the
   * matching bindings index in the constructor puts the wrong view, or a wrong cast, into that
   * argument.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.homeTabs, 1);
    sViewsWithIds.put(ResourceIds.homeContainer, 2);
    sViewsWithIds.put(ResourceIds.homeToolbarLayout, 3);
    sViewsWithIds.put(ResourceIds.homeMenuButton, 4);
    sViewsWithIds.put(ResourceIds.homeToolbarTitle, 5);
    sViewsWithIds.put(ResourceIds.homeToolbarSubtitle, 6);
    sViewsWithIds.put(ResourceIds.homeOrderLayout, 7);
    sViewsWithIds.put(ResourceIds.homeOrderIcon, 8);
    sViewsWithIds.put(ResourceIds.homeOrderInfoLayout, 9);
    sViewsWithIds.put(ResourceIds.homeOrderTitle, 10);
    sViewsWithIds.put(ResourceIds.homeOrderSubtitle, 11);
    sViewsWithIds.put(ResourceIds.homeOrderDetailLayout, 12);
    sViewsWithIds.put(ResourceIds.homeOrderDetailTitle, 13);
    sViewsWithIds.put(ResourceIds.homeOrderDetailText, 14);
    sViewsWithIds.put(ResourceIds.homeOrderStatusTitle, 15);
    sViewsWithIds.put(ResourceIds.homeOrderStatusText, 16);
    sViewsWithIds.put(ResourceIds.orderStatusLayout, 17);
    sViewsWithIds.put(ResourceIds.orderStatusView, 18);
    sViewsWithIds.put(ResourceIds.orderStatusMultipleView, 19);
    sViewsWithIds.put(ResourceIds.homeAnimation, 20);
    sViewsWithIds.put(ResourceIds.homeNavDivider, 21);
    sViewsWithIds.put(ResourceIds.bottomNavigation, 22);
    sViewsWithIds.put(ResourceIds.homeBackgroundImage, 23);
  }

  /**
   * -1 sets every bit, so the binding counts as pending from the start. invalidateAll narrows it
   * to 1, and executeBindings to 0.
   */
  private long dirtyFlags = -1;


  public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots cover indexes 0 through 23, the highest value in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  public void invalidateAll() {
    // The flag is a long and is read and written only under this lock, so hasPendingBindings never
    // sees a torn or stale value from another thread.
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Only the flag is cleared; no view is written here.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so there are no observed fields and a change never
    // triggers a rebind.
    return false;
  }

  private HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Slot 1 holds an included layout. It is wrapped with TabbedPagerBinding.bind when mapBindings
    // found a view there; otherwise null is passed, so that argument can be null.
    super(bindingComponent, root,0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[23]
        , (android.view.View) bindings[21]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[22]
        , (android.widget.ImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (com.seltatix.apps.stock.views.order.OrderStatusMultipleView) bindings[19]
        , (com.seltatix.apps.stock.views.order.OrderStatusView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , bindings[1] != null ? TabbedPagerBinding.bind((android.view.View) bindings[1]) : null
        );
    this.emptyPanel.setTag(null);
    setRootTag(root);
    // invalidateAll comes after the superclass fields and the root tag are set, so the rebind it
    // requests finds them in place.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared in this layout, so every id counts as set.
    boolean variableSet = true;
    return variableSet;
  }
}
