/*
 * Parses a whole basket response into public fields and nested JSON models, then builds the SDK's
 * Basket from them. The constructor reads the required scalars and sets the optional numbers to 0
 * when they are absent. It also builds one nested model per array entry for products, rewards,
 * discounts, fees and custom fields. toBasket converts each nested array into an SDK list, copies
 * the scalars and the delivery address, and attaches the given store and favorite order. withFlags
 * calls toBasket with an existing basket's store and order, then carries over that basket's
 * favorite and ASAP flags.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Fee;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class BasketPayload {

	/**
	 * SneakyThrows lets the JSONException from a missing required key, such as "id" or "total",
	 * escape the constructor unchecked.
	 */
	@SneakyThrows
	public BasketPayload(final JSONObject obj) {
		this.basketId = obj.getString("id");
		this.timeWanted = obj.getString("timewanted");
		this.earliestReadyTime = obj.getString("earliestreadytime");
		this.subtotal = obj.getDouble("subtotal");
		this.salesTax = obj.getDouble("salestax");
		this.total = obj.getDouble("total");
		this.tip = obj.getDouble("tip");
		this.couponDiscount = obj.getDouble("coupondiscount");
		this.discount = obj.getDouble("discount");
		this.vendorId = obj.getLong("vendorid");
		this.vendorOnline = obj.getBoolean("vendoronline");
		this.deliveryMode = obj.getString("deliverymode");
		this.contactNumber = obj.getString("contactnumber");

        // has only checks presence, so a key that is present but holds JSON null still reaches
        // getDouble and throws.
        if (obj.has("customerhandoffcharge")) {
            this.deliveryFee = obj.getDouble("customerhandoffcharge");
        } else {
            this.deliveryFee = 0;
        }

        if (obj.has("leadtimeestimateminutes")) {
            this.leadEstimateTimeInMins = obj.getDouble("leadtimeestimateminutes");
        } else  {
            this.leadEstimateTimeInMins = 0;
        }

        if (obj.has("discount")) {
            this.discount = obj.getDouble("discount");
        } else {
            this.discount = 0.0;
        }

        // Each nested array stays null when its key is absent or null, and toBasket then treats it
        // as an empty list.
        if (!obj.isNull("products")) {
            JSONArray arr = obj.getJSONArray("products");
			this.products = new BasketProductJson[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				this.products[i] = new BasketProductJson(arr.getJSONObject(i));
			}
		}

		if (!obj.isNull("appliedrewards")) {
			final JSONArray arr = obj.getJSONArray("appliedrewards");
			this.appliedRewards = new LoyaltyRewardData[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				this.appliedRewards[i] = new LoyaltyRewardData(arr.getJSONObject(i));
			}
		}

		if (!obj.isNull("discounts")) {
			final JSONArray arr = obj.getJSONArray("discounts");
			this.appliedDiscounts = new DiscountJson[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				this.appliedDiscounts[i] = new DiscountJson(arr.getJSONObject(i));
			}
		}

		if (!obj.isNull("fees")) {
			final JSONArray arr = obj.getJSONArray("fees");
			this.fees = new FeeData[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				this.fees[i] = new FeeData(arr.getJSONObject(i));
			}
		}

		if (!obj.isNull("customfields")) {
			final JSONArray arr = obj.getJSONArray("customfields");
			this.customFields = new BasketCustomFieldModel[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				this.customFields[i] = new BasketCustomFieldModel(arr.getJSONObject(i));
			}
		}

		if (!obj.isNull("deliveryaddress")) {
			this.deliveryAddress = new DeliveryAddressJson(obj.getJSONObject("deliveryaddress"));
		}

        // Without this key, allowsTip keeps its default of false.
        if (obj.has("allowstip")) {
            this.allowsTip = obj.getBoolean("allowstip");
        }
	}

	/**
	 * reference must be non-null. Its store and favorite order go into toBasket, so the new
	 * basket's lists and amounts come from this payload while the four carried-over values come
	 * from reference.
	 */
	public Basket withFlags(final Basket reference) {
		final Basket basket = this.toBasket(reference.store, reference.favoriteOrder);
		basket.initialFavoriteProducts = reference.initialFavoriteProducts;
		basket.initialFavoriteOrder = reference.initialFavoriteOrder;
		basket.isAsapOrder = reference.isAsapOrder;
		return basket;
	}

	public Basket toBasket(final Store store, final FavoriteOrder order) {
		Basket basket = new Basket();

		basket.basketId = this.basketId;
		basket.vendorId = this.vendorId;
		basket.store = store;
		basket.favoriteOrder = order;

		final BasketProductJson[] products = this.products;
		// This empty list is the result when the array is null; when the array is non-null, the
		// converted list replaces it.
		basket.products = new ArrayList<>();
		if (products != null) {
			// toList gathers the mapped items in array order, and toBlocking waits for that single
			// list. The raw List cast is needed because the untyped Func1 yields Object items. For
			// an empty array, toList still emits an empty list.
			basket.products = (List) rx.Observable.from(products).map(new rx.functions.Func1() {
				@Override
				public Object call(Object data) {
					return convert((BasketProductJson) data);
				}

				public BasketProduct convert(BasketProductJson data) {
					return data.toBasketProduct();
				}
			}).toList().toBlocking().firstOrDefault(new ArrayList<>());
		}

		// Same pattern as for products: an empty list unless appliedRewards is non-null, otherwise
		// one LoyaltyReward per entry in order.
		basket.appliedRewards = new ArrayList<>();
		final LoyaltyRewardData[] appliedRewards = this.appliedRewards;
		if (appliedRewards != null) {
			basket.appliedRewards = (List) rx.Observable.from(appliedRewards).map(new rx.functions.Func1() {
				@Override
				public Object call(Object data) {
					return convert((LoyaltyRewardData) data);
				}

				public LoyaltyReward convert(LoyaltyRewardData data) {
					return data.toLoyaltyReward();
				}
			}).toList().toBlocking().firstOrDefault(new ArrayList<>());
		}

		// Each BasketCustomFieldModel maps to a BasketCustomField through its own converter, so
		// the list keeps the JSON order.
		basket.customFields = new ArrayList<>();
		final BasketCustomFieldModel[] customFields = this.customFields;
		if (customFields != null) {
			basket.customFields = (List) rx.Observable.from(customFields).map(new rx.functions.Func1() {
				@Override
				public Object call(Object data) {
					return convert((BasketCustomFieldModel) data);
				}

				public BasketCustomField convert(BasketCustomFieldModel data) {
					return data.toBasketCustomField();
				}
			}).toList().toBlocking().firstOrDefault(new ArrayList<>());
		}

		// Discounts and fees below follow the same null-to-empty rule and the same
		// order-preserving conversion.
		basket.appliedDiscounts = new ArrayList<>();
		final DiscountJson[] appliedDiscounts = this.appliedDiscounts;
		if (appliedDiscounts != null) {
			basket.appliedDiscounts = (List) rx.Observable.from(appliedDiscounts).map(new rx.functions.Func1() {
				@Override
				public Object call(Object data) {
					return convert((DiscountJson) data);
				}

				public Discount convert(DiscountJson data) {
					return data.toDiscount();
				}
			}).toList().toBlocking().firstOrDefault(new ArrayList<>());
		}

		basket.fees = new ArrayList<>();
		final FeeData[] fees = this.fees;
		if (fees != null) {
			basket.fees = (List) rx.Observable.from(fees).map(new rx.functions.Func1() {
				@Override
				public Object call(Object data) {
					return convert((FeeData) data);
				}

				public Fee convert(FeeData data) {
					return data.toFee();
				}
			}).toList().toBlocking().firstOrDefault(new ArrayList<>());
		}

		basket.timeWanted = this.timeWanted;
		basket.earliestReadyTime = this.earliestReadyTime;
		basket.subtotal = this.subtotal;
		basket.salesTax = this.salesTax;
		basket.total = this.total;
		basket.tip = this.tip;
		basket.couponDiscount = this.couponDiscount;
		basket.discount = this.discount;
		basket.deliveryFee = this.deliveryFee;
		basket.leadEstimateTimeInMins = this.leadEstimateTimeInMins;
		basket.deliveryMode = this.deliveryMode;
		basket.vendorOnline = this.vendorOnline;
		basket.allowsTip = this.allowsTip;
		basket.contactNumber = this.contactNumber;

		final DeliveryAddressJson deliveryAddress = this.deliveryAddress;
		// setDeliveryAddress is called only when "deliveryaddress" was present and non-null;
		// otherwise the Basket keeps whatever address it starts with.
		if (deliveryAddress != null) {
			basket.setDeliveryAddress(deliveryAddress.toDeliveryAddress());
		}
		return basket;
	}

	public String basketId;
	public long vendorId;
	public BasketProductJson[] products;
	public LoyaltyRewardData[] appliedRewards;
	public BasketCustomFieldModel[] customFields;
	public DiscountJson[] appliedDiscounts;
	public FeeData[] fees;

	public String timeWanted;
	public String earliestReadyTime;
	public double subtotal;
	public double salesTax;
	public double total;
	public double tip;
	public double couponDiscount;
	public double discount;
	public double deliveryFee;
	public double leadEstimateTimeInMins;
	public String deliveryMode;
	public boolean vendorOnline;
	public String contactNumber;
	public boolean allowsTip;

	/**
	 * Unlike the other fields, this one is private, so it reaches the outside only through the
	 * Basket that toBasket builds.
	 */
	private DeliveryAddressJson deliveryAddress;
}
