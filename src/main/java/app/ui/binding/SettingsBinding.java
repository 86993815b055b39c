/*
 * Binds a settings layout whose RelativeLayout root holds an avatar, two included items each
 * wrapped in its own SingleViewBinding, row layouts, labels and switches, and two more switches.
 * inflate builds the tree from LayoutIds2.settingsLayout and passes it to bind. bind resolves
 * twenty children in a fixed order, binding the two included items as it goes, and throws on the
 * first id it cannot find. Callers use the public fields; the object has no other state.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class SettingsBinding {
    /**
     * Returned by getRoot; bind casts the given view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Not a view but a nested binding made by SingleViewBinding.bind on the view found under
     * settingsFirstItem; the included layout's children are reached through it.
     */
    @NonNull
    public final SingleViewBinding firstItem;

    /**
     * Built the same way from the view under settingsSecondItem; it shares firstItem's type but is
     * a separate instance.
     */
    @NonNull
    public final SingleViewBinding secondItem;

    @NonNull
    public final RelativeLayout rowOneLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rowOneLabel;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat rowOneSwitch;

    /**
     * rowTwoLabel and rowTwoSwitch have no row layout field; like every other view they are looked
     * up directly from the root.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rowTwoLabel;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat rowTwoSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rowThreeLabel;

    @NonNull
    public final RelativeLayout rowThreeLayout;

    @NonNull
    public final RelativeLayout rowFourLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rowFourLabel;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat rowFourSwitch;

    /**
     * For row five only the layout is bound; no label or switch is looked up for it.
     */
    @NonNull
    public final RelativeLayout rowFiveLayout;

    @NonNull
    public final RelativeLayout rowSixLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rowSixLabel;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat rowSixSwitch;

    @NonNull
    public final RelativeLayout rowSevenLayout;

    /**
     * These last two switches use ids without the settings prefix, so the layout must carry
     * exactly pushNotifications and enableLocation.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat pushNotifications;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enableLocation;

    /**
     * bind passes the two SingleViewBinding objects in place of the raw item views, so firstItem
     * and secondItem never hold views directly.
     */
    private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
            @NonNull SingleViewBinding firstItem, @NonNull SingleViewBinding secondItem,
            @NonNull RelativeLayout rowOneLayout,
            @NonNull androidx.appcompat.widget.AppCompatTextView rowOneLabel,
            @NonNull androidx.appcompat.widget.SwitchCompat rowOneSwitch,
            @NonNull androidx.appcompat.widget.AppCompatTextView rowTwoLabel,
            @NonNull androidx.appcompat.widget.SwitchCompat rowTwoSwitch,
            @NonNull androidx.appcompat.widget.AppCompatTextView rowThreeLabel,
            @NonNull RelativeLayout rowThreeLayout, @NonNull RelativeLayout rowFourLayout,
            @NonNull androidx.appcompat.widget.AppCompatTextView rowFourLabel,
            @NonNull androidx.appcompat.widget.SwitchCompat rowFourSwitch,
            @NonNull RelativeLayout rowFiveLayout, @NonNull RelativeLayout rowSixLayout,
            @NonNull androidx.appcompat.widget.AppCompatTextView rowSixLabel,
            @NonNull androidx.appcompat.widget.SwitchCompat rowSixSwitch,
            @NonNull RelativeLayout rowSevenLayout,
            @NonNull androidx.appcompat.widget.SwitchCompat pushNotifications,
            @NonNull androidx.appcompat.widget.SwitchCompat enableLocation) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.rowOneLayout = rowOneLayout;
        this.rowOneLabel = rowOneLabel;
        this.rowOneSwitch = rowOneSwitch;
        this.rowTwoLabel = rowTwoLabel;
        this.rowTwoSwitch = rowTwoSwitch;
        this.rowThreeLabel = rowThreeLabel;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
        this.rowFourLabel = rowFourLabel;
        this.rowFourSwitch = rowFourSwitch;
        this.rowFiveLayout = rowFiveLayout;
        this.rowSixLayout = rowSixLayout;
        this.rowSixLabel = rowSixLabel;
        this.rowSixSwitch = rowSixSwitch;
        this.rowSevenLayout = rowSevenLayout;
        this.pushNotifications = pushNotifications;
        this.enableLocation = enableLocation;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent, the inflater has no container to create layout
     * parameters for the root.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for layout parameters during inflation; attaching is done by addView
     * afterwards, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.settingsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id so the exception can name it; the SingleViewBinding.bind
        // calls do not change it.
        int id;
        // Every failed check breaks out of this block to the throw; the return is reached only
        // after all twenty lookups succeed.
        missingId: {
            id = ResourceIds.settingsAvatarImage;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView,id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.settingsFirstItem;
            View firstItem =ViewBindings.findChildViewById(rootView,id);
            if (firstItem == null) {
                break missingId;
            }
            // The nested bind runs as soon as the item is found, so any exception it raises
            // propagates from here before the remaining ids are checked.
            SingleViewBinding binding1 = SingleViewBinding.bind(firstItem);

            id = ResourceIds.settingsSecondItem;
            View secondItem = ViewBindings.findChildViewById(rootView,id);
            if (secondItem == null) {
                break missingId;
            }
            // Runs only after firstItem has been fully bound, so a failure here comes second.
            SingleViewBinding binding2 = SingleViewBinding.bind(secondItem);

            // Layouts and labels are not checked in one fixed pattern: rows one, four and six
            // check the layout first, while row three checks its label first.
            id = ResourceIds.settingsRowOneLayout;
            RelativeLayout rowOneLayout =(RelativeLayout) ViewBindings.findChildViewById(rootView,id);
            if (rowOneLayout == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowOneLabel;
            androidx.appcompat.widget.AppCompatTextView rowOneLabel =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
            if (rowOneLabel == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowOneSwitch;
            androidx.appcompat.widget.SwitchCompat rowOneSwitch =
                    (androidx.appcompat.widget.SwitchCompat) ViewBindings.findChildViewById(rootView,id);
            if (rowOneSwitch == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowTwoLabel;
            androidx.appcompat.widget.AppCompatTextView rowTwoLabel =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
            if (rowTwoLabel == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowTwoSwitch;
            androidx.appcompat.widget.SwitchCompat rowTwoSwitch =
                    (androidx.appcompat.widget.SwitchCompat) ViewBindings.findChildViewById(rootView,id);
            if (rowTwoSwitch == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowThreeLabel;
            androidx.appcompat.widget.AppCompatTextView rowThreeLabel =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
            if (rowThreeLabel == null) {
                break missingId;
            }

            // Looked up after rowThreeLabel, so if both row-three views are missing the label's id
            // is the one reported.
            id = ResourceIds.settingsRowThreeLayout;
            RelativeLayout rowThreeLayout =(RelativeLayout) ViewBindings.findChildViewById(rootView,id);
            if (rowThreeLayout == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowFourLayout;
            RelativeLayout rowFourLayout =(RelativeLayout) ViewBindings.findChildViewById(rootView,id);
            if (rowFourLayout == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowFourLabel;
            androidx.appcompat.widget.AppCompatTextView rowFourLabel =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
            if (rowFourLabel == null) {
                break missingId;
            }

            id =ResourceIds.settingsRowFourSwitch;
            androidx.appcompat.widget.SwitchCompat rowFourSwitch =
                    (androidx.appcompat.widget.SwitchCompat) ViewBindings.findChildViewById(rootView,id);
            if (rowFourSwitch == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowFiveLayout;
            RelativeLayout rowFiveLayout =(RelativeLayout) ViewBindings.findChildViewById(rootView,id);
            if (rowFiveLayout == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowSixLayout;
            RelativeLayout rowSixLayout =(RelativeLayout) ViewBindings.findChildViewById(rootView,id);
            if (rowSixLayout == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowSixLabel;
            androidx.appcompat.widget.AppCompatTextView rowSixLabel =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
            if (rowSixLabel == null) {
                break missingId;
            }

            id =ResourceIds.settingsRowSixSwitch;
            androidx.appcompat.widget.SwitchCompat rowSixSwitch =
                    (androidx.appcompat.widget.SwitchCompat) ViewBindings.findChildViewById(rootView,id);
            if (rowSixSwitch == null) {
                break missingId;
            }

            id = ResourceIds.settingsRowSevenLayout;
            RelativeLayout rowSevenLayout =(RelativeLayout) ViewBindings.findChildViewById(rootView,id);
            if (rowSevenLayout == null) {
                break missingId;
            }

            // Unlike the rows above, this lookup and the next use ids without the settings prefix.
            id = ResourceIds.pushNotifications;
            androidx.appcompat.widget.SwitchCompat pushNotifications =
                    (androidx.appcompat.widget.SwitchCompat) ViewBindings.findChildViewById(rootView,id);
            if (pushNotifications == null) {
                break missingId;
            }

            id = ResourceIds.enableLocation;
            androidx.appcompat.widget.SwitchCompat enableLocation =
                    (androidx.appcompat.widget.SwitchCompat) ViewBindings.findChildViewById(rootView,id);
            if (enableLocation == null) {
                break missingId;
            }

            // The two SingleViewBinding objects, not the found item views, go into the
            // constructor; with many same-typed parameters, the argument order must follow the
            // constructor exactly to land each view in its field.
            return new SettingsBinding((RelativeLayout) rootView, avatarImage, binding1,binding2,
                    rowOneLayout, rowOneLabel, rowOneSwitch,
                    rowTwoLabel, rowTwoSwitch, rowThreeLabel, rowThreeLayout,
                    rowFourLayout, rowFourLabel, rowFourSwitch, rowFiveLayout, rowSixLayout,
                    rowSixLabel, rowSixSwitch, rowSevenLayout, pushNotifications, enableLocation);
        }
        // Reached only via a break; for example, if everything before rowTwoSwitch was found but
        // that switch was not, the message carries settingsRowTwoSwitch's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
