package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Facebook identity linked to the master account user.
 */
public class Facebook {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("email")
    @Expose
    private String email;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
