/*
 * Presents a full sign-up form with names, email, password, birthday, terms and a referral code.
 * The input callbacks run updateSignUpState, which refreshes the password, age and email
 * indicators and sets the submit button. signUp re-validates everything and builds a User whose
 * FCM token is attached asynchronously. updateProfile then runs on an io thread, and its result
 * either opens the dashboard or reports the error on the main thread. The view, the subscriptions,
 * the birthday parts and the fromDashboard flag are shared state between these paths.
 */
package auth;

import ui.dialog.LoadingDialog;

import android.text.TextUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mparticle.MParticle;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.User;

import java.util.Calendar;

import app.analytics2.AnalyticsTracker;
import app.data.UserSessionManager;
import app.util3.AppHelper;
import app.util3.AppPreferences;
import app.util3.DateUtils;
import app.util3.EmailDomainValidator;

import rx.subscriptions.CompositeSubscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import navigation.DashboardNavigator;

import logging.Logger;

import ui.helpers.Validators;

public class SignUpPresenter {
    /**
     * validateEmail checks with EmailDomainValidator.isAllowedEmail, while onFormChanged uses
     * Validators.isValidEmail.
     */
    private final EmailDomainValidator validator = new EmailDomainValidator();
    /**
     * This is null while detached. The password checks and clearErrors call it without a check, so
     * the input callbacks need an attached view.
     */
    private SignUpView view;
    /**
     * It is shared across sign-up attempts. detachView clears it so it can be reused.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private int birthYear;
    private int birthMonth;
    /**
     * For initBirthday, the three birthday parts count as unset only when all of them are 0.
     */
    private int birthDay = 0;
    /**
     * Set by onFormChanged. signUp reads it inside emit to choose which analytics event follows a
     * successful profile update.
     */
    private boolean fromDashboard = false;

    /**
     * Builds the User synchronously and returns it before the token request completes. The token
     * is set on the same object later, if and when the task succeeds, and nothing waits for it.
     * Email and push subscriptions default to true, and signUp then overrides the email
     * subscription.
     */
    private User createUser(String firstname, String lastname, String email, String cpassword) {
        final User newUser = new User();
        newUser.setFirstName(firstname);
        newUser.setLastName(lastname);
        newUser.setEmailAddress(email);
        newUser.setPassword(cpassword);
        newUser.setBirthday(DateUtils.formatDate(birthYear, birthMonth, birthDay, "yyyy-MM-dd"));
        newUser.setEmailSubscription(true);
        newUser.setPushNotificationSubscription(true);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Logger.error(task.getException());
                            return;
                        }

                        String gcmID = task.getResult();
                        // A null or empty token is not stored on the user.
                        if (gcmID != null && !gcmID.isEmpty()) {
                            newUser.setGcmRegId(gcmID);
                        }

