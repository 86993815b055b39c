/*
 * Abstract data-binding base for the empty_layout layout. Both inflate forms go through
 * inflateInternal, which inflates the layout and returns the binding the framework creates for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    protected EmptyLayoutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static EmptyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The default component is fetched but not kept; null is what gets passed on.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    public static EmptyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (EmptyLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds2.empty_layout, viewGroup, z, obj);
    }
}
