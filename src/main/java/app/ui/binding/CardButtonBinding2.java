/*
 * Binds the card_button layout to typed fields: inflate inflates that layout and passes the view
 * to bind, which needs an AppCompatButton child with id card_action_button under a CardView root.
 * The root CardView is stored twice, as rootView (returned by getRoot) and as cardContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class CardButtonBinding2
{

    private final CardView rootView;
    public final AppCompatButton actionButton;
    public final CardView cardContainer;
    private CardButtonBinding2(CardView cardview, AppCompatButton appcompatbutton, CardView cardview1)
    {
        rootView = cardview;
        actionButton = appcompatbutton;
        cardContainer = cardview1;
    }

    public static CardButtonBinding2 bind(View view)
    {
        int i = ResourceIds.card_action_button;
        // findChildViewById searches below the given view, not the view itself. A null result
        // means the button is absent, and the else branch is skipped for the exception that names
        // the id.
        AppCompatButton appcompatbutton = (AppCompatButton)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if(appcompatbutton == null)
        {
            String s = view.getResources().getResourceName(i);
            throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
        } else
        {
            // The root must itself be a CardView, or this cast throws ClassCastException.
            view = (CardView)view;
            return new CardButtonBinding2((CardView)view, appcompatbutton, (CardView)view);
        }
    }

    public static CardButtonBinding2 inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        View view = layoutinflater.inflate(LayoutIds2.card_button, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    public CardView getRoot()
    {
        return rootView;
    }
}
