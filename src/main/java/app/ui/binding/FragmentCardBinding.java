/*
 * Abstract data-binding base for a card layout, exposing nine views as public final fields that a
 * subclass fills through the protected constructor. The static inflate methods pass the layout id
 * to ViewDataBinding.inflateInternal, which creates the view tree together with its binding and
 * returns it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

public abstract class FragmentCardBinding extends ViewDataBinding {

    public final View headerDivider;
    public final CardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final View footerDivider;
    public final LinearLayout itemsLayout;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final ImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final TextView bodyText;

    /**
     * localFieldCount goes straight to ViewDataBinding with the component and root; the view
     * arguments are stored without null checks.
     */
    protected FragmentCardBinding(Object bindingComponent, View root, int localFieldCount
            , View headerDivider
            , androidx.cardview.widget.CardView cardView
            , androidx.appcompat.widget.AppCompatTextView titleText
            , View footerDivider
            , android.widget.LinearLayout itemsLayout
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , android.widget.ImageView iconImage
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.TextView bodyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerDivider = headerDivider;
        this.cardView = cardView;
        this.titleText = titleText;
        this.footerDivider = footerDivider;
        this.itemsLayout = itemsLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
    }
    /**
     * Takes the default component held by DataBindingUtil, which is null unless one was set there.
     */
    public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        Object component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component is passed on.
        return inflate(inflater, root, attachToRoot, component);
    }
    /**
     * The cast assumes the binding that inflateInternal creates for fragmentCardLayout is a
     * FragmentCardBinding; pairing this method with another layout id would throw a
     * ClassCastException.
     */
    public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds2.fragmentCardLayout, root, attachToRoot, component);
    }
}
