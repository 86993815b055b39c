/*
 * Binds a relative-layout screen holding a RecyclerView and a Lottie animation view, passing both
 * to LottieListBinding and keeping the root in its own field. With no variables or observed
 * fields, dirtyFlags only reports a pending rebind between invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class LottieListBindingImpl2 extends LottieListBinding {
  @Nullable
  private static final android.util.SparseIntArray viewIdMap;
  static {
    viewIdMap = new android.util.SparseIntArray();
    // Slot 1 becomes the RecyclerView and slot 2 the animation view in the constructor call;
    // mapBindings sizes the array at 3, leaving slot 0 for the root.
    viewIdMap.put(ResourceIds.lottie_list_recycler, 1 );
    viewIdMap.put(ResourceIds.lottie_list_animation, 2 );
  }
  @Nullable
  private final android.widget.RelativeLayout rrootLayout;
  private long dirtyFlags = -1L;

  public LottieListBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  private LottieListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.airbnb.lottie.LottieAnimationView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.rrootLayout = (android.widget.RelativeLayout) bindings[0];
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
    synchronized(this) {
        // Resets the flag, so hasPendingBindings reports false until the next invalidateAll.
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
    // Returns true for any id and ignores the value, because nothing in this binding reads a
    // variable.
    boolean variableSet = true;
    return variableSet;
  }
}
