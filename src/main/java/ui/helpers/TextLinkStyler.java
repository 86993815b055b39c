package ui.helpers;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Styles text as links: the whole text, or the marked parts of an HTML string (&lt;a&gt;, &lt;u&gt;),
 * each made clickable with the span given for it, in order.
 */
public final class TextLinkStyler {

    private TextLinkStyler() {
    }

    /** Underlines the whole text as a link. */
    public static void applyLinkStyle(TextView view, String text) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new UnderlineSpan(), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(styled);
    }

    public static void apply(TextView view, String text) {
        applyLinkStyle(view, text);
    }

    /** Makes the marked parts of text clickable with the span, or the whole text when none is marked. */
    public static void applyLinkStyle(TextView view, String text, ClickableSpan span) {
        applyLinks(view, text, Arrays.asList(span));
    }

    public static void setClickableLink(TextView view, String text, ClickableSpan span) {
        applyLinks(view, text, Arrays.asList(span));
    }

    public static void setClickableText(TextView view, String text, ClickableSpan span) {
        applyLinks(view, text, Arrays.asList(span));
    }

    public static void setClickableSpans(TextView view, String text, List<ClickableSpan> spans) {
        applyLinks(view, text, spans);
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(fromHtml(html));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The n-th marked part of the HTML text gets the n-th span. */
    public static void applyLinks(TextView view, String text, List<ClickableSpan> spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fromHtml(text));
        Object[] marks = marks(builder);
        if (marks.length == 0 && !spans.isEmpty()) {
            builder.setSpan(spans.get(0), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (int i = 0; i < marks.length && i < spans.size(); i++) {
            int start = builder.getSpanStart(marks[i]);
            int end = builder.getSpanEnd(marks[i]);
            builder.removeSpan(marks[i]);
            builder.setSpan(spans.get(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static Object[] marks(SpannableStringBuilder text) {
        Object[] urls = text.getSpans(0, text.length(), URLSpan.class);
        Object[] marks = urls.length > 0 ? urls : text.getSpans(0, text.length(), UnderlineSpan.class);
        Arrays.sort(marks, (a, b) -> Integer.compare(text.getSpanStart(a), text.getSpanStart(b)));
        return marks;
    }

    private static Spanned fromHtml(String text) {
        return Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY);
    }
}
