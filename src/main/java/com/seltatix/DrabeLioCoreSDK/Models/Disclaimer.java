/*
 * Holds a disclaimer's code, display name, text and a map of image strings keyed by string,
 * exposed only through getters.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class Disclaimer {
    private String code;
    private String disclaimer;
    private String name;
    private Map<String, String> images;

    public Disclaimer(){}

    /**
     * images is copied into a new HashMap, so later changes to the caller's map do not show here.
     * A null argument yields an empty map rather than null.
     */
    public Disclaimer(String code, String disclaimer, Map<String, String> images, String name)
    {
        this.code = code;
        this.disclaimer = disclaimer;
        this.name = name;
        this.images = new HashMap<>();
        if(images != null)
        {
            this.images.putAll(images);
        }
    }

    public String getCode()
    {
        return code;
    }

    public String getDisclaimer()
    {
        return disclaimer;
    }

    public Map<String, String> getImages()
    {
        return images;
    }

    public String getName()
    {
        return name;
    }
}
