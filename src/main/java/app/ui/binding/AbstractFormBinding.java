package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;
import app.ui.SessionViewModel;

/**
 * Base data binding class for a form with radio options, a spinner and a toolbar.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    /**
     * The action button of the form.
     */
    public final AppCompatButton actionButton;

    /**
     * A plain view of the layout, such as a divider.
     */
    public final View divider;

    /**
     * The first radio button for selecting one of the available options.
     */
    public final RadioButton firstRadio;

    /**
     * The radio group that contains form radio buttons.
     */
    public final RadioGroup radioGroup;

    /**
     * The second radio button for selecting one of the available options.
     */
    public final RadioButton secondRadio;

    /**
     * The view model bound to this layout.
     */
    protected SessionViewModel viewModel;

    /**
     * The first text view of the form.
     */
    public final AppCompatTextView titleText;

    /**
     * The third text view of the form.
     */
    public final AppCompatTextView captionText;

    /**
     * The second text view of the form.
     */
    public final AppCompatTextView subtitleText;

    /**
     *  The spinner for allowing the user to make selections.
     */
    public final AppCompatSpinner spinner;

    /**
     * The toolbar of the form.
     */
    public final Toolbar toolbar;

    /**
     * The last text view of the form.
     */
    public final AppCompatTextView footerText;

    /**
     * The view arguments are all annotated non-null. The component, root and localFieldCount go to
     * ViewDataBinding unchanged before any field is set.
     */
    protected AbstractFormBinding(Object dataBindingComponent, View root, int localFieldCount, @NonNull AppCompatButton actionButton, @NonNull View divider, @NonNull RadioButton firstRadio, @NonNull RadioGroup radioGroup, @NonNull RadioButton secondRadio, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText, @NonNull AppCompatSpinner spinner, @NonNull Toolbar toolbar, @NonNull AppCompatTextView footerText) {
        super(dataBindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    /**
     * Implemented by the concrete binding for the form layout; per the annotation, null is an
     * accepted argument.
     */
    public abstract void setViewModel(@Nullable SessionViewModel SessionViewModel);

    /**
     * The result is always detached: no parent is given and nothing is attached.
     */
    @NonNull
    public static AbstractFormBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static AbstractFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // With a null parent, no container layout params are applied and the caller must attach
        // the root. The cast relies on inflateInternal returning the binding generated for
        // LayoutIds2.form.
        return (AbstractFormBinding) inflateInternal(inflater, LayoutIds2.activity_order_timing, (ViewGroup) null, false, dataBindingComponent);
    }
}
