/*
 * Holds a manual-fire flag together with a date and time, and writes them out as a JSON object.
 */
package app.json2;

import org.json.JSONObject;

public class FireSchedule {
    public boolean manualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public FireSchedule(boolean manualFire, int year, int month, int day, int hour, int minute) {
        this.manualFire = manualFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * The keys are fixed lowercase names, with manualFire written as "ismanualfire". Values are
     * written as given, with no range check on month, day, hour or minute.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ismanualfire", manualFire);
            jsonObject.put("year", year);
            jsonObject.put("month", month);
            jsonObject.put("day", day);
            jsonObject.put("hour", hour);
            jsonObject.put("minute", minute);
            return jsonObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
