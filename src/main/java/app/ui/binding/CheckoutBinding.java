/*
 * Data-binding class for the checkout layout that declares no variables and writes nothing to
 * views. The public constructor has mapBindings collect 44 view slots, some by id through
 * sViewsWithIds and the rest by binding tags. The private constructor then casts each slot, wraps
 * the included rows, clears tags and calls invalidateAll. After that the dirty-flag methods only
 * track whether a rebind is pending: invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipView;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;
import com.seltatix.nomnomuisdk.views.DrabeLioImageView;
import com.seltatix.nomnomuisdk.views.DrabeLioRelativeLayout;

import app.di.ResourceIds;

public class CheckoutBinding
        extends CheckoutFragmentBinding
{

    // Maps view ids to their slot in the bindings array
    private static final SparseIntArray      sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Zero means nothing is pending and any other value means a rebind is due. It starts at -1 in
     * the constructor and is set to 1 by invalidateAll.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView1;
    /**
     * Binding for the included view in slot 7, or null when that slot is empty.
     */
    private final SingleViewBinding mboundView7;
    public CheckoutBinding(DataBindingComponent dbc, View view)
    {
        // 44 sets the slot array size and covers slots 0 to 43; the highest slot listed in
        // sViewsWithIds is 43.
        this(dbc, view, ViewDataBinding.mapBindings(dbc, view, 44, null, sViewsWithIds));
    }

    private CheckoutBinding(DataBindingComponent dbc, View view, Object aobj[])
    {
        // Arguments are positional, and each slot is cast to the type the parent constructor
        // takes, so a layout view of a different type fails here with ClassCastException. Slots 3
        // to 6 are include roots wrapped by TextRowBinding.bind, or null when empty. They are
        // passed in the order 3, 6, 4, 5, which by sViewsWithIds is first_item, second_item,
        // third_item, fourth_item.
        super(dbc, view, 0, (AppCompatTextView)aobj[37], (RelativeLayout)aobj[34], (ImageView)aobj[31], (ImageView)aobj[33], (LinearLayout)aobj[25], (RoundedImageView)aobj[28], (TextView)aobj[36], (AppCompatTextView)aobj[29], (AppCompatTextView)aobj[30], (AppCompatTextView)aobj[18], (AppCompatTextView)aobj[32], (View)aobj[15], (AppCompatTextView)aobj[17], (AppCompatTextView)aobj[16], (DrabeLioRelativeLayout)aobj[27], (CreditCardView)aobj[2], (MaterialEditText)aobj[21], (DrabeLioImageView)aobj[26], (ImageView)aobj[24], aobj[3] != null ? TextRowBinding.bind((View)aobj[3]) : null, aobj[6] != null ? TextRowBinding.bind((View)aobj[6]) : null, (ImageView)aobj[9], (DrabeLioRelativeLayout)aobj[35], (AppCompatButton)aobj[43], (AppCompatTextView)aobj[14], (AppCompatTextView)aobj[13], (Barrier)aobj[38], (View)aobj[39], (View)aobj[23], (AppCompatTextView)aobj[22], (ScrollView)aobj[8], aobj[4] != null ? TextRowBinding.bind((View)aobj[4]) : null, aobj[5] != null ? TextRowBinding.bind((View)aobj[5]) : null, (CheckoutTipView)aobj[20], (AppCompatTextView)aobj[40], (AppCompatTextView)aobj[19], (AppCompatTextView)aobj[41], (AppCompatTextView)aobj[42], (ConstraintLayout)aobj[12], (Toolbar)aobj[11], (RelativeLayout)aobj[10]);
        // Set before invalidateAll so the binding counts as dirty from construction.
        mDirtyFlags = -1L;
        // Views that mapBindings finds by tag rather than id get their tag cleared once captured;
        // slots 0, 1 and 7 have no entry in sViewsWithIds.
        cardView.setTag(null);
        mboundView0 = (ConstraintLayout)aobj[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout)aobj[1];
        mboundView1.setTag(null);
        SingleViewBinding singleviewbinding;
        if(aobj[7] != null)
        {
            singleviewbinding = SingleViewBinding.bind((View)aobj[7]);
        } else
        {
            singleviewbinding = null;
        }
        mboundView7 = singleviewbinding;
        // Stores this binding on the root view's tag so the framework can get from the view back
        // to the binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this)
        {
            // With no variables, a pass consists only of clearing the dirty state; after it,
            // hasPendingBindings returns false.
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
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    static 
    {
        // Slot numbers here must match the indexes read in the private constructor; for example
        // submit_button maps to 43, which is read as the AppCompatButton argument.
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(ResourceIds.first_item, 3);
        sViewsWithIds.put(ResourceIds.third_item, 4);
        sViewsWithIds.put(ResourceIds.fourth_item, 5);
        sViewsWithIds.put(ResourceIds.second_item, 6);
        sViewsWithIds.put(ResourceIds.scroll_view, 8);
        sViewsWithIds.put(ResourceIds.icon_image, 9);
        sViewsWithIds.put(ResourceIds.bottom_bar, 10);
        sViewsWithIds.put(ResourceIds.toolbar, 11);
        sViewsWithIds.put(ResourceIds.content_layout, 12);
        sViewsWithIds.put(ResourceIds.header_text, 13);
        sViewsWithIds.put(ResourceIds.subtitle_text, 14);
        sViewsWithIds.put(ResourceIds.divider, 15);
        sViewsWithIds.put(ResourceIds.value_text, 16);
        sViewsWithIds.put(ResourceIds.label_text, 17);
        sViewsWithIds.put(ResourceIds.summary_text, 18);
        sViewsWithIds.put(ResourceIds.note_text, 19);
        sViewsWithIds.put(ResourceIds.tip_view, 20);
        sViewsWithIds.put(ResourceIds.edit_text, 21);
        sViewsWithIds.put(ResourceIds.message_text, 22);
        sViewsWithIds.put(ResourceIds.line, 23);
        sViewsWithIds.put(ResourceIds.badge_icon, 24);
        sViewsWithIds.put(ResourceIds.details_layout, 25);
        sViewsWithIds.put(ResourceIds.item_image, 26);
        sViewsWithIds.put(ResourceIds.item_layout, 27);
        sViewsWithIds.put(ResourceIds.rounded_image, 28);
        sViewsWithIds.put(ResourceIds.name_text, 29);
        sViewsWithIds.put(ResourceIds.description_text, 30);
        sViewsWithIds.put(ResourceIds.start_icon, 31);
        sViewsWithIds.put(ResourceIds.status_text, 32);
        sViewsWithIds.put(ResourceIds.end_icon, 33);
        sViewsWithIds.put(ResourceIds.header_layout, 34);
        sViewsWithIds.put(ResourceIds.option_layout, 35);
        sViewsWithIds.put(ResourceIds.detail_text, 36);
        sViewsWithIds.put(ResourceIds.title_text, 37);
        sViewsWithIds.put(ResourceIds.barrier, 38);
        sViewsWithIds.put(ResourceIds.separator, 39);
        sViewsWithIds.put(ResourceIds.caption_text, 40);
        sViewsWithIds.put(ResourceIds.hint_text, 41);
        sViewsWithIds.put(ResourceIds.footer_text, 42);
        sViewsWithIds.put(ResourceIds.submit_button, 43);
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        // With no variables declared, every id is reported as accepted and obj is ignored.
        boolean variableSet = true;
        return variableSet;
    }
}
