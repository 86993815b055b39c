/*
 * Presents the login screen. onCredentialsChanged runs live checks on the email and the password
 * rules and toggles the login button. logIn validates the input, fetches the FCM token, and then
 * calls migrateUser. On an io thread, migrateUser either asks the view to show a migration prompt
 * or logs the user in. A main-thread observer then opens the dashboard, opens complete sign-up, or
 * shows the error. The nullable view field and the current CompositeSubscription are shared by all
 * of these paths. attachView must come before input callbacks, because the password-rule checks
 * call the view directly.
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
import com.seltatix.DrabeLioCoreSDK.Models.MigrationUser;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.views.auth.LogInActivity;

import app.analytics2.AnalyticsTracker;
import app.data.UserSessionManager;
import app.rewards.ActiveOrdersClient;

import rx.subscriptions.CompositeSubscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import navigation.DashboardNavigator;

import logging.Logger;

import ui.helpers.Validators;

public class LogInPresenter {
    /**
     * This is null while detached. Async results can arrive after detachView, so most view calls
     * test it first.
     */
    private LogInView view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Creates a new CompositeSubscription for each attempt, so detachView only reaches the latest one. The lookup
     * and login run on an io thread.
     */
    private void migrateUser(final String email, final String password, final String gcmToken, final Store store, final ActiveOrdersClient ordersClient) {
        subscriptions = new CompositeSubscription();
        // The source runs on Schedulers.io(). observeOn delivers its terminal events on the
        // Android main thread, so handleResult can touch the view directly.
        subscriptions.add(Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                // The raw OnSubscribe receives the subscriber as an Object. The cast lets emit use
                // the Subscriber API.
                emit((Subscriber) o);
            }

            public void emit(Subscriber subscriber) {
                // If the subscription was dropped before the io thread reached this point, for
                // example by detachView, the lookup and the login are skipped entirely.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    // this will return as null if no migration is necessary
                    final MigrationUser migrationUser = UserSessionManager.getInstance().getMigrationUser(email);
                    // This branch calls no login. The completion still reaches handleResult's
                    // success path, where the isLoggedIn check decides whether the dashboard
                    // opens.
                    if (migrationUser != null) {
                        // The prompt is shown on the main thread, not on this io thread.
                        LoadingDialog.post(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.showMigrationPrompt(migrationUser);
                                    view.onSignUpSuccess();
                                }
                            }
                        });
                    } else {
                        // just perform login if not migration is required
                        UserSessionManager.getInstance().login(email, password, gcmToken);
                        AnalyticsTracker.getInstance().loginThenLogLogin();
                    }
                    // Success is signalled only by onCompleted. This source never emits an item.
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logger.error(e);
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // A null error means success. The message "requires_metadata" keeps the
                    // session and opens the complete sign-up screen so the account can be completed; any other
                    // error clears the session and is shown.
                    private void handleResult(Throwable error) {
                    if (error != null) {
                        // Every failure logs engageErrorMessaging and dismisses the shared
                        // LoadingDialog before a branch is chosen.
                        AnalyticsTracker.getInstance().engageErrorMessaging();
                        LoadingDialog.dismiss();
                        // equals is called on the literal, so a null message falls into the else
                        // branch. With no view attached, the requires_metadata case also falls
                        // into else and clears the session.
                        if ("requires_metadata".equals(error.getMessage()) && view != null) {
                            // hide progress bars
                            view.dismissProgress();
                            AnalyticsTracker.getInstance().logCompleteAccountShown();
                            view.openCompleteSignUp(false);
                        } else {
                            // unregister user from session
                            UserSessionManager.getInstance().clearSession();
                            if (view != null) {
                                view.dismissProgress();
                                view.showLoginError((Exception) error);
                            }
                        }
                        return;
                    }

                    LoadingDialog.post(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing is opened unless the session manager reports a logged-in
                            // user. This covers the migration branch, which made no login call.
                            if (!UserSessionManager.getInstance().isLoggedIn()) {
                                return;
                            }
                            if (MParticle.getInstance() != null) {
                                // The token is registered with MParticle only when its singleton
                                // is initialized.
                                MParticle.getInstance().logPushRegistration(gcmToken, "YOUR_FCM_SENDER_ID");
                            }
                            // The view is cast to LogInActivity, so the attached LogInView must be
                            // that activity.
                            DashboardNavigator.openDashboard(((LogInActivity) view), true, store);
                            // ordersClient learns the new current user only after the dashboard is
                            // opened.
                            ordersClient.onUserChanged(UserSessionManager.getInstance().getCurrentUser());
                            if (view != null) {
                                view.onSignUpSuccess();
                            }
                        }
                    });
                    }

                    @Override
                    public void onCompleted() {
                        handleResult(null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleResult(throwable);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The source emits no items, so neither onNext nor the empty
                        // onMigrationUser is reached; migration is handled inside emit instead.
                        onMigrationUser((MigrationUser) o);
                    }

                    public void onMigrationUser(MigrationUser user) {
                    }
                }));
    }

    /**
     * Checks the email with Validators.isValidEmail, mirrors the result onto the view's email
     * state, and returns it so logIn can short-circuit.
     */
    private boolean validateEmail(String email) {
        final boolean valid = Validators.isValidEmail(email);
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

    /**
     * Checks three rules independently so that every indicator updates, then returns true only
     * when all three pass. A rule that fails on an empty password changes nothing on the view,
     * leaving the neutral state to onCredentialsChanged. For example, a password that passes the
     * digit and letter checks but fails the length check returns false and shows only the length
     * hint.
     */
    private boolean validatePasswordRules(String password) {

        boolean hasLength = Validators.isPasswordLengthValid(password);
        if (hasLength) {
            view.showLengthValid(); // transition if invalid
            view.hideLengthHint(); // always hide Hints when toggling is complete
        } else if (!TextUtils.isEmpty(password)) {
            view.showLengthInvalid();
            view.showLengthHint(); // show hints only if not empty and state is invalid
        }

        // The digit result is pushed through the uppercase indicator and hint methods.
        boolean hasNumbers = Validators.containsDigit(password);
        if (hasNumbers) {
            view.showUppercaseValid();
            view.hideUppercaseHintValid();
        } else if (!TextUtils.isEmpty(password)) {
            view.showUppercaseInvalid();
            view.showUppercaseHint();
        }

        // The letter result is pushed through showDigitValid and showDigitInvalid. On a pass, the
        // hint is hidden with hideUppercaseHint.
        boolean hasLetter = Validators.containsLetter(password);
        if (hasLetter) {
            view.showDigitValid();
            view.hideUppercaseHint();
        } else if (!TextUtils.isEmpty(password)) {
            view.showDigitInvalid();
            view.showDigitHint();
        }

        // check if all states are valid
        boolean allValid = hasLength && hasNumbers && hasLetter;

        return allValid;
    }

    public void attachView(LogInView view) {
        this.view = view;
    }

    /**
     * Nulls the view first, then unsubscribes the current composite so the pending io work stops
     * delivering.
     */
    public void detachView() {
        this.view = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    public void onLoginComplete() {
        if (view != null) {
            view.onLoginSuccess();

            // log activity
            AnalyticsTracker.getInstance().logForgotPassword();
        }
    }

    /**
     * Puts the form in its starting state: login disabled and all three rule indicators invalid,
     * with no hints shown.
     */
    public void resetFields() {
        if (view != null) {
            view.disableLogin();
            view.showLengthInvalid();
            view.showUppercaseInvalid();
            view.showDigitInvalid();
        }
    }

    /**
     * Runs on each edit. The rule checks run first, then an empty password overrides them with
     * neutral defaults: the overall password state is shown as valid and every hint is hidden.
     * Login is enabled only when all password rules pass and the email is non-empty. Email format
     * affects only its indicator here, not the button.
     */
    public void onCredentialsChanged(String email, String password) {
        boolean passwordValid = validatePasswordRules(password);

        if (view != null) {
                // default states once empty
                if (TextUtils.isEmpty(password)) {
                    view.showPasswordValid();
                    view.showLengthInvalid();
                    view.hideLengthHint();
                    view.showUppercaseInvalid();
                    view.hideUppercaseHintValid();
                    view.showDigitInvalid();
                    view.hideUppercaseHint();
                }
                // last to be set for accurate icon flow
                else if (passwordValid) {
                    view.showPasswordValid();
                } else {
                    view.showPasswordInvalid();
                }
                validateEmail(email);
                view.showLoginForm();
                view.clearLoginForm();
                if (passwordValid && !TextUtils.isEmpty(email)) {
                    if (view != null) {
                        view.enableLogin();
                    }
                } else {
                    if (view != null) {
                        view.disableLogin();
                    }
                }
        }
    }

    /**
     * && short-circuits, so an invalid email skips the password-rule updates. When both checks
     * pass, the FCM token is requested asynchronously and migrateUser runs only from its callback.
     * A failed token task is only logged, and no login is attempted.
     */
    public void logIn(final String email, final String password, final Store store, final ActiveOrdersClient ordersClient) {
        boolean isValid = validateEmail(email);
        isValid = isValid && validatePasswordRules(password);
        if (isValid) {
            if (view != null) {
                view.showProgress();
                view.hideProgress();
            }
            // get GCM ID to register user with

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

                            try {
                                // migrateUser only builds and subscribes the chain. Failures
                                // inside the chain surface through onError, while this catch logs
                                // exceptions thrown while setting it up.
                                migrateUser(email, password, gcmID, store, ordersClient);
                            } catch (Exception ex) {
                                Logger.error(ex);
                            }
                        }
                    });
        }
    }
}
