/*
 * Parses one basket choice from a JSON object into public fields and converts it into the SDK's
 * BasketChoice. The constructor reads the scalar keys, all of which must be present, then builds
 * one CustomFieldValue for each entry of "customfields". toBasketChoice copies the fields across
 * and turns each CustomFieldValue into a CustomChoiceField, keeping array order.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class BasketChoiceModel {

	/**
	 * SneakyThrows lets the JSONException from a missing or mistyped key leave the constructor
	 * without a throws clause.
	 */
	@SneakyThrows
	public BasketChoiceModel(JSONObject obj) {
		this.basketChoiceId = obj.getLong("id");
		this.optionId = obj.getLong("optionid");

		this.name = obj.getString("name");
		this.metric = obj.getInt("metric");
		this.indent = obj.getInt("indent");
		this.quantity = obj.getInt("quantity");
		this.cost = obj.getDouble("cost");

		// isNull is true both for an absent key and for an explicit JSON null, so either case
		// leaves customFields null rather than an empty array.
		if (!obj.isNull("customfields")) {
			final JSONArray arr = obj.getJSONArray("customfields");
			this.customFields = new CustomFieldValue[arr.length()];
			for (int i =0; i < arr.length(); i++) {
				this.customFields[i] = new CustomFieldValue(arr.getJSONObject(i));
			}
		}
	}

	public BasketChoice toBasketChoice() {
		final BasketChoice choice = new BasketChoice();
		choice.basketChoiceId = this.basketChoiceId;
		choice.optionId = this.optionId;
		choice.name = this.name;
		choice.metric = this.metric;
		choice.indent = this.indent;
		choice.quantity = this.quantity;
		choice.cost = this.cost;
		final CustomFieldValue[] fields = this.customFields;
		// The list is created before the null check, so the result always has a non-null, possibly
		// empty, customFields list.
		choice.customFields = new ArrayList<>();
		if (fields != null) {
			// The Observable runs synchronously over the array, so every converted field has been
			// added before the method returns.
			rx.Observable.from(fields).map(new rx.functions.Func1() {
				@Override public Object call(Object data) {
					return convert((CustomFieldValue) data);
				}

				public CustomChoiceField convert(final CustomFieldValue data) {
					return data.toCustomChoiceField();
				}
			}).forEach(new rx.functions.Action1() {
				@Override public void call(Object data) {
					call((CustomChoiceField) data);
				}

				public void call(final CustomChoiceField data) {
					choice.customFields.add(data);
				}
			});
		}
		return choice;
	}

	public long basketChoiceId;
	public long optionId;
	public String name;
	public int metric;
	public int indent;
	public int quantity;
	public double cost;

	public CustomFieldValue[] customFields;
}
