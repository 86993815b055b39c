/*
 * Finds the category row's container and its two text views by id in the source view and assigns
 * them to the fields of ModifierCategoryViewHolder. findRequiredViewAsType fails if a view is
 * missing or has a different type. unbind nulls those three fields.
 */
package com.seltatix.apps.stock.views.order.product.modifier;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ModifierCategoryViewHolder_ViewBinding implements Unbinder {
  private ModifierCategoryViewHolder target;

  public ModifierCategoryViewHolder_ViewBinding(ModifierCategoryViewHolder target, View source) {
    this.target = target;

    target.mCategoryContainer = Utils.findRequiredViewAsType(source, R.id.categoryContainer, "field 'mCategoryContainer'", LinearLayoutCompat.class);
    target.mCategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.categoryNameTextView, "field 'mCategoryNameTextView'", DrabeLioTextView.class);
    target.mCategorySelectionsTextView = Utils.findRequiredViewAsType(source, R.id.categorySelectionsTextView, "field 'mCategorySelectionsTextView'", DrabeLioTextView.class);
  }

  @Override
  public void unbind() {
    ModifierCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind throw
    // IllegalStateException instead of silently clearing again.
    this.target = null;

    target.mCategoryContainer = null;
    target.mCategoryNameTextView = null;
    target.mCategorySelectionsTextView = null;
  }
}
