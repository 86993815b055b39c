/*
 * Drives a LoadingView. startLoading shows progress and hides the message, showLoadError hides
 * progress and shows an error string fetched from the application, and stopLoading hides the
 * message. Every call does nothing while no view is attached.
 */
package auth;

import com.seltatix.apps.stock.DrabeLioApplication;

import app.di.StringIds;

public class LoadingPresenter {
    private LoadingView view;

    public void attachView(LoadingView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void showLoadError() {
        if (view != null) {
            view.hideProgress();
            view.showMessage(DrabeLioApplication.getInstance().getString(StringIds.loadErrorMessage));
        }
    }

    public void startLoading() {
        if (view != null) {
            view.showProgress();
            view.hideMessage();
        }
    }

    public void stopLoading(String token) {

        if (view != null) {
            view.hideMessage();
        }
    }
}
