/*
 * Presents a registration form that collects an email, a password and a birthday. onEmailChanged
 * and onPasswordChanged check the stored birthday against an age of 13, then either enable submit
 * or show a validation error. signUp builds a User and waits for the FCM token. registerAccount
 * then removes the user and logs it in on an io thread, and on the main thread it navigates to the
 * dashboard or shows the exception. The birthday is kept in three int fields, set by setBirthday
 * or defaulted by initBirthday.
 */
package auth;

import ui.dialog.LoadingDialog;

import rx.Observable;
import rx.Subscriber;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.seltatix.DrabeLioCoreSDK.Models.User;

import java.util.Calendar;

import app.analytics2.AnalyticsTracker;
import app.data.UserSessionManager;
import app.util3.AppPreferences;
import app.util3.DateUtils;

import rx.subscriptions.CompositeSubscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import logging.Logger;

import ui.helpers.Validators;

public class RegistrationPresenter {

    /**
     * This is null while detached. Every view call in this class checks it first.
     */
    private RegistrationView view;
    /**
     * It is shared across registrations. detachView empties it with clear(), which leaves it
     * usable after the view is reattached.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * initBirthday fills these from Calendar, whose MONTH value is zero-based. A year or day of 0
     * counts as unset.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay = 0;

    /**
     * Calls removeUser and then login with the user's stored email, password and token, emits the
     * returned User and completes. Results are observed on the main thread.
     */
    private void registerAccount(final User user) {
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
                    // Both calls share one try block. A Throwable from either is logged and
                    // delivered to onError.
                    UserSessionManager.getInstance().removeUser(user);
                    final User registered = UserSessionManager.getInstance().login(user.getEmailAddress(), user.getPassword(), user.getGcmRegId());
                    subscriber.onNext(registered);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    Logger.error(e);
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        onUserRegistered((User) o);
                    }

                    public void onUserRegistered(User user) {
                        // Only Facebook users log the signup event here.
                        if (user.isFacebookUser()) {
                            AnalyticsTracker.getInstance().loginThenLogSignup();
                        }

                        LoadingDialog.post(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    // The tooltip flag is written only while a view is attached. A
                                    // registration that finishes after detachView neither
                                    // navigates nor sets the flag.
                                    AppPreferences.putBoolean("KEY_DASHBOARD_TOOLTIPS_LAUNCH", true);
                                    view.navigateToDashboard();
                                    view.onRegistrationComplete();
                                    AnalyticsTracker.getInstance().logCompleteAccountContinue();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            view.dismissError();
                            view.showException((Exception) throwable);
                        }
                    }
                }));
    }

    /**
     * Unlike the sign-up form, a zero year or day resets all three parts to today.
     */
    private void initBirthday() {
        // For example, year 2001, month 5, day 0 becomes today's date in all three fields.
        if (birthYear == 0 || birthDay == 0) {
            final Calendar calendar = Calendar.getInstance();
            birthYear = calendar.get(Calendar.YEAR);
            birthMonth = calendar.get(Calendar.MONTH);
            birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Requires an age of at least 13 through Validators.isOldEnough. On failure it shows the
     * underage message and clears the view's date unless year is 0. The stored fields themselves
     * keep their values.
     */
    private boolean checkAge(int year, int month, int day) {
        final boolean result = Validators.isOldEnough(year, month, day, 13);
        if (result) {
            if (view != null) {
                view.hideUnderage();
                view.showAgeConfirmed();
            }
        } else {
            if (view != null) {
                view.showUnderage();
                // clear selected date, since it is unusable now
                if (year != 0) {
                    view.clearBirthday();
                }
            }
        }
        return result;
    }

    /**
     * Submit is enabled only when the stored birthday passes the age check and the caller's
     * isValid flag is true; otherwise a validation error is shown. clearErrors runs between the
     * age check and that decision.
     */
    private void updateSignUpState(String email, boolean isValid) {

        // check if underage. returns true if eligible
        boolean ageOk = checkAge(birthYear, birthMonth, birthDay);

        // clear errors
        if (view != null) {
            view.clearErrors();
        }

        if (ageOk && isValid) {
            if (view != null) {
                view.enableSubmit();
            }
        } else {
            if (view != null) {
                view.showValidationError();
            }
        }
    }

    public void attachView(RegistrationView view) {
        this.view = view;
    }

    /**
     * Passes the stored parts to the view's date picker. Until initBirthday has run, they may all
     * be 0.
     */
    public void onBirthdayClicked() {
        if (view != null) {
            view.updateBirthday(birthYear, birthMonth, birthDay);
        }
    }

    /**
     * Only isValid and the stored birthday decide the outcome, not the email text.
     */
    public void onEmailChanged(String email, boolean isValid) {
        updateSignUpState(email, isValid);
    }

    /**
     * Re-checks the age and combines it with the caller's isFormValid. When both pass, it builds
     * the User, starts the token request, and shows loading at once without waiting for the token.
     */
    public void signUp(String email,
                       String password,
                       boolean isFormValid,
                       boolean marketingEmails,
                       boolean pushNotifications) {

        boolean dateValue = checkAge(birthYear, birthMonth, birthDay);
        isFormValid = isFormValid && dateValue;
        if (isFormValid) {
            // user data
            final User user = new User();
            user.setEmailAddress(email);
            user.setPassword(password);
            // The birthday is formatted as yyyy-MM-dd from the stored parts. These may be today's
            // date if only initBirthday set them.
            user.setBirthday(DateUtils.formatDate(birthYear, birthMonth, birthDay, "yyyy-MM-dd"));

            // FCM
            FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (!task.isSuccessful()) {
                                Logger.error(task.getException());
                                return;
                            }
                            String gcmID = task.getResult();
                            user.setGcmRegId(gcmID);
                            user.setEmailSubscription(marketingEmails);
                            user.setPushNotificationSubscription(true);
                            // registerAccount runs only from the token callback, so a failed token
                            // task makes no account call.
                            registerAccount(user);
                        }
                    });

            if (view != null) {
                view.showLoading();
            }
        }
    }

    /**
     * clear() unsubscribes the in-flight registration but leaves the composite open, so a later
     * signUp can add to it.
     */
    public void detachView() {
        this.view = null;
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    /**
     * Hides loading and defaults the birthday. A validation error is shown only when the age check
     * fails and the caller's ready flag is false. Submit is never enabled here.
     */
    public void onFormChanged(boolean ready) {

        if (view != null) {
            view.hideLoading();
        }

        // init a default birthday
        initBirthday();
        boolean result = Validators.isOldEnough(birthYear, birthMonth, birthDay, 13);
        if (!result && !ready && view != null) {
            view.showValidationError();
        }
    }

    public void onPasswordChanged(String password, boolean isValid) {
        updateSignUpState(password, isValid);
    }

    /**
     * Clears the session before telling the view that registration succeeded.
     */
    public void completeRegistration() {
        UserSessionManager.getInstance().clearSession();
        if (view != null) {
            view.showSignUpSuccess();
            view.onRegistrationComplete();
        }
    }

    /**
     * Stores the parts without validating them; the age check runs on the next field update or
     * signUp. The display uses MMM dd, yyyy, while signUp sends yyyy-MM-dd.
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
     * Only logs the choice. The User's email subscription comes from signUp's marketingEmails
     * argument.
     */
    public void setMarketingOptIn(boolean opt) {
        AnalyticsTracker.getInstance().logCompleteAccountMarketingOptin(opt);
    }
}
