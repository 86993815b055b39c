/*
 * Binds a card layout whose eight child views are found by id and handed to CardImageBinding,
 * while slot 0, which holds the root, is passed as a CardView. The layout has no variables or
 * observed fields, so dirtyFlags only records whether a rebind pass is pending: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class CardItemBindingImpl2 extends CardImageBinding {
  @Nullable
  private static final android.util.SparseIntArray viewIdMap;
  static {
    // Maps each child id to its slot in the array built by mapBindings; card_item_badge_icon maps
    // to 4, so bindings[4] becomes the badge image argument below.
    viewIdMap = new android.util.SparseIntArray();
    viewIdMap.put(ResourceIds.card_item_image, 1 );
    viewIdMap.put(ResourceIds.card_item_overlay, 2 );
    viewIdMap.put(ResourceIds.card_item_badge_layout, 3 );
    viewIdMap.put(ResourceIds.card_item_badge_icon, 4 );
    viewIdMap.put(ResourceIds.card_item_badge_text, 5 );
    viewIdMap.put(ResourceIds.card_item_background, 6 );
    viewIdMap.put(ResourceIds.card_item_title, 7 );
    viewIdMap.put(ResourceIds.card_item_logo, 8 );
  }
  private long dirtyFlags = -1L;

  public CardItemBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The array has nine slots: slot 0 for the root and slots 1 to 8 for the mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }
  private CardItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[6]
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.view.View) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[7]
      );
    // Clears the tag the root carried for lookup, and setRootTag then links the root view to this
    // binding instance.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1l;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
          case 0 : {
              return false;
          }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }


  @Override
  public boolean hasPendingBindings() {
        //Check if Variable is needed to REBIND
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared in this layout, so every id counts as set.
    boolean variableSet = true;
    return variableSet;
  }
}
