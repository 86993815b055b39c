/*
 * Binds a card layout whose ConstraintLayout root holds a title, subtitle, description, badge,
 * image, a Guideline and two buttons. Callers inflate through either inflate overload or pass an
 * existing root to bind, and both paths finish in bind. bind looks up every child by ID and stops
 * at the first absent one with an exception naming it. The finished binding keeps only final
 * references, taken once at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class GuidelineCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * The Guideline is a required lookup like any visible child, so bind fails if the layout drops
   * it, even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Resolved from ResourceIds.imageButton, the same ID that TabbedPagerBinding reads as an
   * ImageButton. Here the view only has to be assignable to ImageView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  private GuidelineCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatImageView badgeImage,
      @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatTextView descriptionView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.badgeImage = badgeImage;
    this.guideline = guideline;
    this.imageView = imageView;
    this.secondaryButton = secondaryButton;
    this.descriptionView = descriptionView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the card root is created detached and without container layout
   * params.
   */
  @NonNull
  public static GuidelineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the card root itself. Attaching,
    // if requested, happens below and needs a non-null parent.
    final View root = inflater.inflate(LayoutIds2.guidelineCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which ID is reported when several are missing. The title is checked
   * first, so a layout missing both the title and the buttons reports the title.
   */
  @NonNull
  public static GuidelineCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.guidelineTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.imageButton;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.guidelineSubtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.guidelineDescription;
      AppCompatTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a root of another type
      // fails with ClassCastException once every child has been found.
      return new GuidelineCardBinding((ConstraintLayout) rootView, primaryButton, badgeImage,
          guideline, imageView, secondaryButton, descriptionView, subtitleView, titleView);
    }
    // Reached only through a break, at which point id still holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
