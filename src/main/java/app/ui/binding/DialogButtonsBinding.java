/*
 * Binds the dialog_buttons layout: inflate inflates it and calls bind, which needs two
 * AppCompatButton children, first_button and then second_button, under a RoundKornerRelativeLayout
 * root. The first missing id stops the lookup and is named in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class DialogButtonsBinding
{

    private final RoundKornerRelativeLayout rootView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    private DialogButtonsBinding(RoundKornerRelativeLayout roundkornerrelativelayout, AppCompatButton appcompatbutton, AppCompatButton appcompatbutton1)
    {
        rootView = roundkornerrelativelayout;
        firstButton = appcompatbutton;
        secondButton = appcompatbutton1;
    }

    public static DialogButtonsBinding bind(View view)
    {
        int i = ResourceIds.first_button;
        AppCompatButton appcompatbutton = (AppCompatButton)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if(appcompatbutton != null)
        {
            i = ResourceIds.second_button;
            AppCompatButton appcompatbutton1 = (AppCompatButton)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            // Reaching the throw with i equal to second_button means the first button was found
            // but the second was not.
            if(appcompatbutton1 != null)
                return new DialogButtonsBinding((RoundKornerRelativeLayout)view, appcompatbutton, appcompatbutton1);
        }
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    public static DialogButtonsBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        // Inflating against viewgroup with attach set to false lets the parent supply layout
        // params. When flag is true the view is added afterwards, which needs a non-null
        // viewgroup.
        View view = layoutinflater.inflate(LayoutIds2.dialog_buttons, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    public RoundKornerRelativeLayout getRoot()
    {
        return rootView;
    }
}
