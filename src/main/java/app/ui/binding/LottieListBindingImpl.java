/*
 * Concrete data binding for a layout with a RelativeLayout root, a RecyclerView and a
 * LottieAnimationView, with no variables to bind. The public constructor maps the layout's views
 * into a three-slot array, and the private one hands the list and animation view to LoadingBinding
 * and stores the root. dirtyFlags only records whether a rebind is pending; executeBindings clears
 * it and sets nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.di.ResourceIds;

public class LottieListBindingImpl extends LoadingBinding {
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor's invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1L;

    public LottieListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idIndexMap));
    }

    private LottieListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are filled by way of idIndexMap below; localFieldCount is 0 because this
        // binding observes no fields.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[2], (RecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then marks the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending flag under the lock and then asks for a rebind, which runs executeBindings
     * and so clears the flag again.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        idIndexMap.put(ResourceIds.loadingList, 1);
        idIndexMap.put(ResourceIds.loadingAnimation, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
