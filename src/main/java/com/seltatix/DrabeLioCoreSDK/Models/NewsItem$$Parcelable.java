/*
 * Moves a NewsItem through an Android Parcel by copying its private fields by name with Parceler's
 * InjectionUtil. The three Date fields go through Java serialization, the strings go in as parcel
 * strings and the id as an int. The static write and read take a shared IdentityCollection, so an
 * item referenced twice in one parcel is written once and then as its key alone. writeToParcel and
 * the CREATOR start a fresh collection each time. The field order in write and read must stay
 * identical.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsItem$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private NewsItem newsItem;
    /**
     * Rebuilds the wrapper on the receiving side, starting from a fresh IdentityCollection.
     */
    public final static Parcelable.Creator<NewsItem$$Parcelable> CREATOR = new Parcelable.Creator<NewsItem$$Parcelable>() {


        public NewsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NewsItem$$Parcelable[] newArray(int size) {
            return new NewsItem$$Parcelable[size] ;
        }

    }
    ;

    public NewsItem$$Parcelable(NewsItem item) {
        newsItem = item;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(newsItem, parcel, flags, new IdentityCollection());
    }

    public static void write(NewsItem item, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey returns -1 for an item not yet written in this pass; otherwise only that earlier
        // key is written and the fields are skipped.
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key is written before the fields so read can tell a new record from a
            // back-reference.
            parcel.writeInt(identityMap.put(item));
            // Fields are looked up by name string, so renaming a field in NewsItem needs the same
            // rename here and in read.
            parcel.writeSerializable(((java.util.Date)InjectionUtil.getField(java.util.Date.class, NewsItem.class, item, "createdAt")));
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, NewsItem.class, item, "userSurveyId")));
            parcel.writeSerializable(((java.util.Date)InjectionUtil.getField(java.util.Date.class, NewsItem.class, item, "lastUpdated")));
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, NewsItem.class, item, "kind")));
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, NewsItem.class, item, "imageUrl")));
            // newsItemId is a primitive, so it has no null case.
            parcel.writeInt(((int)InjectionUtil.getField(int.class, NewsItem.class, item, "newsItemId")));
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, NewsItem.class, item, "title")));
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, NewsItem.class, item, "message")));
            parcel.writeSerializable(((java.util.Date)InjectionUtil.getField(java.util.Date.class, NewsItem.class, item, "readAt")));
        }
    }

    public static NewsItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is only reserved points at an item still being filled; Parceler reports
            // this as an instance loop and stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((NewsItem)identityMap.get(identity));
        }
        // The empty item is registered under a reserved key before its fields are read, the same
        // pattern the other wrappers use.
        int identity2 = identityMap.reserve();
        NewsItem item = new NewsItem();
        identityMap.put(identity2, item);
        InjectionUtil.setField(NewsItem.class, item, "createdAt", ((java.util.Date)parcel.readSerializable()));
        InjectionUtil.setField(NewsItem.class, item, "userSurveyId", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(NewsItem.class, item, "lastUpdated", ((java.util.Date)parcel.readSerializable()));
        InjectionUtil.setField(NewsItem.class, item, "kind", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(NewsItem.class, item, "imageUrl", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(NewsItem.class, item, "newsItemId", ((int)parcel.readInt()));
        InjectionUtil.setField(NewsItem.class, item, "title", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(NewsItem.class, item, "message", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(NewsItem.class, item, "readAt", ((java.util.Date)parcel.readSerializable()));
        // Registers the finished item under the key from the parcel, so later back-references with
        // that key return this same object.
        identityMap.put(identity, item);
        return item;
    }

    public NewsItem getParcel() {
        return newsItem;
    }

}
