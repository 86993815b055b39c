package wallet;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class WalletViewModelResolver implements Provider<String> {
    /**
     * The name under which the view model factory looks up WalletViewModel.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.wallet.WalletViewModel");
    }
}
