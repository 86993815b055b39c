/*
 * Binds the avatar row layout: bind finds the avatar image and the name text among the root's
 * children and wraps the root, a LinearLayoutCompat, while inflate inflates the layout and passes
 * it to bind. The avatar is looked up before the name, so a missing avatar is the one reported
 * even when both are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class AvatarRowBinding {
    private final LinearLayoutCompat root;

    public final RoundedImageView avatar;
    public final AppCompatTextView nameText;
    public final LinearLayoutCompat container;

    private AvatarRowBinding(LinearLayoutCompat root,
                             RoundedImageView avatar,
                             AppCompatTextView nameText,
                             LinearLayoutCompat container) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.container = container;
    }

    @NonNull
    public static AvatarRowBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.rowAvatar;
        RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = ResourceIds.rowName;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                // The root itself serves as both container and root, so the two fields refer to
                // the same object; findChildViewById could not return it because it searches only
                // descendants.
                LinearLayoutCompat container = (LinearLayoutCompat) rootView;
                return new AvatarRowBinding(container,
                        avatar,
                        nameText,
                        container);
            }
        }
        // id is rowAvatar if the avatar lookup failed, and rowName if only the name lookup did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(LayoutIds2.avatarRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
