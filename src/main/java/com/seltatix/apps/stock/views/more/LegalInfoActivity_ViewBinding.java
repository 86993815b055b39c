/*
 * Binds LegalInfoActivity's two DrabeLioTextView links and routes their clicks to
 * onTermsOfUseClicked and onPrivacyPolicyClicked. Each view is looked up once, cast into the
 * activity field and kept in a private field so that unbind can later detach its listener.
 */
package com.seltatix.apps.stock.views.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class LegalInfoActivity_ViewBinding implements Unbinder {
    private LegalInfoActivity target;

    private View termsOfUseView;
    private View privacyPolicyView;

    public LegalInfoActivity_ViewBinding(LegalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView keeps lookup apart from the type check, so one
        // view can serve as both the field and the click source; either step throws if the id is
        // missing or the type is wrong.
        view = Utils.findRequiredView(source, R.id.termsOfUse, "field 'termsOfUse' and method 'onTermsOfUseClicked'");
        target.termsOfUse = Utils.castView(view, R.id.termsOfUse, "field 'termsOfUse'", DrabeLioTextView.class);
        termsOfUseView = view;
        // DebouncingOnClickListener drops a click that comes right after an earlier one, before
        // the main thread has moved on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsOfUseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onPrivacyPolicyClicked'");
        target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", DrabeLioTextView.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyPolicyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LegalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.termsOfUse = null;
        target.privacyPolicy = null;

        // The listeners captured target, so removing them makes the views drop their reference to
        // the activity.
        termsOfUseView.setOnClickListener(null);
        termsOfUseView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
