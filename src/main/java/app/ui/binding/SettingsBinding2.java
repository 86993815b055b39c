/*
 * Binds the scrolling details layout, which has no data variables, onto ScrollDetailsBinding. The
 * public constructor gathers views with mapBindings into 19 slots placed by sViewsWithIds. The
 * private constructor reorders them into the superclass's field order. dirtyFlags is the only
 * state that changes afterwards: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class SettingsBinding2 extends ScrollDetailsBinding {
  /**
   * Slot numbers do not follow label order, so each must match the bindings index the constructor
   * reads for that field. For example, detailsValueLabel1 maps to 4 and bindings[4] is passed as
   * valueLabel1, while detailsValueLabel2 maps to 10. Slot 0 is absent because it holds the
   * ScrollView root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.detailsIconTertiary, 1);
    sViewsWithIds.put(ResourceIds.detailsValueLabel11, 2);
    sViewsWithIds.put(ResourceIds.detailsValueLabel6, 3);
    sViewsWithIds.put(ResourceIds.detailsValueLabel1, 4);
    sViewsWithIds.put(ResourceIds.detailsValueLabel13, 5);
    sViewsWithIds.put(ResourceIds.detailsValueLabel8, 6);
    sViewsWithIds.put(ResourceIds.detailsValueLabel3, 7);
    sViewsWithIds.put(ResourceIds.detailsValueLabel12, 8);
    sViewsWithIds.put(ResourceIds.detailsValueLabel7, 9);
    sViewsWithIds.put(ResourceIds.detailsValueLabel2, 10);
    sViewsWithIds.put(ResourceIds.detailsValueLabel10, 11);
    sViewsWithIds.put(ResourceIds.detailsValueLabel5, 12);
    sViewsWithIds.put(ResourceIds.detailsSubtitleText, 13);
    sViewsWithIds.put(ResourceIds.detailsValueLabel9, 14);
    sViewsWithIds.put(ResourceIds.detailsValueLabel4, 15);
    sViewsWithIds.put(ResourceIds.detailsTitleText, 16);
    sViewsWithIds.put(ResourceIds.detailsIconPrimary, 17);
    sViewsWithIds.put(ResourceIds.detailsIconSecondary, 18);
  }

  /**
   * Starts at -1, so the binding counts as pending until executeBindings clears it to 0.
   */
  private long dirtyFlags = -1;


  public SettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover indexes 0 through 18, the highest value in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is nothing observed, so no field change requests a
    // rebind.
    return false;
  }

  private SettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Argument order is fixed by the ScrollDetailsBinding constructor: three icons, the ScrollView
    // from slot 0, title, subtitle, then labels 1 to 13.
    super(bindingComponent, root,0
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    this.scrollRoot.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, so the rebind it requests sees every superclass field already set.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared in this layout, so every id counts as set.
    boolean variableSet = true;
    return variableSet;
  }
}
