/*
 * Binds the views of a form whose top view is a CoordinatorLayout, holding two MaterialEditText
 * fields, a login button, a forgot text and several icons. The one-argument inflate forwards a
 * null parent with no attach. The three-argument form inflates LayoutIds.coordinatorForm, may add
 * the result to a parent, and passes it to bind. bind resolves twelve ResourceIds entries in field
 * order and builds the binding only if none is missing; otherwise it throws with the name of the
 * first absent id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

import com.seltatix.apps.stock.utils.ResizableImageView;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public final class CoordinatorFormBinding {
    /**
     * Cast from the view given to bind, so a layout with another top-level type fails with
     * ClassCastException when the binding is built.
     */
    private final CoordinatorLayout root;

    public final ResizableImageView photo;

    public final LinearLayout formLayout;

    public final ImageView leadIcon;

    public final MaterialEditText emailField;

    public final ImageView trailIcon;

    public final View separator;

    public final LinearLayout buttonRow;

    public final AppCompatButton loginButton;

    public final AppCompatTextView forgotText;

    public final MaterialEditText passwordField;

    public final ImageView clearIcon;

    public final ScrollView scrollView;

    /**
     * Private, so every instance passes through bind's lookups first. The arguments are stored
     * without further checks.
     */
    private CoordinatorFormBinding(CoordinatorLayout root, ResizableImageView photo,
            LinearLayout formLayout, ImageView leadIcon, MaterialEditText emailField,
            ImageView trailIcon, View separator, LinearLayout buttonRow, AppCompatButton loginButton,
            AppCompatTextView forgotText, MaterialEditText passwordField, ImageView clearIcon,
            ScrollView scrollView) {
        this.root = root;
        this.photo = photo;
        this.formLayout = formLayout;
        this.leadIcon = leadIcon;
        this.emailField = emailField;
        this.trailIcon = trailIcon;
        this.separator = separator;
        this.buttonRow = buttonRow;
        this.loginButton = loginButton;
        this.forgotText = forgotText;
        this.passwordField = passwordField;
        this.clearIcon = clearIcon;
        this.scrollView = scrollView;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Passing null and false inflates the form without parent layout params and never attaches it,
     * so the null parent never reaches addView.
     */
    public static CoordinatorFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches with addView afterwards. Inflating with attach true would
     * make the inflater return the parent, while bind must receive the form's own root. parent
     * must be non-null when attachToParent is true.
     */
    public static CoordinatorFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.coordinatorForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, so the first absent id in that order is the one reported. For
     * example, with both emailField and passwordField missing, the message names the email field's
     * id. A view of the wrong class under a listed id throws ClassCastException from its cast
     * instead.
     */
    public static CoordinatorFormBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            id = ResourceIds.formPhoto;
            ResizableImageView photo = ((ResizableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (photo == null) {
                break missingId;
            }

            id = ResourceIds.formLayout;
            LinearLayout formLayout = ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (formLayout == null) {
                break missingId;
            }

            id = ResourceIds.formLeadIcon;
            ImageView leadIcon = ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (leadIcon == null) {
                break missingId;
            }

            id = ResourceIds.formEmailField;
            MaterialEditText emailField = ((MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (emailField == null) {
                break missingId;
            }

            id = ResourceIds.formTrailIcon;
            ImageView trailIcon = ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (trailIcon == null) {
                break missingId;
            }

            id = ResourceIds.formSeparator;
            // separator is kept as a plain View with no cast, so a view of any class under this id
            // is accepted.
            View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds.formButtonRow;
            LinearLayout buttonRow = ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (buttonRow == null) {
                break missingId;
            }

            id = ResourceIds.formLoginButton;
            AppCompatButton loginButton = ((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (loginButton == null) {
                break missingId;
            }

            id = ResourceIds.formForgotText;
            AppCompatTextView forgotText = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (forgotText == null) {
                break missingId;
            }

            id = ResourceIds.formPasswordField;
            MaterialEditText passwordField = ((MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (passwordField == null) {
                break missingId;
            }

            id = ResourceIds.formClearIcon;
            ImageView clearIcon = ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (clearIcon == null) {
                break missingId;
            }

            id = ResourceIds.formScrollView;
            ScrollView scrollView = ((ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (scrollView == null) {
                break missingId;
            }

            // rootView is cast to CoordinatorLayout only here, after all child lookups, so a wrong
            // root type surfaces as ClassCastException rather than a missing-view message.
            return new CoordinatorFormBinding((CoordinatorLayout) rootView, photo, formLayout,
                    leadIcon, emailField, trailIcon, separator, buttonRow, loginButton, forgotText,
                    passwordField, clearIcon, scrollView);
        }
        // Converts the failing numeric id into its resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
