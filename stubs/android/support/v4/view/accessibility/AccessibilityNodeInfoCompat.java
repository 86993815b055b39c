// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Stripe 8.7.0's CardInputWidget is built against: the members that
// widget calls, handed on to their AndroidX successors.
package android.support.v4.view.accessibility;

public class AccessibilityNodeInfoCompat {
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat info;

    public AccessibilityNodeInfoCompat(androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        this.info = info;
    }

    public void setText(CharSequence text) {
        info.setText(text);
    }
}
