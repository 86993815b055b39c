/*
 * Holds five widget references for a data-binding layout: a title text view, an icon, two buttons
 * and a caption. A concrete subclass finds the views and passes them to the protected constructor.
 * The constructor hands the binding component, root and local field count to ViewDataBinding, then
 * stores each view in a final public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an action item with title, icon, two buttons and caption
 */
public abstract class ActionItemBaseBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView captionView;

    protected ActionItemBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView titleView,
            AppCompatImageView iconView,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            AppCompatTextView captionView
    ) {
        // The super call must come first: ViewDataBinding keeps the root and sizes its tracking of
        // observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.captionView = captionView;
    }
}
