/*
 * Binds PayActivity to its layout. Eight views are stored in the activity's fields, including a
 * refresh layout, an auto-reload switch and two text switchers. Three clickable views are wired to
 * onMergeCardClicked, onAddValueClicked and onSettingsIconClicked. None of the clickable views is
 * stored in the activity, so this binding keeps the only references used to detach their listeners
 * in unbind.
 */
package com.seltatix.apps.stock.views.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * Listener owners; they are assigned in a different order from their declaration, but each is
     * set once in the constructor.
     */
    private View viewAddValue;
    private View viewSettingsIcon;
    private View viewTransferValue;

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        target.autoReloadText = Utils.findRequiredViewAsType(source, R.id.autoReloadText, "field 'autoReloadText'", DrabeLioTextView.class);
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
        target.autoReloadSwitch = Utils.findRequiredViewAsType(source, R.id.autoReloadSwitch, "field 'autoReloadSwitch'", SwitchCompat.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTextSwitcherInteger = Utils.findRequiredViewAsType(source, R.id.textSwitcherInteger, "field 'mTextSwitcherInteger'", TextSwitcher.class);
        target.mTextSwitcherDecimal = Utils.findRequiredViewAsType(source, R.id.textSwitcherDecimal, "field 'mTextSwitcherDecimal'", TextSwitcher.class);
        target.blurViewForBottom = Utils.findRequiredViewAsType(source, R.id.blurViewForBottom, "field 'blurViewForBottom'", ImageView.class);
        // rootView comes from the id container and is kept as a plain View, so the lookup checks
        // only that it exists.
        target.rootView = Utils.findRequiredView(source, R.id.container, "field 'rootView'");
        // The transferValue view calls onMergeCardClicked; the id and the handler names differ.
        view = Utils.findRequiredView(source, R.id.transferValue, "method 'onMergeCardClicked'");
        viewTransferValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMergeCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.addValue, "method 'onAddValueClicked'");
        viewAddValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddValueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.settingsIcon, "method 'onSettingsIconClicked'");
        viewSettingsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSettingsIconClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied locally so the field can be nulled first and a second unbind is rejected at the
        // check below.
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoReloadText = null;
        target.cardImage = null;
        target.autoReloadSwitch = null;
        target.swipeRefreshLayout = null;
        target.mTextSwitcherInteger = null;
        target.mTextSwitcherDecimal = null;
        target.blurViewForBottom = null;
        target.rootView = null;

        // Clearing the listeners stops the three views from keeping the activity reachable.
        viewTransferValue.setOnClickListener(null);
        viewTransferValue = null;
        viewAddValue.setOnClickListener(null);
        viewAddValue = null;
        viewSettingsIcon.setOnClickListener(null);
        viewSettingsIcon = null;
    }
}
