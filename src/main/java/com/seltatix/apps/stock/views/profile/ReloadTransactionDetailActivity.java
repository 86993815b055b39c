/*
 * Shows one loyalty transaction that is passed in the launching extras under "transaction": the
 * toolbar title is its date in the transaction date format, and the screen shows its amount and
 * masked card number.
 */
package com.seltatix.apps.stock.views.profile;

import android.os.Bundle;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.di.StringIds;
import org.parceler.Parcels;
import app.ui.binding.ItemStatsBinding;

import ui.dialog.BaseActivity;
import ui.helpers.ActivityNavigator;

public class ReloadTransactionDetailActivity extends BaseActivity {

  private ItemStatsBinding binding;

  /**
   * The value must be a Parceler-wrapped `LoyaltyTransaction`.
   */
  private LoyaltyTransaction getTransaction() {
    return (LoyaltyTransaction) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("transaction"));
  }

  private void bindTransaction() {
    LoyaltyTransaction trans = getTransaction();
    // When no transaction is passed, the screen is left unbound.
    if (trans != null) {
      Date date = trans.getDate();

      SimpleDateFormat sdf = new SimpleDateFormat(getString(StringIds.transactionDateFormat));
      setToolbarTitle(sdf.format(date));

      binding.amountText.setText("" + trans.getEventAmount());
      binding.cardNumberText.setText(trans.getCard().maskedCardNumber());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ItemStatsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    bindTransaction();
  }

}
