/*
 * Looks up a title, a guideline, a rounded avatar and a subtitle under an inflated card root and
 * wraps them with the root in one immutable holder. inflate creates the tree from
 * LayoutIds2.image_card and hands it to bind, which either returns a fully populated holder or
 * throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    private final ConstraintLayout rootView;

    private ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull Guideline guideline, @NonNull RoundedImageView avatar, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.guideline = guideline;
        this.avatar = avatar;
        this.subtitle = subtitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates with attach false, so parent only supplies layout params; a true attachToParent
        // needs a non-null parent, since the root is added to it next.
        View root = inflater.inflate(LayoutIds2.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so at the throw id names the absent view; a missing
        // guideline leaves id at image_card_guideline, and avatar and subtitle are never searched.
        missingId: {
            id = ResourceIds.image_card_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ResourceIds.image_card_guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = ResourceIds.image_card_avatar;
                    RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                    if (avatar != null) {
                        id = ResourceIds.image_card_subtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            // The root is cast only after all four children are found, so a root
                            // that is not a ConstraintLayout fails here with ClassCastException.
                            return new ImageCardBinding((ConstraintLayout) rootView, title, guideline, avatar, subtitle);
                        }
                    }
                }
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
    }
}
