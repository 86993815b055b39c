/*
 * Binds a view whose root is a CheckoutTipView to typed fields: an edit_text MaterialEditText and
 * four rows, each wrapped in a TextRowBinding. bind checks the ids one after another and stops at
 * the first one that is missing. There is no inflate method here, so callers pass a view that
 * already exists. The root is stored as both rootView and tipContainer.
 */
package app.ui.binding;

import android.view.View;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipView;

import app.di.ResourceIds;

public final class CheckoutTipBinding
{

    private final CheckoutTipView rootView;
    public final MaterialEditText editText;
    public final TextRowBinding firstItem;
    public final TextRowBinding fourthItem;
    public final TextRowBinding secondItem;
    public final TextRowBinding thirdItem;
    public final CheckoutTipView tipContainer;
    private CheckoutTipBinding(CheckoutTipView checkouttipview, MaterialEditText materialedittext, TextRowBinding textrowbinding, TextRowBinding textrowbinding1, TextRowBinding textrowbinding2, TextRowBinding textrowbinding3, CheckoutTipView checkouttipview1)
    {
        rootView = checkouttipview;
        editText = materialedittext;
        firstItem = textrowbinding;
        secondItem = textrowbinding1;
        thirdItem = textrowbinding2;
        fourthItem = textrowbinding3;
        tipContainer = checkouttipview1;
    }

    public static CheckoutTipBinding bind(View view)
    {
        int i = ResourceIds.edit_text;
        MaterialEditText materialedittext = (MaterialEditText)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        // Lookups nest in the order edit_text, first_item, second_item, third_item, fourth_item,
        // and i is reassigned before each one. When a lookup returns null, control falls to the
        // throw below with i holding that id. For example, if second_item is absent, the message
        // names second_item and third_item and fourth_item are never checked.
        if(materialedittext != null)
        {
            i = ResourceIds.first_item;
            View view1 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if(view1 != null)
            {
                TextRowBinding textrowbinding = TextRowBinding.bind(view1);
                i = ResourceIds.second_item;
                view1 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if(view1 != null)
                {
                    TextRowBinding textrowbinding1 = TextRowBinding.bind(view1);
                    i = ResourceIds.third_item;
                    view1 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if(view1 != null)
                    {
                        TextRowBinding textrowbinding2 = TextRowBinding.bind(view1);
                        i = ResourceIds.fourth_item;
                        View view2 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if(view2 != null)
                        {
                            TextRowBinding textrowbinding3 = TextRowBinding.bind(view2);
                            // The root must be a CheckoutTipView, or this cast throws
                            // ClassCastException.
                            view = (CheckoutTipView)view;
                            return new CheckoutTipBinding((CheckoutTipView)view, materialedittext, textrowbinding, textrowbinding1, textrowbinding2, textrowbinding3, (CheckoutTipView)view);
                        }
                    }
                }
            }
        }
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    public CheckoutTipView getRoot()
    {
        return rootView;
    }
}
