package com.seltatix.nomnomuisdk.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn as a link: the text keeps its own colour and is underlined. Callers
 * supply onClick.
 */
public abstract class LinkClickableSpan extends ClickableSpan {
    public LinkClickableSpan() {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
    }
}
