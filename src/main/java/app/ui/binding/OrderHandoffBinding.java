/*
 * Data binding for a layout whose views are passed up to BasketFragmentBinding; it declares no
 * variables and observes no fields, so its only state is a dirty flag. The public constructor maps
 * the tree into a 13-slot array using sViewsWithIds. The private constructor hands the slots to
 * the superclass and schedules a first rebind. After that, executeBindings only resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class OrderHandoffBinding extends BasketFragmentBinding {

    private static final SparseIntArray sViewsWithIds;

    public OrderHandoffBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the array mapBindings fills; sViewsWithIds covers slots 1 to 12, and
        // slot 0 is cast to RelativeLayout in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // The lock keeps dirtyFlags consistent with hasPendingBindings and executeBindings;
        // requestRebind runs after it is released.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step; no view is updated, so hasPendingBindings
        // turns false once a rebind runs.
        synchronized (this) {
                dirtyFlags = 0;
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
        // Returns false for every field; the superclass was given a local field count of 0, so no
        // field is observed.
        return false;
    }

    private OrderHandoffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BasketFragmentBinding's parameter order, not slot order; the floating
        // button sits in slot 10 yet is passed first.
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.seltatix.apps.stock.views.order.basket.OrderHandoffView) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (androidx.viewpager2.widget.ViewPager2) bindings[8]
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll at the end of the private constructor sets this to 1, so a fresh binding
     * reports pending bindings until executeBindings runs.
     */
    private long dirtyFlags = -1;
    // Index of each view with an ID in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.orderHandoffView, 2);
        sViewsWithIds.put(ResourceIds.orderHandoffDivider, 3);
        sViewsWithIds.put(ResourceIds.orderHandoffContainer, 4);
        sViewsWithIds.put(ResourceIds.orderHandoffText, 5);
        sViewsWithIds.put(ResourceIds.tabsContainer, 6);
        sViewsWithIds.put(ResourceIds.tabLayout, 7);
        sViewsWithIds.put(ResourceIds.viewPager, 8);

        sViewsWithIds.put(ResourceIds.floatingButtonContainer, 9);
        sViewsWithIds.put(ResourceIds.floatingButton, 10);
        sViewsWithIds.put(ResourceIds.floatingButtonIcon, 11);
        sViewsWithIds.put(ResourceIds.floatingButtonText, 12);
    }

    /**
     * Accepts every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
