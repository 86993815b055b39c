// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Material Dialogs 0.9.6.0 and Stripe 8.7.0's CardInputWidget are built
// against: the members they call, handed on to their AndroidX successors.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
