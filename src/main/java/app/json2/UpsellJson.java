package app.json2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of the ordering API's upsell suggestions for a basket: a title and its items.
 */
public class UpsellJson {

    @SerializedName("title")
    public String title;

    @SerializedName("items")
    public List<Item> items;

    public static class Item {
        @SerializedName("id")
        public long id;
        @SerializedName("name")
        public String name;
        @SerializedName("cost")
        public String cost;
        @SerializedName("minquantity")
        public int minQuantity;
        @SerializedName("maxquantity")
        public int maxQuantity;
    }
}
