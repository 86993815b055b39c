/*
 * Wires the three help buttons to the activity's single onClick handler. The constructor finds
 * each required view by id, gives it a debouncing listener that passes the tapped view on, and
 * keeps the view so unbind can detach it. No activity fields are bound, so unbind only clears its
 * own references.
 */
package com.seltatix.apps.stock.views.more.feedback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
    private HelpAndFeedbackActivity target;

    private View sendFeedbackView;
    private View faqsView;
    private View contactCustomerView;

    public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sendFeedback, "method 'onClick'");
        sendFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets onClick tell the buttons apart by id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.faqs, "method 'onClick'");
        faqsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.contactCustomer, "method 'onClick'");
        contactCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Nulling this field does not stop the listeners, which hold the
        // constructor's target, so each listener is removed below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        sendFeedbackView.setOnClickListener(null);
        sendFeedbackView = null;
        faqsView.setOnClickListener(null);
        faqsView = null;
        contactCustomerView.setOnClickListener(null);
        contactCustomerView = null;
    }
}
