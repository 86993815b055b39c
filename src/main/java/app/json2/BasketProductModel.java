/*
 * Holds one basket product's request values and writes them out as a JSON object, with one entry
 * per ChoiceRequest under "choices".
 */
package app.json2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketProductModel {

	public BasketProductModel(long productId, int quantity, String options, String specialInstructions,
                              String recipient, ChoiceRequest[] choices) {
		this.productId = productId;
		this.quantity = quantity;
		this.options = options;
		this.specialInstructions = specialInstructions;
		this.recipient = recipient;
		this.choices = choices;
	}

	/**
	 * Null strings, such as options or recipient, are left out of the object, because org.json's
	 * put removes a key given a null value.
	 */
	public JSONObject toJson() throws JSONException {
		final JSONObject obj = new JSONObject();
		obj.put("productid", this.productId);
		obj.put("quantity", this.quantity);
		obj.put("options", this.options);
		obj.put("specialinstructions", this.specialInstructions);
		obj.put("recipient", this.recipient);

		// A null or empty choices array leaves the "choices" key out entirely, rather than writing
		// an empty array.
		if (this.choices != null && this.choices.length > 0) {
			final JSONArray arr = new JSONArray();
			for (int i =0; i < this.choices.length; i++) {
				// put(i, ...) writes at index i, so the JSON entries keep the array's order.
				arr.put(i, this.choices[i].toJSON());
			}
			obj.put("choices", arr);
		}
		return obj;
	}

	public long productId;
	public int quantity;
	public String options;
	public String specialInstructions;
	public String recipient;
	public ChoiceRequest[] choices;
}
