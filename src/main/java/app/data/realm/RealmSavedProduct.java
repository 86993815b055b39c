/*
 * Stores a saved product in Realm as one flat record plus two lists, and converts it to and from
 * the SDK SavedProduct tree. On the SDK side, the product details sit in a nested
 * SavedProductEntity, which has its own SavedProductAvailability. The constructor flattens that
 * entity into the fields here, and toSavedProduct rebuilds both nested objects. Choices and images
 * go through RealmSavedProductChoice and RealmSavedProductImage; they are mapped with RxJava and
 * collected by blocking on toList, so conversion runs synchronously on the caller's thread.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductAvailability;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductChoice;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductEntity;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductImage;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmSavedProductRealmProxyInterface;

import java.util.Collection;
import java.util.List;

@SuppressWarnings("unused")
public class RealmSavedProduct extends RealmObject implements app_data_realm_RealmSavedProductRealmProxyInterface {
    /**
     * Realm primary key: the string id, copied from the SDK object, identifies each stored saved
     * product.
     */
    @PrimaryKey
    private String id;
    /**
     * The creation date is kept as the string the SDK supplies; it is never parsed or validated
     * here.
     */
    private String dateCreated;
    /**
     * name comes from the SavedProduct itself, while productName comes from its nested product
     * entity.
     */
    private String name;

    private String productName;
    private String chainProductId;
    private String recipient;
    private String specialInstructions;
    /**
     * The quantity is copied as given, with no lower bound enforced.
     */
    private int quantity;
    /**
     * available and deleted flatten the SDK availability object; toSavedProduct packs them back
     * into a new SavedProductAvailability.
     */
    private boolean available;
    private boolean deleted;
    /**
     * Raw lists that hold RealmSavedProductChoice and RealmSavedProductImage elements;
     * toSavedProduct casts each element to those types.
     */
    private RealmList choices;
    private RealmList imagePaths;

    public String getId() {
        return realmGet$id();
    }

    public String getDateCreated() {
        return realmGet$dateCreated();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return realmGet$name();
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public String getChainProductId() {
        return realmGet$chainProductId();
    }

    public String getRecipient() {
        return realmGet$recipient();
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public RealmList getChoices() {
        return realmGet$choices();
    }

    public RealmList getImagePaths() {
        return realmGet$imagePaths();
    }

    public boolean isAvailable() {
        return realmGet$available();
    }

    public boolean isDeleted() {
        return realmGet$deleted();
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

    @Override
    public String realmGet$dateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String realmGet$chainProductId() {
        return chainProductId;
    }

    public void setChainProductId(String chainProductId) {
        this.chainProductId = chainProductId;
    }

    @Override
    public String realmGet$recipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    @Override
    public boolean realmGet$available() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public RealmList realmGet$choices() {
        return choices;
    }

    public void setChoices(RealmList choices) {
        this.choices = choices;
    }

    @Override
    public RealmList realmGet$imagePaths() {
        return imagePaths;
    }

    public void setImagePaths(RealmList imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * Starts with empty lists, so getChoices and getImagePaths never return null on a freshly
     * built object.
     */
    public RealmSavedProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setChoices(new RealmList());
        setImagePaths(new RealmList());
    }

    /**
     * savedProduct, its product entity and that entity's availability must all be non-null,
     * because each is dereferenced without a check; only the choice and image lists may be null.
     */
    public RealmSavedProduct(SavedProduct savedProduct) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(savedProduct.getId());
        setDateCreated(savedProduct.getDatecreated());
        this.realmSet$name(savedProduct.getName());
        setChainProductId(savedProduct.getProduct().getChainproductid());
        setProductName(savedProduct.getProduct().getName());
        setRecipient(savedProduct.getProduct().getRecipient());
        setSpecialInstructions(savedProduct.getProduct().getSpecialinstructions());
        setQuantity(savedProduct.getProduct().getQuantity());
        setAvailable(savedProduct.getProduct().getAvailability().getAvailable());
        setDeleted(savedProduct.getProduct().getAvailability().getIsdeleted());
        // A fresh empty list is installed before the null check, so a null choices list leaves an
        // empty list rather than null.
        this.setChoices(new RealmList());
        if (savedProduct.getProduct().getChoices() != null) {
            // Wraps each SavedProductChoice in a RealmSavedProductChoice, whose constructor
            // recurses into nested choices. For example, a product with two choices, one of which
            // holds three sub-choices, yields two entries here and three more under that entry's
            // own list.
            this.realmGet$choices().addAll(
                    (Collection) rx.Observable.from(savedProduct.getProduct().getChoices()).map(new rx.functions.Func1() {
                        @Override
                        public RealmSavedProductChoice call(Object itemObj) {
                            RealmSavedProductChoice realmChoice = new RealmSavedProductChoice((SavedProductChoice) itemObj);
                            return realmChoice;
                        }
                    }).toList().toBlocking().first()
            );
        }
        // Images follow the same pattern: an empty list first, then one RealmSavedProductImage per
        // SDK image when the list is non-null.
        this.setImagePaths(new RealmList());
        if (savedProduct.getProduct().getImagePath() != null) {
            this.realmGet$imagePaths().addAll(
                    (Collection) rx.Observable.from(savedProduct.getProduct().getImagePath()).map(new rx.functions.Func1() {
                        @Override
                        public RealmSavedProductImage call(Object itemObj) {
                            RealmSavedProductImage realmImage = new RealmSavedProductImage((SavedProductImage) itemObj);
                            return realmImage;
                        }
                    }).toList().toBlocking().first()
            );
        }
    }

    /**
     * Rebuilds the SDK tree from the stored values on each call; choices and images are converted
     * first because the SavedProductEntity constructor needs both lists.
     */
    public SavedProduct toSavedProduct() {
        // toList emits exactly one list, which is empty when there are no choices, so first() does
        // not throw on empty input. getChoices must be non-null, which both constructors ensure by
        // installing a list.
        List<SavedProductChoice> savedProductChoiceList = (List<SavedProductChoice>) rx.Observable.from(getChoices()).map(new rx.functions.Func1() {
            @Override
            public SavedProductChoice call(Object itemObj) {
                RealmSavedProductChoice rChoice = (RealmSavedProductChoice) itemObj;
                return rChoice.toSavedProductChoice();
            }
        }).toList().toBlocking().first();

        List<SavedProductImage> savedProductImageList = (List<SavedProductImage>) rx.Observable.from(getImagePaths()).map(new rx.functions.Func1() {
            @Override
            public SavedProductImage call(Object itemObj) {
                RealmSavedProductImage rImage = (RealmSavedProductImage) itemObj;
                return rImage.toSavedProductImage();
            }
        }).toList().toBlocking().first();


        // The arguments go in this order: name, date created, id, then the entity with product
        // name, chain product id, recipient, instructions, quantity, choices, availability and
        // images. This order must match the SDK constructors' parameters.
        SavedProduct savedProduct = new SavedProduct(
                getName(),
                getDateCreated(),
                getId(),
                new SavedProductEntity(
                        getProductName(),
                        getChainProductId(),
                        getRecipient(),
                        getSpecialInstructions(),
                        getQuantity(),
                        savedProductChoiceList,
                        new SavedProductAvailability(isAvailable(), isDeleted()),
                        savedProductImageList
                ));


        return savedProduct;
    }
}
