package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifierCategoryJson {
    public long id;
    public String description;
    public boolean mandatory;
    public String parentChoiceId;
    public int minSelects;
    public int maxSelects;
    public int minAggregateQuantity;
    public int maxAggregateQuantity;
    public int minChoiceQuantity;
    public int maxChoiceQuantity;
    public ModifierJson[] options;
    public boolean supportsChoiceQuantities;
    public int choiceQuantityIncrement;
    public List metaData;

    public ModifierCategoryJson(JSONObject jo) throws JSONException{

        this.id = jo.getLong("id");
        this.description = jo.getString("description");
        // mandatory may arrive as a number or a boolean. An Integer is true when it is non-zero, a
        // Boolean is used directly, and any other type leaves mandatory false. For example, 0
        // gives false and 2 gives true.
        Object object = jo.get("mandatory");
        if(object instanceof Integer){
           this.mandatory = (Integer)object == 0?false:true;
        }else if(object instanceof Boolean){
            this.mandatory = (boolean)object;
        }

        this.parentChoiceId = jo.getString("parentchoiceid");
        // The limits go through readInt, so a missing or non-integer limit becomes 0 instead of
        // stopping the parse, unlike the required keys read with the get methods.
        this.minSelects = readInt(jo, "minselects");
        this.maxSelects = readInt(jo, "maxselects");
        this.minAggregateQuantity = readInt(jo, "minaggregatequantity");
        this.maxAggregateQuantity = readInt(jo, "maxaggregatequantity");
        this.minChoiceQuantity = readInt(jo, "minchoicequantity");
        this.maxChoiceQuantity = readInt(jo, "maxchoicequantity");
        this.supportsChoiceQuantities = jo.getBoolean("supportschoicequantities");
        this.choiceQuantityIncrement = readInt(jo, "choicequantityincrement");


        // options stays null when the key is absent or JSON null, and toCategory treats that as an
        // empty modifier list.
        if (!jo.isNull("options")) {
            JSONArray ja = jo.getJSONArray("options");
            this.options = new ModifierJson[ja.length()];
            for (int i = 0; i < ja.length(); i++)
                this.options[i] = new ModifierJson(ja.getJSONObject(i));
        }

        // metaData is always a non-null list, and it stays empty when the metadata key is absent.
        this.metaData = new ArrayList();
        if (!jo.isNull("metadata")) {
            JSONArray ja = jo.getJSONArray("metadata");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject elementj = ja.getJSONObject(i);
                ProductMetaDataModel pmetad = new ProductMetaDataModel(elementj);
                this.metaData.add(pmetad);
            }
        }

    }

    // reads an int, falling back to 0 when the value is missing or not an int
    private int readInt(JSONObject jsonObject, String key) {
        // 0 is both the fallback and a valid value, so callers cannot tell a missing limit from an
        // explicit 0.
        int value = 0;
        try {
            value = jsonObject.getInt(key);
        } catch (Exception e) {
            //ignore
        }
        return value;
    }

    public ProductModifierCategory toCategory() {
        ProductModifierCategory mc = new ProductModifierCategory();
        mc.modifierCategoryId = this.id;
        mc.name = this.description;
        mc.isMandatory = this.mandatory;
        ModifierJson[] options = this.options;
        // modifiers starts as an empty list, so a category without options still gets a non-null
        // list.
        mc.modifiers = new ArrayList<>();
        if (options != null) {
            // toList emits exactly one list, even for an empty array, and toBlocking waits for
            // that list, which is produced synchronously here. The default given to firstOrDefault
            // is only a fallback.
            mc.modifiers = (List) rx.Observable.from(options)
                    .map(new rx.functions.Func1() {
                        @Override
                        public Object call(Object obj) {
                            return toModifier((ModifierJson) obj);
                        }

                        public ProductModifier toModifier(ModifierJson mj) {
                            return mj.toModifier();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());
        }
        mc.minSelects = this.minSelects;
        mc.maxSelects = this.maxSelects;
        mc.minAggregateQuantity = this.minAggregateQuantity;
        mc.maxAggregateQuantity = this.maxAggregateQuantity;
        mc.minChoiceQuantity = this.minChoiceQuantity;
        mc.maxChoiceQuantity = this.maxChoiceQuantity;
        mc.supportsChoiceQuantities = this.supportsChoiceQuantities;
        mc.choiceQuantityIncrement = this.choiceQuantityIncrement;

        List metaData = this.metaData;
        // metaDataList is assigned only when there is at least one entry. Otherwise it keeps
        // whatever value the new ProductModifierCategory already had.
        if (metaData != null && !metaData.isEmpty()) {
            mc.metaDataList =
                    (List) rx.Observable.from(this.metaData)
                            .map(new rx.functions.Func1() {
                                @Override
                                public Object call(Object obj) {
                                    return toMetaData((ProductMetaDataModel) obj);
                                }

                                public ProductMetaData toMetaData(ProductMetaDataModel pmetad) {
                                    return pmetad.toProductMetaData();
                                }
                            })
                            .toList()
                            .toBlocking()
                            .first();
        }
        return mc;
    }

}
