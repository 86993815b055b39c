/*
 * Binds a toolbar header on a RelativeLayout root. bind finds the title, body and toolbar by ID
 * and exposes the root itself as footerLayout. DetailScreenBinding2 calls bind on its included
 * toolbar view, so a failure here surfaces while that screen is being bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ToolbarHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout footerLayout;

  private ToolbarHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull RelativeLayout bodyLayout,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.toolbarHeaderTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbarHeaderBodyLayout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbarHeaderToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup here: footerLayout is the root itself. It is present whenever the cast succeeds,
      // and a root of another type fails with ClassCastException.
      RelativeLayout footerLayout = (RelativeLayout) rootView;

      return new ToolbarHeaderBinding((RelativeLayout) rootView, titleText, bodyLayout, toolbar,
          footerLayout);
    }
    // Only the three ID lookups can lead here. The message names whichever one of them returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
