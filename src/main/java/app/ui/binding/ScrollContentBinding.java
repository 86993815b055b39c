package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Binds a screen whose ConstraintLayout root holds header and footer bars, a NestedScrollView and
 * two included sections. Every field is non-null once bind returns.
 */
public final class ScrollContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView heroImage;

  /**
   * Nested binding. Its children are verified by OrderSummaryBinding.bind during this class's
   * bind.
   */
  @NonNull
  public final OrderSummaryBinding summarySection;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding. Its children are verified by CheckoutSuccessBinding.bind during this class's
   * bind.
   */
  @NonNull
  public final CheckoutSuccessBinding detailSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView errorText;

  private ScrollContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView shareButton, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout footerLayout, @NonNull TextView titleText,
      @NonNull ImageView heroImage, @NonNull OrderSummaryBinding summarySection,
      @NonNull ConstraintLayout contentLayout, @NonNull CheckoutSuccessBinding detailSection,
      @NonNull NestedScrollView scrollView, @NonNull ImageView closeButton,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.heroImage = heroImage;
    this.summarySection = summarySection;
    this.contentLayout = contentLayout;
    this.detailSection = detailSection;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are created for the root and it is not attached.
   */
  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent. The
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds2.scrollContent, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = ResourceIds.summarySection;
      // Fetched as a plain View because the included layout decides the concrete type. Binding
      // happens on the next step.
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      // A child missing inside the summary section fails here with that binding's message, before
      // the later ids are checked.
      OrderSummaryBinding binding_summarySection = OrderSummaryBinding.bind(summarySection);

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailSection;
      View detailSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }
      // Same as the summary section. The scroll view, close button and error text are only checked
      // after both nested bindings succeed.
      CheckoutSuccessBinding binding_detailSection = CheckoutSuccessBinding.bind(detailSection);

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ScrollContentBinding((ConstraintLayout) rootView, backButton, shareButton,
          headerLayout, footerLayout, titleText, heroImage, binding_summarySection, contentLayout,
          binding_detailSection, scrollView, closeButton, errorText);
    }
    // id holds the lookup that failed, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
