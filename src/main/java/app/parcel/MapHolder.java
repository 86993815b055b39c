/*
 * Hands out a raw Map through its single get method.
 */
package app.parcel;

import java.util.Map;

public interface MapHolder {

    Map get();
}
