/*
 * Reads an opening-hours entry from JSON, keeping start, end and weekday as the raw strings.
 */
package app.json2;

import org.json.JSONObject;

public class OpeningHours {
    public String start;
    public String end;
    public String weekday;
    public OpeningHours(JSONObject jsonObject) {
        try {
            // All three keys are required; a missing one throws JSONException undeclared through
            // sneakyThrow.
            start = jsonObject.getString("start");
            end = jsonObject.getString("end");
            weekday = jsonObject.getString("weekday");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
