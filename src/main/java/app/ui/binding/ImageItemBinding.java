/*
 * Binds the seven child views of an item layout with a ConstraintLayout root: an image, a rounded
 * photo, a container and four text views. inflate builds LayoutIds2.imageItem detached, adds it to
 * the parent on request, and passes it to bind. bind looks up each ResourceIds entry in field
 * order, then either returns a full binding or throws naming the first absent id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.nomnomuisdk.views.DrabeLioImageView;

public final class ImageItemBinding {
    private final ConstraintLayout root;

    public final DrabeLioImageView image;

    public final AppCompatTextView primaryText;

    public final RoundedImageView photo;

    public final AppCompatTextView secondaryText;

    public final LinearLayout container;

    public final AppCompatTextView priceText;

    public final AppCompatTextView detailText;

    /**
     * Private constructor, reached only through bind once every lookup has succeeded. It stores
     * the views without checking them again.
     */
    private ImageItemBinding(ConstraintLayout root, DrabeLioImageView image, AppCompatTextView primaryText, RoundedImageView photo, AppCompatTextView secondaryText, LinearLayout container, AppCompatTextView priceText, AppCompatTextView detailText) {
        this.root = root;
        this.image = image;
        this.primaryText = primaryText;
        this.photo = photo;
        this.secondaryText = secondaryText;
        this.container = container;
        this.priceText = priceText;
        this.detailText = detailText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Attaches with addView after inflating, so root stays the item's own view for bind rather
     * than the parent. With attachToParent true, parent must not be null.
     */
    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.imageItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Check order decides which id is reported: if image and detailText are both missing, the
     * message names the image id. A view under a listed id that has another class fails at its
     * cast with ClassCastException.
     */
    public static ImageItemBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            id = ResourceIds.imageItemImage;
            DrabeLioImageView image = ((DrabeLioImageView) ViewBindings.findChildViewById(rootView, id));
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.imageItemPrimaryText;
            AppCompatTextView primaryText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.imageItemPhoto;
            RoundedImageView photo = ((RoundedImageView) ViewBindings.findChildViewById(rootView, id));
            if (photo == null) {
                break missingId;
            }

            id = ResourceIds.imageItemSecondaryText;
            AppCompatTextView secondaryText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
            if (secondaryText == null) {
                break missingId;
            }

            id = ResourceIds.imageItemContainer;
            LinearLayout container = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.imageItemPriceText;
            AppCompatTextView priceText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.imageItemDetailText;
            AppCompatTextView detailText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
            if (detailText == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens last, after all seven children are found.
            return new ImageItemBinding((ConstraintLayout) rootView, image, primaryText, photo,
                    secondaryText, container, priceText, detailText);
        }
        // getResourceName gives the package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
