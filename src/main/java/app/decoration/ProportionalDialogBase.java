package app.decoration;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog sized from the screen: subclasses scale getWidth and getHeight, which start at the full
 * screen size in pixels, and the window takes the result when the dialog starts.
 */
public abstract class ProportionalDialogBase extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(getWidth(), getHeight());
        }
    }

    protected int getWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    protected int getHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
