/*
 * Assigns the notification preferences screen's three switches, one image, three text views and
 * one location layout from the inflated view tree into the activity's fields, and nulls all eight
 * in unbind. No listeners are attached here.
 */
package com.seltatix.apps.stock.views.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class NotificationPreferencesActivity_ViewBinding implements Unbinder {
  private NotificationPreferencesActivity target;

  /**
   * Each lookup checks both the id and the class, so a view of another type under one of these ids
   * fails the bind with an exception naming the field.
   */
  public NotificationPreferencesActivity_ViewBinding(NotificationPreferencesActivity target,
      View source) {
    this.target = target;

    target.pushNotifications = Utils.findRequiredViewAsType(source, R.id.pushNotifications, "field 'pushNotifications'", SwitchCompat.class);
    target.enableLocation = Utils.findRequiredViewAsType(source, R.id.enableLocation, "field 'enableLocation'", SwitchCompat.class);
    target.emailSubscription = Utils.findRequiredViewAsType(source, R.id.emailSubscription, "field 'emailSubscription'", SwitchCompat.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.notText = Utils.findRequiredViewAsType(source, R.id.notText, "field 'notText'", TextView.class);
    target.locationServicesLayout = Utils.findRequiredViewAsType(source, R.id.locationServicesLayout, "field 'locationServicesLayout'", RelativeLayout.class);
    target.locationSectionHead = Utils.findRequiredViewAsType(source, R.id.locationSectionHead, "field 'locationSectionHead'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes the method single-use: a second call finds null
    // and throws.
    NotificationPreferencesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushNotifications = null;
    target.enableLocation = null;
    target.emailSubscription = null;
    target.background = null;
    target.emailText = null;
    target.notText = null;
    target.locationServicesLayout = null;
    target.locationSectionHead = null;
  }
}
