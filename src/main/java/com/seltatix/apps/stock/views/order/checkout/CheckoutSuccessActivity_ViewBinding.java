/*
 * Binds the order-confirmation layout of CheckoutSuccessActivity with ButterKnife. The constructor
 * resolves twenty required views by id into the activity's fields and routes clicks on three views
 * (directions, close and leave tip) to the activity's single onClick(View). Because all three
 * share one handler, onClick must tell them apart by the view it receives. unbind() nulls every
 * field, then removes the three listeners, and it may be called only once.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.stock.R;

public class CheckoutSuccessActivity_ViewBinding implements Unbinder {
  private CheckoutSuccessActivity target;

  /**
   * These click-bound views are held so unbind() can remove their listeners. directionsButtonView
   * is the same view that is stored in target.directionsButton.
   */
  private View directionsButtonView;

  private View successCloseButtonView;

  private View leaveTipView;

  public CheckoutSuccessActivity_ViewBinding(final CheckoutSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.orderGroupContainer = Utils.findRequiredViewAsType(source, R.id.order_group_container, "field 'orderGroupContainer'", LinearLayout.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.drabeLioWelcomeText, "field 'welcomeText'", TextView.class);
    // Containers found with findRequiredView rather than the typed variant are stored as plain
    // View. Any widget class in the layout satisfies them, so only their presence is checked.
    target.storeContainer = Utils.findRequiredView(source, R.id.store_container, "field 'storeContainer'");
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeImage'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.store_distance, "field 'storeDistance'", TextView.class);
    target.pickupContainer = Utils.findRequiredView(source, R.id.pickup_instructions_container, "field 'pickupContainer'");
    target.pickupIcon = Utils.findRequiredViewAsType(source, R.id.pickup_instructions_icon, "field 'pickupIcon'", ImageView.class);
    target.pickupText = Utils.findRequiredViewAsType(source, R.id.pickup_instructions_text, "field 'pickupText'", TextView.class);
    target.deliveryAddressContainer = Utils.findRequiredViewAsType(source, R.id.delivery_address_container, "field 'deliveryAddressContainer'", LinearLayout.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
    target.deliveryInstructionsContainer = Utils.findRequiredViewAsType(source, R.id.delivery_instructions_container, "field 'deliveryInstructionsContainer'", LinearLayout.class);
    target.deliveryInstructions = Utils.findRequiredViewAsType(source, R.id.delivery_instructions, "field 'deliveryInstructions'", TextView.class);
    target.clockContainer = Utils.findRequiredView(source, R.id.clock_container, "field 'clockContainer'");
    target.clockLottieAnimation = Utils.findRequiredViewAsType(source, R.id.order_ready_clock, "field 'clockLottieAnimation'", LottieAnimationView.class);
    target.orderReadyTime = Utils.findRequiredViewAsType(source, R.id.order_ready_time, "field 'orderReadyTime'", TextView.class);
    target.orderReadyText = Utils.findRequiredViewAsType(source, R.id.order_ready_text, "field 'orderReadyText'", TextView.class);
    target.btnContainer = Utils.findRequiredView(source, R.id.btn_container, "field 'btnContainer'");
    // The directions button is both a field and a click source. It is found once as a View for the
    // listener, then castView checks that it is a Button before storing it and throws if the
    // layout uses another class.
    view = Utils.findRequiredView(source, R.id.direction_button, "field 'directionsButton' and method 'onClick'");
    target.directionsButton = Utils.castView(view, R.id.direction_button, "field 'directionsButton'", Button.class);
    directionsButtonView = view;
    // DebouncingOnClickListener ignores taps that arrive before its re-enable post runs on the
    // main thread, so a quick double tap calls onClick once. The flag is shared by all such
    // listeners, so a tap here also blocks a tap on close or leave tip within the same window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.beanThrowImageView = Utils.findRequiredViewAsType(source, R.id.bean_throw_image_view, "field 'beanThrowImageView'", ImageView.class);
    // The close and leave-tip views pass themselves as v, which is how onClick distinguishes them
    // from the directions button; neither is stored on the activity.
    view = Utils.findRequiredView(source, R.id.success_close_button, "method 'onClick'");
    successCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_tip, "method 'onClick'");
    leaveTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderGroupContainer = null;
    target.welcomeText = null;
    target.storeContainer = null;
    target.storeImage = null;
    target.storeName = null;
    target.storeDistance = null;
    target.pickupContainer = null;
    target.pickupIcon = null;
    target.pickupText = null;
    target.deliveryAddressContainer = null;
    target.deliveryAddress = null;
    target.deliveryInstructionsContainer = null;
    target.deliveryInstructions = null;
    target.clockContainer = null;
    target.clockLottieAnimation = null;
    target.orderReadyTime = null;
    target.orderReadyText = null;
    target.btnContainer = null;
    target.directionsButton = null;
    target.beanThrowImageView = null;

    // Listeners are removed after the fields are nulled. Each anonymous listener holds the final
    // target, so clearing them stops these views from keeping the activity reachable.
    directionsButtonView.setOnClickListener(null);
    directionsButtonView = null;
    successCloseButtonView.setOnClickListener(null);
    successCloseButtonView = null;
    leaveTipView.setOnClickListener(null);
    leaveTipView = null;
  }
}
