/*
 * Looks up the eight child views of the action row layout by id and holds them as public final
 * fields, together with the root cast to FrameLayout. inflate inflates the layout and hands the
 * result to bind, so both entry points go through the same lookup, and bind can also wrap a view
 * that is already inflated. An instance is built only when every lookup succeeds, so no field is
 * null once it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class ActionRowBinding {
    /**
     * Kept private and returned by getRoot; it is the view passed to bind, not one found by id.
     */
    private final FrameLayout root;

    public final ImageView image;
    public final TextView label;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final TextView detail;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final TextView footerText;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private ActionRowBinding(FrameLayout root,
                             ImageView image,
                             TextView label,
                             AppCompatImageView leftIcon,
                             AppCompatImageView rightIcon,
                             TextView detail,
                             AppCompatButton positiveButton,
                             AppCompatButton negativeButton,
                             TextView footerText) {
        this.root = root;
        this.image = image;
        this.label = label;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.detail = detail;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.footerText = footerText;
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried, so when a check fails and control
        // falls out of the nested ifs it names the missing view; if image and label are found but
        // leftIcon is not, id is still actionLeftIcon.
        int id;
        id = ResourceIds.actionImage;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = ResourceIds.actionLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = ResourceIds.actionLeftIcon;
                AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                if (leftIcon != null) {
                    id = ResourceIds.actionRightIcon;
                    AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                    if (rightIcon != null) {
                        id = ResourceIds.actionDetail;
                        TextView detail = ViewBindings.findChildViewById(rootView, id);
                        if (detail != null) {
                            id = ResourceIds.positiveButton;
                            AppCompatButton positiveButton =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (positiveButton != null) {
                                id = ResourceIds.negativeButton;
                                AppCompatButton negativeButton =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (negativeButton != null) {
                                    id = ResourceIds.actionFooterText;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // The root is cast rather than looked up, because
                                        // findChildViewById searches only below rootView; a root
                                        // that is not a FrameLayout fails here with
                                        // ClassCastException.
                                        return new ActionRowBinding((FrameLayout) rootView,
                                                image,
                                                label,
                                                leftIcon,
                                                rightIcon,
                                                detail,
                                                positiveButton,
                                                negativeButton,
                                                footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, while the
        // view is added by hand below; with attachToParent true the parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(LayoutIds2.actionRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
