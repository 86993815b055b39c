/*
 * Concrete data binding for ListScreenBinding, created from a binding component and an inflated
 * root view. The public constructor maps the layout into a 13-slot array using VIEW_INDEXES. The
 * private constructor casts slots 0 to 12 into the superclass's view fields in its parameter
 * order. The layout has no variables or observed fields, so a dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

/**
 * Binding implementation for ListScreenBinding; the layout has no bound variables.
 */
public class ScrollContentBindingImpl extends ListScreenBinding {
  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to 0x1 during
   * construction.
   */
  private long mDirtyFlags = -1L;

  public ScrollContentBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Thirteen slots: index 0 is the tagged RelativeLayout root, and indexes 1 to 12 come from the
    // id table below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_INDEXES));
  }

  private ScrollContentBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The slot order differs from the parameter order, for example slot 10 feeds the first
    // ConstraintLayout and slot 1 the NestedScrollView. An index changed in VIEW_INDEXES must be
    // matched here, or a cast fails or a field receives the wrong view.
    super(bindingComponent, root, 0,
        (RelativeLayout) bindings[0],
        (ConstraintLayout) bindings[10],
        (ImageView) bindings[12],
        (TextView) bindings[11],
        (RecyclerView) bindings[6],
        (LinearLayoutCompat) bindings[5],
        (NestedScrollView) bindings[1],
        (ConstraintLayout) bindings[7],
        (TextView) bindings[9],
        (TextView) bindings[8],
        (LinearLayoutCompat) bindings[2],
        (AppCompatTextView) bindings[3],
        (RecyclerView) bindings[4]);
    // Clears the tag that was used to find this view during mapping; setRootTag then attaches this
    // binding to the root.
    headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private static final SparseIntArray VIEW_INDEXES;
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(ResourceIds.resourceIdLowe7, 1);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapRb, 2);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapSb, 3);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapTb, 4);
    VIEW_INDEXES.put(ResourceIds.resourceIdLowp6, 5);
    VIEW_INDEXES.put(ResourceIds.resourceIdLowo6, 6);
    VIEW_INDEXES.put(ResourceIds.resourceIdLowb9, 7);
    VIEW_INDEXES.put(ResourceIds.resourceIdLowd9, 8);
    VIEW_INDEXES.put(ResourceIds.resourceIdLowc9, 9);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapA5, 10);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapC5, 11);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapB5, 12);
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Zero local fields were declared in the super call, so every id falls to default and no
    // change schedules a rebind.
    switch (localFieldId) {
        default:
            return false;
        }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so only the flag is reset and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no declared variables, every id is reported as set and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }
}
