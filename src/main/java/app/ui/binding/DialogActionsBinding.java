/*
 * Holds typed references to the views of a dialog layout whose root is a LinearLayoutCompat with
 * three text views, two buttons and an image. inflate builds the tree from
 * LayoutIds2.dialogActionsLayout and hands it to bind. bind looks up each child by its ResourceIds
 * id in a fixed order and either returns a fully filled binding or throws. Instances come only
 * from bind, so every public field is non-null once a caller holds one.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class DialogActionsBinding {
    /**
     * Root exposed through getRoot; bind casts the passed view to LinearLayoutCompat, so a layout
     * with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton positiveButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton negativeButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Private so the only way in is bind, which has already checked every view for null; the
     * arguments are stored as given.
     */
    private DialogActionsBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
            @NonNull androidx.appcompat.widget.AppCompatTextView labelText,
            @NonNull androidx.appcompat.widget.AppCompatTextView valueText,
            @NonNull androidx.appcompat.widget.AppCompatButton positiveButton,
            @NonNull androidx.appcompat.widget.AppCompatButton negativeButton,
            @NonNull androidx.appcompat.widget.AppCompatImageView iconImage,
            @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when asked; parent must be non-null whenever attachToParent is true, because
     * addView is called on it.
     */
    @NonNull
    public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.dialogActionsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionsBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so the exception below names exactly the
        // view that was not found.
        int id;
        // Any break skips the return and falls through to the throw; lookups run in field order,
        // so only the first missing id is reported.
        missingId: {
            id = ResourceIds.dialogLabelText;
            androidx.appcompat.widget.AppCompatTextView labelText =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.dialogValueText;
            androidx.appcompat.widget.AppCompatTextView valueText =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.dialogPositiveButton;
            androidx.appcompat.widget.AppCompatButton positiveButton =
                    (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = ResourceIds.dialogNegativeButton;
            androidx.appcompat.widget.AppCompatButton negativeButton =
                    (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            // Uses the shared iconImage id, which ImageTextBinding also looks up, so the image in
            // this layout must carry that id.
            id = ResourceIds.iconImage;
            androidx.appcompat.widget.AppCompatImageView iconImage =
                    (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.dialogSubtitleText;
            androidx.appcompat.widget.AppCompatTextView subtitleText =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new DialogActionsBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, labelText,
                    valueText, positiveButton, negativeButton, iconImage, subtitleText);
        }
        // Built from the last id assigned; for example, if labelText and valueText are found but
        // positiveButton is not, the message names dialogPositiveButton.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
