/*
 * Binds a scrollable screen layout, either inflated from LayoutIds2.scrollContent or supplied by
 * the caller, to typed fields. bind fetches twelve children by their ResourceIds entries. The two
 * under summarySection and detailSection become CheckoutSuccessAccountBinding and
 * CheckoutSuccessGuestBinding, and the rest are kept as views. The first absent child stops
 * binding with an exception naming it, and the root must be a ConstraintLayout.
 */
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

public final class ScrollContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Field names here differ from the IDs they come from: accountContainer and guestContainer are
   * the views under ResourceIds.headerLayout and footerLayout.
   */
  @NonNull
  public final RelativeLayout accountContainer;

  @NonNull
  public final RelativeLayout guestContainer;

  /**
   * Found under ResourceIds.titleText.
   */
  @NonNull
  public final TextView memberGreeting;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final CheckoutSuccessAccountBinding accountContent;

  /**
   * A ConstraintLayout found under ResourceIds.contentLayout, separate from the ConstraintLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout memberHeader;

  @NonNull
  public final CheckoutSuccessGuestBinding guestContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Found under ResourceIds.errorText.
   */
  @NonNull
  public final TextView guestGreeting;

  /**
   * Only bind calls this. The ImageView, RelativeLayout, TextView and ConstraintLayout parameters
   * come in groups of the same type, so their order must match the call in bind exactly. Otherwise
   * views land in the wrong fields without a compile error.
   */
  private ScrollContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView shareButton, @NonNull RelativeLayout accountContainer,
      @NonNull RelativeLayout guestContainer, @NonNull TextView memberGreeting,
      @NonNull ImageView successImage, @NonNull CheckoutSuccessAccountBinding accountContent,
      @NonNull ConstraintLayout memberHeader, @NonNull CheckoutSuccessGuestBinding guestContent,
      @NonNull NestedScrollView scrollView, @NonNull ImageView closeButton,
      @NonNull TextView guestGreeting) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.accountContainer = accountContainer;
    this.guestContainer = guestContainer;
    this.memberGreeting = memberGreeting;
    this.successImage = successImage;
    this.accountContent = accountContent;
    this.memberHeader = memberHeader;
    this.guestContent = guestContent;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.guestGreeting = guestGreeting;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root for bind; with true
    // it would return parent.
    View root = inflater.inflate(LayoutIds2.scrollContent, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if both closeButton and
    // errorText are missing, the error names only closeButton, because id holds the last ID tried.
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
      RelativeLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      RelativeLayout guestContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestContainer == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView memberGreeting = ViewBindings.findChildViewById(rootView, id);
      if (memberGreeting == null) {
        break missingId;
      }

      id = ResourceIds.heroImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = ResourceIds.summarySection;
      View accountContent = ViewBindings.findChildViewById(rootView, id);
      if (accountContent == null) {
        break missingId;
      }
      // The summary child's nested binding is made at once, so it is built even if a later lookup
      // fails and the whole bind throws.
      CheckoutSuccessAccountBinding binding_summarySection = CheckoutSuccessAccountBinding.bind(accountContent);

      id = ResourceIds.contentLayout;
      ConstraintLayout memberHeader = ViewBindings.findChildViewById(rootView, id);
      if (memberHeader == null) {
        break missingId;
      }

      id = ResourceIds.detailSection;
      View guestContent = ViewBindings.findChildViewById(rootView, id);
      if (guestContent == null) {
        break missingId;
      }
      CheckoutSuccessGuestBinding binding_detailSection = CheckoutSuccessGuestBinding.bind(guestContent);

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
      TextView guestGreeting = ViewBindings.findChildViewById(rootView, id);
      if (guestGreeting == null) {
        break missingId;
      }

      // The nested bindings, not their raw views, fill accountContent and guestContent. The cast
      // of rootView to ConstraintLayout happens only after all twelve children were found.
      return new ScrollContentBinding((ConstraintLayout) rootView, backButton, shareButton,
          accountContainer, guestContainer, memberGreeting, successImage, binding_summarySection, memberHeader,
          binding_detailSection, scrollView, closeButton, guestGreeting);
    }
    // getResourceName gives the resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
