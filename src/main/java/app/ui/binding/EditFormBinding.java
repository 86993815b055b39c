/*
 * Binds a form layout whose RelativeLayout root holds five MaterialEditText inputs, a switch, two
 * buttons and a nested actions RelativeLayout. Callers get it from one of the two inflate
 * overloads or by passing an existing view to bind. Both routes end in bind, which resolves each
 * child by its ResourceIds id and throws on the first one it cannot find. The resulting object
 * only stores these references and adds no behavior of its own.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class EditFormBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to RelativeLayout, so the layout's root
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialEditText nameEdit;

    @NonNull
    public final MaterialEditText emailEdit;

    @NonNull
    public final MaterialEditText phoneEdit;

    @NonNull
    public final MaterialEditText addressEdit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton saveButton;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enabledSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;

    /**
     * A RelativeLayout found inside the root, distinct from rootView even though both share a
     * type.
     */
    @NonNull
    public final RelativeLayout actionsLayout;

    @NonNull
    public final MaterialEditText notesEdit;

    private EditFormBinding(@NonNull RelativeLayout rootView, @NonNull MaterialEditText nameEdit,
            @NonNull MaterialEditText emailEdit, @NonNull MaterialEditText phoneEdit,
            @NonNull MaterialEditText addressEdit, @NonNull androidx.appcompat.widget.AppCompatButton saveButton,
            @NonNull androidx.appcompat.widget.SwitchCompat enabledSwitch,
            @NonNull androidx.appcompat.widget.AppCompatButton cancelButton,
            @NonNull RelativeLayout actionsLayout, @NonNull MaterialEditText notesEdit) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.saveButton = saveButton;
        this.enabledSwitch = enabledSwitch;
        this.cancelButton = cancelButton;
        this.actionsLayout = actionsLayout;
        this.notesEdit = notesEdit;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for no parent and no attachment; with a null parent the inflater has no container
     * to build layout parameters for the root, so the caller must supply them when adding it
     * somewhere.
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters; attaching is done here with
     * addView, so a null parent combined with attachToParent true fails on that call.
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.editFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the exception after the block can name the view that
        // was missing.
        int id;
        missingId: {
            // Lookups follow field order and the first break ends the search; if both phoneEdit
            // and notesEdit were absent, only phoneEdit would be reported.
            id = ResourceIds.nameEdit;

            MaterialEditText nameEdit = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = ResourceIds.emailEdit;

            MaterialEditText emailEdit = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = ResourceIds.phoneEdit;

            MaterialEditText phoneEdit = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = ResourceIds.addressEdit;

            MaterialEditText addressEdit = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }

            id =ResourceIds.saveButton;

            androidx.appcompat.widget.AppCompatButton saveButton =
                    (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id =ResourceIds.enabledSwitch;

            androidx.appcompat.widget.SwitchCompat enabledSwitch =
                    (androidx.appcompat.widget.SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (enabledSwitch == null) {
                break missingId;
            }

            id = ResourceIds.cancelButton;

            androidx.appcompat.widget.AppCompatButton cancelButton =
                    (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The field is named actionsLayout but is resolved through formActionsLayout, so the
            // layout must carry that id.
            id = ResourceIds.formActionsLayout;

            RelativeLayout actionsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = ResourceIds.notesEdit;

            MaterialEditText notesEdit = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (notesEdit == null) {
                break missingId;
            }

            // Views are handed over in constructor parameter order; swapping two arguments of the
            // same type, such as saveButton and cancelButton, would still compile but put each
            // widget in the wrong field.
            return new EditFormBinding((RelativeLayout) rootView, nameEdit, emailEdit,
                    phoneEdit, addressEdit, saveButton, enabledSwitch,
                    cancelButton, actionsLayout, notesEdit);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
