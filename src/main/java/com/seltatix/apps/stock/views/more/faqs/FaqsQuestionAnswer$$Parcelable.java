/*
 * Carries a FaqsQuestionAnswer, or null, across a Parcel: writeToParcel writes a presence flag of
 * 1 followed by the question and then the answer, or a 0 alone for null, and CREATOR reads the
 * same layout back into a new instance. Reading and writing must keep the same order, or the two
 * strings swap or later reads fall out of step.
 */
package com.seltatix.apps.stock.views.more.faqs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper of FaqsQuestionAnswer in the form Parceler looks up by name; question then
 * answer.
 */
public class FaqsQuestionAnswer$$Parcelable implements Parcelable, ParcelWrapper<FaqsQuestionAnswer> {

    private final FaqsQuestionAnswer faqsQuestionAnswer;

    public static final Parcelable.Creator<FaqsQuestionAnswer$$Parcelable> CREATOR = new Parcelable.Creator<FaqsQuestionAnswer$$Parcelable>() {
        public FaqsQuestionAnswer$$Parcelable createFromParcel(Parcel parcel) {
            FaqsQuestionAnswer value = null;
            // A 0 flag leaves the wrapper holding null, matching what writeToParcel writes for a
            // null value.
            if (parcel.readInt() == 1) {
                value = new FaqsQuestionAnswer();
                value.question = parcel.readString();
                value.answer = parcel.readString();
            }
            return new FaqsQuestionAnswer$$Parcelable(value);
        }

        public FaqsQuestionAnswer$$Parcelable[] newArray(int size) {
            return new FaqsQuestionAnswer$$Parcelable[size];
        }
    };

    public FaqsQuestionAnswer$$Parcelable(FaqsQuestionAnswer faqsQuestionAnswer) {
        this.faqsQuestionAnswer = faqsQuestionAnswer;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (faqsQuestionAnswer == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(faqsQuestionAnswer.question);
        parcel.writeString(faqsQuestionAnswer.answer);
    }

    public FaqsQuestionAnswer getParcel() {
        return faqsQuestionAnswer;
    }
}
