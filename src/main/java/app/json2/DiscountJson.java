/*
 * Reads a discount amount and description from JSON and converts them into the SDK Discount model;
 * a missing key throws through @SneakyThrows.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.Discount;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class DiscountJson {

    public double amount;
    public String description;

    @SneakyThrows
    public DiscountJson(final JSONObject object) {
        amount = object.getDouble("amount");
        description = object.getString("description");
    }


    public Discount toDiscount() {
        return new Discount(amount, description);
    }

}
