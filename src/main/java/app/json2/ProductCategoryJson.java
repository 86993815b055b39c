package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductCategoryJson {
    public long id;
    public String name;
    public String description;
    /**
     * Keys are image group names and values are file names, both read as strings from the images
     * array.
     */
    public Map images;
    public ProductJson[] products;
    public List metaData;

    public ProductCategoryJson(JSONObject jo) {
        try {
            this.id = jo.getLong("id");
            this.name = jo.getString("name");
            this.description = jo.getString("description");

            // images is always non-null and stays empty when there is no images key.
            this.images = new HashMap();
            if (!jo.isNull("images")) {
                JSONArray ja = jo.getJSONArray("images");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject element = ja.getJSONObject(i);
                    String groupName = element.getString("groupname");
                    String filename = element.getString("filename");
                    // A repeated group name overwrites the earlier entry, so the last file listed
                    // for a group wins.
                    this.images.put(groupName, filename);
                }
            }

            // products stays null when the key is absent or JSON null, and toProductCategory then
            // leaves pc.products unassigned.
            if (!jo.isNull("products")) {
                JSONArray ja = jo.getJSONArray("products");
                this.products = new ProductJson[ja.length()];
                for (int i = 0; i < ja.length(); i++)
                    this.products[i] = new ProductJson(ja.getJSONObject(i));
            }
            this.metaData = new ArrayList();
            if (!jo.isNull("metadata")) {
                JSONArray ja = jo.getJSONArray("metadata");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject elementj = ja.getJSONObject(i);
                    ProductMetaDataModel pmetad = new ProductMetaDataModel(elementj);
                    this.metaData.add(pmetad);
                }
            }
        } catch (Throwable x) {
            throw sneakyThrow(x);
        }
    }

    public ProductCategory toProductCategory(final String baseUrl) {
        ProductCategory pc = new ProductCategory();
        pc.setName(this.name);
        pc.productCategoryId = this.id;
        pc.description = this.description;
        // imagesHash is reset to an empty map before copyImagesHashWithBaseURL receives the base
        // URL and the raw images map.
        pc.imagesHash = new HashMap<>();
        pc.copyImagesHashWithBaseURL(baseUrl, this.images);

        ProductJson[] prods = this.products;
        if (prods != null) {
            pc.products = (List) rx.Observable.from(prods)
                    .map(new rx.functions.Func1() {
                        @Override
                        public Object call(Object obj) {
                            return toProduct((ProductJson) obj);
                        }

                        public Product toProduct(ProductJson p) {
                            return p.toProduct(baseUrl);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());
        }

        // metaData is never null after construction, so from never receives null here, and an
        // empty list converts to an empty list because toList emits one list.
        pc.metaDataList =
                (List) rx.Observable.from(this.metaData)
                        .map(new rx.functions.Func1() {
                            @Override
                            public Object call(Object obj) {
                                return toMetaData((ProductMetaDataModel) obj);
                            }

                            public ProductMetaData toMetaData(ProductMetaDataModel pmetad) {
                                return pmetad.toProductMetaData();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();

        return pc;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
