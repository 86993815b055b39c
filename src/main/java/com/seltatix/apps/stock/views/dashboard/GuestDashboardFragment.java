/*
 * Base fragment for a guest dashboard screen. Subclasses supply the description text, the image
 * resource and whether the learn-more button shows, and onCreateView applies them once to a layout
 * that is inflated a single time and then reused. The button handlers open the rewards program
 * description or the sign-up screen through the hosting BaseActivity. The unbinder taken in
 * onCreateView is released in onDestroyView, so every view creation binds the fields again.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.auth.SignUpActivity;
import ui.dialog.BaseActivity;
import ui.dialog.BaseFragment;
import com.seltatix.apps.stock.views.rewards.RewardsProgDescriptionActivity;
import ui.helpers.ActivityNavigator;

public abstract class GuestDashboardFragment extends BaseFragment {

    @BindView(R.id.descriptionText)
    TextView descriptionText;
    @BindView(R.id.imageView)
    ImageView imageview;
    @BindView(R.id.learnMore)
    Button learnMoreBtn;

    /** The inflated layout, kept for the fragment's life and reused on later onCreateView calls. */
    View rootView;

    Unbinder unbinder;

    /**
     * Read only on the first inflation; returning false hides the button with GONE, and the reused
     * view keeps it hidden.
     */
    public abstract boolean isLearnMoreVisible();

    public abstract String getDescription();

    public abstract int getImageResId();

    /**
     * Runs only on the first inflation because the reused rootView keeps its state afterward; it
     * sets the button to GONE but never back to VISIBLE.
     */
    private void updateViews() {
        descriptionText.setText(getDescription());
        imageview.setImageResource(getImageResId());
        if (!isLearnMoreVisible()) {
            learnMoreBtn.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void learnMorePressed() {
        // getActivity is null when the fragment is detached, so the launch is skipped then; the
        // cast requires the host to be a BaseActivity.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            RewardsProgDescriptionActivity.launch(activity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and populated only once, then rebound on later calls
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guest_dashboard, container, false);
            unbinder = ButterKnife.bind(this, rootView);

            updateViews();
        }
        // Binding on every call replaces the unbinder, so onDestroyView releases the most recent
        // binding.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick
    public void signUp() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            ActivityNavigator.startActivity(activity, SignUpActivity.class);
        }
    }

}
