/*
 * Holds the four strings of a rich message hero item, filled field by field, from a JSON object,
 * or from arguments.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.json.JSONObject;

public class RichMessageHeroContent {
    public String type;

    public String url;

    public String altText;

    public String initialFrame;

    /**
     * Used by the parcel reader, which assigns the fields afterward.
     */
    public RichMessageHeroContent() {}

    /**
     * getString throws when a key is absent, so all four keys are required.
     */
    public RichMessageHeroContent(JSONObject contentDictionary) throws Exception {
        this.type = contentDictionary.getString("type");
        this.url = contentDictionary.getString("url");
        this.altText = contentDictionary.getString("alt_text");
        this.initialFrame = contentDictionary.getString("initial_frame");

    }

    public RichMessageHeroContent(String type, String url, String altText, String initialFrame) {
        this.type = type;
        this.url = url;
        this.altText = altText;
        this.initialFrame = initialFrame;

    }
}
