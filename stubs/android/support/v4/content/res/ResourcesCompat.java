// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Material Dialogs 0.9.6.0 is built against: the members that library
// calls, handed on to their AndroidX successors.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
