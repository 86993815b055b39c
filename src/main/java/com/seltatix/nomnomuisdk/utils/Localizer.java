package com.seltatix.nomnomuisdk.utils;

/**
 * Text shown as it came from the menu service (names of modifier categories and the like). The
 * app ships one language, so localizing keeps the text and only turns a missing one into "".
 */
public final class Localizer {
    private Localizer() {
    }

    public static String localize(String text) {
        return text == null ? "" : text;
    }
}
