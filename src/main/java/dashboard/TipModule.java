package dashboard;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class TipModule implements Provider<String> {
    /**
     * The name under which the view model factory looks up DashboardViewModel.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.dashboard.DashboardViewModel");
    }
}
