/*
 * Binds a fixed set of views from a layout with no data variables onto the FragmentListBinding
 * superclass. The public constructor collects the views with mapBindings into an 11-slot array
 * placed by sViewsWithIds. The private constructor then casts each slot to its view type and
 * passes it up. After that only dirtyFlags changes: invalidateAll raises it and requests a rebind,
 * executeBindings clears it without writing any view, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class ButtonsBinding extends FragmentListBinding {
  /**
   * Maps each child view id to its slot in the bindings array. For example, listActionButton goes
   * to slot 8, and the private constructor passes bindings[8] as the AppCompatButton argument.
   * Slot 0 is not in this map; the constructor reads the root container from it.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.listTitleText, 1);
    sViewsWithIds.put(ResourceIds.listHeaderLayout, 2);
    sViewsWithIds.put(ResourceIds.listHeaderIcon, 3);
    sViewsWithIds.put(ResourceIds.listHeaderText, 4);
    sViewsWithIds.put(ResourceIds.listContentLayout, 5);
    sViewsWithIds.put(ResourceIds.listRecycler, 6);
    sViewsWithIds.put(ResourceIds.listLabelText, 7);
    sViewsWithIds.put(ResourceIds.listActionButton, 8);
    sViewsWithIds.put(ResourceIds.listSecondaryTitle, 9);
    sViewsWithIds.put(ResourceIds.listSecondaryRecycler, 10);
  }

  /**
   * Starts with every bit set, so the binding counts as pending from creation. invalidateAll
   * narrows it to 1, and executeBindings sets it to 0, which means nothing is pending.
   */
  private long dirtyFlags = -1;


  public ButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 11 covers slots 0 through 10, the highest value in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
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
    // The local field count passed up is 0, so there are no observed fields and no change ever
    // asks for a rebind.
    return false;
  }

  private ButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root,0
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        );
    this.scrollView.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after the superclass fields and the root tag are set, so the rebind
    // it requests finds them in place.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared in this layout, so every id counts as set.
    boolean variableSet = true;
    return variableSet;
  }
}
