// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Stripe 8.7.0's CardInputWidget is built against: the members that
// widget calls, handed on to their AndroidX successors.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        androidx.core.view.ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
