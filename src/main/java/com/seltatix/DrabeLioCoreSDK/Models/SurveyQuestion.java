/*
 * A data holder for one survey question: its text, a size, a data type, a hint, answer options,
 * flags for mandatory and updatable, and a field named upf. It has no logic beyond getters and
 * setters. The @Parcel annotation lets SurveyQuestion$$Parcelable copy these fields in and out of
 * a Parcel.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class SurveyQuestion {
    public String getUpf() {
        return upf;
    }

    public void setUpf(String upf) {
        this.upf = upf;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this
     * question's options.
     */
    public String[] getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(String[] answerOptions) {
        this.answerOptions = answerOptions;
    }

    public QuestionDataType getDataType() {
        return dataType;
    }

    public void setDataType(QuestionDataType dataType) {
        this.dataType = dataType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }



    /**
     * Because it is package-private, like mandatory, the parcel wrapper in this package reads and
     * writes it directly rather than through reflection.
     */
    String question;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }



    /**
     * The parcel stores each constant's name(), not its apiValue. Renaming a constant therefore
     * breaks reading of parcels written earlier, while changing an apiValue does not.
     */
    public enum QuestionDataType
    {
        SingleLine ("SINGLE_LINE"),
        MultipleLine ("MULTIPLE_LINE"),
        DateTime ("DATE_TIME"),
        Number ("NUMBER"),
        Email ("EMAIL"),
        Phone ("PHONE"),
        Rating ("RATING"),

        MultipleChoiceMultipleAnswer ("MCMA"),
        MultipleChoiceSingleAnswer ("MCSA"),
        Unknown ("");

        public String apiValue;
        QuestionDataType(String apiValue)
        {
            this.apiValue = apiValue;
        }
    };


    private String upf;
    private int size;
    boolean mandatory;
    private String[] answerOptions;
    private QuestionDataType dataType;
    private String hint;
    private boolean updatable;


}
