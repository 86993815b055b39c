/*
 * Wraps the location permission section. bind finds the banner and its enable location button
 * below a RelativeLayout root, using ids from ResourceIds, and returns a binding only when both
 * exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

/**
 * View binding of the info section included in the list screen (layout/info_section): the
 * location permission banner and its enable button.
 */
public final class InfoSectionBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout permissionBanner;

    @NonNull
    public final Button enableLocationButton;

    private InfoSectionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout permissionBanner,
                               @NonNull Button enableLocationButton) {
        this.rootView = rootView;
        this.permissionBanner = permissionBanner;
        this.enableLocationButton = enableLocationButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoSectionBinding bind(@NonNull View rootView) {
        // The explicit check throws with the message rootView before any lookup is made.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id = ResourceIds.infoPermissionBanner;
        RelativeLayout permissionBanner = ViewBindings.findChildViewById(rootView, id);
        // The button is searched only once the banner is found. id is updated first, so the throw
        // below names whichever of the two lookups came back null.
        if (permissionBanner != null) {
            id = ResourceIds.infoEnableLocationButton;
            Button enableLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (enableLocationButton != null) {
                return new InfoSectionBinding((RelativeLayout) rootView, permissionBanner, enableLocationButton);
            }
        }
        // Also reached when the banner exists but the button does not. In that case id already
        // holds the button's id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
