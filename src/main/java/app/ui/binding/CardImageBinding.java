package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

/**
 * Base binding for a card layout with image, title, icon, badge and caption
 */
public abstract class CardImageBinding extends ViewDataBinding {
    /**
     * The fields are declared in a different order from the constructor parameters. Subclasses
     * pass views positionally: placeholder, card, separator, image, content, title, icon, badge,
     * caption. iconView and badgeView share a type, so swapping them still compiles.
     */
    public final AppCompatTextView titleView;
    public final TextView captionView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final LinearLayout contentLayout;
    public final AppCompatImageView imageView;
    public final View placeholder;
    public final View separator;
    public final CardView cardView;

    /**
     * Protected constructor for data binding base class
     * @param bindingComponent The data binding component
     * @param root Root view of the layout
     * @param localFieldCount Number of local fields
     * @param placeholder Placeholder view
     * @param cardView Main card view
     * @param separator Separator view
     * @param imageView Main image view
     * @param contentLayout Content linear layout
     * @param titleView Title text view
     * @param iconView Icon image view
     * @param badgeView Badge image view
     * @param captionView Caption text view
     */
    protected CardImageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View placeholder,
            CardView cardView,
            View separator,
            AppCompatImageView imageView,
            LinearLayout contentLayout,
            AppCompatTextView titleView,
            ImageView iconView,
            ImageView badgeView,
            TextView captionView
    ) {
        // The superclass constructor must run before any field is assigned. localFieldCount is
        // passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.placeholder = placeholder;
        this.cardView = cardView;
        this.separator = separator;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.captionView = captionView;
    }

    /**
     * Inflates the layout and optionally attaches to parent
     * @param inflater LayoutInflater
     * @param parent Parent ViewGroup (can be null)
     * @param attachToParent Whether to attach to parent immediately
     * @return CardImageBinding instance
     */
    @NonNull
    public static CardImageBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates the layout with custom component
     * @param inflater LayoutInflater
     * @param parent Parent ViewGroup (can be null)
     * @param attachToParent Whether to attach to parent immediately
     * @param component Custom data binding component
     * @return CardImageBinding instance
     */
    @NonNull
    public static CardImageBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent,
            @Nullable final Object component
    ) {
        // The data binding mapper creates the concrete subclass for this layout id. The root is
        // added to parent only when attachToParent is true.
        return ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.res3,
                parent,
                attachToParent,
                component
        );
    }
}
