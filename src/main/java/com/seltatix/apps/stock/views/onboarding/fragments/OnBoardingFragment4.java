/*
 * Shows the last onboarding page and sends the user to sign-up or log-in, first telling the shared
 * SessionManager which choice was tapped. onCreateView binds this fragment to its inflated view
 * and keeps the Unbinder. onDestroyView then releases the binding, so it does not outlive the
 * fragment's view.
 */
package com.seltatix.apps.stock.views.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.managers.SessionManager;
import com.seltatix.apps.stock.views.auth.LogInActivity;
import com.seltatix.apps.stock.views.auth.SignUpActivity;
import ui.helpers.ActivityNavigator;

public class OnBoardingFragment4 extends Fragment {
	Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_onboarding_4, container, false);
		unbinder = ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(unbinder!=null)
			unbinder.unbind();
	}
	@OnClick
	public void onCreateAccountButtonClick()
	{
		SessionManager.getInstance().onCreateAccountTapped();
		// requireActivity throws IllegalStateException when the fragment is not attached, so a tap
		// arriving after detach fails rather than starting from a missing context.
		ActivityNavigator.startActivity(requireActivity(), SignUpActivity.class);
	}
	@OnClick
	public void onSignInButtonClick()
	{
		SessionManager.getInstance().onSignInTapped();
		ActivityNavigator.startActivity(requireActivity(), LogInActivity.class);
	}
}
