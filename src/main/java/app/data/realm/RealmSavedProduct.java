package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductAvailability;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductChoice;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductEntity;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductImage;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p3_2;

import java.util.Collection;
import java.util.List;

/**
 * Persisted copy of a SavedProduct. The nested product entity is flattened into this object's own
 * fields, and its choices and images become lists of RealmSavedProductChoice and
 * RealmSavedProductImage.
 */
@SuppressWarnings("unused")
public class RealmSavedProduct extends RealmObject implements p3_2 {
    private String id;
    private String dateCreated;
    private String name;

    private String productName;
    private String chainProductId;
    private String recipient;
    private String specialInstructions;
    private int quantity;
    private boolean available;
    private boolean deleted;
    private RealmList choices;
    private RealmList imagePaths;

    public String getId() {
        return e();
    }

    public String getDateCreated() {
        return F2();
    }

    @Override
    public String e() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return realmGet$name();
    }

    public String getProductName() {
        return h2();
    }

    public String getChainProductId() {
        return z();
    }

    public String getRecipient2() {
        return B();
    }

    public String getSpecialInstructions() {
        return f1();
    }

    public int getQuantity2() {
        return c();
    }

    public RealmList getChoices2() {
        return g();
    }

    public RealmList getImagePaths() {
        return s2();
    }

    public boolean isAvailable() {
        return n0();
    }

    public boolean isDeleted() {
        return Z0();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String F2() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public String h2() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String z() {
        return chainProductId;
    }

    public void setChainProductId(String chainProductId) {
        this.chainProductId = chainProductId;
    }

    @Override
    public String B() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public int c() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String f1() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    @Override
    public boolean n0() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public boolean Z0() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public RealmList g() {
        return choices;
    }

    public void setChoices(RealmList choices) {
        this.choices = choices;
    }

    @Override
    public RealmList s2() {
        return imagePaths;
    }

    public void setImagePaths(RealmList imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * Starts with empty lists, so getChoices2 and getImagePaths never return null on a freshly
     * built object.
     */
    public RealmSavedProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
        setChoices(new RealmList());
        setImagePaths(new RealmList());
    }

    /**
     * savedProduct, its product and the product's availability must all be non-null, since each is
     * dereferenced without a check.
     */
    public RealmSavedProduct(SavedProduct savedProduct) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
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
        // The list is replaced before it is filled, so a null source leaves it empty rather than
        // null.
        this.setChoices(new RealmList());
        if (savedProduct.getProduct().getChoices() != null) {
            this.g().addAll(
                    (Collection) cf.e_2.o(savedProduct.getProduct().getChoices()).s(new gf.e_2() {
                        @Override
                        public RealmSavedProductChoice a(Object itemObj) {
                            RealmSavedProductChoice realmChoice = new RealmSavedProductChoice((SavedProductChoice) itemObj);
                            return realmChoice;
                        }
                    }).K().J().b()
            );
        }
        // Same rule as for choices: a null image list leaves an empty list here.
        this.setImagePaths(new RealmList());
        if (savedProduct.getProduct().getImagePath() != null) {
            this.s2().addAll(
                    (Collection) cf.e_2.o(savedProduct.getProduct().getImagePath()).s(new gf.e_2() {
                        @Override
                        public RealmSavedProductImage a(Object itemObj) {
                            RealmSavedProductImage realmImage = new RealmSavedProductImage((SavedProductImage) itemObj);
                            return realmImage;
                        }
                    }).K().J().b()
            );
        }
    }

    /**
     * Rebuilds the nested SavedProduct. Stored choices and images are converted back one item at a
     * time, and the flattened fields go back into a new SavedProductEntity.
     */
    public SavedProduct toSavedProduct() {
        List<SavedProductChoice> savedProductChoiceList = (List<SavedProductChoice>) cf.e_2.o(getChoices2()).s(new gf.e_2() {
            @Override
            public SavedProductChoice a(Object itemObj) {
                RealmSavedProductChoice rChoice = (RealmSavedProductChoice) itemObj;
                return rChoice.toSavedProductChoice();
            }
        }).K().J().b();

        List<SavedProductImage> savedProductImageList = (List<SavedProductImage>) cf.e_2.o(getImagePaths()).s(new gf.e_2() {
            @Override
            public SavedProductImage a(Object itemObj) {
                RealmSavedProductImage rImage = (RealmSavedProductImage) itemObj;
                return rImage.toSavedProductImage();
            }
        }).K().J().b();


        // Argument order is name, date created, id, which differs from the field order. All three
        // are Strings, so a swap would still compile.
        SavedProduct savedProduct = new SavedProduct(
                getName(),
                getDateCreated(),
                getId(),
                new SavedProductEntity(
                        getProductName(),
                        getChainProductId(),
                        getRecipient2(),
                        getSpecialInstructions(),
                        getQuantity2(),
                        savedProductChoiceList,
                        new SavedProductAvailability(isAvailable(), isDeleted()),
                        savedProductImageList
                ));


        return savedProduct;
    }
}
