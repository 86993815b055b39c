/*
 * Abstract data-binding base for the item_content layout that exposes a title, an action button,
 * an icon and a subtitle. Its inflate methods go through inflateInternal, which returns the
 * binding the framework maps to that layout, cast here to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

public abstract class ItemContentBinding
        extends ViewDataBinding
{

    public final AppCompatButton actionButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    /**
     * Fields are assigned by position in the order title, button, image, subtitle, so a subclass
     * must pass its views in that order.
     */
    protected ItemContentBinding(Object obj, View view, int i, AppCompatTextView appcompattextview, AppCompatButton appcompatbutton, AppCompatImageView appcompatimageview, AppCompatTextView appcompattextview1)
    {
        super(obj, view, i);
        titleText = appcompattextview;
        actionButton = appcompatbutton;
        iconImage = appcompatimageview;
        subtitleText = appcompattextview1;
    }

    public static ItemContentBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        // The returned default component is not kept; this call passes null as the component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutinflater, viewgroup, flag, null);
    }

    public static ItemContentBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, Object obj)
    {
        return (ItemContentBinding)ViewDataBinding.inflateInternal(layoutinflater, LayoutIds2.item_content, viewgroup, flag, obj);
    }
}
