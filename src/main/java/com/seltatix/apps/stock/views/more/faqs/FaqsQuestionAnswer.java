package com.seltatix.apps.stock.views.more.faqs;

import org.parceler.Parcel;

/**
 * One question and its answer in an FAQ topic, as read from the FAQ JSON.
 */
@Parcel
public class FaqsQuestionAnswer {
    String question;
    String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
