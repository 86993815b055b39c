/*
 * Gives typed access to a layout whose LinearLayoutCompat root holds one AppCompatButton. Callers
 * either inflate the layout, which always ends in bind, or call bind on a view tree they already
 * have. bind stops with an exception when the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding2 {
    private final LinearLayoutCompat root;
    public final AppCompatButton button;

    private ButtonBarBinding2(LinearLayoutCompat root, AppCompatButton button) {
        this.root = root;
        this.button = button;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayoutCompat, or the final cast throws ClassCastException. A
     * missing button throws NullPointerException naming the resource instead.
     */
    public static ButtonBarBinding2 bind(View rootView) {
        int resourceId = ResourceIds.button;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, resourceId);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ButtonBarBinding2((LinearLayoutCompat) rootView, button);
    }

    public static ButtonBarBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself, so parent only supplies layout params. When
     * attachToParent is true, addView is called and parent must then be non-null.
     */
    public static ButtonBarBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int resourceId = LayoutIds2.button_bar;
        View root = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
