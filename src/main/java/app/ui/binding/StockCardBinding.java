/*
 * A data-binding subclass of FragmentCardBinding for a card whose root CardView and eight child
 * views are gathered in one pass by mapBindings and passed to the superclass constructor. It binds
 * no variables and ignores field changes. Its only state is dirtyFlags, which invalidateAll sets
 * and executeBindings clears, so hasPendingBindings turns false once the scheduled rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class StockCardBinding extends FragmentCardBinding {

    /**
     * Maps each child id to its slot in the bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * A nonzero value means a rebind is pending. It starts at -1 and is set to 1 by invalidateAll
     * during construction.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ResourceIds.cardContentLayout, 1);
        viewIndexes.put(ResourceIds.cardImage, 2);
        viewIndexes.put(ResourceIds.cardDivider, 3);
        viewIndexes.put(ResourceIds.cardInfoLayout, 4);
        viewIndexes.put(ResourceIds.cardInfoText, 5);
        viewIndexes.put(ResourceIds.cardBackground, 6);
        viewIndexes.put(ResourceIds.cardTitle, 7);
        viewIndexes.put(ResourceIds.cardLabel, 8);
    }

    public StockCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array: index 0 holds the root and indexes 1 to 8 come from
        // viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private StockCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by index, so viewIndexes and these casts must stay in step. For example,
        // cardBackground maps to 6 and is passed first, as a View.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the tag on the root card once its views are mapped; setRootTag then ties the root
        // to this binding.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The assignment is made under the same lock that executeBindings and hasPendingBindings take;
     * requestRebind then schedules the pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
