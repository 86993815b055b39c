/*
 * Wraps a search bar layout, giving typed final access to its title, search container, icon,
 * input, clear and cancel buttons, and a focus-holding view. There is no inflate method; bind must
 * be given a root that was inflated elsewhere. It throws with the resource name of the first child
 * it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding {
    private final RelativeLayout rootView;

    public final AppCompatTextView titleText;
    public final RelativeLayout searchContainer;
    public final ImageView searchIcon;
    public final EditText searchInput;
    /**
     * This is the root itself, not a child lookup; it shares one object with the private rootView
     * that getRoot returns.
     */
    public final RelativeLayout contentLayout;
    public final ImageButton clearButton;
    public final ImageButton cancelButton;
    /** Takes the focus when the search input gives it up. */
    public final View focusHolder;

    private SearchBarBinding(RelativeLayout rootView, AppCompatTextView titleText, RelativeLayout searchContainer, ImageView searchIcon, EditText searchInput, RelativeLayout contentLayout, ImageButton clearButton, ImageButton cancelButton, View focusHolder) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.clearButton = clearButton;
        this.cancelButton = cancelButton;
        this.focusHolder = focusHolder;
    }

    /**
     * The first four lookups nest like the other bindings; the last three use conditional
     * expressions instead, with the same effect.
     */
    public static SearchBarBinding bind(View rootView) {
        int id;

        id = ResourceIds.searchBarTitleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.searchBarContainer;
            RelativeLayout searchContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchContainer != null) {
                id = ResourceIds.searchBarIcon;
                ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (searchIcon != null) {
                    id = ResourceIds.searchBarInput;
                    EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (searchInput != null) {
                        // The conditionals advance id only when the previous view was found, and
                        // they skip later lookups by yielding null. Example: if clearButton is
                        // null, id stays at searchBarClear and cancelButton and focusHolder both
                        // become null. The single focusHolder check then sends control to the
                        // throw, which names searchBarClear.
                        id = ResourceIds.searchBarClear;
                        ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        id = clearButton == null ? id : ResourceIds.searchBarCancel;
                        ImageButton cancelButton = clearButton == null ? null : (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        id = cancelButton == null ? id : ResourceIds.searchBarFocusHolder;
                        View focusHolder = cancelButton == null ? null : ViewBindings.findChildViewById(rootView, id);
                        if (focusHolder != null) {
                            // The root is cast only after all seven children exist, so a root that
                            // is not a RelativeLayout throws ClassCastException rather than the
                            // missing-view error.
                            RelativeLayout contentLayout = (RelativeLayout) rootView;
                            return new SearchBarBinding(contentLayout, titleText, searchContainer, searchIcon, searchInput, contentLayout, clearButton, cancelButton, focusHolder);
                        }
                    }
                }
            }
        }
        // Example: if everything through cancelButton resolves but searchBarFocusHolder does not,
        // id holds that resource and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
