package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifierJson {
    public long id;
    public String name;
    public long chainOptionId;
    public boolean isDefault;
    public double cost;
    public ModifierCategoryJson[] categories;
    public boolean hasChildren;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    public List metaData;
    public CustomFieldInfo[] fields;
    public AvailabilityJson availability;

    public ModifierJson(JSONObject jo) throws JSONException{
            this.id = jo.getLong("id");
            this.name = jo.getString("name");
            this.chainOptionId = jo.getLong("chainoptionid");
            this.isDefault = jo.getBoolean("isdefault");
            this.cost = jo.getDouble("cost");
            // hasChildren is read from the key named children.
            this.hasChildren = jo.getBoolean("children");

            if (!jo.isNull("basecalories"))
                this.baseCalories = jo.getString("basecalories");

            if (!jo.isNull("maxcalories"))
                this.maxCalories = jo.getString("maxcalories");

            // The two adjust flags stay false when their keys are absent or JSON null.
            if (!jo.isNull("adjustsparentcalories"))
                this.adjustsParentCalories = jo.getBoolean("adjustsparentcalories");

            if (!jo.isNull("adjustsparentprice"))
                this.adjustsParentPrice = jo.getBoolean("adjustsparentprice");

            if (!jo.isNull("caloriesseparator"))
                this.caloriesSeparator = jo.getString("caloriesseparator");

            // Child categories come from the modifiers key. An absent or JSON null key leaves
            // categories null, and toModifier skips that case.
            if (!jo.isNull("modifiers")) {
                JSONArray ja = jo.getJSONArray("modifiers");
                this.categories = new ModifierCategoryJson[ja.length()];
                for (int i = 0; i < ja.length(); i++)
                    categories[i] = new ModifierCategoryJson(ja.getJSONObject(i));
            }

            // fields stays null when the key is absent; otherwise each entry is parsed by
            // CustomFieldInfo.
            if (!jo.isNull("fields")) {
                JSONArray ja = jo.getJSONArray("fields");
                this.fields = new CustomFieldInfo[ja.length()];
                for (int i = 0; i < ja.length(); i++)
                    fields[i] = new CustomFieldInfo(ja.getJSONObject(i));
            }
            // metaData is always created, even without a metadata key, because toModifier passes
            // it directly to Observable.from.
            this.metaData = new ArrayList();
            if (!jo.isNull("metadata")) {
                JSONArray ja = jo.getJSONArray("metadata");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject element = ja.getJSONObject(i);
                    this.metaData.add(new ProductMetaDataModel(element));
                }
            }

        // availability stays null when the key is absent or JSON null, and toModifier then leaves
        // the model's availability unassigned.
        if (!jo.isNull("availability")) {
            this.availability = new AvailabilityJson(jo.getJSONObject("availability"));
        }

    }

    /**
     * Copies the scalar fields one to one, then converts the nested categories recursively, each
     * through ModifierCategoryJson.toCategory.
     */
    public ProductModifier toModifier() {
        ProductModifier m = new ProductModifier();
        m.modifierId = this.id;
        m.chainModifierId = this.chainOptionId;
        m.name = this.name;
        m.cost = this.cost;
        m.isDefault = this.isDefault;
        m.baseCalories = this.baseCalories;
        m.maxCalories = this.maxCalories;
        m.caloriesSeparator = this.caloriesSeparator;
        m.adjustsParentCalories = this.adjustsParentCalories;
        m.adjustsParentPrice = this.adjustsParentPrice;

        ModifierCategoryJson[] categories = this.categories;
        // When categories is null, modifierCategories is not assigned at all, whereas
        // ModifierCategoryJson.toCategory always sets its modifiers to an empty list.
        if (categories != null) {
            m.modifierCategories = (List) rx.Observable.from(categories)
                    .map(new rx.functions.Func1() {
                        @Override
                        public Object call(Object obj) {
                            return toCategory((ModifierCategoryJson) obj);
                        }

                        public ProductModifierCategory toCategory(ModifierCategoryJson mc) {
                            return mc.toCategory();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());
        }

        // metaDataList is always assigned. An empty metaData gives an empty list, because toList
        // emits one list and first therefore does not throw.
        m.metaDataList = (List) rx.Observable.from(metaData)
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

        if (availability != null) {
            m.availability = availability.toAvailability();
        }

        return m;
    }
}
