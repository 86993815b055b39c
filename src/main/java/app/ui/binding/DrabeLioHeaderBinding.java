/*
 * Binds an already inflated header view: it requires three children found by ID and exposes them,
 * along with the root, through final fields. The root RelativeLayout is stored twice, as root and
 * as contentLayout, so those two fields always refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.seltatix.nomnomuisdk.views.DrabeLioRelativeLayout;

import app.di.ResourceIds;

/**
 * View binding for the DrabeLio header section; the root layout doubles as the content layout.
 */
public final class DrabeLioHeaderBinding {
    private final RelativeLayout root;

    public final AppCompatTextView titleText;
    public final RelativeLayout contentLayout;
    public final TextView subtitleText;
    public final DrabeLioRelativeLayout drabeLioLayout;

    private DrabeLioHeaderBinding(RelativeLayout root, AppCompatTextView titleText,
                                RelativeLayout contentLayout, TextView subtitleText,
                                DrabeLioRelativeLayout drabeLioLayout) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.drabeLioLayout = drabeLioLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The root is cast after the title lookup succeeds but before the subtitle lookup. A view
     * without the title fails with NullPointerException even if it is not a RelativeLayout. A
     * non-RelativeLayout that has the title fails with ClassCastException before the later IDs are
     * checked.
     */
    public static DrabeLioHeaderBinding bind(View view) {
        int id = ResourceIds.headerTitleText;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        RelativeLayout rootLayout = (RelativeLayout) view;

        id = ResourceIds.headerSubtitleText;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.drabeLioLayout;
        // The found view must be a DrabeLioRelativeLayout or a subclass. A plain RelativeLayout
        // with this ID fails the cast with ClassCastException.
        DrabeLioRelativeLayout drabeLio = (DrabeLioRelativeLayout) ViewBindings.findChildViewById(view, id);
        if (drabeLio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new DrabeLioHeaderBinding(rootLayout, title, rootLayout, subtitle, drabeLio);
    }
}
