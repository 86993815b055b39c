/*
 * Stores one product line of a favorite order in Realm and converts it to and from the SDK
 * FavoriteProduct. RealmFavoriteOrder builds these from its products, and it calls
 * toFavoriteProduct on each one when rebuilding the order. The record has no primary key, so the
 * same productId can appear in many stored lines.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteProduct;

import io.realm.RealmObject;
import io.realm.app_data_realm_RealmFavoriteProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
public class RealmFavoriteProduct extends RealmObject implements app_data_realm_RealmFavoriteProductRealmProxyInterface {
    private long productId;
    private String name;
    /**
     * The line quantity is stored as given; zero and negative values are not rejected.
     */
    private int quantity;
    private boolean disabled;
    /**
     * Recipient and instructions are free text, copied unchanged even when null.
     */
    private String recipient;
    private String specialInstructions;

    public long getProductId() {
        return realmGet$productId();
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public long realmGet$productId() {
        return productId;
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Public writer for name; the converting constructor uses it because this class declares no
     * setName.
     */
    public void realmSet$name(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    public boolean isDisabled() {
        return realmGet$disabled();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public boolean realmGet$disabled() {
        return disabled;
    }

    public String getRecipient() {
        return realmGet$recipient();
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public String realmGet$recipient() {
        return recipient;
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    /**
     * Starts with productId and quantity at 0, disabled false and the strings null.
     */
    public RealmFavoriteProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies six values from the SDK product; a null argument throws NullPointerException on
     * getProductId.
     */
    public RealmFavoriteProduct(FavoriteProduct favoriteProduct) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setProductId(favoriteProduct.getProductId());
        this.realmSet$name(favoriteProduct.getName());
        setQuantity(favoriteProduct.getQuantity());
        setDisabled(favoriteProduct.isDisabled());
        setRecipient(favoriteProduct.getRecipient());
        setSpecialInstructions(favoriteProduct.getSpecialInstructions());
    }

    /**
     * Passes the values by position in this order: productId, name, quantity, disabled, recipient,
     * instructions. That order must match FavoriteProduct's constructor, and a new object is
     * returned on each call.
     */
    public FavoriteProduct toFavoriteProduct() {
        FavoriteProduct favoriteProduct = new FavoriteProduct(
                this.getProductId(),
                this.getName(),
                this.getQuantity(),
                this.isDisabled(),
                this.getRecipient(),
                this.getSpecialInstructions()
        );
        return favoriteProduct;
    }
}
