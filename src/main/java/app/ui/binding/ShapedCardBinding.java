/*
 * Wraps the shaped card layout, a CardView root with a button, an icon, a ShapeableImageView and
 * two text views, in one object whose five view fields are never null. bind looks each child up in
 * order and throws with the name of the first missing id. inflate inflates the layout, adds it to
 * the parent when asked and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class ShapedCardBinding {
    /**
     * Returned by getRoot; bind casts the given view to CardView for it rather than finding it by
     * id.
     */
    private final CardView root;

    public final AppCompatButton button;
    public final AppCompatImageView imageIcon;
    public final ShapeableImageView shapedImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    private ShapedCardBinding(CardView root,
                              AppCompatButton button,
                              AppCompatImageView imageIcon,
                              ShapeableImageView shapedImage,
                              AppCompatTextView titleText,
                              AppCompatTextView subtitleText) {
        this.root = root;
        this.button = button;
        this.imageIcon = imageIcon;
        this.shapedImage = shapedImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ShapedCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failed check it names that view; with button
        // and shapedCardIcon found but shapedCardImage absent, the message names shapedCardImage.
        int id;
        id = ResourceIds.shapedCardButton;
        AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ResourceIds.shapedCardIcon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon != null) {
                id = ResourceIds.shapedCardImage;
                // Typed as ShapeableImageView, so a plain image view under this id fails with
                // ClassCastException at this assignment rather than giving a null.
                ShapeableImageView shapedImage = ViewBindings.findChildViewById(rootView, id);
                if (shapedImage != null) {
                    id = ResourceIds.shapedCardTitle;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.shapedCardSubtitle;
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // A root that is not a CardView fails this cast with
                            // ClassCastException, after all five lookups have passed.
                            return new ShapedCardBinding((CardView) rootView,
                                    button,
                                    imageIcon,
                                    shapedImage,
                                    titleText,
                                    subtitleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShapedCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; addView below runs only
        // for attachToParent true and then needs a non-null parent.
        View root = inflater.inflate(LayoutIds2.shapedCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }
}
