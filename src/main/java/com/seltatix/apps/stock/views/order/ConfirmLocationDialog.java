/*
 * Asks the user to confirm the shown store or change it, reports the choice to a
 * ConfirmLocationListener and then closes. newInstance stores the store name in the arguments and
 * hands over the listener. onCreateView binds the views, and setUpViews fills in the text and
 * attaches both button handlers. The width is a fraction of the base dialog width, and the height
 * wraps the content.
 */
package com.seltatix.apps.stock.views.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.BaseDialogFragment;

public class ConfirmLocationDialog extends BaseDialogFragment {

	private static final String storeNameKey = ConfirmLocationDialog.class.getSimpleName() + ".Store_name";
	@BindView(R.id.confirmButton)
	Button mConfirmButton;
	@BindView(R.id.changeLocationButton)
	Button mConfirmChangesButton;
	@BindView(R.id.storeTextView)
	TextView mStoreTextView;
	/**
	 * Set only by newInstance and not kept in the arguments, so a dialog the framework rebuilds
	 * has a null listener; both click handlers check for that and still dismiss.
	 */
	private ConfirmLocationListener listener;

	public static ConfirmLocationDialog newInstance(String storeName, ConfirmLocationListener listener) {
		ConfirmLocationDialog fragment = new ConfirmLocationDialog();
		fragment.setListener(listener);
		Bundle bundle = new Bundle();
		bundle.putString(storeNameKey, storeName);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_confirm_location, container, false);
		ButterKnife.bind(this, view);
		setUpViews();
		return view;
	}

	private String getStoreName() {
		Bundle bundle = getArguments();
		// Falls back to an empty string when there are no arguments or no stored name, so the text
		// view is never given null.
		return bundle != null ? bundle.getString(storeNameKey, "") : "";
	}

	private void setUpViews() {
		mStoreTextView.setText(getStoreName());
		mConfirmChangesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onChangeLocation();
				}
				dismissAllowingStateLoss();
			}
		});
		mConfirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onConfirm();
				}
				dismissAllowingStateLoss();
			}
		});
	}

	private void setListener(ConfirmLocationListener listener) {
		this.listener = listener;
	}

	@Override
	protected int getDialogHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	protected int getDialogWidth() {
		// Takes 90% of the base width, truncated by the int cast: a base of 1001 pixels gives 900.
		return (int)(super.getDialogWidth()*0.9);
	}

	public interface ConfirmLocationListener {
		void onChangeLocation();

		void onConfirm();
	}

}
