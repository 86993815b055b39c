/*
 * Concrete data binding for the card item layout, built from a binding component and an already
 * inflated root view. The public constructor maps the layout's views into an eight-slot array
 * through VIEW_INDEXES. The private constructor casts each slot into the CardItemBinding fields.
 * The layout declares no variables or observed fields, so a single dirty bit is the only state:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

/**
 * Binding implementation for CardItemBinding; the layout has no bound variables.
 */
public class CardItemBindingImpl extends CardItemBinding {
  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public CardItemBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Eight slots: index 0 is the tagged root card, and indexes 1 to 7 are filled from the ids in
    // VIEW_INDEXES.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_INDEXES));
  }

  private CardItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[6],
        (CardView) bindings[0],
        (View) bindings[2],
        (AppCompatImageView) bindings[4],
        (LinearLayout) bindings[3],
        (AppCompatTextView) bindings[5],
        (ImageView) bindings[1],
        (TextView) bindings[7]);
    // Clears the binding tag that was used to locate the root card during mapping; setRootTag then
    // attaches this binding to the root.
    cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private static final SparseIntArray VIEW_INDEXES;
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(ResourceIds.resourceIdLowu7, 1);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapR3, 2);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapT3, 3);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapS3, 4);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapU3, 5);
    VIEW_INDEXES.put(ResourceIds.resourceIdCapH0, 6);
    VIEW_INDEXES.put(ResourceIds.resourceIdLoww7, 7);
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // The super call passes 0 local fields, so nothing is observed and no change ever triggers a
    // rebind.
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
      // Nothing to evaluate; clearing the flag makes hasPendingBindings return false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared in this layout, so every id counts as set.
    boolean variableSet = true;
    return variableSet;
  }
}
