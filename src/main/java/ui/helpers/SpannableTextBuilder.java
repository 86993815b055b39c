/*
 * Collects text pieces with their styles and builds a SpannableStringBuilder in which each piece's
 * styles cover exactly its characters. append records the piece's start offset before adding its
 * text, so later pieces keep correct positions. toString returns the plain text without styles.
 */
package ui.helpers;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.List;

public class SpannableTextBuilder {
    private StringBuilder text;
    private List<StyledSpan> spans;

    public SpannableTextBuilder() {
        this.text = new StringBuilder();
        this.spans = new ArrayList<>();
    }

    public SpannableTextBuilder append(String value, CharacterStyle... styles) {
        if (styles != null && styles.length > 0) {
            // The start is the length before appending: append("Hi ") then append("you", bold)
            // gives a span from 3 to 6.
            this .spans.add(new StyledSpan(value, text.length(),  styles));
        }

        this.text.append(value);

        return this;
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text.toString());

        for (int i = 0; i < this.spans.size(); i++) {
            // Spans are applied in append order onto a fresh copy of the text, so build can be
            // called again after further appends.
            this.spans.get(i).applySpans(spannable);
        }

        return spannable;
    }

    @Override
    public String toString() {
        return text.toString();
    }

    private class StyledSpan {
        private final String spanText;
        private final int start;
        private final CharacterStyle[] styles;

        private StyledSpan(String spanText, int start, CharacterStyle... styles) {
            this.styles = styles;
            this.spanText = spanText;
            this .start = start;
        }

        private void applySpans(SpannableStringBuilder spannable) {
            if (spannable == null) {
                return;
            }

            for (CharacterStyle style : this.styles) {
                // On a Spannable, setting the same style object again moves its span, so one
                // instance reused across appends ends up only on the last piece.
                // INCLUSIVE_EXCLUSIVE extends the style to text inserted at the span's start but
                // not at its end.
                spannable.setSpan(style, this.start, this.start + this.spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
