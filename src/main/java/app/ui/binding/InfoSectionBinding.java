package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * View binding of the info section included in the list screen (layout/info_section). It binds
 * only its root.
 */
public final class InfoSectionBinding {
    @NonNull
    private final RelativeLayout rootView;

    private InfoSectionBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoSectionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InfoSectionBinding((RelativeLayout) rootView);
    }
}
