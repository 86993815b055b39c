package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a two-panel layout with an action button.
 */
public final class TwoPanelBinding {
    /**
     * All three children are required, so none of these fields is null after bind.
     */
    private final RelativeLayout rootView;
    public final AppCompatButton actionButton;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    /**
     * Private constructor - use bind() or inflate() to create instances
     */
    private TwoPanelBinding(
            RelativeLayout rootView,
            AppCompatButton actionButton,
            LinearLayout leftPanel,
            LinearLayout rightPanel
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    /**
     * Inflates the layout and binds views
     * @param inflater LayoutInflater
     * @return TwoPanelBinding instance
     */
    @NonNull
    public static TwoPanelBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent
     * @param inflater LayoutInflater
     * @param parent Parent ViewGroup (can be null when not attaching)
     * @param attachToParent Whether to attach to parent immediately
     * @return TwoPanelBinding instance
     */
    @NonNull
    public static TwoPanelBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only provides layout params for the root. Attaching is done with addView only
        // when attachToParent is true.
        final View rootView = inflater.inflate(LayoutIds.res99, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the layout's views; throws if a required view is missing
     * @param rootView Root view from inflated layout
     * @return TwoPanelBinding instance
     */
    @NonNull
    public static TwoPanelBinding bind(@NonNull final View rootView) {
        // Holds the id being looked up. An early break then reports the first absent view, and the
        // lookup order decides which one that is.
        int id;
        missingId: {
            id = ResourceIds.resourceIdLowe2;
            final AppCompatButton actionButtonLocal = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLocal == null) break missingId;
            id = ResourceIds.resourceIdLowg4;
            final LinearLayout leftPanelLocal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanelLocal == null) break missingId;
            id = ResourceIds.resourceIdCapGe;
            final LinearLayout rightPanelLocal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanelLocal == null) break missingId;
            // If the root is not a RelativeLayout, this cast throws ClassCastException after all
            // three lookups succeed.
            return new TwoPanelBinding(
                    (RelativeLayout) rootView,
                    actionButtonLocal,
                    leftPanelLocal,
                    rightPanelLocal
            );
        }
        // Reached only through a break. An unknown id makes getResourceName throw
        // Resources.NotFoundException instead.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root view
     * @return Root RelativeLayout
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
