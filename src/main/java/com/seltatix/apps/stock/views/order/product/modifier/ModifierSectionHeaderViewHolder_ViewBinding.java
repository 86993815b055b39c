/*
 * Assigns the header and disclaimer text views of ModifierSectionHeaderViewHolder from the source
 * view by id, and unbind clears both fields. Because unbind nulls its target first, the binding
 * can be cleared only once, and a repeated call throws IllegalStateException.
 */
package com.seltatix.apps.stock.views.order.product.modifier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ModifierSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private ModifierSectionHeaderViewHolder target;

  public ModifierSectionHeaderViewHolder_ViewBinding(ModifierSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, raises an error here before the holder can
    // use it.
    target.sectionHeader = Utils.findRequiredViewAsType(source, R.id.sectionHeader, "field 'sectionHeader'", TextView.class);
    target.sectionDisclaimer = Utils.findRequiredViewAsType(source, R.id.sectionDisclaimer, "field 'sectionDisclaimer'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifierSectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeader = null;
    target.sectionDisclaimer = null;
  }
}
