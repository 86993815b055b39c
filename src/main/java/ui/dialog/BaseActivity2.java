package ui.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A {@link BaseActivity} shown as a sheet over the screen below: it comes up from the bottom and
 * takes {@link #getSheetHeight()} of the screen height, or all of it when {@link #isFullHeight()}.
 */
public abstract class BaseActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sizeSheet();
    }

    @Override
    protected ToolbarType getTransitionStyle() {
        return ToolbarType.BTT;
    }

    protected boolean isFullHeight() {
        return false;
    }

    /** Fraction of the screen height the sheet takes. */
    protected double getSheetHeight() {
        return isFullHeight() ? 1 : getHeightRatio();
    }

    protected double getHeightRatio() {
        return 1;
    }

    protected boolean isLargeScreen() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density >= 600;
    }

    private void sizeSheet() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        double ratio = getSheetHeight();
        if (ratio >= 1) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = (int) (metrics.heightPixels * ratio);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
