/*
 * Exposes the views of a form with two text inputs, a check box, a submit button and a toolbar as
 * typed final fields. inflate creates the layout and hands its root to bind. bind resolves the
 * seven children in order and builds the object only when all are present; otherwise it throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class FormBinding2 {
    private final ConstraintLayout rootView;

    /**
     * Both inputs use the same custom edit-text class. bind casts to that class, so a layout that
     * switches either field to another view type fails with ClassCastException.
     */
    public final MaterialEditText emailInput;
    public final MaterialEditText passwordInput;
    /**
     * optionsLayout and actionsLayout are both LinearLayoutCompat, found by their own ids rather
     * than through their children.
     */
    public final LinearLayoutCompat optionsLayout;
    public final AppCompatCheckBox rememberCheckBox;
    public final LinearLayoutCompat actionsLayout;
    public final AppCompatButton submitButton;
    public final Toolbar toolbar;

    private FormBinding2(ConstraintLayout rootView, MaterialEditText emailInput, MaterialEditText passwordInput, LinearLayoutCompat optionsLayout, AppCompatCheckBox rememberCheckBox, LinearLayoutCompat actionsLayout, AppCompatButton submitButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.optionsLayout = optionsLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.actionsLayout = actionsLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /**
     * The lookups run in declaration order, email first and toolbar last. Each one runs only when
     * the previous one succeeded, so a missing view stops the chain and leaves id at that view's
     * id.
     */
    public static FormBinding2 bind(View rootView) {
        int id;

        MaterialEditText emailInput;
        MaterialEditText passwordInput;
        LinearLayoutCompat optionsLayout;
        AppCompatCheckBox rememberCheckBox;
        LinearLayoutCompat actionsLayout;
        AppCompatButton submitButton;
        Toolbar toolbar;

        id = ResourceIds.formEmailInput;
        emailInput = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
        if (emailInput != null) {
            id = ResourceIds.formPasswordInput;
            passwordInput = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput != null) {
                id = ResourceIds.formOptionsLayout;
                optionsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                if (optionsLayout != null) {
                    id = ResourceIds.formRememberCheckBox;
                    rememberCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (rememberCheckBox != null) {
                        id = ResourceIds.formActionsLayout;
                        actionsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                        if (actionsLayout != null) {
                            id = ResourceIds.formSubmitButton;
                            submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                            if (submitButton != null) {
                                id = ResourceIds.formToolbar;
                                // The toolbar cast is to the AppCompat Toolbar class. A platform
                                // toolbar under this id would throw ClassCastException instead of
                                // the missing-view error.
                                toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The root is cast only after the toolbar is found, so a root
                                    // that is not a ConstraintLayout surfaces as
                                    // ClassCastException after all seven lookups succeed.
                                    return new FormBinding2((ConstraintLayout) rootView, emailInput, passwordInput, optionsLayout, rememberCheckBox, actionsLayout, submitButton, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if both inputs and the options layout resolve but formRememberCheckBox does
        // not, id still holds that value, and the message names the check box.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FormBinding2 inflate(LayoutInflater inflater) {
        // Convenience overload for callers without a parent. No layout params come from a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater receives false, so attaching happens only through addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.form2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
