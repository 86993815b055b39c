/*
 * Binds the round-corner layout: bind requires two Buttons and three TextViews beneath the root,
 * checked in field order. It casts the root to RoundKornerRelativeLayout so that getRoot returns
 * that specific type. inflate can optionally add the new view to the container before binding it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * View binding for the round-corner layout with two buttons and three text views.
 */
public final class RoundKornerLayoutBinding {
    private final RoundKornerRelativeLayout root;

    public final Button firstButton;
    public final Button secondButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    private RoundKornerLayoutBinding(RoundKornerRelativeLayout root, Button firstButton, Button secondButton,
                                     TextView titleText, TextView subtitleText, TextView footerText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Typed as the round-corner layout class rather than a general ViewGroup, so callers can use
     * its own methods without a cast.
     */
    public RoundKornerRelativeLayout getRoot() {
        return root;
    }

    public static RoundKornerLayoutBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflated against container with attachToRoot false, so layout params come from the
        // container while the returned view stays the layout root. When attachToParent is true the
        // container must not be null.
        View view = inflater.inflate(LayoutIds2.roundKornerLayout, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    public static RoundKornerLayoutBinding bind(View view) {
        int id = ResourceIds.roundKornerFirstButton;
        // Cast to the framework Button, so subclasses such as AppCompatButton also pass.
        Button firstButton = (Button) ViewBindings.findChildViewById(view, id);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.roundKornerSecondButton;
        Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.roundKornerTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.roundKornerSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.roundKornerFooterText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // If the root is any other layout class, this cast throws ClassCastException after all
        // five children were found.
        return new RoundKornerLayoutBinding((RoundKornerRelativeLayout) view,
                firstButton, secondButton, titleText, subtitleText, footerText);
    }
}
