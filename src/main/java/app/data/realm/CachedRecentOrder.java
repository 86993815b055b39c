/*
 * Converts a RecentOrder into a Realm-storable record and back. The RecentOrder constructor copies
 * scalar fields, wraps each order product, unavailable product and custom field into Realm list
 * entries, and converts the delivery address; toRecentOrder reverses each conversion into a new
 * RecentOrder. Every RxJava pipeline here runs synchronously on the calling thread through
 * toBlocking. Public getters read through the realmGet$ accessors, while most setters write fields
 * directly.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.app_data_realm_CachedRecentOrderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Realm-stored copy of a RecentOrder. Each public getter reads through its matching interface
 * accessor (getSubtotal through B0, getStoreId through realmGet$storeId()), not the field itself, so a proxy
 * subclass that overrides those accessors supplies the value.
 */
public class CachedRecentOrder extends RealmObject implements app_data_realm_CachedRecentOrderRealmProxyInterface {

    /**
     * Money amounts are kept as double exactly as received from RecentOrder; nothing here rounds
     * or checks them.
     */
    private double subtotal;
    private double taxes;
    private double total;
    public double tip;
    public double discount;
    /**
     * Realm enforces one row per orderId, so caching the same order twice collides with or
     * replaces the earlier row depending on how it is inserted.
     */
    @PrimaryKey
    private String orderId;
    public String oloId;
    private String status;
    private String orderRef;
    private String readyTime;
    private String timePlaced;
    private String deliveryMode;
    private boolean editable;
    private long storeId;
    private String vendorName;
    private String vendorReference;
    private long vendorId;
    private CachedDeliveryAddress deliveryAddress;
    /**
     * The lists are raw RealmList types; the casts in toRecentOrder expect RealmOrderProduct
     * elements in both product lists and RealmBasketCustomField elements in customFields.
     */
    private RealmList orderProducts;
    private RealmList unavailableOrderProducts;
    private RealmList customFields;

    /**
     * Turns one stored product back into an OrderProduct; used as the map step for orderProducts
     * in toRecentOrder.
     */
    private static OrderProduct unwrapOrderProduct(RealmOrderProduct realmOrderProduct) {
        return realmOrderProduct.toOrderProduct();
    }

    /**
     * Same conversion as unwrapOrderProduct, used as the map step for unavailableOrderProducts in
     * toRecentOrder.
     */
    private static OrderProduct unwrapUnavailableProduct(RealmOrderProduct realmOrderProduct) {
        return realmOrderProduct.toOrderProduct();
    }

    /**
     * Realm needs this constructor; all three lists stay null until their setters run, and
     * toRecentOrder checks only customFields for null.
     */
    public CachedRecentOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each wrapped product is given this order's store id through realmGet$storeId(), so storeId must already be
     * set.
     */
    private RealmOrderProduct wrapOrderProduct(OrderProduct orderProduct) {
        return new RealmOrderProduct(orderProduct, realmGet$storeId());
    }

    /**
     * Same as wrapOrderProduct, so unavailable products also carry this order's storeId.
     */
    private RealmOrderProduct wrapUnavailableProduct(OrderProduct orderProduct) {
        return new RealmOrderProduct(orderProduct, realmGet$storeId());
    }

    /**
     * recentOrder must be non-null, and its orderProducts, unavailableOrderProducts and
     * customFields lists are each handed to Observable.from.
     */
    public CachedRecentOrder(RecentOrder recentOrder) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setOrderId(recentOrder.orderId);
        this.setOloId(recentOrder.oloId);
        // Status is written through realmSet$status because the class has no setStatus.
        this.realmSet$status(recentOrder.status);
        // Must come before the product lists below, because both wrap helpers read storeId through
        // realmGet$storeId().
        this.setStoreId(recentOrder.getStoreId());

        // Example: with storeId 42 and three products, three RealmOrderProduct entries each
        // carrying 42 are added; had storeId not yet been set, each would carry the long default
        // 0.
        List<OrderProduct> orderProducts = recentOrder.orderProducts;
        // A fresh list replaces any earlier one before filling, so realmGet$orderProducts() returns only the products
        // converted here.
        this.setOrderProducts(new RealmList());
        // toList gathers every wrapped product into one list and always emits it, even when empty,
        // so firstOrDefault returns that list; the raw Collection cast lets addAll accept it into
        // the untyped RealmList.
        this.realmGet$orderProducts().addAll((Collection) rx.Observable.from(orderProducts)
                .map(orderProduct -> wrapOrderProduct(orderProduct))
                .toList()
                .toBlocking().firstOrDefault(new ArrayList<RealmOrderProduct>())
        );

