/*
 * Binds a payment row on a ConstraintLayout root. inflate builds LayoutIds2.paymentRow, optionally
 * adds it to the parent, and calls bind. bind finds six children by ID, one after another, and
 * stores them with the root that getRoot returns. The first lookup that returns null ends the
 * method with a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class PaymentRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout rightFrame;

  private PaymentRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull FrameLayout leftFrame, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout rightFrame) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.leftFrame = leftFrame;
    this.contentLayout = contentLayout;
    this.rightFrame = rightFrame;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only sizes the root. Adding it is the next
    // step's job.
    View root = inflater.inflate(LayoutIds2.paymentRow, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.paymentRowTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.paymentRowSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.paymentRowIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.paymentRowLeftFrame;
      // The left and right frames use separate IDs, and each is required on its own, so removing
      // either one fails bind.
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = ResourceIds.paymentRowContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentRowRightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // The root is cast only after all six views are found. A root of another type throws
      // ClassCastException here.
      return new PaymentRowBinding((ConstraintLayout) rootView, titleText, subtitleText, iconImage,
          leftFrame, contentLayout, rightFrame);
    }
    // id names the lookup that returned null, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
