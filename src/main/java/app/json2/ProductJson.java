/*
 * Parses a menu product from JSON into plain fields and nested maps, then builds an SDK Product
 * from them in toProduct. The constructor treats several text fields and the images, label and
 * metadata arrays as optional. When they are absent it leaves the strings null and the collections
 * empty. toProduct joins the image file name onto a base URL supplied by the caller and converts
 * each metadata entry to ProductMetaData.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.SneakyThrows;

public class ProductJson {

    public long productId;
    public long chainProductId;
    public String name;
    public String description;
    public double cost;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public String displayId;
    public int startHour;
    public int endHour;
    public String imageFileName;
    /**
     * Maps group name to image file name; it is empty when the JSON has no images.
     */
    public Map images;
    /**
     * Maps label code to a map of image group name to URL.
     */
    public Map menuItemLabels;
    public List metadata;

    @SneakyThrows
    public ProductJson(final JSONObject object) {
        productId = object.getLong("id");
        chainProductId = object.getLong("chainproductid");
        name = object.getString("name");
        // Optional keys are checked with isNull, which is also true for an absent key. So
        // description and the calorie strings stay null instead of throwing.
        if (!object.isNull("description")) {
            description = object.getString("description");
        }
        cost = object.getDouble("cost");
        if (!object.isNull("basecalories")) {
            baseCalories = object.getString("basecalories");
        }
        if (!object.isNull("maxcalories")) {
            maxCalories = object.getString("maxcalories");
        }
        if (!object.isNull("caloriesseparator")) {
            caloriesSeparator = object.getString("caloriesseparator");
        }
        // These keys are required; a missing one throws JSONException through @SneakyThrows.
        displayId = object.getString("displayid");
        startHour = object.getInt("starthour");
        endHour = object.getInt("endhour");
        imageFileName = object.getString("imagefilename");

        images = new HashMap<String, String>();
        if (!object.isNull("images")) {
            final JSONArray imagesArray = object.getJSONArray("images");
            for (int i = 0; i < imagesArray.length(); ++i) {
                final JSONObject imagesObject = imagesArray.getJSONObject(i);

                final String key = imagesObject.getString("groupname");

                final String filename = imagesObject.getString("filename");

                // If a group name repeats, only the last file name is kept.
                images.put(key, filename);
            }
        }

        menuItemLabels = new HashMap<String, Map<String, String>>();
        if (!object.isNull("menuitemlabels")) {
            final JSONArray menuItemLabelsArray = object.getJSONArray("menuitemlabels");
            for (int i = 0; i < menuItemLabelsArray.length(); ++i) {
                final JSONObject menuItemLabel = menuItemLabelsArray.getJSONObject(i);

                final Map<String, String> itemImages = new HashMap<String, String>();
                if (!menuItemLabel.isNull("images")) {
                    final JSONArray itemImagesArray = menuItemLabel.getJSONArray("images");
                    for (int j = 0; j < itemImagesArray.length(); ++j) {
                        final JSONObject itemImage = itemImagesArray.getJSONObject(j);
                        final String imageGroup = itemImage.getString("groupname");
                        final String imageUrl = itemImage.getString("url");

                        itemImages.put(imageGroup, imageUrl);
                    }

                    // A label is stored only when its images key is present and not null. A label
                    // without images never reaches menuItemLabels.
                    final String code = menuItemLabel.getString("code");
                    menuItemLabels.put(code, itemImages);
                }
            }
        }

        metadata = new ArrayList<ProductMetaDataModel>();
        if (!object.isNull("metadata")) {
            final JSONArray metaDataArray = object.getJSONArray("metadata");
            for (int i = 0; i < metaDataArray.length(); ++i) {
                final JSONObject metaDataObject = metaDataArray.getJSONObject(i);
                final ProductMetaDataModel item = new ProductMetaDataModel(metaDataObject);
                metadata.add(item);
            }
        }
    }

    /**
     * baseImageUrl is prefixed to imageFileName by plain string concatenation, so it needs its own
     * trailing separator. For example, base "img/" and file "a.png" give "img/a.png".
     */
    public Product toProduct(final String baseImageUrl) {
        final Product product = new Product();

        product.setFullName(this.name);
        product.productId = productId;

        product.chainProductId = chainProductId;

        product.description = description;

        product.cost = cost;
        product.baseCalories = baseCalories;
        product.maxCalories = maxCalories;

        product.startHour = startHour;
        product.endHour = endHour;

        // featured is not read from JSON and starts as false for every product built here.
        product.featured = false;

        // Fresh empty maps are set on the product before the copy helpers are handed the parsed
        // images and label maps.
        product.imagesHash = new HashMap<>();
        product.copyImagesHashWithBaseURL(baseImageUrl, images);

        product.menuLabelsHash = new HashMap<>();
        product.copyMenuLabels(menuItemLabels);

        product.imageUrl = baseImageUrl + imageFileName;
        // The conversion runs synchronously: toBlocking().first() waits for the single emission
        // from toList. For empty metadata that emission is an empty list, not an error.
        product.metaDataList = (List) rx.Observable.from(metadata)
                .map(new rx.functions.Func1<ProductMetaDataModel, ProductMetaData>() {
                    @Override
                    public ProductMetaData call(ProductMetaDataModel entry) {
                        return entry.toProductMetaData();
                    }
                })
                .toList()
                .toBlocking()
                .first();

        return product;
    }

}
