/*
 * Binds a rounded-corner card layout whose root is a RoundKornerRelativeLayout from the
 * roundkornerlayout library. The root holds a button row with two buttons, an icon, a title and a
 * page text. inflate inflates detached, attaches on request and hands the root to bind. bind looks
 * up the six children in order and throws a NullPointerException naming the first missing id. The
 * root is cast only once all children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class RoundKornerBinding {
  /**
   * Typed as the library layout rather than a plain ViewGroup, so callers of getRoot can use its
   * own methods without a cast.
   */
  @NonNull
  private final RoundKornerRelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatButton footerMeViewButton;

  @NonNull
  public final AppCompatButton footerMemberButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView pageView;

  private RoundKornerBinding(@NonNull RoundKornerRelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatButton footerMeViewButton,
      @NonNull AppCompatButton footerMemberButton, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView pageView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.footerMeViewButton = footerMeViewButton;
    this.footerMemberButton = footerMemberButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.pageView = pageView;
  }

  @NonNull
  public RoundKornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundKornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind is given the inflated layout root, not the parent, because inflation is detached. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutIds2.roundKorner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundKornerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerMeViewButton;
      // The two footer buttons share the AppCompatButton type, so only their ids keep
      // footerMeViewButton and footerMemberButton apart. The constructor takes them by position in
      // that same order.
      AppCompatButton footerMeViewButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (footerMeViewButton == null) {
        break missingId;
      }

      id = ResourceIds.footerMemberButton;
      AppCompatButton footerMemberButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (footerMemberButton == null) {
        break missingId;
      }

      id = ResourceIds.iconView;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.pageView;
      AppCompatTextView pageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      // Arguments follow constructor order. titleView and pageView are both AppCompatTextView, so
      // swapping them would compile yet bind the wrong views.
      return new RoundKornerBinding((RoundKornerRelativeLayout) rootView, buttonLayout,
          footerMeViewButton, footerMemberButton, iconView, titleView, pageView);
    }
    // Reached only by break. If pageView alone is missing, five checks succeed and the message
    // names the pageView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
