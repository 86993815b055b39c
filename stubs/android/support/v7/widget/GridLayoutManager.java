// Stand-in for the Android Support Library class of the same name (com.android.support, not served
// from Maven Central), which Material Dialogs 0.9.6.0 is built against: the members that library
// calls, handed on to their AndroidX successors.
// Material Dialogs only tests for this type; as every LayoutManager here, it lays out a list.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context) {
        super(context);
    }
}
