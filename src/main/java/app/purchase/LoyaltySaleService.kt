package app.purchase

import app.auth.MasterAccountClient
import app.auth.MasterAccountEndpoint
import com.google.gson.Gson
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySaleConfig
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySalePurchase
import org.json.JSONObject

/**
 * Buying catalog rewards with points on the master account: the sale config of a program for an
 * account, and the sale itself.
 */
object LoyaltySaleService {
    private val gson = Gson()

    /**
     * The program's item configs for the account with this printed card number; null when the
     * server sends nothing back.
     */
    fun getSaleConfig(printedCardNumber: String, programType: String): LoyaltySaleConfig? {
        val json = MasterAccountClient.getInstance().executeEndpoint(
            "GET", MasterAccountEndpoint.get_sale_config_for_account, null, programType, printedCardNumber
        ) ?: return null
        return gson.fromJson(json.toString(), LoyaltySaleConfig::class.java)
    }

    /**
     * Executes the purchase; a refused sale comes back as the client's error.
     */
    fun submitPurchase(purchase: LoyaltySalePurchase): JSONObject? =
        MasterAccountClient.getInstance().executeEndpoint(
            "POST", MasterAccountEndpoint.execute_sale_for_account, gson.toJson(purchase)
        )
}
