/*
 * Binds EGiftActivity's Lottie progress animation and its eGift WebView from the source view in
 * the constructor, failing when either id is absent or has another type. unbind nulls both fields
 * and throws if the bindings were already cleared.
 */
package com.seltatix.apps.stock.views.egift;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.stock.R;

public class EGiftActivity_ViewBinding implements Unbinder {
  private EGiftActivity target;

  public EGiftActivity_ViewBinding(EGiftActivity target, View source) {
    this.target = target;

    target.eGiftProgressBar = Utils.findRequiredViewAsType(source, R.id.eGiftProgressBar, "field 'eGiftProgressBar'", LottieAnimationView.class);
    target.eGiftPasswordWebView = Utils.findRequiredViewAsType(source, R.id.eGiftPasswordWebView, "field 'eGiftPasswordWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    EGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's null checks make its WebView callbacks skip
    // their view updates.
    target.eGiftProgressBar = null;
    target.eGiftPasswordWebView = null;
  }
}
