/*
 * Binds an already inflated view holding an icon, a title text and a close icon under a
 * RelativeLayout root. There is no inflate method, so callers inflate the layout themselves and
 * pass its root to bind. bind resolves the three children in order and throws, naming the first ID
 * it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ImageTextBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  private ImageTextBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root doubles as contentLayout, so both refer to one view. A root of another type fails
      // this cast before the remaining lookups run.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ResourceIds.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.imageTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all three lookups returned non-null views, so no field is left null.
      return new ImageTextBinding2((RelativeLayout) rootView, iconView, contentLayout, closeIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
