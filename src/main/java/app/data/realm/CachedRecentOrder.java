package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.b3_2;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Realm-stored copy of a RecentOrder. Each public getter reads through its matching interface
 * accessor (getSubtotal through B0, getStoreId through a()), not the field itself, so a proxy
 * subclass that overrides those accessors supplies the value.
 */
public class CachedRecentOrder extends RealmObject implements b3_2 {

    private double subtotal;
    private double taxes;
    private double total;
    public double tip;
    public double discount;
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
    private RealmList orderProducts;
    private RealmList unavailableOrderProducts;
    private RealmList customFields;

    /**
     * Both unwrap helpers delegate to toOrderProduct. toRecentOrder uses one per product list.
     */
    private static OrderProduct unwrapOrderProduct(RealmOrderProduct realmOrderProduct) {
        return realmOrderProduct.toOrderProduct();
    }

    private static OrderProduct unwrapUnavailableProduct(RealmOrderProduct realmOrderProduct) {
        return realmOrderProduct.toOrderProduct();
    }

    /**
     * Realm needs a no-argument constructor. The context is injected only when this instance is a
     * proxy subclass.
     */
    public CachedRecentOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each wrapped product is given this order's store id through a(), so storeId must already be
     * set.
     */
    private RealmOrderProduct wrapOrderProduct(OrderProduct orderProduct) {
        return new RealmOrderProduct(orderProduct, a());
    }

    private RealmOrderProduct wrapUnavailableProduct(OrderProduct orderProduct) {
        return new RealmOrderProduct(orderProduct, a());
    }

    /**
     * Copies every field of recentOrder, which must be non-null because its fields are read
     * directly. Nested products and custom fields become new Realm wrapper objects.
     */
    public CachedRecentOrder(RecentOrder recentOrder) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setOrderId(recentOrder.orderId);
        this.setOloId(recentOrder.oloId);
        this.realmSet$status(recentOrder.status);
        // Must come before the product lists below, because both wrap helpers read storeId through
        // a().
        this.setStoreId(recentOrder.getStoreId());

        List<OrderProduct> orderProducts = recentOrder.orderProducts;
        // A fresh list replaces any earlier one before filling, so p1() returns only the products
        // converted here.
        this.setOrderProducts(new RealmList());
        this.p1().addAll((Collection) cf.e_2.o(orderProducts)
                .s(orderProduct -> wrapOrderProduct((OrderProduct) orderProduct))
                .K()
                .J().d(new ArrayList<RealmOrderProduct>())
        );

        // Unavailable products get the same store id as the available ones.
        this.setUnavailableOrderProducts(new RealmList());
        this.z1().addAll((Collection) cf.e_2.o(recentOrder.unavailableOrderProducts)
                .s(orderProduct -> wrapUnavailableProduct((OrderProduct) orderProduct))
                .K()
                .J().d(new ArrayList<RealmOrderProduct>())
        );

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

