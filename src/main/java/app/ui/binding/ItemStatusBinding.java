/*
 * Builds a data binding for a status item by mapping five child views to fixed slots and handing
 * them to BaseViewBinding. The public constructor asks ViewDataBinding.mapBindings to fill a
 * six-element array, with slot 0 for the root and slots 1 to 5 taken from sIdMap. The private
 * constructor then passes slots 4, 2, 5, 1 and 3 to the superclass. Binding state is one
 * dirty-flag word guarded by synchronizing on this: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemStatusBinding extends BaseViewBinding  {

    /**
     * Maps each resource ID to its slot in the array that mapBindings fills. Slot numbers must
     * stay below the array size of 6 passed in the constructor.
     */
    @Nullable
    private static final SparseIntArray sIdMap;
    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(ResourceIds.statusContainer, 1);
        sIdMap.put(ResourceIds.closeIcon, 2);
        sIdMap.put(ResourceIds.valueText, 3);
        sIdMap.put(ResourceIds.statusLabel, 4);
        sIdMap.put(ResourceIds.image, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Starts with all bits set, but the constructor calls invalidateAll, which replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")

    public ItemStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means no include layouts are mapped; only the IDs listed in sIdMap are
        // collected.
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sIdMap));
    }
    private ItemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count, so this binding observes no fields. The slot order
        // passed here must match the parameter order of the superclass constructor.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // With a local field count of zero there are no observed fields whose changes could arrive
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
