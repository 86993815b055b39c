package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a CardView container with a title and an action button.
 */
public final class CardButtonBinding {
    /**
     * rootView and cardView are the same object. There is no inflate or getRoot, so instances come
     * only from bind on an already inflated view.
     */
    private final CardView rootView;
    public final AppCompatButton actionButton;
    public final CardView cardView;
    public final AppCompatTextView titleView;

    /**
     * Private constructor - use bind() to create instances
     */
    private CardButtonBinding(
            CardView rootView,
            AppCompatButton actionButton,
            CardView cardView,
            AppCompatTextView titleView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.titleView = titleView;
    }

    /**
     * Binds the layout's views; throws if a required view is missing
     * @param rootView Root view from inflated layout (CardView)
     * @return CardButtonBinding instance
     */
    @NonNull
    public static CardButtonBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = ResourceIds.resourceIdCapN3;
            final AppCompatButton actionButtonLocal = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLocal == null) break missingId;
            // The root is cast between the two lookups. A root that is not a CardView throws
            // ClassCastException even when the button exists, and the title is never looked up.
            final CardView cardViewLocal = (CardView) rootView;
            id = ResourceIds.resourceIdLowgd;
            final AppCompatTextView titleViewLocal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleViewLocal == null) break missingId;
            return new CardButtonBinding(
                    cardViewLocal,
                    actionButtonLocal,
                    cardViewLocal,
                    titleViewLocal
            );
        }
        // Reached only through a break, naming whichever lookup returned null.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
