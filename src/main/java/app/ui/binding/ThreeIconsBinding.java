/*
 * Binds a LinearLayout root to three icons and three rows found among its children, through bind
 * alone, as the class has no inflate method. The first two icons are checked one by one. The third
 * icon and the three rows are looked up together and checked in one condition, and the first
 * missing id in that order goes into the exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ThreeIconsBinding {
    private final LinearLayout root;

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final LinearLayout emailRow;
    public final LinearLayout webPageRow;
    public final LinearLayout contactRow;

    private ThreeIconsBinding(LinearLayout root,
                              ImageView firstIcon,
                              ImageView secondIcon,
                              ImageView thirdIcon,
                              LinearLayout emailRow,
                              LinearLayout webPageRow,
                              LinearLayout contactRow) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.emailRow = emailRow;
        this.webPageRow = webPageRow;
        this.contactRow = contactRow;
    }

    @NonNull
    public static ThreeIconsBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.firstIcon;
        ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
        if (firstIcon != null) {
            id = ResourceIds.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon != null) {
                id = ResourceIds.thirdIcon;
                ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                // These lookups pass their ids directly and leave id at thirdIcon, so the missing
                // id is settled separately after the combined check.
                LinearLayout emailRow = ViewBindings.findChildViewById(rootView, ResourceIds.emailRow);
                LinearLayout webPageRow = ViewBindings.findChildViewById(rootView, ResourceIds.webPageRow);
                LinearLayout contactRow = ViewBindings.findChildViewById(rootView, ResourceIds.contactRow);
                if (thirdIcon != null && emailRow != null && webPageRow != null && contactRow != null) {
                    // A root that is not a LinearLayout fails this cast with ClassCastException.
                    return new ThreeIconsBinding((LinearLayout) rootView,
                            firstIcon,
                            secondIcon,
                            thirdIcon,
                            emailRow,
                            webPageRow,
                            contactRow);
                }
                // id is moved to a row only when thirdIcon was found: with emailRow present and
                // webPageRow null it becomes webPageRow, and with both present it becomes
                // contactRow, the only one left that can be null. If thirdIcon is null, id stays
                // thirdIcon.
                if (thirdIcon != null) {
                    id = emailRow == null ? ResourceIds.emailRow
                            : webPageRow == null ? ResourceIds.webPageRow : ResourceIds.contactRow;
                }
            }
        }
        // The id here is the first lookup that returned null, in order first, second, third icon,
        // then email, web page and contact row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
