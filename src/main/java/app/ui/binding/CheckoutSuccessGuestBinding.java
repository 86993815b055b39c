/*
 * Binds the views of the guest checkout success layout. These are the title, subtitle, ready time,
 * address and distance, the instructions separator, header and text, the directions and tip
 * buttons, and a sign-up profile view. inflate builds the layout from
 * R.layout.view_checkout_success_guest and passes its root to bind. bind looks the eleven views up
 * in that order and wraps them with the root cast to LinearLayout. Any missing view makes bind
 * throw instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding for layout/view_checkout_success_guest.xml.
 */
public final class CheckoutSuccessGuestBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView readyTime;

  @NonNull
  public final android.widget.TextView address;

  @NonNull
  public final android.widget.TextView distance;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final android.view.View instructionsSeparator;

  @NonNull
  public final android.widget.TextView instructionsHeader;

  @NonNull
  public final android.widget.TextView instructions;

  @NonNull
  public final android.widget.Button directionsButton;

  @NonNull
  public final android.widget.Button tipButton;

  /**
   * The sign-up layout is bound like every other field, so the layout must contain it for bind to
   * succeed.
   */
  @NonNull
  public final com.seltatix.apps.stock.views.order.checkout.CheckoutSuccessSignUpLayout profileView;

  private CheckoutSuccessGuestBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView readyTime, @NonNull android.widget.TextView address, @NonNull android.widget.TextView distance, @NonNull android.view.View instructionsSeparator, @NonNull android.widget.TextView instructionsHeader, @NonNull android.widget.TextView instructions, @NonNull android.widget.Button directionsButton, @NonNull android.widget.Button tipButton, @NonNull com.seltatix.apps.stock.views.order.checkout.CheckoutSuccessSignUpLayout profileView) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.readyTime = readyTime;
    this.address = address;
    this.distance = distance;
    this.instructionsSeparator = instructionsSeparator;
    this.instructionsHeader = instructionsHeader;
    this.instructions = instructions;
    this.directionsButton = directionsButton;
    this.tipButton = tipButton;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSuccessGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSuccessGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the returned root is always the
    // inflated view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_success_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSuccessGuestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id that found nothing.
    // Example: if only profileView is absent, the first ten lookups succeed and the error names
    // profileView.
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.readyTime;
      android.widget.TextView readyTime = ViewBindings.findChildViewById(rootView, id);
      if (readyTime == null) {
        break missingId;
      }
      id = R.id.address;
      android.widget.TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      id = R.id.distance;
      android.widget.TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }
      id = R.id.instructionsSeparator;
      android.view.View instructionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (instructionsSeparator == null) {
        break missingId;
      }
      id = R.id.instructionsHeader;
      android.widget.TextView instructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (instructionsHeader == null) {
        break missingId;
      }
      id = R.id.instructions;
      android.widget.TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }
      id = R.id.directionsButton;
      android.widget.Button directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }
      id = R.id.tipButton;
      android.widget.Button tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }
      id = R.id.profileView;
      com.seltatix.apps.stock.views.order.checkout.CheckoutSuccessSignUpLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      // The root passed to bind must be a LinearLayout, or this cast throws a ClassCastException
      // even after all lookups have succeeded.
      return new CheckoutSuccessGuestBinding((android.widget.LinearLayout) rootView, title, subtitle, readyTime, address, distance, instructionsSeparator, instructionsHeader, instructions, directionsButton, tipButton, profileView);
    }
    // getResourceName turns the failed id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
