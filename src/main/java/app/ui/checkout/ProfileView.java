/*
 * Declares the view contract a presenter drives: date picking, loading, empty, success and error
 * states, clearing input, and showing a User.
 */
package app.ui.checkout;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.EditText;

import com.seltatix.DrabeLioCoreSDK.Models.User;

public interface ProfileView {
    void showDatePicker(int year, int month, int day, DatePickerDialog.OnDateSetListener listener);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void dismissProgress();

    void setRefreshing(boolean refreshing);

    void clearInput(EditText input);

    void showSuccess();

    /**
     * The view takes the raw exception and decides how to present it.
     */
    void showError(Exception e);

    Activity getActivity();

    void showUser(User user);
}
