package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailabilityJson {
    public boolean always;
    public boolean now;
    public boolean isDisabled;
    public String description;
    public String startDate;
    public String endDate;

    public AvailabilityJson(JSONObject jo) throws JSONException {

        this.always = jo.getBoolean("always");
        this.now = jo.getBoolean("now");
        this.isDisabled = jo.getBoolean("isdisabled");
        this.description = jo.getString("description");

        // has checks only whether the key is present. startDate and endDate stay null when their
        // keys are absent, while the four other keys are required.
        if (jo.has("startdate")) {
            this.startDate = jo.getString("startdate");
        }

        if (jo.has("enddate")) {
            this.endDate = jo.getString("enddate");
        }

    }

    public ProductModifierAvailability toAvailability() {
        // The fields are passed by position, so their order here must match the parameter order of
        // the model's constructor.
        return new ProductModifierAvailability(always, now, isDisabled, description, startDate, endDate);
    }
}
