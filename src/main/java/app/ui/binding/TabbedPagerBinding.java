/*
 * Binds a tabbed pager whose ConstraintLayout root holds a button, a TabLayout and a ViewPager2.
 * Those three children are required, and bind throws, naming the first one it cannot find. Three
 * further children, toolbar, bottom button and page indicator, are looked up without checks. This
 * lets the same binding serve roots that lack them. inflate creates the tree and then calls bind,
 * so both paths share that lookup logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The wallet dialog's toolbar, bottom button and page indicator; null where the layout has
   * none (the dashboard's tab strip).
   */
  public final Toolbar toolbar;

  public final AppCompatButton bottomButton;

  public final TabLayout pageIndicator;

  /**
   * The three trailing parameters may be null, matching the unchecked lookups in bind.
   */
  private TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @Nullable Toolbar toolbar,
      @Nullable AppCompatButton bottomButton, @Nullable TabLayout pageIndicator) {
    this.rootView = rootView;
    this.button = button;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.bottomButton = bottomButton;
    this.pageIndicator = pageIndicator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the dialogWallet layout with attachToRoot false, so the returned view is the root
    // that bind casts. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds2.dialogWallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first three lookups can fail. For example, a root without a viewPager child throws
   * with the viewPager resource name, while a root missing only the toolbar returns a binding
   * whose toolbar is null.
   */
  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.imageButton;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.pagerTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // These lookups never set id and never break, so a missing view leaves its field null
      // instead of reaching the error path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, ResourceIds.walletToolbar);
      AppCompatButton bottomButton = ViewBindings.findChildViewById(rootView, ResourceIds.walletBottomButton);
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, ResourceIds.walletPageIndicator);
      // The root is cast only after the required lookups. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new TabbedPagerBinding((ConstraintLayout) rootView, button, tabLayout, viewPager,
          toolbar, bottomButton, pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
