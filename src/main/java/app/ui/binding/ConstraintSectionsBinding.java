/*
 * Data-binding class for a layout with a ConstraintLayout root and five ConstraintLayout sections;
 * it declares no variables. mapBindings fills six slots, and the private constructor hands slots 1
 * to 5 to the parent and keeps the root. The dirty-flag methods only record whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ConstraintSectionsBinding
        extends ContainerBinding
{

    // Maps view ids to their slot in the bindings array
    private static final SparseIntArray      sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;
    public ConstraintSectionsBinding(DataBindingComponent dbc, View view)
    {
        this(dbc, view, ViewDataBinding.mapBindings(dbc, view, 6, null, sViewsWithIds));
    }

    private ConstraintSectionsBinding(DataBindingComponent dbc, View view, Object aobj[])
    {
        // Slots are passed in the order 1, 5, 3, 2, 4, which by sViewsWithIds is main, side,
        // middle, top and bottom section.
        super(dbc, view, 0, (ConstraintLayout)aobj[1], (ConstraintLayout)aobj[5], (ConstraintLayout)aobj[3], (ConstraintLayout)aobj[2], (ConstraintLayout)aobj[4]);
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout)aobj[0];
        // Slot 0 is not in sViewsWithIds, so the root is located by tag, and that tag is cleared
        // after capture.
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this)
        {
            // Nothing is bound, so a pass only resets the flag to zero.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    static 
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(ResourceIds.main_section, 1);
        sViewsWithIds.put(ResourceIds.top_section, 2);
        sViewsWithIds.put(ResourceIds.middle_section, 3);
        sViewsWithIds.put(ResourceIds.bottom_section, 4);
        sViewsWithIds.put(ResourceIds.side_section, 5);
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        boolean variableSet = true;
        return variableSet;
    }
}
