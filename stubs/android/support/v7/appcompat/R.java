// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Stripe 8.7.0's CardInputWidget is built against: the members that
// widget calls, handed on to their AndroidX successors.
package android.support.v7.appcompat;

public final class R {
    public static final class attr {
        public static int editTextStyle = androidx.appcompat.R.attr.editTextStyle;
    }
}
