package com.seltatix.apps.stock.views.more.faqs;

import java.util.List;

/**
 * An FAQ topic: its name and its questions, as read from the FAQ JSON.
 */
public class FaqsTopics {
    String name;
    List<FaqsQuestionAnswer> questions;

    public String getName() {
        return name;
    }

    public List<FaqsQuestionAnswer> getQuestions() {
        return questions;
    }
}
