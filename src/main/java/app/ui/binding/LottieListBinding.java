/*
 * Abstract data binding for a layout that pairs a Lottie animation view with a RecyclerView. Both
 * static inflate methods end in ViewDataBinding.inflateInternal with the layout id
 * LayoutIds.res20. inflateInternal returns the concrete binding created for that layout, typed as
 * this class. That concrete binding supplies both views to the protected constructor, which stores
 * them in final public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for a layout with a Lottie animation and a list
 */
public abstract class LottieListBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final RecyclerView listView;

    protected LottieListBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LottieAnimationView animationView,
            RecyclerView listView
    ) {
        // Must run before the fields are assigned; localFieldCount sizes the base class's tracking
        // of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.listView = listView;
    }

    @NonNull
    public static LottieListBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The default component's value is discarded; this overload then forwards null as the
        // component to the four-argument form.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static LottieListBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent,
            @Nullable final Object component
    ) {
        // Inflates the layout and returns the binding created for it; with attachToParent true the
        // root is added to parent.
        return ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.res20,
                parent,
                attachToParent,
                component
        );
    }
}
