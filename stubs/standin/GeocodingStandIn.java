package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.StandIns.obj;

/**
 * Stand-in for the geocoding API that app.location.LocationHelper.geocodeAddress asks (not app
 * code), on 127.0.0.1 at the port of R.string.geocodeBaseUrl. Its gazetteer is the places of the
 * stores it knows: a city ("Berkeley", "Berkeley, CA") or a postcode geocodes to the middle of
 * the stores there, with a viewport around them; any other text has no results. Any key is accepted.
 */
public final class GeocodingStandIn extends JsonServer {

    /** Degrees of margin around the stores of a place. */
    static final double MARGIN = 0.05;

    GeocodingStandIn() {
        route("GET", "/maps/api/geocode/json", c -> {
            String query = c.query.getOrDefault("address", "").trim().toLowerCase();
            List<StandIns.Store> found = new ArrayList<>();
            for (StandIns.Store s : StandIns.stores.values()) {
                String city = s.city.toLowerCase();
                if (query.equals(city) || query.equals(s.zip) || query.equals(city + ", " + s.state.toLowerCase())) found.add(s);
            }
            if (found.isEmpty()) return obj("status", "ZERO_RESULTS", "results", new JSONArray());
            double south = 90, west = 180, north = -90, east = -180, lat = 0, lng = 0;
            for (StandIns.Store s : found) {
                south = Math.min(south, s.lat);
                north = Math.max(north, s.lat);
                west = Math.min(west, s.lng);
                east = Math.max(east, s.lng);
                lat += s.lat / found.size();
                lng += s.lng / found.size();
            }
            JSONObject viewport = obj("northeast", obj("lat", north + MARGIN, "lng", east + MARGIN),
                    "southwest", obj("lat", south - MARGIN, "lng", west - MARGIN));
            StandIns.Store first = found.get(0);
            JSONObject result = obj("formatted_address", first.city + ", " + first.state,
                    "geometry", obj("location", obj("lat", lat, "lng", lng), "viewport", viewport));
            return obj("status", "OK", "results", new JSONArray().put(result));
        });
    }

    @Override
    JSONObject errorBody(Failure failure) {
        return obj("status", "INVALID_REQUEST", "error_message", failure.getMessage(), "results", new JSONArray());
    }
}
