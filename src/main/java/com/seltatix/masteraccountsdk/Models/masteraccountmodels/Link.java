package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A link of a master account API reply to a related resource.
 */
public class Link {

    @SerializedName("rel")
    @Expose
    private String rel;

    @SerializedName("href")
    @Expose
    private String href;

    @SerializedName("method")
    @Expose
    private String method;

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }

    public String getMethod() {
        return method;
    }
}
