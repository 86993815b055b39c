/*
 * Stores one image reference of a saved product in Realm and converts it to and from the SDK
 * SavedProductImage. RealmSavedProduct creates these from the SDK image list and calls
 * toSavedProductImage on each when it rebuilds a product. Only metadata is kept: group name,
 * description, default flag and filename, with no image data passing through this class.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.SavedProductImage;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmSavedProductImageRealmProxyInterface;

@SuppressWarnings("unused")
public class RealmSavedProductImage extends RealmObject implements app_data_realm_RealmSavedProductImageRealmProxyInterface {
    private String groupName;
    private String description;
    /**
     * Backs isDefault and setDefault; it is filled from the SDK getIsdefault value.
     */
    private boolean defaultImage;
    /**
     * Holds the filename string only, copied unchanged; nothing here resolves it to a path or
     * checks that the file exists.
     */
    private String filename;

    public String getGroupName() {
        return realmGet$groupName();
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    /**
     * Public writer for description; used because this class declares no setDescription method.
     */
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    public boolean isDefault() {
        return realmGet$defaultImage();
    }

    public void setDefault(boolean defaultImage) {
        this.defaultImage = defaultImage;
    }

    @Override
    public boolean realmGet$defaultImage() {
        return defaultImage;
    }

    public String getFilename() {
        return realmGet$filename();
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public String realmGet$filename() {
        return filename;
    }

    public RealmSavedProductImage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies four values; a null argument throws NullPointerException on getGroupname.
     */
    public RealmSavedProductImage(SavedProductImage savedProductImage) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setGroupName(savedProductImage.getGroupname());
        this.realmSet$description(savedProductImage.getDescription());
        this.setDefault(savedProductImage.getIsdefault());
        this.setFilename(savedProductImage.getFilename());
    }

    public SavedProductImage toSavedProductImage() {

        // each value is read and written back before the copy is built
        String groupName = this.getGroupName();
        this.setGroupName(groupName);
        String description = this.getDescription();
        this.realmSet$description(description);
        boolean isDefault = this.isDefault();
        this.setDefault(isDefault);
        String fileName = this.getFilename();
        this.setFilename(fileName);

        // The constructor order is group name, description, default flag, filename, matching the
        // values read above; a new object is returned on each call.
        SavedProductImage savedProductImage = new SavedProductImage(
                groupName,
                description,
                isDefault,
                fileName);

        return savedProductImage;
    }
}
