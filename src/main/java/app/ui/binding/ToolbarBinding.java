/*
 * Binds the layout LayoutIds2.dialog_reward_redeemed, which has no data variables, onto
 * ItemCardBinding3 and keeps its root ConstraintLayout in an extra field. Views are gathered by
 * mapBindings into six slots placed by sViewsWithIds and passed up in the superclass's order.
 * dirtyFlags then tracks only whether a rebind is pending. The static bind methods obtain the
 * binding for an existing view through the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.di.LayoutIds2;

import app.di.ResourceIds;

public class ToolbarBinding extends ItemCardBinding3 {
  /**
   * priceText maps to slot 3, which the constructor passes as the superclass's subtitleText.
   * itemCardLayout in slot 1 becomes cardRoot, which is separate from the root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.itemCardLayout, 1);
    sViewsWithIds.put(ResourceIds.itemCardStartIcon, 2);
    sViewsWithIds.put(ResourceIds.priceText, 3);
    sViewsWithIds.put(ResourceIds.itemCardTitle, 4);
    sViewsWithIds.put(ResourceIds.itemCardEndIcon, 5);
  }

  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover indexes 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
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
    return false;
  }

  private ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root,0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll runs after rootLayout and the root tag are set, so a fresh binding reports
    // pending work until executeBindings clears it.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared in this layout, so every id counts as set.
    boolean variableSet = true;
    return variableSet;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view, Object component) {
    // The one-argument overload supplies the default component. The cast holds only when the base
    // class yields a ToolbarBinding for this view and layout.
    return (ToolbarBinding) bind(component, view, LayoutIds2.dialog_reward_redeemed);
  }
}
