/*
 * Binds a card layout whose root is a CardView holding one required button. inflate builds
 * LayoutIds2.cardButton and defers to bind, which also works on a root that was inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class CardButtonBinding3 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatButton actionButton;

  private CardButtonBinding3(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.actionButton = actionButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent only supplies layout
    // parameters. It is added by hand below, which means parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds2.cardButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardButtonBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cardView, so cardView and getRoot return the same object. A root that
      // is not a CardView fails here with ClassCastException, before any lookup runs.
      CardView cardView = (CardView) rootView;

      id = ResourceIds.cardActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new CardButtonBinding3((CardView) rootView, cardView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
