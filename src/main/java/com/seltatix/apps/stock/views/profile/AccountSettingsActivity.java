/*
 * Lets the signed-in user edit their profile: it fills the form from the session's current user,
 * rechecks every field on each edit, and enables Save only when something differs from the stored
 * user and all checks pass. Saving copies the field values back onto that same user object and
 * runs `updateUser` on a background task. The date picker writes `selectedYear`, `selectedMonth`
 * and `selectedDay` and sets `dateChosen`, which the birthday check and the save step both read.
 * `onCreate` must inflate `binding` before any field is touched, and it adds the text watchers
 * only after the fields are filled.
 */
package com.seltatix.apps.stock.views.profile;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

import logging.Logger;

import ui.dialog.BaseActivity;
import ui.dialog.DatePickerHelper;
import ui.dialog.LoadingDialog;

import ui.helpers.ActivityNavigator;
import ui.helpers.CapitalizingTextWatcher;
import ui.helpers.DimensionUtils;
import ui.helpers.Validators;

import app.analytics2.AnalyticsTracker;
import app.data.UserSessionManager;
import app.di.ResourceIds;
import app.di.StringIds;
import app.location.BroadcastUtils;
import app.location.DateFormats;
import app.ui.binding.FormEditTextsBinding;
import app.util3.AppHelper;
import app.util3.DateUtils;
import app.util3.EmailDomainValidator;
import app.util3.NetworkUtils;

public class AccountSettingsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TextWatcher {

  /**
   * Created in `onCreate` and used only by `validateEmail`, so it must exist before the first text
   * change triggers validation.
   */
  EmailDomainValidator emailValidator;

  /**
   * The picker's current date, with `Calendar`'s zero-based month. It is set to today in
   * `onCreate` unless `skipDefaultDate` is true, and it is the date that `showDatePicker` opens
   * on.
   */
  private int selectedYear;
  boolean skipDefaultDate = false;
  private int selectedMonth;
  private int selectedDay;
  /**
   * Becomes true only in `onDateSet`. Until then the age check is skipped and `saveProfile` leaves
   * the stored birthday alone.
   */
  boolean dateChosen = false;
  private FormEditTextsBinding binding;

  private void populateEmail(User user) {
    String email = user.communicationEmail();
    binding.emailAddressInput.setText(email);
  }

  /**
   * The activity's own watcher drives validation and Save state for each field. The name fields
   * also get a capitalizing watcher. The phone formatter is added before the activity's watcher,
   * so it runs first on each phone edit.
   */
  private void addTextWatchers() {
    binding.firstNameInput.addTextChangedListener(this);
    binding.lastNameInput.addTextChangedListener(this);
    binding.firstNameInput.addTextChangedListener(new CapitalizingTextWatcher(binding.firstNameInput));
    binding.lastNameInput.addTextChangedListener(new CapitalizingTextWatcher(binding.lastNameInput));
    binding.phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    binding.phoneInput.addTextChangedListener(this);
    binding.zipInput.addTextChangedListener(this);
    binding.birthdayInput.addTextChangedListener(this);
    binding.emailAddressInput.addTextChangedListener(this);
    binding.confirmEmailInput.addTextChangedListener(this);
  }

