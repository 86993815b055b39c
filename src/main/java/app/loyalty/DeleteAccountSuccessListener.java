/*
 * Callback contract whose one method hands implementers a DeleteAccountSuccessDialog instance.
 */
package app.loyalty;

import com.seltatix.apps.stock.views.profile.DeleteAccountSuccessDialog;

public interface DeleteAccountSuccessListener {
    void onDeleteAccountSuccess(DeleteAccountSuccessDialog dialog);
}
