/*
 * Binds a card layout whose root is a RoundKornerRelativeLayout to seven typed child views. These
 * are two RelativeLayout containers, two buttons, two text views and a LottieAnimationView.
 * inflate builds the roundKornerCard layout and hands its root to bind. bind searches the children
 * in a fixed order and builds the binding only if all are found, otherwise it throws with the
 * first missing id's resource name. getRoot returns the root that bind cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

public final class RoundKornerBinding2 {
  @NonNull
  private final RoundKornerRelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  private RoundKornerBinding2(@NonNull final RoundKornerRelativeLayout rootLayout,
      @NonNull final RelativeLayout contentLayout, @NonNull final AppCompatButton actionButton,
      @NonNull final AppCompatTextView titleText, @NonNull final RelativeLayout footerLayout,
      @NonNull final LottieAnimationView animationView,
      @NonNull final AppCompatButton secondaryButton,
      @NonNull final AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.animationView = animationView;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public RoundKornerRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RoundKornerBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating detached keeps the return value as the card root, since with attachToRoot true
    // inflate would return the parent. The parent is still used for layout params, and addView
    // attaches the card only when attachToParent is true.
    final View root = inflater.inflate(LayoutIds2.roundKornerCard, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundKornerBinding2 bind(@NonNull final View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // contentLayout is checked first. For example, a layout missing both contentLayout and
      // subtitleText reports contentLayout and never reaches the later lookups.
      id = ResourceIds.contentLayout;
      final RelativeLayout contentLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // actionButton and secondaryButton share a type, as do titleText and subtitleText.
      // Exchanging either pair in the constructor call below would compile and bind the wrong
      // views.
      id = ResourceIds.actionButton;
      final AppCompatButton actionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      final AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // footerLayout has the same type as contentLayout, so only its distinct id keeps the two
      // references apart.
      id = ResourceIds.footerLayout;
      final RelativeLayout footerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.animationView;
      // The animation view is located like any other child. Nothing here loads or starts an
      // animation.
      final LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      final AppCompatButton secondaryButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // subtitleText is the final lookup. A null here discards all six references already found.
      id = ResourceIds.subtitleText;
      final AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root is a
      // RoundKornerRelativeLayout.
      return new RoundKornerBinding2((RoundKornerRelativeLayout) rootView, contentLayout,
          actionButton, titleText, footerLayout, animationView, secondaryButton, subtitleText
          );
    }
    // id holds the last id searched, which is the one that came back null, so the message names a
    // single view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
