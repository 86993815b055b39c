/*
 * A data-binding class for a layout holding a scroll view and a RecyclerView. It declares no
 * variables and no bindings of its own. The public constructor maps the layout's views into a
 * two-slot array and hands them to the superclass. The dirty flags only track whether a rebind is
 * pending, and executeBindings clears them without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class NestedListBinding extends FragmentListBaseBinding {
    /**
     * Maps the recycler's id to slot 1 of the array that mapBindings returns; the private
     * constructor reads slot 0 as the NestedScrollView.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so q() reports pending work even before the constructor
     * reaches invalidateAll().
     */
    private long dirtyFlags = -1;

    static {
        idToIndex.put(ResourceIds.nestedListRecyclerView, 1);
    }

    public NestedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array with two slots using idToIndex. The private constructor then
        // casts both entries and passes them to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, idToIndex));
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and asks for a rebind. executeBindings later clears the
            // flags to zero, after which hasPendingBindings returns false.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No bindings to apply for this binding.
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int bindingIndex, Object changedObject, int fieldId) {
        // Reports no change for any field, so updates to observed objects never schedule a rebind
        // through this class.
        return false;
    }

    private NestedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Clears the scroll view's tag, then setRootTag stores this binding on the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared in this layout, so every id counts as set.
    boolean variableSet = true;
    return variableSet;
  }
}
