/*
 * Gives typed access to the views of the account checkout success layout. These are the title and
 * subtitle, the ready time row with its clock animation, and the store details with address,
 * distance, instructions and store message blocks. They also include the directions and tip
 * buttons. inflate creates the layout from R.layout.view_checkout_success_account and always ends
 * in bind. bind finds the eighteen child views in a fixed order and builds the binding around the
 * root cast to LinearLayout. A binding is returned only when every view is found; otherwise bind
 * throws naming the first missing one.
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
 * View binding for layout/view_checkout_success_account.xml.
 */
public final class CheckoutSuccessAccountBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  /**
   * Both the row containers and the views inside them are bound, so a whole row and its text can
   * be reached separately.
   */
  @NonNull
  public final android.widget.LinearLayout readyTimeContainer;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView clockAnimation;

  @NonNull
  public final android.widget.TextView readyTime;

  @NonNull
  public final android.widget.LinearLayout details;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView storeName;

  @NonNull
  public final android.widget.LinearLayout addressContainer;

  @NonNull
  public final android.widget.TextView address;

  @NonNull
  public final android.widget.TextView distance;

  @NonNull
  public final android.widget.LinearLayout instructionsContainer;

  @NonNull
  public final android.widget.TextView instructions;

  @NonNull
  public final android.widget.LinearLayout storeMessageContainer;

  @NonNull
  public final android.widget.TextView storeMessage;

  @NonNull
  public final android.widget.LinearLayout buttonContainer;

  @NonNull
  public final android.widget.Button directionsButton;

  @NonNull
  public final android.widget.Button tipButton;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments are stored as given.
   */
  private CheckoutSuccessAccountBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle, @NonNull android.widget.LinearLayout readyTimeContainer, @NonNull com.airbnb.lottie.LottieAnimationView clockAnimation, @NonNull android.widget.TextView readyTime, @NonNull android.widget.LinearLayout details, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView storeName, @NonNull android.widget.LinearLayout addressContainer, @NonNull android.widget.TextView address, @NonNull android.widget.TextView distance, @NonNull android.widget.LinearLayout instructionsContainer, @NonNull android.widget.TextView instructions, @NonNull android.widget.LinearLayout storeMessageContainer, @NonNull android.widget.TextView storeMessage, @NonNull android.widget.LinearLayout buttonContainer, @NonNull android.widget.Button directionsButton, @NonNull android.widget.Button tipButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.readyTimeContainer = readyTimeContainer;
    this.clockAnimation = clockAnimation;
    this.readyTime = readyTime;
    this.details = details;
    this.icon = icon;
    this.storeName = storeName;
    this.addressContainer = addressContainer;
    this.address = address;
    this.distance = distance;
    this.instructionsContainer = instructionsContainer;
    this.instructions = instructions;
    this.storeMessageContainer = storeMessageContainer;
    this.storeMessage = storeMessage;
    this.buttonContainer = buttonContainer;
    this.directionsButton = directionsButton;
    this.tipButton = tipButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSuccessAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSuccessAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own root rather than the
    // parent, while the parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_checkout_success_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflating runs the same checks as binding an existing
    // view.
    return bind(root);
  }

  @NonNull
  public static CheckoutSuccessAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failure a single exit. Each lookup writes its id first, so
    // when a break leaves the block, id names the view that was missing. Example: if title through
    // distance are found but instructionsContainer is not, id holds R.id.instructionsContainer and
    // the remaining six lookups never run.
    missingId: {
      id = R.id.title;
      // The lookup searches the root's descendants and returns the view as the local variable's
      // declared type. A view with this id but another class fails with a ClassCastException
      // rather than yielding null.
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.readyTimeContainer;
      android.widget.LinearLayout readyTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (readyTimeContainer == null) {
        break missingId;
      }
      id = R.id.clockAnimation;
      com.airbnb.lottie.LottieAnimationView clockAnimation = ViewBindings.findChildViewById(rootView, id);
      if (clockAnimation == null) {
        break missingId;
      }
      id = R.id.readyTime;
      android.widget.TextView readyTime = ViewBindings.findChildViewById(rootView, id);
      if (readyTime == null) {
        break missingId;
      }
      id = R.id.details;
      android.widget.LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.storeName;
      android.widget.TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }
      id = R.id.addressContainer;
      android.widget.LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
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
      id = R.id.instructionsContainer;
      android.widget.LinearLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }
      id = R.id.instructions;
      android.widget.TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }
      id = R.id.storeMessageContainer;
      android.widget.LinearLayout storeMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeMessageContainer == null) {
        break missingId;
      }
      id = R.id.storeMessage;
      android.widget.TextView storeMessage = ViewBindings.findChildViewById(rootView, id);
      if (storeMessage == null) {
        break missingId;
      }
      id = R.id.buttonContainer;
      android.widget.LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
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
      // Reached only when all eighteen lookups have succeeded. The root itself must be a
      // LinearLayout, or this cast throws.
      return new CheckoutSuccessAccountBinding((android.widget.LinearLayout) rootView, title, subtitle, readyTimeContainer, clockAnimation, readyTime, details, icon, storeName, addressContainer, address, distance, instructionsContainer, instructions, storeMessageContainer, storeMessage, buttonContainer, directionsButton, tipButton);
    }
    // The failure is raised as a NullPointerException whose message ends with the full resource
    // name from getResourceName. Example: if only the tip button is absent, the message names
    // tipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
