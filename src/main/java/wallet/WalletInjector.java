package wallet;

import app.wallet.WalletDialogFragment;

/**
 * Hilt injector of the wallet dialog.
 */
public interface WalletInjector {
    void injectWalletDialog(WalletDialogFragment walletDialogFragment);
}
