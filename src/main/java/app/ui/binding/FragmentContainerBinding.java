/*
 * Wraps a layout whose only bound view is its FragmentContainerView root, exposing it both as the
 * root and as the container field. The inflate overloads build the view from the layout resource
 * and pass it to bind, which performs no child lookups at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.di.LayoutIds2;

/**
 * Binding class for a layout whose root is a FragmentContainerView.
 */
public final class FragmentContainerBinding {
    /**
     * The fragment container view that acts as the root view for this binding.
     */
    private final FragmentContainerView rootView;

    /**
     * The fragment container view responsible for hosting fragments.
     */
    public final FragmentContainerView container;

    private FragmentContainerBinding(
            @NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container)
    {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public FragmentContainerView getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root receives no layout parameters from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // attachToRoot stays false; addView attaches the root afterwards and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.fragmentContainer, parent, false);
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // Null is rejected with an exception carrying the parameter name; a non-null root of
        // another type fails at the cast with ClassCastException.
        if (rootView == null)
            throw new NullPointerException("rootView");

        FragmentContainerView view = (FragmentContainerView) rootView;
        return new FragmentContainerBinding(view, view);
    }
}
