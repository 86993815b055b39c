/*
 * Binds a constraint-layout item holding an image, a title, a text and two buttons, passing them
 * to ActionItemBaseBinding and keeping the root in rrootLayout. The layout has no variables or
 * observed fields, so the binding only tracks whether a rebind pass is pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class SummaryBindingImpl extends ActionItemBaseBinding {
  @Nullable
  private static final android.util.SparseIntArray viewIdMap;
  static {
    viewIdMap = new android.util.SparseIntArray();
    // Slot numbers index the array from mapBindings: summary_button maps to 4 and
    // summary_other_button to 5. The constructor passes bindings[5] before bindings[4], so the
    // argument order, not the slot order, decides which field each button lands in.
    viewIdMap.put(ResourceIds.summary_image, 1 );
    viewIdMap.put(ResourceIds.summary_title, 2 );
    viewIdMap.put(ResourceIds.summary_text, 3 );
    viewIdMap.put(ResourceIds.summary_button, 4 );
    viewIdMap.put(ResourceIds.summary_other_button, 5 );
  }
  @Nullable
  private final androidx.constraintlayout.widget.ConstraintLayout rrootLayout;
  private long dirtyFlags = -1L;

  public SummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }
  private SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatButton) bindings[5]
      , (androidx.appcompat.widget.AppCompatButton) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    // Slot 0 holds the root; its tag is cleared before setRootTag links the root view to this
    // binding.
    this.rrootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rrootLayout.setTag(null);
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
    // Only clears the pending flag; with nothing bound, there is no view update to perform.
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
    boolean variableSet = true;
    return variableSet;
  }
}
