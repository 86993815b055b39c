/*
 * Shows a short toast with the given message only when the accessibility service is enabled and
 * touch exploration is also on. In every other case, including a null manager, nothing is shown.
 */
package app.util3;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

public abstract class AccessibilityToaster {
    public static void showAccessibleToast(Context context, String message) {
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            if (accessibilityManager.isTouchExplorationEnabled()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
