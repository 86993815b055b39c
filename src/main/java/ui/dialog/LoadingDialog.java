package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * The app's one blocking progress indicator: a spinner over the screen, at most one at a time.
 * All calls are static; the dialog belongs to the activity that showed it.
 */
public final class LoadingDialog {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Dialog dialog;

    private LoadingDialog() {
    }

    public static void show(Context context) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(context));
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (isShowing()) {
            if (dialog.getContext() == context) {
                return;
            }
            hide();
        }
        Dialog d = new Dialog(context);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.setContentView(new ProgressBar(context));
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
        dialog = d;
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void hide() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(LoadingDialog::hide);
            return;
        }
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window is already gone with its activity
            }
        }
    }

    public static void dismiss() {
        hide();
    }

    /** Hides the indicator, then runs the action on the main thread. */
    public static void post(Runnable action) {
        MAIN.post(() -> {
            hide();
            action.run();
        });
    }

    public static void hideThen(Runnable action) {
        post(action);
    }

    public static void hideAndRun(Runnable action) {
        post(action);
    }

    public static void dismissAndRun(Runnable action) {
        post(action);
    }
}
