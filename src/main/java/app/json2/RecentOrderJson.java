/*
 * Parses a past order from JSON, including its available and unavailable products, an optional
 * delivery address and its custom fields, and converts it into an SDK RecentOrder. The JSONObject
 * constructor builds nested OrderProductJson, DeliveryAddressJson and BasketCustomFieldModel
 * objects. toRecentOrder maps each nested array into a fresh list on the RecentOrder and copies
 * over the totals and vendor details.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentOrderJson {
    
    public String orderId;
    public String oloId;
    public String status;
    public long vendorId;
    public String vendorName;
    public String vendorReference;
    public double subtotal;
    public double taxes;
    public double total;
    /**
     * discount, tip and isEditable keep their defaults (0.0 and false) when the JSON lacks the
     * key.
     */
    public double discount;
    public double tip;
    public String orderRef;
    public String timePlaced;
    public boolean isEditable;
    public String readyTime;
    public String deliveryMode;

    public OrderProductJson[] products;
    public OrderProductJson[] unavailableProducts;
    public DeliveryAddressJson deliveryAddress;
    public BasketCustomFieldModel[] customFields;

    /**
     * Leaves every array and the address null; toRecentOrder treats each of them as absent.
     */
    public RecentOrderJson() {

    }

    /**
     * Both add helpers need the matching list on recentOrder to exist already; toRecentOrder
     * creates it before streaming.
     */
    private static void addOrderProduct(final RecentOrder recentOrder, final OrderProduct product) {
        recentOrder.orderProducts.add(product);
    }

    private static void addUnavailableOrderProduct(final RecentOrder recentOrder,
                                                   final OrderProduct unavailableProduct) {
        recentOrder.unavailableOrderProducts.add(unavailableProduct);
    }

    public RecentOrder toRecentOrder() {
        final RecentOrder recentOrder = new RecentOrder();
        recentOrder.orderId = orderId;
        recentOrder.oloId = oloId;
        recentOrder.status = status;
        // storeId and, further down, vendorId both take the same vendorId value.
        recentOrder.storeId = vendorId;

        final OrderProductJson[] products = this.products;
        // Each list is created even when its source array is null, so callers get an empty,
        // non-null list.
        recentOrder.orderProducts = new ArrayList<>();
        if (products != null) {
            // Each OrderProductJson is converted and appended in array order. The stream emits
            // synchronously, so the list is complete before the next step.
            rx.Observable.from(products)
                    .map(OrderProductJson::toOrderProduct)
                    .forEach(product -> addOrderProduct(recentOrder, product));
        }


        final OrderProductJson[] unavailableProducts = this.unavailableProducts;
        recentOrder.unavailableOrderProducts = new ArrayList<>();
        if (unavailableProducts != null) {
            rx.Observable.from(unavailableProducts)
                    .map(OrderProductJson::toOrderProduct)
                    .forEach(product -> addUnavailableOrderProduct(recentOrder, product));
        }

        recentOrder.subtotal = subtotal;
        recentOrder.taxes = taxes;
        recentOrder.total = total;
        recentOrder.discount = discount;
        recentOrder.tip = tip;
        recentOrder.orderRef = orderRef;
        recentOrder.timePlaced = timePlaced;
        recentOrder.readyTime = readyTime;
        recentOrder.deliveryMode = deliveryMode;
        recentOrder.vendorId = vendorId;
        recentOrder.vendorName = vendorName;
        recentOrder.vendorReference = vendorReference;
        recentOrder.isEditable = isEditable;

        final DeliveryAddressJson deliveryAddress = this.deliveryAddress;
        // With no delivery address, setDeliveryAddress is never called and the RecentOrder keeps
        // whatever address it started with.
        if (deliveryAddress != null) {
            recentOrder.setDeliveryAddress(deliveryAddress.toDeliveryAddress());
        }

        recentOrder.customFields = new ArrayList<>();
        final BasketCustomFieldModel[] customFields = this.customFields;
        if (customFields != null) {
            // Each field is converted with toBasketCustomField and appended synchronously, in
            // array order.
            rx.Observable.from(customFields).subscribe(new rx.functions.Action1<BasketCustomFieldModel>() {
                                              @Override
                                              public void call(final BasketCustomFieldModel customField) {
                                                  addCustomField(customField);
                                              }

                                              private void addCustomField(final BasketCustomFieldModel customField) {
                                                  recentOrder.customFields.add(customField.toBasketCustomField());
                                              }
                                          }

            );
        }


        return recentOrder;
    }

    /**
     * Required keys throw JSONException when missing. taxes comes from "salestax" and
     * vendorReference comes from "vendorextref".
     */
    public RecentOrderJson(final JSONObject object) throws JSONException {
        orderId = object.getString("id");
        oloId = object.getString("oloid");
        status = object.getString("status");
        subtotal = object.getDouble("subtotal");
        taxes = object.getDouble("salestax");
        total = object.getDouble("total");
        // has checks only that the key is present, so unlike the isNull checks below it does not
        // skip an explicit JSON null.
        if (object.has("discount")) {
            discount = object.getDouble("discount");
        }
        if (object.has("tip")) {
            tip = object.getDouble("tip");
        }
        if (object.has("iseditable")) {
            isEditable = object.getBoolean("iseditable");
        }
        orderRef = object.getString("orderref");
        timePlaced = object.getString("timeplaced");
        readyTime = object.getString("readytime");
        vendorId = object.getLong("vendorid");
        vendorName = object.getString("vendorname");
        vendorReference = object.getString("vendorextref");
        deliveryMode = object.getString("deliverymode");

        // isNull is true both for a missing key and for a JSON null. Either case leaves products
        // null, which toRecentOrder turns into an empty list.
        if (!object.isNull("products")) {
            final JSONArray productArray = object.getJSONArray("products");
            products = new OrderProductJson[productArray.length()];

            for (int i = 0; i < productArray.length(); ++i) {
                final JSONObject productObject = productArray.getJSONObject(i);
                products[i] = new OrderProductJson(productObject);
            }
        }

        if (!object.isNull("unavailableproducts")) {
            final JSONArray unavailableProductsArray = object.getJSONArray("unavailableproducts");
            unavailableProducts = new OrderProductJson[unavailableProductsArray.length()];

            for (int i = 0; i < unavailableProductsArray.length(); ++i) {
                final JSONObject productObject = unavailableProductsArray.getJSONObject(i);
                unavailableProducts[i] = new OrderProductJson(productObject);
            }
        }

        // isNull alone already covers an absent key; either way deliveryAddress stays null unless
        // a value is present.
        if (object.has("deliveryaddress") && !object.isNull("deliveryaddress")) {
            deliveryAddress = new DeliveryAddressJson(object.getJSONObject("deliveryaddress"));
        }

        // Each entry becomes a BasketCustomFieldModel, which toRecentOrder converts later.
        if (!object.isNull("customfields")) {
            final JSONArray customFieldArray = object.getJSONArray("customfields");
            customFields = new BasketCustomFieldModel[customFieldArray.length()];

            for (int i = 0; i < customFieldArray.length(); ++i) {
                final JSONObject customFieldObject = customFieldArray.getJSONObject(i);
                customFields[i] = new BasketCustomFieldModel(customFieldObject);
            }
        }
    }


}
