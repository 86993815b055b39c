// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Material Dialogs 0.9.6.0 and Stripe 8.7.0's CardInputWidget are built
// against: the members they call, handed on to their AndroidX successors.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
