/*
 * Callback contract: implementers receive the DeleteAccountDialog passed to onDeleteAccountDialog.
 */
package app.loyalty;

import com.seltatix.apps.stock.views.profile.DeleteAccountDialog;

public interface DeleteAccountDialogListener {
   void onDeleteAccountDialog(DeleteAccountDialog dialog);
}
