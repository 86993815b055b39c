/*
 * Reads a fee's amount, description and note from JSON and converts them into the Fee model.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.Fee;

import org.json.JSONObject;

public class FeeData {
    public double amount;
    public String description;
    public String note;

    /**
     * A missing key throws JSONException through sneakyThrow even though the constructor declares
     * none, so callers can only catch it as Exception or Throwable.
     */
    public FeeData(JSONObject jsonObject) {
        try {
            amount = jsonObject.getDouble("amount");
            description = jsonObject.getString("description");
            note = jsonObject.getString("note");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Fee toFee() {
        Fee fee;
        fee = new Fee(amount, description, note);
        return fee;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