        // A missing address stays null instead of becoming an empty CachedDeliveryAddress.
        this.setDeliveryAddress(recentOrder.deliveryAddress != null ? new CachedDeliveryAddress(recentOrder.deliveryAddress) : null);
        this.setCustomFields(new RealmList());
        // Each BasketCustomField becomes a new RealmBasketCustomField, in the same order.
        this.u0().addAll((Collection) cf.e_2.o(recentOrder.customFields)
                .s(new gf.e_2<BasketCustomField, RealmBasketCustomField>() {
                    @Override
                    public RealmBasketCustomField a(BasketCustomField given) {
                        return new RealmBasketCustomField(given);
                    }
                })
                .K()
                .J().d(new ArrayList<RealmBasketCustomField>()));
    }

    public RealmList getOrderProducts() {
        return p1();
    }

    public void setOrderProducts(RealmList orderProducts) {
        this.orderProducts = orderProducts;
    }

    //region Read and Write Methods
    public double getSubtotal() {
        return B0();
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getTaxes() {
        return t0();
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getTip() {
        return R();
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getTotal() {
        return T2();
    }

    public void setTotal(double total) {
        this.total = total;
    }


    public double getDiscount() {
        return c0();
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }


    public String getOrderId() {
        return N();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getOloId() {
        return t2();
    }

    public void setOloId(String oloId) {
        this.oloId = oloId;
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void realmSet$status(String status) {
        this.status = status;
    }


    public String getOrderRef() {
        return b1();
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }


    public String getReadyTime() {
        return c2();
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }


    public String getTimePlaced() {
        return J0();
    }

    public void setTimePlaced(String timePlaced) {
        this.timePlaced = timePlaced;
    }


    public String getDeliveryMode() {
        return f2();
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }


    public long getVendorId() {
        return D();
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }


    public long getStoreId() {
        return a();
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }


    public String getVendorName() {
        return x();
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }


    public String getVendorReference() {
        return v1();
    }

    public void setVendorReference(String vendorReference) {
        this.vendorReference = vendorReference;
    }


    public boolean isEditable() {
        return a1();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    public CachedDeliveryAddress getDeliveryAddress() {
        return W();
    }

    public void setDeliveryAddress(CachedDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }


    public RealmList getCustomFields() {
        return u0();
    }

    public void setCustomFields(RealmList customFields) {
        this.customFields = customFields;
    }


    public RealmList getUnavailableOrderProducts() {
        return z1();
    }

    public void setUnavailableOrderProducts(RealmList unavailableOrderProducts) {
        this.unavailableOrderProducts = unavailableOrderProducts;
    }

    /**
     * These accessors implement b3_2 and return the raw fields. The public getters above go
     * through them.
     */
    @Override
    public double B0() {
        return subtotal;
    }

    @Override
    public double t0() {
        return taxes;
    }

    @Override
    public double R() {
        return tip;
    }

    @Override
    public double T2() {
        return total;
    }

    @Override
    public double c0() {
        return discount;
    }

    @Override
    public String N() {
        return orderId;
    }

    @Override
    public String t2() {
        return oloId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String b1() {
        return orderRef;
    }

    @Override
    public String c2() {
        return readyTime;
    }

    @Override
    public String J0() {
        return timePlaced;
    }

    @Override
    public String f2() {
        return deliveryMode;
    }

    @Override
    public long D() {
        return vendorId;
    }

    @Override
    public long a() {
        return storeId;
    }

    @Override
    public String x() {
        return vendorName;
    }

    @Override
    public String v1() {
        return vendorReference;
    }

    @Override
    public boolean a1() {
        return editable;
    }

    @Override
    public CachedDeliveryAddress W() {
        return deliveryAddress;
    }

    @Override
    public RealmList u0() {
        return customFields;
    }

    @Override
    public RealmList z1() {
        return unavailableOrderProducts;
    }



    @Override
    public RealmList p1() {
        return orderProducts;
    }
    //endregion

    public RecentOrder toRecentOrder() {
        RecentOrder order = new RecentOrder();
        order.orderId = this.getOrderId();
        order.oloId = this.getOloId();
        order.status = this.getStatus();

        order.orderProducts = (List) cf.e_2.o(this.getOrderProducts())
                .s(realmOrderProduct -> unwrapOrderProduct((RealmOrderProduct) realmOrderProduct))
                .K()
                .J().d(new ArrayList<OrderProduct>());

        order.unavailableOrderProducts = (List) cf.e_2.o(this.getUnavailableOrderProducts())
                .s(realmOrderProduct -> unwrapUnavailableProduct((RealmOrderProduct) realmOrderProduct))
                .K()
                .J().d(new ArrayList<OrderProduct>());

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
        // Starts empty, so customFields on the result is never null, even when no cached list
        // exists.
        order.customFields = new ArrayList<>();

        order.storeId = this.getStoreId();
        // A null cached address maps to a null address on the result.
        order.setDeliveryAddress(this.getDeliveryAddress() != null ? this.getDeliveryAddress().toDeliveryAddress() : null);
        final RealmList<RealmBasketCustomField> customFieldList = this.getCustomFields();
        // A null cached list leaves the empty list from above in place.
        if (customFieldList != null) {
            order.customFields.addAll((Collection) cf.e_2.o(customFieldList)
                    .s(new gf.e_2<RealmBasketCustomField, BasketCustomField>() {
                        @Override
                        public BasketCustomField a(RealmBasketCustomField given) {
                            return given.toBasketCustomField();
                        }
                    })
                    .K()
                    .J().d(new ArrayList<BasketCustomField>()));
        }

        return order;
    }
}