  private void setDateToToday() {
    final Calendar calendar = Calendar.getInstance();
    selectedYear = calendar.get(Calendar.YEAR);
    selectedMonth = calendar.get(Calendar.MONTH);
    selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * With no date picked, this passes regardless of what the birthday field shows. Otherwise the
   * picked date must make the user at least 13. This method sets the error on failure but never
   * clears it.
   */
  private boolean validateBirthday() {
    boolean isOldEnough = true;
    if (dateChosen) {
      isOldEnough = Validators.isOldEnough(selectedYear, selectedMonth, selectedDay, 13);
    }
    if (!isOldEnough) {
      binding.birthdayInput.setError(getString(StringIds.birthdayRequiredError));
    }
    return isOldEnough;
  }

  private boolean validateEmailConfirmation() {
    String confirmEmail = binding.confirmEmailInput.getText().toString();
    boolean isValid = true;
    if (isEmailChanged()) {
      isValid = confirmEmail.equals(getEmailText());
      if (!isValid)
        binding.confirmEmailInput.setError(getString(StringIds.emailMismatchError));
      else binding.confirmEmailInput.setError(null);
    }

    return isValid;
  }

  private boolean validateEmail() {
    String emailAddressInput = getEmailText();
    boolean isValidEmail = emailValidator.isAllowedEmail(emailAddressInput);
    if (!isValidEmail) {
      binding.emailAddressInput.setError(getString(StringIds.invalidEmailError));
    }
    return isValidEmail;
  }

  /**
   * Each check runs into its own variable before the results are combined. A chained `&&` would
   * stop at the first failure and leave the later fields without their error markers.
   */
  private boolean validateAll() {
    boolean firstNameValid = validateFirstName();
    boolean lastNameValid = validateLastName();
    boolean emailValid = validateEmail();
    boolean phoneValid = validatePhone();
    boolean birthdayValid = validateBirthday();
    boolean zipValid = validateZipCode();
    boolean confirmEmailValid = validateEmailConfirmation();
    return firstNameValid && lastNameValid && emailValid && confirmEmailValid &&  birthdayValid && phoneValid  && zipValid;
  }

  private boolean validateFirstName() {
    boolean isValidFirstName = Validators.hasWordCharacter(getFirstNameText());
    if (!isValidFirstName) {
      binding.firstNameInput.setError(getString(StringIds.firstNameRequiredError));
    }
    return isValidFirstName;
  }

  private boolean validateLastName() {
    boolean isValidLastName = Validators.hasWordCharacter(getLastNameText());
    if (!isValidLastName) {
      binding.lastNameInput.setError(getString(StringIds.lastNameRequiredError));
    }
    return isValidLastName;
  }

  /**
   * An empty phone is valid. Otherwise all non-digits are removed, so "(555) 123-4567" becomes
   * "5551234567" before the 10-digit check. A failing number that starts with 1, such as "1 555
   * 123 4567" becoming "15551234567", gets the area-code message instead of the general one.
   */
  private boolean validatePhone() {
    String phone = getPhoneText();
    boolean isPhoneValid = true;
    if (!TextUtils.isEmpty(phone)) {
      phone = phone.replaceAll("[^\\d]+", "");
      isPhoneValid = Validators.isValidPhone(phone, 10);


      if (!isPhoneValid) {
        String error = getString(StringIds.invalidPhoneError);
        if (phone.startsWith("1")) {
          error = getString(StringIds.invalidPhoneAreaCodeError);
        }

        binding.phoneInput.setError(error);
      }
    }

    return isPhoneValid;
  }

  /**
   * An empty ZIP is valid. Any other value must be exactly 5 digits, so "12345" passes and "1234"
   * or "12345-6789" fails.
   */
  private boolean validateZipCode() {
    String zipCode = getZipCodeText();
    boolean isValidZipCode = true;
    if (!TextUtils.isEmpty(zipCode)) {
      isValidZipCode = Validators.isNumericOfLength(zipCode, 5);
      if (!isValidZipCode && !TextUtils.isEmpty(zipCode)) {
        binding.zipInput.setError(getString(StringIds.invalidZipError));
      }
    }
    return isValidZipCode;
  }

  /**
   * True when the session user has a non-empty stored birthday. This decides whether the birthday
   * field is locked and whether a picked date is saved.
   */
  private boolean hasBirthday() {
    User user = UserSessionManager.getInstance().getCurrentUser();
    return user != null && user.getBirthday() != null && !user.getBirthday().isEmpty();
  }

  private void updateEmailConfirmVisibility() {
    binding.confirmEmailInput.setVisibility(isEmailChanged() ? View.VISIBLE : View.GONE);
  }

  /**
   * Runs once from `onCreate` after the fields are filled. It sets the birthday lock from the
   * stored value, then sets Save the same way `afterTextChanged` does.
   */
  private void updateSaveState() {
    updateBirthdayState(!hasBirthday());
    setSaveEnabled(hasChanges() && validateAll());
  }

  private String getBirthdayText() {
    if (binding.birthdayInput.getText() != null) {
      return binding.birthdayInput.getText().toString();
    }
    return "";
  }

  private String getEmailText() {
    if (binding.emailAddressInput.getText() != null) {
      return binding.emailAddressInput.getText().toString();
    }
    return "";
  }

  private String getFirstNameText() {
    if (binding.firstNameInput.getText() != null) {
      return binding.firstNameInput.getText().toString();
    }
    return "";
  }

  private String getLastNameText() {
    if (binding.lastNameInput.getText() != null) {
      return binding.lastNameInput.getText().toString();
    }
    return "";
  }

  private String getPhoneText() {
    if (binding.phoneInput.getText() != null) {
      return binding.phoneInput.getText().toString();
    }
    return "";
  }

  /**
   * Starts from now, so the time of day is kept and only the date is replaced. For example, year
   * 2000, month 0 and day 15 give January 15, 2000.
   */
  private Date getSelectedDate() {
    //Set the year, month, day from the datepicker
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, selectedYear);
    calendar.set(Calendar.MONTH, selectedMonth);
    calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
    return calendar.getTime();
  }