                        // The MParticle registration runs only when its singleton exists.
                        if (MParticle.getInstance() != null) {
                            MParticle.getInstance().logPushRegistration(gcmID, "YOUR_FCM_SENDER_ID");
                        }
                    }
                });
        return newUser;
    }

    /**
     * For example, (0, 5, 0) is left as it is, because the month is non-zero.
     */
    private void initBirthday() {
        if (birthYear == 0 && birthMonth == 0 && birthDay == 0) {
            final Calendar calendar = Calendar.getInstance();
            birthYear = calendar.get(Calendar.YEAR);
            birthMonth = calendar.get(Calendar.MONTH);
            birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Requires an age of 13 through Validators.isOldEnough. On failure, the view's date is cleared
     * when the stored birthYear field is non-zero, whatever year was passed in. Both callers pass
     * the stored fields, so the two match.
     */
    private boolean checkAge(int year, int month, int day) {
        final boolean result = Validators.isOldEnough(year, month, day, 13);
        if (result) {
            if (view != null) {
                view.showAgeConfirmed();
                // also hide underage warning, if present
                view.hideUnderage();
            }
        } else {
            if (view != null) {
                view.showUnderage();
                // clear selected date, since it is unusable now
                if (birthYear != 0) {
                    view.clearBirthday();
                }
            }
        }
        return result;
    }

    /**
     * The password, age and email checks only update indicators. clearErrors runs after all of
     * them, before the submit decision.
     */
    private void updateSignUpState(
            String firstName,
            String lastName,
            String email,
            String password,
            String birthday,
            boolean termsAccepted,
            String referral_code) {

        // update password strength feedback
        boolean passwordValid = validatePassword(password);

        // check if underage. returns true if eligible
        boolean ageOk = checkAge(birthYear, birthMonth, birthDay);

        // update field states - true if valid
        boolean emailValid = validateEmail(email);
        // validateReferral always returns true, so the referral code never blocks submit.
        boolean referralValid = validateReferral(referral_code);

        // clear error labels
        view.clearErrors();

        // The fields are tested only for emptiness. For example, when every field is filled, terms
        // are accepted and the age passes, ready is true and submit is enabled even if the
        // password is shown invalid.
        boolean ready = !TextUtils.isEmpty(firstName)
                && !TextUtils.isEmpty(lastName)
                && !TextUtils.isEmpty(email)
                && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(birthday)
                && ageOk
                && termsAccepted
                && referralValid;

        if (ready) {
            if (view != null) {
                view.enableSubmitButton();
            }
        } else {
            if (view != null) {
                view.disableSubmitButton();
            }
        }
    }

    /**
     * Mirrors isAllowedEmail onto the email indicator and returns the result.
     */
    private boolean validateEmail(String email) {
        final boolean valid = validator.isAllowedEmail(email);
        if (!valid) {
            if (view != null) {
                view.showEmailInvalid();
            }
        } else {
            if (view != null) {
                view.showEmailValid();
            }
        }
        return valid;
    }

    @SuppressWarnings("SameReturnValue")
    private boolean validateReferral(String referralCode){
        return true;
    }

    /**
     * Shows an error only on failure and never pushes a valid state, so clearing the error relies
     * on clearErrors.
     */
    private boolean validateFirstName(String firstname) {
        final boolean has_characters = Validators.hasWordCharacter(firstname);
        if (!has_characters) {
            if (view != null) {
                view.showFirstNameError();
            }
        }
        return has_characters;
    }

    /**
     * Works the same way as validateFirstName, for the last name.
     */
    private boolean validateLastName(String lastname) {
        final boolean has_characters = Validators.hasWordCharacter(lastname);
        if (!has_characters) {
            if (view != null) {
                view.showLastNameError();
            }
        }
        return has_characters;
    }

    /**
     * Applies three independent rules, each mirrored on an indicator. Length uses the length
     * methods, digits use the uppercase methods, and lowercase uses the digit methods. The overall
     * field shows valid when the password is empty or all rules pass, but an empty password still
     * returns false unless every rule passes. password must be non-null, because isEmpty is called
     * on it directly.
     */
    private boolean validatePassword(String password) {
        boolean hasLength = Validators.isPasswordLengthValid(password);
        if (hasLength) {
            view.showLengthValid();
        } else {
            view.showLengthInvalid();
        }

        boolean hasNumbers = Validators.containsDigit(password);
        if (hasNumbers) {
            view.showUppercaseValid();
        } else {
            view.showUppercaseInvalid();
        }

        boolean hasLowercase = AppHelper.containsLowercase(password);
        if (hasLowercase) {
            view.showDigitValid();
        } else {
            view.showDigitInvalid();
        }

        // check if all states are valid
        boolean allValid = hasLength && hasNumbers && hasLowercase;
        // show normal state when empty
        if (password.isEmpty() || allValid) {
            view.showPasswordValid();
        } else {
            view.showPasswordInvalid();
            allValid = false;
        }
        return allValid;
    }

    /**
     * & binds tighter than &&, so the expression groups as name && name && email && password &&
     * (age & referral). The first failing check stops the later ones and their view updates. Once
     * the password passes, checkAge and validateReferral both run. For example, an invalid email
     * leaves the password and age indicators unchanged.
     */
    private boolean validateAll(
            String firstname,
            String lastname,
            String email,
            String password,
            int year,
            int month,
            int day,
            String referral_code) {
        // validate the form fields
        return validateFirstName(firstname)
                && validateLastName(lastname)
                && validateEmail(email)
                && validatePassword(password)
                && checkAge(year, month, day)
                & validateReferral(referral_code);
    }

    public void attachView(SignUpView view) {
        this.view = view;
    }

    public void onBirthdayClicked() {
        if (view != null) {
            view.updateBirthday(birthYear, birthMonth, birthDay);
        }
    }

    /**
     * validateAll runs before the caller's flag is applied, so the indicators update even when
     * isFormValid is false. On success, the form is reset, the user gets the chosen marketing flag
     * and referral code, and the profile update is subscribed. On failure, the form-invalid
     * message is shown.
     */
    public void signUp(String firstname,
                       String lastname,
                       String email,
                       String password,
                       boolean marketingEmails,
                       boolean isFormValid,
                       String referral_number,
                       final Store store) {
        isFormValid = this.validateAll(firstname, lastname, email, password, birthYear, birthMonth, birthDay, referral_number) && isFormValid;
        if (isFormValid) {
            if (view != null) {
                view.showProgress();
                view.resetForm();
                view.hideProgress();
            }

            final User newUser = createUser(firstname, lastname, email, password);
            newUser.setEmailSubscription(marketingEmails);
            newUser.setReferralCode(referral_number);

            // now, register user
            subscriptions.add(Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    emit((Subscriber) o);
                }

                public void emit(Subscriber subscriber) {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    try {
                        // The User returned by updateProfile is the one emitted. The analytics
                        // event that follows depends on fromDashboard as last set by
                        // onFormChanged.
                        final User user = UserSessionManager.getInstance().updateProfile(newUser);

                        if (fromDashboard) {
                            AnalyticsTracker.getInstance().loginThenLogConfirmation();
                        } else {
                            AnalyticsTracker.getInstance().loginThenLogSignup();
                        }

                        subscriber.onNext(user);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        // Errors here are not logged; they are only forwarded to onError.
                        subscriber.onError(e);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onCompleted() {
                            // no-op
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // When the view has detached, the error is dropped entirely, including
                            // the analytics event.
                            if (view == null) {
                                return;
                            }
                            view.dismissProgress();
                            AnalyticsTracker.getInstance().engageErrorMessaging();
                            view.onSignUpError((Exception) throwable);
                        }

                        @Override
                        public void onNext(Object o) {
                            onUserReady((User) o);
                        }

                        public void onUserReady(User user) {
                            // Opening the dashboard is posted through LoadingDialog.post, with the
                            // store captured from signUp.
                            LoadingDialog.post(() -> openDashboard(store));
                        }

                        private void openDashboard(Store store) {
                            // Nothing opens unless the session is logged in. The tooltip flag is
                            // set before the view check, so it is written even after the view has
                            // detached.
                            if (!UserSessionManager.getInstance().isLoggedIn()) {
                                return;
                            }
                            AppPreferences.putBoolean("KEY_DASHBOARD_TOOLTIPS_LAUNCH", true);
                            if (view != null) {
                                DashboardNavigator.openDashboard(view.getViewAsActivity(), true, store);
                                view.onSignUpSuccess();
                            }
                        }
                    }));
        } else {
            if (view != null) {
                view.showFormInvalid();
            }
        }
    }

    /**
     * Nulls the view before clearing, so posted results find no view. clear() leaves the composite
     * usable for a later signUp.
     */
    public void detachView() {
        this.view = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    /**
     * Records fromDashboard for the next signUp and defaults the birthday. It then evaluates every
     * check with the non-short-circuit &, so all of them run; of these checks, only
     * validatePassword updates the view. Submit is disabled only when some check fails and ready
     * is false, and it is never enabled here.
     */
    public void onFormChanged(String firstname,
                              String lastname,
                              String email,
                              String password,
                              boolean ready,
                              String referral_number,
                              boolean fromDashboard) {
        this.fromDashboard = fromDashboard;

        // init a default birthday
        initBirthday();

        // check all fields
        boolean result = Validators.hasWordCharacter(firstname)
                & Validators.hasWordCharacter(lastname)
                & Validators.isValidEmail(email)
                & validatePassword(password)
                & Validators.isOldEnough(birthYear, birthMonth, birthDay, 13)
                & validateReferral(referral_number);

        if (!result && !ready && view != null) {
            view.disableSubmitButton();
        }
    }

    /**
     * Forwards the inputs to updateSignUpState unchanged.
     */
    public void onInputChanged(String firstname,
                               String lastname,
                               String email,
                               String password,
                               String birthday,
                               boolean termsAccepted,
                               String referral_code) {
        updateSignUpState(firstname, lastname, email, password, birthday, termsAccepted, referral_code);
    }

    /**
     * Stores the parts without validating them. The display text uses the MMM dd, yyyy format.
     */
    public void setBirthday(int year, int month, int day) {
        birthYear = year;
        birthMonth = month;
        birthDay = day;
        if (view != null) {
            view.setBirthdayText(DateUtils.formatDate(year, month, day, "MMM dd, yyyy"));
        }
    }

    /**
     * Identical to onInputChanged; both pass the referral code through.
     */
    public void onInputChangedWithReferral(String firstname, String lastname, String email, String password, String birthday, boolean termsAccepted, String referral_code) {
        updateSignUpState(firstname, lastname, email, password, birthday, termsAccepted, referral_code);
    }

    /**
     * Only logs the opt-in. The user's email subscription is set from signUp's marketingEmails
     * argument.
     */
    public void setMarketingOptIn(boolean opt) {
        AnalyticsTracker.getInstance().logCreateAccountMarketingOptin(opt);
    }
}
