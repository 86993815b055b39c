/*
 * Abstract data binding for a layout with five ConstraintLayout panels. Its concrete subclass
 * passes the located panels to the protected constructor and the remaining arguments on to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public final ConstraintLayout topPanel;

  public final ConstraintLayout middlePanel;

  public final ConstraintLayout bottomPanel;

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  /**
   * The five panels are stored as given, without null checks.
   */
  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topPanel, ConstraintLayout middlePanel, ConstraintLayout bottomPanel,
      ConstraintLayout leftPanel, ConstraintLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.bottomPanel = bottomPanel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }
}
