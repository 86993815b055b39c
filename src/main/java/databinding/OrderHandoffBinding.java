/*
 * Binds the views of the order handoff layout: inflate turns the layout into a view tree, and bind
 * looks up six child views by ID and keeps them in public final fields beside the LinearLayout
 * root. Callers either inflate through this class or hand an already inflated root to bind. Both
 * paths end in bind, which throws before building a binding if any of the six views is absent, so
 * a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding for layout/view_order_handoff.xml.
 */
public final class OrderHandoffBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to LinearLayout, so a root of another view type fails with
   * ClassCastException in bind.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView detailView;

  @NonNull
  public final android.widget.TextView footerView;

  @NonNull
  public final android.widget.TextView addressLineText;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.Button actionButton;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private OrderHandoffBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView iconView, @NonNull android.widget.TextView detailView, @NonNull android.widget.TextView footerView, @NonNull android.widget.TextView addressLineText, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.Button actionButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.detailView = detailView;
    this.footerView = footerView;
    this.addressLineText = addressLineText;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHandoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor sized against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHandoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so inflate returns the layout's own
    // root rather than the parent, and that root is then added by hand; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_handoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHandoffBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Views are checked in field order and the first missing one breaks out of this block to the
    // error path, so the message names only that one even if more are absent.
    missingId: {
      id = R.id.iconView;
      android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.detailView;
      android.widget.TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      id = R.id.footerView;
      android.widget.TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      id = R.id.addressLineText;
      android.widget.TextView addressLineText = ViewBindings.findChildViewById(rootView, id);
      if (addressLineText == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      android.widget.Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      return new OrderHandoffBinding((android.widget.LinearLayout) rootView, iconView, detailView, footerView, addressLineText, subtitleView, actionButton);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
