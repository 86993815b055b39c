/*
 * Converts a SurveyQuestion to and from an Android Parcel: write emits, and read consumes, an
 * identity number followed by the fields in one fixed order. A per-pass IdentityCollection lets a
 * question that appears twice be written once and read back as one instance. The question text and
 * the mandatory flag are package-private and are accessed directly, while the private fields go
 * through InjectionUtil reflection by field name. Booleans are stored as ints, the enum as its
 * constant name, and the answer array as a length prefix followed by its strings.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

// Wrapped class: class com.seltatix.DrabeLioCoreSDK.Models.SurveyQuestion
public class SurveyQuestion$$Parcelable implements Parcelable, ParcelWrapper {

  /**
   * The wrapped question, handed out by getParcel and written by writeToParcel.
   */
  private SurveyQuestion question;

  /**
   * Android calls this to rebuild the wrapper, and each top-level read starts its own registry.
   */
  public static final Parcelable.Creator<SurveyQuestion$$Parcelable> CREATOR = new Parcelable.Creator<SurveyQuestion$$Parcelable>() {
    

    @Override
    public SurveyQuestion$$Parcelable createFromParcel(Parcel parcel) {
      return new SurveyQuestion$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SurveyQuestion$$Parcelable[] newArray(int size) {
      return new SurveyQuestion$$Parcelable[size];
    }

  };

  public SurveyQuestion$$Parcelable(SurveyQuestion question) {
    this.question = question;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(question, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SurveyQuestion getParcel() {
    return question;
  }

  /**
   * Returns the cached instance for an identity seen earlier in this parcel. An identity that is
   * present but still marked reserved is treated as an unresolvable loop and throws.
   */
  public static SurveyQuestion read(Parcel parcel, IdentityCollection registry) {
    int identity = parcel.readInt();
    if (registry.containsKey(identity)) {
      if (registry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((SurveyQuestion) registry.get(identity));
    } else {
      // The empty question is registered before it is filled, then again under the parcel identity
      // at the end, so later references to that identity resolve to this same object.
      int reservation = registry.reserve();
      SurveyQuestion question = new SurveyQuestion();
      registry.put(reservation, question);
      // Read order must mirror write: question, size, data type name, hint, updatable, upf,
      // mandatory, answer count and answers.
      question.question = parcel.readString();
      InjectionUtil.setField(com.seltatix.DrabeLioCoreSDK.Models.SurveyQuestion.class, question,"size",((int) parcel.readInt()));
      String dataTypeName = parcel.readString();
      SurveyQuestion.QuestionDataType dataType = null;
      if (dataTypeName != null) {
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no constant, for
        // example after a constant is renamed.
        dataType = (SurveyQuestion.QuestionDataType) Enum.valueOf(SurveyQuestion.QuestionDataType.class, dataTypeName);
      }
      InjectionUtil.setField(SurveyQuestion.class, question,"dataType",dataType);
      InjectionUtil.setField(com.seltatix.DrabeLioCoreSDK.Models.SurveyQuestion.class, question,"hint",((String) parcel.readString()));
      // Only 1 reads as true; any other int, not just 0, gives false.
      InjectionUtil.setField(SurveyQuestion.class, question,"updatable",((int) parcel.readInt())==1);
      InjectionUtil.setField(com.seltatix.DrabeLioCoreSDK.Models.SurveyQuestion.class, question,"upf",((String) parcel.readString()));
      question.mandatory = (int) parcel.readInt()==1;
      String[] answerOptions;
      int answerCount = parcel.readInt();
      // A count of -1 means the array was null, and the loop is then skipped because no index is
      // below a negative count. A count of 0 gives an empty array rather than null, so the two
      // cases stay distinct.
      answerOptions = answerCount>=0 ? new String[answerCount] : null;
      for (int index=0; index<answerCount; index++) answerOptions[index] = parcel.readString();
      InjectionUtil.setField(com.seltatix.DrabeLioCoreSDK.Models.SurveyQuestion.class, question,"answerOptions",answerOptions);
      registry.put(identity, question);
      return question;
    }
  }

  public static void write(SurveyQuestion question, Parcel parcel, int flags, IdentityCollection registry) {
    int identity = registry.getKey(question);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(registry.put(question));
      parcel.writeString(question.question);
      parcel.writeInt(((Integer) InjectionUtil.getField(int.class,SurveyQuestion.class,question,"size")));
      SurveyQuestion.QuestionDataType dataType = ((SurveyQuestion.QuestionDataType) InjectionUtil.getField(SurveyQuestion.QuestionDataType.class,SurveyQuestion.class,question,"dataType"));
      parcel.writeString(dataType == null ? null : dataType.name());
      parcel.writeString(((String) InjectionUtil.getField(String.class,SurveyQuestion.class,question,"hint")));
      // true writes 1 and false writes 0, matching the ==1 test in read.
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class,SurveyQuestion.class,question,"updatable"))?1:0);
      parcel.writeString(((String) InjectionUtil.getField(String.class,SurveyQuestion.class,question,"upf")));
      parcel.writeInt(question.mandatory?1:0);
      // Example: {"Yes", "No"} writes 2, "Yes", "No", while null writes only -1. Read turns each
      // form back into the same shape.
      if (InjectionUtil.getField(String[].class,SurveyQuestion.class,question,"answerOptions") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(((String[]) InjectionUtil.getField(String[].class,SurveyQuestion.class,question,"answerOptions")).length );
        for (String answerOption : ((String[]) InjectionUtil.getField(String[].class,SurveyQuestion.class,question,"answerOptions"))) {
          parcel.writeString(answerOption);
        }
      }
    }
  }
}
