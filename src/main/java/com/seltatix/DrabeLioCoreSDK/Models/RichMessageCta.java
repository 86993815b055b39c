/*
 * Plain holder for a call-to-action's type, link, label and CTA type, built empty, from explicit
 * values, or from a JSON object.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.json.JSONObject;

public class RichMessageCta {

    public String type;
    public String link;
    public String label;
    public String ctaType;

    public RichMessageCta() {
    }

    public RichMessageCta(String type, String link, String label, String ctaType) {
        this.type = type;
        this.link = link;
        this.label = label;
        this.ctaType = ctaType;
    }

    /**
     * JSONObject.getString throws when a key is absent, so all four keys, including "cta_type",
     * must be present.
     */
    public RichMessageCta(JSONObject object) throws Exception{
        this.type = object.getString("type");
        this.link =object.getString("link");
        this.label = object.getString("label");
        this.ctaType = object.getString("cta_type");
    }


}
