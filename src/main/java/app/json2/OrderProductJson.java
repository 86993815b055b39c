package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderProductJson {
    public String name;
    public long chainProductId;
    public int quantity;
    public double totalCost;
    public String specialInstructions;
    public OrderChoiceJson[] choices;

    public OrderProductJson(JSONObject jo) throws JSONException{
            this.name = jo.getString("name");
            this.chainProductId = jo.getLong("chainproductid");
            this.quantity = jo.getInt("quantity");
            this.totalCost = jo.getDouble("totalcost");
            this.specialInstructions = jo.getString("specialinstructions");

            // Absent or JSON null choices leave the array null. Any element that is not an object
            // makes getJSONObject throw.
            if (!jo.isNull("choices")) {
                // pull out the choices array
                JSONArray jChoices = jo.getJSONArray("choices");
                this.choices = new OrderChoiceJson[jChoices.length()];
                for (int i = 0; i < jChoices.length(); i++) {
                    this.choices[i] = new OrderChoiceJson(jChoices.getJSONObject(i));
                }
            }


    }


    public OrderProduct toOrderProduct() {
        // Returns a new OrderProduct on each call and leaves the parsed fields unchanged.
        OrderProduct op = new OrderProduct();
        op.setName(this.name);
        op.chainproductid = this.chainProductId;
        op.quantity = this.quantity;
        op.totalCost = this.totalCost;
        op.specialInstructions = this.specialInstructions;

        OrderChoiceJson[] choices = this.choices;
        // When choices is null, op.choices is not assigned and keeps the OrderProduct default. An
        // empty array gives an empty list, because toList still emits one list.
        if (choices != null) {
            op.choices =
                    (List) rx.Observable.from(choices)
                            .map(new rx.functions.Func1() {
                                @Override
                                public Object call(Object obj) {
                                    return toOrderChoice((OrderChoiceJson) obj);
                                }

                                public OrderChoice toOrderChoice(OrderChoiceJson ocj) {
                                    return ocj.toOrderChoice();
                                }
                            })
                            .toList()
                            .toBlocking()
                            .firstOrDefault(new ArrayList<>());
        }
        return op;
    }

}
