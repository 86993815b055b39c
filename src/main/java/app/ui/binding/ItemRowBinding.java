/*
 * Gives typed access to one row layout, either inflated from LayoutIds2.itemRow or passed in
 * ready-made. Three children, found under ResourceIds.header, toolbar and detail, are wrapped by
 * calling the matching binding class's bind on the found view. The rest are stored as plain views.
 * bind throws an exception naming the first missing child; otherwise it casts the root to
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class ItemRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding made by DrabeLioHeaderBinding.bind from the child with ID ResourceIds.header,
   * not the raw view.
   */
  @NonNull
  public final DrabeLioHeaderBinding header;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Built by CreditCardItemBinding.bind from the child whose ID is ResourceIds.toolbar.
   */
  @NonNull
  public final CreditCardItemBinding toolbar;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Built by ReloadButtonsBinding.bind from the child whose ID is ResourceIds.detail.
   */
  @NonNull
  public final ReloadButtonsBinding detail;

  private ItemRowBinding(@NonNull RelativeLayout rootView, @NonNull DrabeLioHeaderBinding header,
      @NonNull AppCompatTextView title, @NonNull LinearLayout content, @NonNull ImageView logo,
      @NonNull AppCompatButton actionButton, @NonNull CreditCardItemBinding toolbar,
      @NonNull AppCompatTextView subtitle, @NonNull ImageView thumbnail,
      @NonNull ReloadButtonsBinding detail) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.content = content;
    this.logo = logo;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.detail = detail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated row is attached nowhere and gets no layout params generated
   * from a parent.
   */
  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row itself for bind. Attaching happens
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds2.itemRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's binding is built right after its lookup and before the title lookup, so a
      // failure inside DrabeLioHeaderBinding.bind comes before any later missing-view check.
      DrabeLioHeaderBinding binding_header = DrabeLioHeaderBinding.bind(header);

      // The title and subtitle fields come from ResourceIds.itemTitle and
      // ResourceIds.itemSubtitle.
      id = ResourceIds.itemTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CreditCardItemBinding binding_toolbar = CreditCardItemBinding.bind(toolbar);

      id = ResourceIds.itemSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.detail;
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      ReloadButtonsBinding binding_detail = ReloadButtonsBinding.bind(detail);

      return new ItemRowBinding((RelativeLayout) rootView, binding_header, title, content, logo,
          actionButton, binding_toolbar, subtitle, thumbnail, binding_detail);
    }
    // Reached only through a break, with id still holding the ID of the first child that was not
    // found. getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
