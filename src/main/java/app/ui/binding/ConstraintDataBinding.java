/*
 * Data-binding class for an item layout with a ConstraintLayout root and four mapped children:
 * itemImage, itemTitleText, itemBodyText and itemButton. The public constructor calls mapBindings
 * to fill a five-slot array. The private constructor then passes the children to
 * ItemContentBinding, tags the root with this binding and schedules a first rebind. The layout has
 * no variables or observed fields, so each rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ConstraintDataBinding extends ItemContentBinding {
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Each value is the array slot mapBindings fills for that id. Slot 0 is left for the root, so
    // the five-slot array requested below holds 0 through 4.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ResourceIds.itemImage, 1);
    viewIdMap.put(ResourceIds.itemTitleText, 2);
    viewIdMap.put(ResourceIds.itemBodyText, 3);
    viewIdMap.put(ResourceIds.itemButton, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ConstraintDataBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private ConstraintDataBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The superclass takes the children in its own order, not slot order: slot 3 (itemBodyText)
    // goes first, then 4 (itemButton), 1 (itemImage) and 2 (itemTitleText).
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3],
        (AppCompatButton) bindings[4], (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, once that lookup is finished.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets it
        // to 0. The -1 initial value is overwritten here during construction.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int variableId, @Nullable final Object variable,
      final int bindingLocalId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