        this.setUnavailableOrderProducts(new RealmList());
        // Built the same way as orderProducts, into its own fresh list, so the two product lists
        // never share entries.
        this.realmGet$unavailableOrderProducts().addAll((Collection) rx.Observable.from(recentOrder.unavailableOrderProducts)
                .map(orderProduct -> wrapUnavailableProduct(orderProduct))
                .toList()
                .toBlocking().firstOrDefault(new ArrayList<RealmOrderProduct>())
        );

        // Scalar values are copied one to one; none of them is derived from the product lists
        // here.
        this.setSubtotal(recentOrder.subtotal);
        this.setTaxes(recentOrder.taxes);
        this.setTotal(recentOrder.total);
        this.setDiscount(recentOrder.discount);
        this.setTip(recentOrder.tip);
        this.setOrderRef(recentOrder.orderRef);
        this.setTimePlaced(recentOrder.timePlaced);
        this.setReadyTime(recentOrder.readyTime);
        this.setDeliveryMode(recentOrder.deliveryMode);
        this.setVendorId(recentOrder.vendorId);
        this.setVendorName(recentOrder.vendorName);
        this.setVendorReference(recentOrder.vendorReference);
        this.setEditable(recentOrder.isEditable);

        // A missing address stays null; otherwise a CachedDeliveryAddress copy is stored, which
        // toRecentOrder converts back.
        this.setDeliveryAddress(recentOrder.deliveryAddress != null ? new CachedDeliveryAddress(recentOrder.deliveryAddress) : null);
        this.setCustomFields(new RealmList());
        // Each BasketCustomField becomes a new RealmBasketCustomField in the same order as the
        // source list.
        this.realmGet$customFields().addAll((Collection) rx.Observable.from(recentOrder.customFields)
                .map(new rx.functions.Func1<BasketCustomField, RealmBasketCustomField>() {
                    @Override
                    public RealmBasketCustomField call(BasketCustomField given) {
                        return new RealmBasketCustomField(given);
                    }
                })
                .toList()
                .toBlocking().firstOrDefault(new ArrayList<RealmBasketCustomField>()));
    }

    public RealmList getOrderProducts() {
        return realmGet$orderProducts();
    }

    /**
     * Replaces the list reference itself; the constructor uses this to start from an empty list
     * before adding wrapped products.
     */
    public void setOrderProducts(RealmList orderProducts) {
        this.orderProducts = orderProducts;
    }

    //region Read and Write Methods
    public double getSubtotal() {
        return realmGet$subtotal();
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getTaxes() {
        return realmGet$taxes();
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getTip() {
        return realmGet$tip();
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getTotal() {
        return realmGet$total();
    }

    public void setTotal(double total) {
        this.total = total;
    }


    public double getDiscount() {
        return realmGet$discount();
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }


    public String getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getOloId() {
        return realmGet$oloId();
    }

    public void setOloId(String oloId) {
        this.oloId = oloId;
    }

    /**
     * Unlike the other public getters this has no matching public setter; writes go through
     * realmSet$status.
     */
    public String getStatus() {
        return realmGet$status();
    }

    public void realmSet$status(String status) {
        this.status = status;
    }


    public String getOrderRef() {
        return realmGet$orderRef();
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }


    public String getReadyTime() {
        return realmGet$readyTime();
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }


    public String getTimePlaced() {
        return realmGet$timePlaced();
    }

    public void setTimePlaced(String timePlaced) {
        this.timePlaced = timePlaced;
    }


    public String getDeliveryMode() {
        return realmGet$deliveryMode();
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }


    public long getVendorId() {
        return realmGet$vendorId();
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }


    public long getStoreId() {
        return realmGet$storeId();
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }


    public String getVendorName() {
        return realmGet$vendorName();
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }


    public String getVendorReference() {
        return realmGet$vendorReference();
    }

    public void setVendorReference(String vendorReference) {
        this.vendorReference = vendorReference;
    }


    public boolean isEditable() {
        return realmGet$editable();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    public CachedDeliveryAddress getDeliveryAddress() {
        return realmGet$deliveryAddress();
    }

    public void setDeliveryAddress(CachedDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }


    public RealmList getCustomFields() {
        return realmGet$customFields();
    }

    public void setCustomFields(RealmList customFields) {
        this.customFields = customFields;
    }


    public RealmList getUnavailableOrderProducts() {
        return realmGet$unavailableOrderProducts();
    }

    public void setUnavailableOrderProducts(RealmList unavailableOrderProducts) {
        this.unavailableOrderProducts = unavailableOrderProducts;
    }

    /**
     * These accessors implement app_data_realm_CachedRecentOrderRealmProxyInterface and return the raw fields. The public getters above go
     * through them.
     */
    @Override
    public double realmGet$subtotal() {
        return subtotal;
    }

    @Override
    public double realmGet$taxes() {
        return taxes;
    }

    @Override
    public double realmGet$tip() {
        return tip;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public double realmGet$discount() {
        return discount;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$oloId() {
        return oloId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$orderRef() {
        return orderRef;
    }

    @Override
    public String realmGet$readyTime() {
        return readyTime;
    }

    @Override
    public String realmGet$timePlaced() {
        return timePlaced;
    }

    @Override
    public String realmGet$deliveryMode() {
        return deliveryMode;
    }

    @Override
    public long realmGet$vendorId() {
        return vendorId;
    }

    @Override
    public long realmGet$storeId() {
        return storeId;
    }

    @Override
    public String realmGet$vendorName() {
        return vendorName;
    }

    @Override
    public String realmGet$vendorReference() {
        return vendorReference;
    }

    @Override
    public boolean realmGet$editable() {
        return editable;
    }

    @Override
    public CachedDeliveryAddress realmGet$deliveryAddress() {
        return deliveryAddress;
    }

    @Override
    public RealmList realmGet$customFields() {
        return customFields;
    }

    @Override
    public RealmList realmGet$unavailableOrderProducts() {
        return unavailableOrderProducts;
    }



    @Override
    public RealmList realmGet$orderProducts() {
        return orderProducts;
    }
    //endregion

    public RecentOrder toRecentOrder() {
        RecentOrder order = new RecentOrder();
        order.orderId = this.getOrderId();
        order.oloId = this.getOloId();
        order.status = this.getStatus();

        // Each element is cast to RealmOrderProduct before conversion, so an element of any other
        // type throws ClassCastException; the result keeps the stored order.
        order.orderProducts = (List) rx.Observable.from(this.getOrderProducts())
                .map(realmOrderProduct -> unwrapOrderProduct((RealmOrderProduct) realmOrderProduct))
                .toList()
                .toBlocking().firstOrDefault(new ArrayList<OrderProduct>());

        order.unavailableOrderProducts = (List) rx.Observable.from(this.getUnavailableOrderProducts())
                .map(realmOrderProduct -> unwrapUnavailableProduct((RealmOrderProduct) realmOrderProduct))
                .toList()
                .toBlocking().firstOrDefault(new ArrayList<OrderProduct>());

        order.subtotal = this.getSubtotal();
        order.taxes = this.getTaxes();
        order.total = this.getTotal();
        order.discount = this.getDiscount();
        order.tip = this.getTip();
        order.orderRef = this.getOrderRef();
        order.timePlaced = this.getTimePlaced();
        order.readyTime = this.getReadyTime();
        order.deliveryMode = this.getDeliveryMode();

        order.vendorId = this.getVendorId();
        order.vendorName = this.getVendorName();
        order.vendorReference = this.getVendorReference();
        order.orderId = this.getOrderId();
        order.orderRef = this.getOrderRef();
        order.vendorName = this.getVendorName();
        order.vendorReference = this.getVendorReference();
        order.isEditable = this.isEditable();
        // Starts as an empty list so the result's customFields is non-null even when nothing is
        // stored.
        order.customFields = new ArrayList<>();

        order.storeId = this.getStoreId();
        // A stored address is turned back into a DeliveryAddress through toDeliveryAddress; null
        // stays null.
        order.setDeliveryAddress(this.getDeliveryAddress() != null ? this.getDeliveryAddress().toDeliveryAddress() : null);
        // Assigning the raw RealmList to a typed variable is unchecked; the map step below relies
        // on every element being a RealmBasketCustomField.
        final RealmList<RealmBasketCustomField> customFieldList = this.getCustomFields();
        // Guards the no-argument construction path, where customFields can still be null.
        if (customFieldList != null) {
            order.customFields.addAll((Collection) rx.Observable.from(customFieldList)
                    .map(new rx.functions.Func1<RealmBasketCustomField, BasketCustomField>() {
                        @Override
                        public BasketCustomField call(RealmBasketCustomField given) {
                            return given.toBasketCustomField();
                        }
                    })
                    .toList()
                    .toBlocking().firstOrDefault(new ArrayList<BasketCustomField>()));
        }

        return order;
    }
}
