/*
 * Lets the user name the current basket and save it as a favorite order, returning RESULT_OK once
 * it is saved. start wraps the basket with Parceler into the extras and opens this screen for a
 * result. Text changes toggle the done button. A tap on done either shows the empty-name message,
 * or saves and refreshes favorites in a background task behind a loading dialog. A failure keeps
 * the screen open and shows the error.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.services.FavoriteOrderService;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import ui.helpers.ActivityNavigator;
import com.seltatix.nomnomuisdk.utils.EditTextWatcher;

import org.parceler.Parcels;

public class AddFavoriteOrderActivity extends BaseActivity implements TextWatcher {
	@BindView(R.id.doneBtn)
	Button doneBtn;
	@BindView(R.id.orderName)
	MaterialEditText orderName;
	@BindView(R.id.emptyNameErrorMessage)
	LinearLayoutCompat emptyNameErrorMessage;

	/**
	 * Reads back the basket that start stored under the same "basket" key; Parcels.unwrap restores
	 * the object from its Parceler wrapper.
	 */
	private Basket getBasket() {
		Bundle args = ActivityNavigator.getExtras(this);
		Parcelable p = args.getParcelable("basket");
		return Parcels.unwrap(p);
	}


	public static void start(Activity caller, Basket basket) {
		Bundle args = new Bundle();
		args.putParcelable("basket", Parcels.wrap(basket));
		// The caller gets 8001 as the request code together with the result set in onClick.
		ActivityNavigator.startActivityForResult(caller, AddFavoriteOrderActivity.class, args, 8001);
	}

	@Override
	protected BaseActivity.ToolbarType getToolbarType() {
		return BaseActivity.ToolbarType.BTT;
	}

	@Override
	protected boolean isBackButtonVisible() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_favorite_order);
		ButterKnife.bind(this);
		setToolbarTitle(getString(R.string.favoriteOrderTitle));
		// Two watchers are attached: the SDK's EditTextWatcher, and this activity, whose
		// afterTextChanged keeps the done button in step with the text.
		orderName.addTextChangedListener(new EditTextWatcher(orderName));
		orderName.addTextChangedListener(this);
	}

	@OnClick(R.id.doneBtn)
	public void onClick() {
		// updateDoneButtonState keeps the enabled state meaning the name is not empty.
		if(doneBtn.isEnabled()) {
			emptyNameErrorMessage.setVisibility(View.INVISIBLE);
			LoadingDialog.show(AddFavoriteOrderActivity.this);
			BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
				@Override
				public void run() throws Exception {
					String favoriteName = orderName.getText().toString();
					FavoriteOrderService.getInstance().addFavorite(getBasket(), favoriteName);
					// The refresh uses DataSource.OriginalData after the add, so the list reloads
					// with the new entry.
					FavoriteOrderService.getInstance().refreshFavorites(DataSource.OriginalData);
				}
			}, new BackgroundTaskUtils.Callback() {
				@Override
				public void onResult(Exception e) {
					// The loading dialog is hidden on both paths, before the result is handled.
					LoadingDialog.hide();
					if (e == null) {
						// RESULT_OK tells the activity that called start that a favorite was
						// added.
						setResult(RESULT_OK);
						finish();
					} else {
						AppHelper.showError(AddFavoriteOrderActivity.this, e);
					}
				}
			});
		}else {
			emptyNameErrorMessage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		updateDoneButtonState();
	}

	/**
	 * Enables the button for any non-empty name, including one made only of spaces; an empty field
	 * disables it.
	 */
	void updateDoneButtonState() {
		if(!orderName.getText().toString().isEmpty()) {
			doneBtn.setEnabled(true);
		}else {
			doneBtn.setEnabled(false);
		}
	}
}
