/*
 * Binds a settings form to a SessionViewModel through Android data binding; the form has two radio
 * buttons, an action button, a title and a content panel. Four LiveData values from the view model
 * are observed in slots 0 to 3. A change marks a bit in dirtyFlags and requests a rebind, and
 * executeBindings later reads the marked values and pushes them into the views. Clicks come back
 * through onItemClick, which calls the view model. dirtyFlags is shared between the observer
 * callbacks and the binding pass and is only touched under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import app.di.ResourceIds;
import app.ui.SessionViewModel;
import listeners.ItemClickListener;

public class SettingsBindingImpl extends AbstractFormBinding implements ItemClickListener.OnItemClickCallback {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout contentLayout;
    private final View.OnClickListener cancelClickListener;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for slots 0 to 3 (getHasItems, getItems, getReady,
     * getEnabled), 0x10 for a replaced view model and 0x20 for a full rebind. The field starts at
     * -1 so every bit is set until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener confirmClickListener;
    private final ConstraintLayout rootLayout;

    /**
     * Field id 0 means the whole LiveData value changed. Only in that case is the getEnabled
     * slot's bit 0x8 set and true returned, so a rebind follows.
     */
    private boolean onSelectionChanged(LiveData p0, int p1) {
        if (p1 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }

        return false;
    }

    /**
     * Marks bit 0x2, the slot holding getItems.
     */
    private boolean onEnabledChanged(LiveData p0, int p1) {
        if (p1 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }

        return false;
    }

    /**
     * Marks bit 0x1, the slot holding getHasItems.
     */
    private boolean onActiveChanged(LiveData p0, int p1) {
        if (p1 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }

        return false;
    }

    /**
     * Marks bit 0x4, the slot holding getReady.
     */
    private boolean onVisibilityChanged(LiveData p0, int p1) {
        if (p1 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }

        return false;
    }

    // Views without binding expressions, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(ResourceIds.toolbar, 6);
        sViewsWithIds.put(ResourceIds.toolbarTitle, 7);
        sViewsWithIds.put(ResourceIds.labelText, 8);
        sViewsWithIds.put(ResourceIds.divider, 9);
        sViewsWithIds.put(ResourceIds.optionGroup, 10);
        sViewsWithIds.put(ResourceIds.selectorLabel, 11);
        SettingsBindingImpl.sViewsWithIds.put(ResourceIds.selectorSpinner, 12);
    }

    public SettingsBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 13 is the size of the slot array: slots 0 to 5 are views found by their layout tags, and
        // the rest come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, SettingsBindingImpl.sViewsWithIds));
    }

    private SettingsBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 4 tells the base class how many LiveData slots this binding observes.
        super(bindingComponent, view, 4, (AppCompatButton) array[5], (View) array[9], (RadioButton) array[2], (RadioGroup) array[10], (RadioButton) array[3], (AppCompatTextView) array[1], (AppCompatTextView) array[8], (AppCompatTextView) array[11], (AppCompatSpinner) array[12], (Toolbar) array[6], (AppCompatTextView) array[7]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) array[4];
        this.contentLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        // The numbers are the ids onItemClick receives: 2 reloads and 1 enables.
        this.cancelClickListener = new ItemClickListener(this, 2);
        this.confirmClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final SessionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 lies in every value mask but not in the 0x20 listener mask, so a new model
            // causes all four LiveData to be read again without re-attaching the click listeners.
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every value mask tested in
            // executeBindings includes it. Example: 0x20 & 0x31 is nonzero, so getHasItems is read
            // again.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    /**
     * Id 1 calls setEnabled(true) and id 2 calls reload; any other id, or a null view model, does
     * nothing.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        boolean b = false;
        if (n != 1) {
            if (n == 2) {
                final SessionViewModel viewModel = this.viewModel;
                b = (viewModel != null);
                if (b) {
                    viewModel.reload();
                }
            }
        } else {
            final SessionViewModel viewModel = this.viewModel;
            b = (viewModel != null);
            if (b) {
                viewModel.setEnabled(true);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a LiveData change during this
            // pass sets fresh bits and schedules another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SessionViewModel viewModel = this.viewModel;
        int titleVisibility = 0;
        int contentVisibility = 0;
        boolean actionEnabled = false;
        boolean firstEnabled = false;
        boolean secondEnabled = false;
        boolean firstSelected = false;
        boolean secondSelected = false;
        if ((dirtyFlags & 0x3FL) != 0L) {
            // Example: after setViewModel only 0x10 is set, which matches 0x31, 0x32, 0x34 and
            // 0x38, so all four slots are registered on the new model and read.
            final long activeFlags = dirtyFlags & 0x31L;
            if (activeFlags != 0L) {
                LiveData activeData;
                if (viewModel != null) {
                    activeData = viewModel.getHasItems();
                } else {
                    activeData = null;
                }
                // Registering by slot replaces any observer on the previous LiveData; a null value
                // leaves the slot unobserved.
                this.updateLiveDataRegistration(0, activeData);
                // safeUnbox turns a null value or a null LiveData into false, so with no view
                // model the action button is disabled and the title is shown.
                actionEnabled = ViewDataBinding.safeUnbox(activeData != null ? (Boolean) activeData.getValue() : null);
                final boolean inactive = !actionEnabled;
                if (activeFlags != 0L) {
                    dirtyFlags |= inactive ? 128L : 64L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the title shows only while getHasItems
                // is not true.
                titleVisibility = inactive ? 0 : 8;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData enabledData;
                if (viewModel != null) {
                    enabledData = viewModel.getItems();
                } else {
                    enabledData = null;
                }
                this.updateLiveDataRegistration(1, enabledData);
                firstEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData visibilityData;
                if (viewModel != null) {
                    visibilityData = viewModel.getReady();
                } else {
                    visibilityData = null;
                }
                this.updateLiveDataRegistration(2, visibilityData);
                secondEnabled = ViewDataBinding.safeUnbox(visibilityData != null ? (Boolean) visibilityData.getValue() : null);
            }
            final long selectionFlags = dirtyFlags & 0x38L;
            if (selectionFlags != 0L) {
                LiveData selectionData;
                if (viewModel != null) {
                    selectionData = viewModel.getEnabled();
                } else {
                    selectionData = null;
                }
                this.updateLiveDataRegistration(3, selectionData);
                // firstSelected follows getEnabled and secondSelected is its negation. As a result
                // exactly one radio is checked, and the content panel is visible only while
                // getEnabled is not true.
                firstSelected = ViewDataBinding.safeUnbox(selectionData != null ? (Boolean) selectionData.getValue() : null);
                final boolean notSelected = !firstSelected;
                if (selectionFlags != 0L) {
                    dirtyFlags |= notSelected ? 512L : 256L;
                }
                secondSelected = ViewDataBinding.safeUnbox(notSelected);
                contentVisibility = notSelected ? 0 : 8;
            }
        }
        // Listeners are attached only on a full rebind because both are final fields.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.actionButton.setOnClickListener(this.cancelClickListener);
            this.firstRadio.setOnClickListener(this.confirmClickListener);
        }
        // Each view update is guarded by the same mask used to compute its value, so the default
        // locals are never written on a partial pass.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.actionButton.setEnabled(actionEnabled);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.contentLayout.setVisibility(contentVisibility);
            BindingAdapters.setChecked(this.firstRadio, firstSelected);
            BindingAdapters.setChecked(this.secondRadio, secondSelected);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            this.firstRadio.setEnabled(firstEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            this.secondRadio.setEnabled(secondEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * n is the slot number and n2 is the field id inside that LiveData; slots outside 0 to 3
     * return false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n == 0) {
            return this.onActiveChanged((LiveData) o, n2);
        }
        if (n == 1) {
            return this.onEnabledChanged((LiveData) o, n2);
        }
        if (n == 2) {
            return this.onVisibilityChanged((LiveData) o, n2);
        }
        if (n != 3) {
            return false;
        }
        return this.onSelectionChanged((LiveData) o, n2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((SessionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
