/*
 * Keeps typed references to a profile layout: a ConstraintLayout root with title, avatar, name,
 * four detail texts, an inner ConstraintLayout, an actions LinearLayout, a footer text and a
 * divider. inflate creates the tree from LayoutIds2.profileDetailsLayout and passes it to bind.
 * bind resolves the eleven children one by one and returns a binding only when all exist;
 * otherwise it throws, naming the first missing id. The object holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class ProfileDetailsBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * A plain ImageView rather than an AppCompat one, so any ImageView subclass with this id
     * passes the cast.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    /**
     * A ConstraintLayout found among the root's descendants, separate from rootView although they
     * share a type.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstDetailText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondDetailText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdDetailText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthDetailText;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    /**
     * Typed as plain View, so any view class with the divider id is accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * bind is the only caller, and it passes views it has already checked for null; they are
     * stored as given.
     */
    private ProfileDetailsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
            @NonNull ImageView avatarImage,
            @NonNull androidx.appcompat.widget.AppCompatTextView nameText,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @NonNull androidx.appcompat.widget.AppCompatTextView firstDetailText,
            @NonNull androidx.appcompat.widget.AppCompatTextView secondDetailText,
            @NonNull androidx.appcompat.widget.AppCompatTextView thirdDetailText,
            @NonNull androidx.appcompat.widget.AppCompatTextView fourthDetailText,
            @NonNull LinearLayout actionsLayout,
            @NonNull androidx.appcompat.widget.AppCompatTextView footerText,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.firstDetailText = firstDetailText;
        this.secondDetailText = secondDetailText;
        this.thirdDetailText = thirdDetailText;
        this.fourthDetailText = fourthDetailText;
        this.actionsLayout = actionsLayout;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    /**
     * Passes parent to the inflater for layout parameters but attaches manually; a null parent is
     * allowed only when attachToParent is false.
     */
    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.profileDetailsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileDetailsBinding bind(@NonNull View rootView) {
        // The throw after the block reads this id, so it is assigned before each findChildViewById
        // call.
        int id;
        // A break from any check jumps past the return to the throw; only when every check
        // succeeds is the return reached.
        missingId: {
            id = ResourceIds.profileTitleText;
            androidx.appcompat.widget.AppCompatTextView titleText =
                    (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.profileAvatarImage;
            // If the view with this id is not an ImageView, the cast throws a ClassCastException
            // instead of the missing-view exception below.
            ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.profileNameText;
            androidx.appcompat.widget.AppCompatTextView nameText =
                    (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.profileContentLayout;
            androidx.constraintlayout.widget.ConstraintLayout contentLayout =
                    (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The four detail texts are checked first to fourth; if the second and fourth were
            // both absent, only the second would be reported.
            id = ResourceIds.profileFirstDetailText;
            androidx.appcompat.widget.AppCompatTextView firstDetailText =
                    (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstDetailText == null) {
                break missingId;
            }

            id = ResourceIds.profileSecondDetailText;
            androidx.appcompat.widget.AppCompatTextView secondDetailText =
                    (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondDetailText == null) {
                break missingId;
            }

            id = ResourceIds.profileThirdDetailText;
            androidx.appcompat.widget.AppCompatTextView thirdDetailText =
                    (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdDetailText == null) {
                break missingId;
            }

            id = ResourceIds.profileFourthDetailText;
            androidx.appcompat.widget.AppCompatTextView fourthDetailText =
                    (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fourthDetailText == null) {
                break missingId;
            }

            // Cast to LinearLayout, which also accepts its subclasses.
            id = ResourceIds.profileActionsLayout;
            LinearLayout actionsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = ResourceIds.profileFooterText;
            androidx.appcompat.widget.AppCompatTextView footerText =
                    (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.profileDivider;
            // No cast: the divider is kept as found.
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Arguments go in constructor order; seven share the AppCompatTextView type, so a swap
            // among them would compile and put text views in the wrong fields.
            return new ProfileDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    titleText, avatarImage, nameText, contentLayout, firstDetailText,
                    secondDetailText, thirdDetailText, fourthDetailText, actionsLayout,
                    footerText, dividerView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
