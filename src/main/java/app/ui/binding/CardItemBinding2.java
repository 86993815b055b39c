/*
 * Binds a card layout that has no variables. The constructor maps views into a ten-slot array and
 * hands them to CardDetailBinding. The dirty-flag methods only track whether executeBindings has
 * run since the last invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class CardItemBinding2 extends CardDetailBinding {
    /**
     * Shared by all instances and filled once by the static block; slot 0 has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(ResourceIds.card_content, 1);
        sViewsWithIds.put(ResourceIds.card_image, 2);
        sViewsWithIds.put(ResourceIds.card_divider, 3);
        sViewsWithIds.put(ResourceIds.card_icon, 4);
        sViewsWithIds.put(ResourceIds.card_details, 5);
        sViewsWithIds.put(ResourceIds.card_details_icon, 6);
        sViewsWithIds.put(ResourceIds.card_details_text, 7);
        sViewsWithIds.put(ResourceIds.card_background, 8);
        sViewsWithIds.put(ResourceIds.card_title, 9);
    }

    public CardItemBinding2(androidx.databinding.DataBindingComponent e, View root) {
        // mapBindings fills a ten-slot array, placing each view at the index registered above. The
        // private constructor then reads slots 0 to 9 by position.
        this(e, root, ViewDataBinding.mapBindings(e, root, 10, null, sViewsWithIds));
    }

    /**
     * Starts at -1, which sets every bit, so the binding counts as pending until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    /**
     * Sets the flags to 1 under the lock, then asks for a rebind. Because the constructor calls
     * this, a new binding reports hasPendingBindings as true.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /** Is there pending data binding updates or not. */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole work of a rebind here, since this method writes no view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[8], (CardView) bindings[0], (View) bindings[3], (AppCompatImageView) bindings[6], (LinearLayout) bindings[5], (AppCompatTextView) bindings[7],
                (ImageView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[9]
                );
        this.cardView.setTag(null);

        // The root is tagged first; invalidateAll runs last, after every view field has been
        // assigned.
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
