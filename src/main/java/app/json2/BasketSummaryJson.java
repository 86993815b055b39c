package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.BasketSummary;

import org.json.JSONObject;

public class BasketSummaryJson {
    public String basketId;
    public double tax;
    public double subtotal;
    public double total;
    public String readyTime;

    public BasketSummaryJson(JSONObject jo) {
        try {
            this.basketId = jo.getString("basketid");
            this.tax = jo.getDouble("tax");
            this.subtotal = jo.getDouble("subtotal");
            this.total = jo.getDouble("total");
            this.readyTime = jo.getString("readytime");
        } catch (Throwable x) {
            throw sneakyThrow(x);
        }
    }

    /**
     * Builds a new BasketSummary on each call, copying all five fields one to one.
     */
    public BasketSummary toSummary() {
        BasketSummary s = new BasketSummary();
        s.basketId = this.basketId;
        s.tax = this.tax;
        s.subtotal = this.subtotal;
        s.total = this.total;
        s.readyTime = this.readyTime;
        return s;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
