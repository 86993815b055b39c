/*
 * Declares the data-binding class for the loading layout, exposing a Lottie animation view and a
 * RecyclerView. The class is abstract, and inflation goes through ViewDataBinding.inflateInternal,
 * whose result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;

    /**
     * n is passed unchanged to ViewDataBinding, which takes it as the count of observable fields.
     */
    protected LoadingBinding(final Object o, final View view, final int n, final LottieAnimationView animationView, final RecyclerView recyclerView) {
        super(o, view, n);
        this.animationView = animationView;
        this.recyclerView = recyclerView;
    }

    public static LoadingBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Its return value is discarded, and the binding is then inflated with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, b, null);
    }

    public static LoadingBinding inflateInternal(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (LoadingBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutIds2.loading, viewGroup, b, o);
    }
}
