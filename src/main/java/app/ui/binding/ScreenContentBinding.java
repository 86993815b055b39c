/*
 * Data binding for a layout whose views are passed up to BannerScreenBinding, plus a root
 * ConstraintLayout kept here. The public constructor maps the tree into an 18-slot array using
 * sViewsWithIds. The private constructor hands seventeen slots to the superclass, keeps slot 0 and
 * schedules a first rebind. With no variables or observed fields, a rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class ScreenContentBinding extends BannerScreenBinding {

    private static final SparseIntArray sViewsWithIds;

    public ScreenContentBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: sViewsWithIds assigns 1 to 17 to child ids, and slot 0 becomes rootContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the lock, then asks for a rebind outside it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Only resets the flag; no view is written.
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
        return false;
    }

    private ScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in BannerScreenBinding's parameter order, not slot order: slot 12 goes
        // first, and slot 1 comes second to last.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[16]
        );
        // rootContainer belongs to this class, so it is set after super returns; its tag is
        // cleared and the root tag set before invalidateAll.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll sets this to 1 at the end of construction, so hasPendingBindings is true until
     * the first executeBindings.
     */
    private long dirtyFlags = -1;
    // Index of each view with an ID in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbarContainer, 1);
        sViewsWithIds.put(ResourceIds.toolbar, 2);
        sViewsWithIds.put(ResourceIds.headerContainer, 3);
        sViewsWithIds.put(ResourceIds.headerTitleText, 4);
        sViewsWithIds.put(ResourceIds.headerImage, 5);
        sViewsWithIds.put(ResourceIds.headerSubtitleText, 6);
        sViewsWithIds.put(ResourceIds.contentDivider, 7);
        sViewsWithIds.put(ResourceIds.contentRow, 8);
        sViewsWithIds.put(ResourceIds.contentRowIcon, 9);
        sViewsWithIds.put(ResourceIds.contentRowText, 10);
        sViewsWithIds.put(ResourceIds.contentMessageText, 11);
        sViewsWithIds.put(ResourceIds.contentContainer, 12);
        sViewsWithIds.put(ResourceIds.contentFooterText, 13);
        sViewsWithIds.put(ResourceIds.primaryButton, 14);
        sViewsWithIds.put(ResourceIds.secondaryButton, 15);
        sViewsWithIds.put(ResourceIds.tertiaryButton, 16);
        sViewsWithIds.put(ResourceIds.buttonsBarrier, 17);
    }

    /**
     * Root ConstraintLayout from slot 0; private, so only this class reaches it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared in this layout, so every id counts as set.
    boolean variableSet = true;
    return variableSet;
  }
}
