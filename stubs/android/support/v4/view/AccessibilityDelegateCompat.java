// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Stripe 8.7.0's CardInputWidget is built against: the members that
// widget calls, handed on to their AndroidX successors.
package android.support.v4.view;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

public class AccessibilityDelegateCompat extends androidx.core.view.AccessibilityDelegateCompat {
    public AccessibilityDelegateCompat() {
    }

    /** AndroidX asks with its own node type; the widget's override receives the support one. */
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoCompat(info));
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}
