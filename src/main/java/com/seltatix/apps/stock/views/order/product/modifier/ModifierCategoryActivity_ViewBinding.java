/*
 * Looks up the toolbar, the modifier list and the save button in the source view and stores them
 * in the activity's fields. Debounced clicks on the save button are routed to target.saveChanges.
 * unbind reverses this by clearing the fields and detaching the click listener, and it may run
 * only once per binding.
 */
package com.seltatix.apps.stock.views.order.product.modifier;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ModifierCategoryActivity_ViewBinding implements Unbinder {
  private ModifierCategoryActivity target;

  /**
   * The button is kept here so unbind can remove the listener set in the constructor.
   */
  private View saveChangesButton;

  public ModifierCategoryActivity_ViewBinding(ModifierCategoryActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mModifierRecyclerView = Utils.findRequiredViewAsType(source, R.id.modifierRecyclerView, "field 'mModifierRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.saveChangesButton, "method 'saveChanges'");
    saveChangesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveChanges();
      }
    });
  }

  @Override
  public void unbind() {
    ModifierCategoryActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mModifierRecyclerView = null;

    saveChangesButton.setOnClickListener(null);
    saveChangesButton = null;
  }
}