  private String getZipCodeText() {
    if (binding.zipInput.getText() != null) {
      return binding.zipInput.getText().toString();
    }

    return "";
  }


  /**
   * A null stored address counts as unchanged, so the confirm field stays hidden and unchecked.
   * The current user must not be null here.
   */
  private boolean isEmailChanged() {
    User user = UserSessionManager.getInstance().getCurrentUser();
    if (user.getEmailAddress() != null && !user.getEmailAddress().equals(binding.emailAddressInput.getText().toString()))
      return true;

    return false;
  }

  private void onChangePasswordClick(View view) {
    openUpdatePassword();
  }

  private void onDeleteAccountClick(View view) {
    deleteAccount();
  }

  private void onBirthdayClick(View view) {
    showDatePicker();
  }

  private void onSaveClick(View view) {
    saveProfile();
  }


  /**
   * Without a connection, this shows the wireless settings dialog and does not open the password
   * screen.
   */
  private void openUpdatePassword() {
    if (!NetworkUtils.isNetworkConnected(this)) {
      AppHelper.showWirelessSettingsDialog(this);
      return;
    }
    ActivityNavigator.start(this, UpdatePasswordActivity.class);
  }

  /**
   * The phone is shown with US formatting. The stored birthday is parsed as yyyy-MM-dd and shown
   * as "MMM dd, yyyy" with an ordinal. Any exception during parsing or formatting is logged and
   * leaves the birthday field unset, and the email is still filled. If there is no current user,
   * nothing is filled.
   */
  private void populateFields() {
    User user = UserSessionManager.getInstance().getCurrentUser();
    if (user != null) {
      binding.firstNameInput.setText(user.getFirstName());
      binding.lastNameInput.setText(user.getLastName());
      binding.zipInput.setText(user.getZipCode());

      String phone = "";
      if (null != user.getContactNumber()) {
        phone = PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());
      }
      binding.phoneInput.setText(phone);

      //populate birthday
      try {
        String birthday = user.getBirthday();
        Date date = DateUtils.parseDate(birthday, "yyyy-MM-dd");
        binding.birthdayInput.setText(DateUtils.formatDateWithOrdinal(date, "MMM dd, yyyy"));
      } catch (Exception ex) {
        Logger.logException(ex);
      }

      populateEmail(user);
    }
  }

  /**
   * Uses the date format from the string resources. That format, not the "MMM dd, yyyy" pattern
   * used when filling the field, determines how a picked date appears.
   */
  private void setBirthdayText() {
    DateFormat sdf = DateFormats.newSimpleDateFormat(getString(StringIds.dateFormat));
    binding.birthdayInput.setText(sdf.format(getSelectedDate()));
  }

  /**
   * Sets both the selected and the enabled state, so the button's look follows whether it can be
   * pressed.
   */
  public void setSaveEnabled(boolean enabled) {
    binding.submitButton.setSelected(enabled);
    binding.submitButton.setEnabled(enabled);
  }

  public void showDatePicker() {
    DatePickerHelper.show(this, this, getString(StringIds.selectDateTitle), selectedYear, selectedMonth, selectedDay);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    binding = FormEditTextsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setToolbarTitle(getString(StringIds.accountSettingsTitle));
    emailValidator = new EmailDomainValidator();
    populateFields();
    updateSaveState();
    // The top system inset becomes padding on the header. Only the bottom inset is passed on to
    // the default handling of the root view.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(ResourceIds.rootLayout), new OnApplyWindowInsetsListener() {
      @Override
      public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        findViewById(ResourceIds.headerLayout).setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        return ViewCompat.onApplyWindowInsets(v, insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
      }
    });

    // When `skipDefaultDate` is true, the selected date keeps the values it already has, which are
    // zero for fresh fields.
    if (!skipDefaultDate) {
      setDateToToday();
    }

    // Added after `populateFields`, so the initial `setText` calls do not fire validation.
    // `updateSaveState` above sets the starting Save state instead.
    addTextWatchers();

    binding.changePasswordButton.setOnClickListener(this::onChangePasswordClick);
    binding.deleteAccountButton.setOnClickListener(this::onDeleteAccountClick);
    binding.birthdayInput.setOnClickListener(this::onBirthdayClick);
    binding.submitButton.setOnClickListener(this::onSaveClick);
    AnalyticsTracker.getInstance().logProfileDetails();
  }

  /**
   * Setting the birthday text fires the birthday field's watcher, so validation and the Save state
   * are recomputed with `dateChosen` already true.
   */
  @Override
  public void onDateSet(DatePicker datePicker, int onDateSetYear, int onDateSetMonth, int onDateSetDay) {
    this.selectedYear = onDateSetYear;
    this.selectedMonth = onDateSetMonth;
    this.selectedDay = onDateSetDay;
    dateChosen = true;
    setBirthdayText();
  }

  /**
   * Runs for every watched field, so the confirm email field shows or hides as soon as the email
   * differs from the stored address.
   */
  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    updateEmailConfirmVisibility();
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  /**
   * Recomputes Save after each edit. Unlike `updateSaveState`, it does not refresh the birthday
   * lock.
   */
  @Override
  public void afterTextChanged(Editable editable) {
    boolean allValid = validateAll();
    setSaveEnabled(hasChanges() && allValid);
  }

  /**
   * Needs a connection, as `openUpdatePassword` does. The delete event is logged before the dialog
   * opens.
   */
  public void deleteAccount() {
    if (!NetworkUtils.isNetworkConnected(this)) {
      AppHelper.showWirelessSettingsDialog(this);
      return;
    }

    AnalyticsTracker.getInstance().logDeleteAccount();

    DeleteAccountDialog.Companion.start(this);
  }

  /**
   * Checks the connection and validates again because the method is public and can run without the
   * Save button. The current user object is changed in place before the background update runs.
   */
  public void saveProfile() {
    DimensionUtils.hideKeyboard(this);
    if (!NetworkUtils.isNetworkConnected(this)) {
      AppHelper.showWirelessSettingsDialog(this);
      return;
    }

    if (validateAll()) {
      final User user = UserSessionManager.getInstance().getCurrentUser();
      user.setFirstName(getFirstNameText());
      user.setLastName(getLastNameText());
      // Phones are stored as digits only, so "(555) 123-4567" is saved as "5551234567". An empty
      // field stores "" rather than keeping the old number.
      if (!TextUtils.isEmpty(getPhoneText())) {
        String phone = getPhoneText().replaceAll("[^\\d]+", "");
        user.setContactNumber(phone);
      } else {
        user.setContactNumber("");
      }

      user.setEmailAddress(getEmailText());
      user.setZipCode(getZipCodeText());
      // A birthday picked in the date picker is saved when none is stored yet.
      if (dateChosen && !hasBirthday()) {
        user.setBirthday(DateUtils.formatDate(selectedYear, selectedMonth, selectedDay, "yyyy-MM-dd"));
      }

      // On success the screen goes back and the saved message uses the application instance as its
      // context. On failure the error is shown on this activity. The loading dialog is dismissed
      // in both cases.
      LoadingDialog.show(this);
      BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
        @Override
        public void run() throws JSONException {
          UserSessionManager.getInstance().updateUser(user);
        }
      }, new BackgroundTaskUtils.Callback() {
        @Override
        public void onResult(Exception ex) {
          LoadingDialog.dismiss();
          if (ex == null) {
            AnalyticsTracker.getInstance().logEditProfile(user);
            AccountSettingsActivity.this.onBackPressed();
            BroadcastUtils.showMessage(DrabeLioApplication.getInstance(), getString(StringIds.profileSavedMessage));
          } else {
            AppHelper.showError(AccountSettingsActivity.this, ex);
          }
        }
      });
    }
  }

  /**
   * Compares each field with the stored user and returns false when nobody is logged in. Phones
   * are compared digits-only, and a null stored phone or ZIP is treated as "". An email change
   * only counts when a stored address exists.
   */
  public boolean hasChanges() {
    if (UserSessionManager.getInstance().isLoggedIn()) {
      User user = UserSessionManager.getInstance().getCurrentUser();
      String rawPhone = getPhoneText().replaceAll("[^\\d]+", "");
      String originalPhone = user.getContactNumber();
      if (originalPhone == null)
        originalPhone = "";

      String newZip = getZipCodeText();
      String originalZip = user.getZipCode();
      if (originalZip == null)
        originalZip = "";


      boolean phoneChanged = !originalPhone.equals(rawPhone);
      boolean zipChanged = !originalZip.equals(newZip);

      if (!user.getFirstName().equals(getFirstNameText())
          || !user.getLastName().equals(getLastNameText())
          || phoneChanged
          || zipChanged
          || user.getEmailAddress() != null && !user.getEmailAddress().equals(getEmailText()))
        return true;

      // Birthday rules: stored empty and field empty give false. Stored empty and field filled
      // falls through to true. When a birthday is stored, the result is true only if the field
      // differs from the stored date formatted as "MMM dd, yyyy". Any exception is logged and the
      // method returns false.
      try {
        String date = TextUtils.isEmpty(user.getBirthday()) ? "" : DateUtils.formatDateWithOrdinal(DateUtils.parseDate(user.getBirthday(), "yyyy-MM-dd"), "MMM dd, yyyy");
        String birthday = getBirthdayText();
        if (!TextUtils.isEmpty(user.getBirthday()) || TextUtils.isEmpty(birthday)) {
          if (TextUtils.isEmpty(user.getBirthday())) {
            return false;
          } else if (date.equals(birthday)) {
            return false;
          } else {
            return true;
          }
        }
        return true;
      } catch (Exception ex) {
        Logger.logException(ex);
      }
    }

    return false;
  }


  /**
   * Here `enabled` is true when no birthday is stored. In that case the field is activated, the
   * lock icon is hidden and the container is not clickable. With a stored birthday, the lock icon
   * is shown and the container becomes clickable.
   */
  public void updateBirthdayState(boolean enabled) {
    binding.birthdayInput.setActivated(enabled);

    if (!enabled) {
      binding.birthdayLockIcon.setVisibility(View.VISIBLE);
      binding.birthdayContainer.setClickable(true);
    } else {
      binding.birthdayLockIcon.setVisibility(View.GONE);
      binding.birthdayContainer.setClickable(false);
    }
  }

}
