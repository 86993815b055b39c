/*
 * Binds a form layout whose ConstraintLayout root holds two MaterialEditText inputs, an options
 * row with a label and checkbox, three text views, two plain views, and an actions row with a
 * submit button. bind performs twelve lookups in a fixed order, nesting each one inside the
 * previous success. It builds the binding only when every lookup succeeds. inflate always finishes
 * in bind, so no field of an inflated binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class FormBinding {
    private final ConstraintLayout root;
    public final MaterialEditText nameInput;
    public final MaterialEditText emailInput;
    public final LinearLayoutCompat optionsRow;
    public final AppCompatTextView label;
    public final AppCompatCheckBox checkbox;
    public final AppCompatTextView helperText;
    public final AppCompatTextView errorText;
    public final AppCompatTextView hintText;
    /**
     * divider and spacer are plain View fields, so their lookups carry no cast, and a view of any
     * class with those IDs is accepted.
     */
    public final View divider;
    public final View spacer;
    public final LinearLayoutCompat actionsRow;
    public final AppCompatButton submitButton;

    /**
     * Only bind calls this, after checking every argument except root for null.
     */
    private FormBinding(ConstraintLayout root, MaterialEditText nameInput, MaterialEditText emailInput, LinearLayoutCompat optionsRow, AppCompatTextView label, AppCompatCheckBox checkbox, AppCompatTextView helperText, AppCompatTextView errorText, AppCompatTextView hintText, View divider, View spacer, LinearLayoutCompat actionsRow, AppCompatButton submitButton) {
        this.root = root;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.optionsRow = optionsRow;
        this.label = label;
        this.checkbox = checkbox;
        this.helperText = helperText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.divider = divider;
        this.spacer = spacer;
        this.actionsRow = actionsRow;
        this.submitButton = submitButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in this order: name_input, email_input, options_row, label, checkbox,
     * helper_text, error_text, hint_text, divider, spacer, actions_row, submit_button. The first
     * one that returns null stops the chain. Each view is cast before its null check, so a view
     * with the right ID but another class throws ClassCastException rather than the missing-view
     * error.
     */
    public static FormBinding bind(View rootView) {
        int resourceId = ResourceIds.name_input;
        // Casting null yields null, so the check below still detects a missing view.
        MaterialEditText nameInput = (MaterialEditText) ViewBindings.findChildViewById(rootView, resourceId);
        if (nameInput != null) {
            resourceId = ResourceIds.email_input;
            MaterialEditText emailInput = (MaterialEditText) ViewBindings.findChildViewById(rootView, resourceId);
            if (emailInput != null) {
                resourceId = ResourceIds.options_row;
                LinearLayoutCompat optionsRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, resourceId);
                if (optionsRow != null) {
                    resourceId = ResourceIds.label;
                    AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (label != null) {
                        resourceId = ResourceIds.checkbox;
                        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, resourceId);
                        // For example, if the checkbox is absent, resourceId is
                        // ResourceIds.checkbox at this point. Nothing after it is searched, and
                        // control drops to the throw below with that ID.
                        if (checkbox != null) {
                            resourceId = ResourceIds.helper_text;
                            AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                            if (helperText != null) {
                                resourceId = ResourceIds.error_text;
                                AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                if (errorText != null) {
                                    resourceId = ResourceIds.hint_text;
                                    AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                    if (hintText != null) {
                                        resourceId = ResourceIds.divider;
                                        View divider = ViewBindings.findChildViewById(rootView, resourceId);
                                        if (divider != null) {
                                            resourceId = ResourceIds.spacer;
                                            View spacer = ViewBindings.findChildViewById(rootView, resourceId);
                                            if (spacer != null) {
                                                resourceId = ResourceIds.actions_row;
                                                LinearLayoutCompat actionsRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, resourceId);
                                                if (actionsRow != null) {
                                                    resourceId = ResourceIds.submit_button;
                                                    AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, resourceId);
                                                    if (submitButton != null) {
                                                        // rootView is cast only here, so a root of another
                                                        // layout class throws ClassCastException even after
                                                        // all twelve views were found.
                                                        return new FormBinding((ConstraintLayout) rootView, nameInput, emailInput, optionsRow, label, checkbox, helperText, errorText, hintText, divider, spacer, actionsRow, submitButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever nested check failed. getResourceName turns the stored ID into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view, so parent only lends layout params. attachToParent
     * triggers addView, which requires parent to be non-null.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int resourceId = LayoutIds2.form;
        View root = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh tree passes through the same checks as any other root.
        return bind(root);
    }
}
