package adapters;

import android.widget.CompoundButton;

/**
 * Binding adapters the data-binding classes call from executeBindings.
 */
public class BindingAdapters {

    /**
     * Sets the checked state only when it changes, so a rebind does not fire the button's
     * checked-change listener again for the same value.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
