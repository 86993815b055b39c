/*
 * View binding for an option panel whose root is a RoundKornerRelativeLayout, holding add and
 * remove buttons, a price label and three bullet lines. bind finds the six children by id in
 * declaration order and builds the binding only when all are present. If one is missing, it throws
 * and names the first missing id. inflate inflates the layout and passes the result to bind, and
 * getRoot returns the layout's root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltatix.apps.stock.views.generic.BulletTextView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class OptionPanelBinding {
  @NonNull
  private final RoundKornerRelativeLayout rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final BulletTextView bulletOne;

  @NonNull
  public final BulletTextView bulletTwo;

  @NonNull
  public final BulletTextView bulletThree;

  @NonNull
  public final AppCompatButton removeButton;

  private OptionPanelBinding(@NonNull RoundKornerRelativeLayout rootView,
      @NonNull AppCompatButton addButton, @NonNull AppCompatTextView priceText,
      @NonNull BulletTextView bulletOne, @NonNull BulletTextView bulletTwo,
      @NonNull BulletTextView bulletThree, @NonNull AppCompatButton removeButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.priceText = priceText;
    this.bulletOne = bulletOne;
    this.bulletTwo = bulletTwo;
    this.bulletThree = bulletThree;
    this.removeButton = removeButton;
  }

  @NonNull
  public RoundKornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view it could not find, so
    // the message names that view. For example, a missing third bullet leaves id at
    // ResourceIds.bulletThree.
    missingId: {
      id = ResourceIds.addButton;
      // findChildViewById searches the subtree under rootView, and the cast fails at run time if
      // the view with that id has another type.
      AppCompatButton addButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      AppCompatTextView priceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.bulletOne;
      BulletTextView bulletOne = (BulletTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulletOne == null) {
        break missingId;
      }

      id = ResourceIds.bulletTwo;
      BulletTextView bulletTwo = (BulletTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulletTwo == null) {
        break missingId;
      }

      id = ResourceIds.bulletThree;
      BulletTextView bulletThree = (BulletTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulletThree == null) {
        break missingId;
      }

      id = ResourceIds.removeButton;
      AppCompatButton removeButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // rootView must be a RoundKornerRelativeLayout; a layout with another root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new OptionPanelBinding((RoundKornerRelativeLayout) rootView, addButton, priceText,
          bulletOne, bulletTwo, bulletThree, removeButton);
    }
    // This code is reached only through a break, so id always holds the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but not attached. addView attaches
    // it only when asked, and then bind runs the same checks as it does for an existing view.
    View root = inflater.inflate(LayoutIds2.optionPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
