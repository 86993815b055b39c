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
 * View binding for layout/activity_checkout_success.xml.
 */
public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final android.widget.ImageView successImage;

  @NonNull
  public final android.widget.LinearLayout memberHeader;

  @NonNull
  public final android.widget.TextView memberGreeting;

  @NonNull
  public final android.widget.TextView guestGreeting;

  @NonNull
  public final android.widget.FrameLayout accountContainer;

  @NonNull
  public final app.ui.binding.CheckoutSuccessAccountBinding accountContent;

  @NonNull
  public final android.widget.FrameLayout guestContainer;

  @NonNull
  public final app.ui.binding.CheckoutSuccessGuestBinding guestContent;

  private ScrollContentBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.ImageButton closeButton, @NonNull android.widget.ImageView successImage, @NonNull android.widget.LinearLayout memberHeader, @NonNull android.widget.TextView memberGreeting, @NonNull android.widget.TextView guestGreeting, @NonNull android.widget.FrameLayout accountContainer, @NonNull app.ui.binding.CheckoutSuccessAccountBinding accountContent, @NonNull android.widget.FrameLayout guestContainer, @NonNull app.ui.binding.CheckoutSuccessGuestBinding guestContent) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.successImage = successImage;
    this.memberHeader = memberHeader;
    this.memberGreeting = memberGreeting;
    this.guestGreeting = guestGreeting;
    this.accountContainer = accountContainer;
    this.accountContent = accountContent;
    this.guestContainer = guestContainer;
    this.guestContent = guestContent;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checkout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      android.widget.ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.successImage;
      android.widget.ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }
      id = R.id.memberHeader;
      android.widget.LinearLayout memberHeader = ViewBindings.findChildViewById(rootView, id);
      if (memberHeader == null) {
        break missingId;
      }
      id = R.id.memberGreeting;
      android.widget.TextView memberGreeting = ViewBindings.findChildViewById(rootView, id);
      if (memberGreeting == null) {
        break missingId;
      }
      id = R.id.guestGreeting;
      android.widget.TextView guestGreeting = ViewBindings.findChildViewById(rootView, id);
      if (guestGreeting == null) {
        break missingId;
      }
      id = R.id.accountContainer;
      android.widget.FrameLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }
      id = R.id.accountContent;
      View accountContentView = ViewBindings.findChildViewById(rootView, id);
      if (accountContentView == null) {
        break missingId;
      }
      app.ui.binding.CheckoutSuccessAccountBinding accountContent = app.ui.binding.CheckoutSuccessAccountBinding.bind(accountContentView);
      id = R.id.guestContainer;
      android.widget.FrameLayout guestContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestContainer == null) {
        break missingId;
      }
      id = R.id.guestContent;
      View guestContentView = ViewBindings.findChildViewById(rootView, id);
      if (guestContentView == null) {
        break missingId;
      }
      app.ui.binding.CheckoutSuccessGuestBinding guestContent = app.ui.binding.CheckoutSuccessGuestBinding.bind(guestContentView);
      return new ScrollContentBinding((android.widget.ScrollView) rootView, closeButton, successImage, memberHeader, memberGreeting, guestGreeting, accountContainer, accountContent, guestContainer, guestContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
