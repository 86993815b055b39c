package app.location;

/**
 * The key LocationHelper sends with its geocoding requests. Empty until the app sets it.
 */
public final class MapsConfig {

    public static String apiKey = "";

    private MapsConfig() {
    }
}
