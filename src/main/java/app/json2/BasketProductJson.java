package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BasketProductJson {
    public long basketProductId;
    public long productId;
    public String name;
    public int quantity;
    public double baseCost;
    public double totalCost;
    public String specialInstructions;
    public String recipientName;
    public BasketChoiceModel[] choices;


    public BasketProductJson(JSONObject jo) {
        try {
            this.basketProductId = jo.getLong("id");
            this.productId = jo.getLong("productId");
            this.name = jo.getString("name");
            this.quantity = jo.getInt("quantity");
            this.baseCost = jo.getDouble("basecost");
            this.totalCost = jo.getDouble("totalcost");
            this.specialInstructions = jo.getString("specialinstructions");

            // recipientName stays null when the recipient key is absent or JSON null.
            if (!jo.isNull("recipient")) {
                this.recipientName = jo.getString("recipient");
            }

            if (!jo.isNull("choices")) {
                // pull out the choices array
                JSONArray jChoices = jo.getJSONArray("choices");
                // The array is sized from the JSON array, so an empty choices array gives an
                // empty, non-null array.
                this.choices = new BasketChoiceModel[jChoices.length()];
                for (int i = 0; i < jChoices.length(); i++) {
                    this.choices[i] = new BasketChoiceModel(jChoices.getJSONObject(i));
                }
            }
        } catch (Throwable x) {
            // The original Throwable is rethrown unchanged. The throw keyword is only there for
            // the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(x);
        }
    }

    public BasketProduct toBasketProduct() {
        BasketProduct bp = new BasketProduct();
        bp.setName(this.name);
        bp.basketProductId = this.basketProductId;
        bp.productId = this.productId;
        bp.quantity = this.quantity;
        bp.recipientName = this.recipientName;
        bp.baseCost = this.baseCost;
        bp.totalCost = this.totalCost;
        bp.specialInstructions = this.specialInstructions;

        BasketChoiceModel[] choices = this.choices;
        // choices always starts as an empty list, so a product parsed without choices converts to
        // an empty list rather than null.
        bp.choices = new ArrayList<>();
        if (choices != null) {
            // Observable.from emits the array synchronously, so map and forEach finish before the
            // return below. Each element becomes a BasketChoice that is appended to bp.choices in
            // array order.
            rx.Observable.from(choices)
                    .map(new rx.functions.Func1() {
                        @Override
                        public Object call(Object obj) {
                            return toChoice((BasketChoiceModel) obj);
                        }

                        public BasketChoice toChoice(BasketChoiceModel bc) {
                            return bc.toBasketChoice();
                        }
                    })
                    .forEach(new rx.functions.Action1() {
                        @Override
                        public void call(Object choice) {
                            add((BasketChoice) choice);
                        }

                        public void add(BasketChoice choice) {
                            bp.choices.add(choice);
                        }
                    });
        }

        return bp;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
