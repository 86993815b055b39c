/*
 * Resolves the six views that ModifierTileListViewHolder needs by id from the source view: the
 * tile recycler, the name text, the collapsed-selection layout, the add/remove image, the selected
 * text and the calories text. It assigns each one to the matching field. unbind nulls all six
 * fields and throws IllegalStateException if it is called again. The holder's constructor
 * configures modifierRecycler and addRemoveImage right after binding, so those lookups must
 * succeed first.
 */
package com.seltatix.apps.stock.views.order.product.modifier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ModifierTileListViewHolder_ViewBinding implements Unbinder {
  private ModifierTileListViewHolder target;

  public ModifierTileListViewHolder_ViewBinding(ModifierTileListViewHolder target, View source) {
    this.target = target;

    // The layout id is modifierItemRecycler while the field is modifierRecycler. The description
    // string names the field so error messages point to it.
    target.modifierRecycler = Utils.findRequiredViewAsType(source, R.id.modifierItemRecycler, "field 'modifierRecycler'", RecyclerView.class);
    target.modifierNameTextView = Utils.findRequiredViewAsType(source, R.id.productModifierName, "field 'modifierNameTextView'", DrabeLioTextView.class);
    target.collapsedSelectionLayout = Utils.findRequiredViewAsType(source, R.id.collapsedSelectionLayout, "field 'collapsedSelectionLayout'", LinearLayout.class);
    target.addRemoveImage = Utils.findRequiredViewAsType(source, R.id.addRemoveImage, "field 'addRemoveImage'", ImageView.class);
    target.selectedTextView = Utils.findRequiredViewAsType(source, R.id.selectedTextView, "field 'selectedTextView'", TextView.class);
    target.addsCaloriesTextView = Utils.findRequiredViewAsType(source, R.id.addsCaloriesTextView, "field 'addsCaloriesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifierTileListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields ensures a repeated unbind fails fast rather than clearing
    // twice.
    this.target = null;

    target.modifierRecycler = null;
    target.modifierNameTextView = null;
    target.collapsedSelectionLayout = null;
    target.addRemoveImage = null;
    target.selectedTextView = null;
    target.addsCaloriesTextView = null;
  }
}
