/*
 * Exposes a held object, typed only as Object, through getParcel.
 */
package app.parcel;

public interface ParcelHolder {

    Object getParcel();
}
