/*
 * Pairs writing an object into an Android Parcel with reading it back.
 */
package app.parcel;

import android.os.Parcel;

public interface ParcelCodec {

    Object readFromParcel(Parcel parcel);

    void writeToParcel(Object obj, Parcel parcel);
}
