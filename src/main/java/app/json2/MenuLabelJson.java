/*
 * Reads a menu label's code, disclaimer and name from JSON, and collects its image entries into a
 * map from group name to URL.
 */
package app.json2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuLabelJson {

    public String code;
    public String disclaimer;
    public String name;
    public Map images;

    public MenuLabelJson(final JSONObject object) throws JSONException {
        code = object.getString("code");
        disclaimer = object.getString("disclaimer");
        name = object.getString("name");

        images = new HashMap();
        if (!object.isNull("images")) {
            final JSONArray imagesArray = object.getJSONArray("images");
            for (int i = 0; i < imagesArray.length(); ++i) {
                final JSONObject imageObj = imagesArray.getJSONObject(i);

                final String group = imageObj.getString("groupname");
                final String url = imageObj.getString("url");

                // If a group name repeats, the later URL overwrites the earlier one, so the last
                // entry wins. With no images the map stays empty, not null.
                images.put(group, url);
            }
        }
    }

}
