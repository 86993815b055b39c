/*
 * Binds a screen that shows a web page under a shared header, with an animation view beside it,
 * all under a RelativeLayout root. Callers use either inflate overload or pass an existing root to
 * bind. bind resolves the animation view, the WebView and the included header, which it wraps in
 * ToolbarHeaderBinding, and throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class WebAnimationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ToolbarHeaderBinding includedLayout;

  @NonNull
  public final WebView webView;

  private WebAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout containerLayout,
      @NonNull ToolbarHeaderBinding includedLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.containerLayout = containerLayout;
    this.includedLayout = includedLayout;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned and passed to bind. A
    // true attachToParent needs a non-null parent.
    final View root = inflater.inflate(LayoutIds2.webAnimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the view ID ResourceIds.webAnimation, which is a different constant from the layout
      // ID LayoutIds2.webAnimation used by inflate.
      id = ResourceIds.webAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.webHeader;
      // The included header is found as a plain View, then wrapped by ToolbarHeaderBinding.bind,
      // so its inner views are reached through includedLayout.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_includedLayout = ToolbarHeaderBinding.bind(includedLayout);

      // The root doubles as containerLayout. This cast runs after the nested header bind, so a
      // root of the wrong type fails only after every child was found.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new WebAnimationBinding((RelativeLayout) rootView, animationView, containerLayout,
          binding_includedLayout, webView);
    }
    // Reached only through a break, with id holding the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
