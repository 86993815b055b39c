/*
 * Converts a User to and from an Android Parcel so it can be passed between components, reading
 * and writing each private field by name through InjectionUtil. The static write emits fields in a
 * fixed order and read consumes them in exactly that order, so the two must change together. Both
 * take an IdentityCollection that records each object already handled, so a User, UserRelation or
 * UserToken met again is encoded as just its index and restored as the same instance. Lists and
 * the survey map are written as a count followed by their elements, with -1 marking null.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

import org.parceler.MapsUtil;
import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * The casts of untyped field values fetched through InjectionUtil are unchecked.
 */
@SuppressWarnings("unchecked")
public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User>
{

  /**
   * The User this wrapper carries, returned by getParcel and serialized by writeToParcel.
   */
  private User user$$0;

  public User$$Parcelable(User user) {
    this.user$$0 = user;
  }

  /**
   * Android uses CREATOR to rebuild the wrapper; each top-level parcel gets a fresh
   * IdentityCollection, so back-reference indices only have meaning within one parcel.
   */
  public static final Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {

    public User$$Parcelable createFromParcel(Parcel parcel) {
      return new User$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public User$$Parcelable[] newArray(int size) {
      return new User$$Parcelable[size] ;
    }

  }
  ;

  /**
   * Zero means the parcel carries no file descriptors.
   */
  public int describeContents() {
    return  0;
  }

  /**
   * Starts a fresh registry, matching the fresh one createFromParcel hands to read.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    write(this.user$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes either a back-reference or the full User; the same registry goes into the nested
   * UserRelation and UserToken writers, so identity tracking spans the whole object graph.
   */
  public static void write(User user, Parcel parcel, int flags, IdentityCollection registry) {
    // getKey returns -1 when this User has not yet been written through this registry.
    int index = registry.getKey(user);
    if (index != (-1)) {
      // Already written, so only the index is emitted; e.g. if the first write of a User got index
      // 0, a second occurrence writes just 0 and no fields.
      parcel.writeInt(index);
    } else {
      // Registering before writing fields lets nested objects that point back to this User encode
      // it as this index instead of recursing.
      index = registry.put(user);
      parcel.writeInt(index);
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "birthday"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "lastName"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "zipCode"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "basketId"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "gender"));
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, User.class, user, "pushNotificationSubscription").booleanValue() ?  1 :  0);
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "fbUserId"));
      // A null list is written as count -1 and an empty one as 0, which lets read restore null and
      // empty distinctly.
      if (InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "userRelation") == null) {
        parcel.writeInt( -1);
      } else {
        parcel.writeInt(((List<UserRelation>) InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "userRelation")).size());
        for (com.seltatix.DrabeLioCoreSDK.Models.UserRelation relation : (List<UserRelation>) InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "userRelation")) {
          com.seltatix.DrabeLioCoreSDK.Models.UserRelation$$Parcelable.write(relation, parcel, flags, registry);
        }
      }
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "referrerPath"));
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, User.class, user, "termsAndConditions").booleanValue() ?  1 :  0);
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "emailAddress"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "password"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "qrCode"));
      if (InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "userTokens") == null) {
        parcel.writeInt( -1);
      } else {
        parcel.writeInt(((List<UserToken>) InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "userTokens")).size());
        for (com.seltatix.DrabeLioCoreSDK.Models.UserToken token : (List<UserToken>) InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "userTokens")) {
          com.seltatix.DrabeLioCoreSDK.Models.UserToken$$Parcelable.write(token, parcel, flags, registry);
        }
      }
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "favouriteLocations"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "imageUrl"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "referralCode"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "contactNumber"));
      if (InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "surveyAnswers") == null) {
        parcel.writeInt( -1);
      } else {
        parcel.writeInt(((Map<String, String>) InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "surveyAnswers")).size());
        // Each entry is written key then value in the map's iteration order, and read relies on
        // that pairing.
        for(Map.Entry<String, String> entry : ((Map<String, String>) InjectionUtil.getField(new InjectionUtil.GenericType(), User.class, user, "surveyAnswers")).entrySet()){
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, User.class, user, "migrationStatus").booleanValue() ?  1 :  0);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, User.class, user, "fbSignUp").booleanValue() ?  1 :  0);
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "loyaltyAccountNumber"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "gcmRegId"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "userId"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "firstName"));
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, User.class, user, "emailVerified").booleanValue() ?  1 :  0);
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "secondaryEmailAddress"));
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "inviteCode"));
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, User.class, user, "emailSubscription").booleanValue() ?  1 :  0);
      parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "barCodeIdentifier"));
    }
  }

  /**
   * Reads one User or a back-reference, mirroring write step for step; any mismatch in order or
   * type shifts every later read.
   */
  public static User read(Parcel parcel, IdentityCollection registry) {
    // Either the index of a User already rebuilt earlier in this parcel or the index assigned when
    // it was first written, followed by its fields.
    int index = parcel.readInt();
    if (!registry.containsKey(index)) {
      // For an unseen index, a slot is reserved and filled with the new, still empty User before
      // any field is read.
      int reservedIndex = registry.reserve();
      User user = new User();
      registry.put(reservedIndex, user);
      InjectionUtil.setField(User.class, user, "birthday", parcel.readString());
      InjectionUtil.setField(User.class, user, "lastName", parcel.readString());
      InjectionUtil.setField(User.class, user, "zipCode", parcel.readString());
      InjectionUtil.setField(User.class, user, "basketId", parcel.readString());
      InjectionUtil.setField(User.class, user, "gender", parcel.readString());
      // Any value other than 1 reads as false.
      InjectionUtil.setField(User.class, user, "pushNotificationSubscription", parcel.readInt() == 1 ?  true : false);
      InjectionUtil.setField(User.class, user, "fbUserId", parcel.readString());
      int relationCount = parcel.readInt();
      java.util.ArrayList<UserRelation> relations;
      // A negative count restores null rather than an empty list.
      if (relationCount < 0) {
        relations = null;
      } else {
        // Presized to the count; each element is read through the nested reader with the shared
        // registry, so repeated relations come back as the same instance.
        relations = new java.util.ArrayList<UserRelation>(relationCount);
        for (int i = 0; i<relationCount; i++) {
          relations.add((com.seltatix.DrabeLioCoreSDK.Models.UserRelation) com.seltatix.DrabeLioCoreSDK.Models.UserRelation$$Parcelable.read(parcel, registry));
        }
      }
      InjectionUtil.setField(User.class, user, "userRelation", relations);
      InjectionUtil.setField(User.class, user, "referrerPath", parcel.readString());
      InjectionUtil.setField(User.class, user, "termsAndConditions", parcel.readInt() == 1 ?  true : false);
      InjectionUtil.setField(User.class, user, "emailAddress", parcel.readString());
      InjectionUtil.setField(User.class, user, "password", parcel.readString());
      InjectionUtil.setField(User.class, user, "qrCode", parcel.readString());
      int tokenCount = parcel.readInt();
      java.util.ArrayList<UserToken> tokens;
      if (tokenCount < 0) {
        tokens = null;
      } else {
        tokens = new java.util.ArrayList<UserToken>(tokenCount);
        for (int i = 0; i<tokenCount; i++) {
          tokens.add((com.seltatix.DrabeLioCoreSDK.Models.UserToken) com.seltatix.DrabeLioCoreSDK.Models.UserToken$$Parcelable.read(parcel, registry));
        }
      }
      InjectionUtil.setField(User.class, user, "userTokens", tokens);
      InjectionUtil.setField(User.class, user, "favouriteLocations", parcel.readString());
      InjectionUtil.setField(User.class, user, "imageUrl", parcel.readString());
      InjectionUtil.setField(User.class, user, "referralCode", parcel.readString());
      InjectionUtil.setField(User.class, user, "contactNumber", parcel.readString());
      int answerCount = parcel.readInt();
      java.util.HashMap<String, String> answers;
      if (answerCount < 0) {
        answers = null;
      } else {
        answers = new java.util.HashMap<String, String>(MapsUtil.initialHashMapCapacity(answerCount));
        for (int i = 0; i<answerCount; i++) {
          // Java evaluates arguments left to right, so the first string read is the key and the
          // second the value, matching write; a repeated key would keep the last value.
          answers.put(parcel.readString(), parcel.readString());
        }
      }
      InjectionUtil.setField(User.class, user, "surveyAnswers", answers);
      InjectionUtil.setField(User.class, user, "migrationStatus", parcel.readInt() == 1 ?  true : false);
      InjectionUtil.setField(User.class, user, "fbSignUp", parcel.readInt() == 1 ?  true : false);
      InjectionUtil.setField(User.class, user, "loyaltyAccountNumber", parcel.readString());
      InjectionUtil.setField(User.class, user, "gcmRegId", parcel.readString());
      InjectionUtil.setField(User.class, user, "userId", parcel.readString());
      InjectionUtil.setField(User.class, user, "firstName", parcel.readString());
      InjectionUtil.setField(User.class, user, "emailVerified", parcel.readInt() == 1 ?  true : false);
      InjectionUtil.setField(User.class, user, "secondaryEmailAddress", parcel.readString());
      InjectionUtil.setField(User.class, user, "inviteCode", parcel.readString());
      InjectionUtil.setField(User.class, user, "emailSubscription", parcel.readInt() == 1 ?  true : false);
      InjectionUtil.setField(User.class, user, "barCodeIdentifier", parcel.readString());
      // Recording the User under the parcel's index lets later back-references to that index
      // return this instance.
      registry.put(index, user);
      return user;
    } else if (registry.isReserved(index)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    else {
      // A back-reference, so the instance built earlier in this parcel is returned rather than a
      // copy.
      return (com.seltatix.DrabeLioCoreSDK.Models.User)registry.get(index);
    }
  }

  /**
   * Returns the wrapped User, either the one given to the constructor or the one rebuilt by
   * CREATOR.
   */
  public User getParcel() {
    return user$$0;
  }

}
