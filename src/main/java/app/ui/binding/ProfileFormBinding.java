/*
 * Binds a form layout with a ConstraintLayout root to typed fields for three text views, two
 * buttons, two images and a guideline. Both inflate overloads create the view from the layout
 * resource and end in bind, which checks the eight children one after another and throws an
 * exception naming the first absent ID. Only when all are found is the root cast and the binding
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Binding class for a form layout with an image, texts and two buttons.
 */
public final class ProfileFormBinding {
    /**
     * The constraint layout root view that houses the binding element.
     */
    private final ConstraintLayout rootView;

    /**
     * The first text view of the layout.
     */
    public final AppCompatTextView firstText;

    /**
     * The second text view of the layout.
     */
    public final AppCompatTextView secondText;

    /**
     * The first button of the layout.
     */
    public final AppCompatButton actionButton;

    /**
     * The main image view of the layout.
     */
    public final ImageView avatar;

    /**
     * A guideline of the layout.
     */
    public final Guideline guideline;

    /**
     * A smaller image view of the layout.
     */
    public final AppCompatImageView badge;

    /**
     * The second button of the layout.
     */
    public final AppCompatButton secondaryButton;

    /**
     * The last text view of the layout.
     */
    public final AppCompatTextView footerText;

    /**
     * Private; bind is the only caller, and it reaches this constructor only after every child
     * lookup returned a view, so no field is left null.
     */
    private ProfileFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatButton actionButton,
            @NonNull ImageView avatar,
            @NonNull Guideline guideline,
            @NonNull AppCompatImageView badge,
            @NonNull AppCompatButton secondaryButton,
            @NonNull AppCompatTextView footerText)
    {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.guideline = guideline;
        this.badge = badge;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root receives no container layout parameters and is
        // never attached.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflates with attachToRoot false; the following addView call attaches the root when
        // asked, which needs parent to be non-null.
        View root = inflater.inflate(LayoutIds2.profileForm, parent, false);
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned inside each lookup so that, after a break, it still names the view that
        // was missing; for example, with the two texts and the action button present but no
        // avatarImage, the thrown message carries that resource's full name as returned by
        // getResourceName.
        missingId:
        {
            final AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.formFirstText);
            if (firstText == null)
            {
                break missingId;
            }

            final AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.formSecondText);
            if (secondText == null)
            {
                break missingId;
            }

            final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.formActionButton);
            if (actionButton == null)
            {
                break missingId;
            }

            final ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.avatarImage);
            if (avatar == null)
            {
                break missingId;
            }

            // The Guideline is required like any visible child, so a layout without
            // avatarGuideline fails binding even though a guideline draws nothing.
            final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id = ResourceIds.avatarGuideline);
            if (guideline == null)
            {
                break missingId;
            }

            // The badge image is found under ResourceIds.iconImage, the same ID constant
            // ImageButtonRowBinding uses for its first icon.
            final AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.iconImage);
            if (badge == null)
            {
                break missingId;
            }

            final AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.formSecondaryButton);
            if (secondaryButton == null)
            {
                break missingId;
            }

            final AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.formFooterText);
            if (footerText == null)
            {
                break missingId;
            }

            // Lookup order decides which ID is reported when several views are missing: firstText
            // is checked first and footerText last.
            return new ProfileFormBinding((ConstraintLayout) rootView, firstText, secondText, actionButton, avatar, guideline, badge, secondaryButton, footerText);
        }

        // The local String shadows the label name missingId, which Java allows because labels and
        // variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
