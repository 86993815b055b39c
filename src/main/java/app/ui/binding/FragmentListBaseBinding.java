/*
 * An abstract ViewDataBinding base that holds a NestedScrollView and a RecyclerView supplied by a
 * subclass constructor. It passes the local field count straight through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListBaseBinding extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  protected FragmentListBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }
}
