/*
 * Binds the progress spinner of PreloadMetaDataActivity from the source view in the constructor
 * and clears it in unbind; a second unbind throws because target is already null.
 */
package com.seltatix.apps.stock.views.dataloader;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class PreloadMetaDataActivity_ViewBinding implements Unbinder {
  private PreloadMetaDataActivity target;

  public PreloadMetaDataActivity_ViewBinding(PreloadMetaDataActivity target, View source) {
    this.target = target;

    // Fails when the layout lacks progressSpinner or when that view is not a ProgressBar.
    target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.progressSpinner, "field 'progressSpinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PreloadMetaDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressSpinner = null;
  }
}
