package dialogs;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: when shown, the sheet's window takes the size the subclass
 * gives in getDialogWidth and getDialogHeight (pixels or a ViewGroup.LayoutParams constant).
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    /** Full screen width by default. */
    protected int getDialogWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(getDialogWidth(), getDialogHeight());
        }
    }
}
