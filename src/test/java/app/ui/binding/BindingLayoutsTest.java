package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.seltatix.apps.stock.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The layouts hold every view their binding classes require, and the data-binding layouts reach
 * their binding classes through the generated mappers (root tag, layout id, mapper chain).
 */
@RunWith(AppTestRunner.class)
public class BindingLayoutsTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void dataBindingLayoutsBuildTheirBindingClass() {
        ViewDataBinding redeemed = DataBindingUtil.inflate(inflater(), R.layout.dialog_reward_redeemed, null, false);
        assertTrue(redeemed instanceof ToolbarBinding);
        assertSame(redeemed, DataBindingUtil.getBinding(redeemed.getRoot()));
        ViewDataBinding tip = DataBindingUtil.inflate(inflater(), R.layout.tip_success_dialog, null, false);
        assertTrue(tip instanceof ConstraintDataBinding);
    }

    @Test
    public void layoutsHoldTheViewsTheirBindingsLookUp() {
        // These bindings find their views through numeric ResourceIds fields, which public_bindings.xml pins.
        ToolbarScreenBinding screen = ToolbarScreenBinding.inflate(inflater());
        assertNotNull(screen.primaryList);
        assertNotNull(TwoPanelBinding.inflate(inflater()).getRoot());
        assertNotNull(ScrollContentBinding.inflate(inflater()).getRoot());
    }
}
