package splashpresenter;

import android.os.Bundle;

/** The splash screen as its presenter drives it. */
public interface SplashView {

    void navigateToDashboard(Bundle bundle);

    void navigateToOnboarding();

    void navigateToAuthentication();

    void showLoadingDialog();

    void finishSplash();
}
