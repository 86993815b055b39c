package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An OAuth token of the master-account API as its token endpoint returns it. The expiry is not
 * sent: setExpirationDate works it out from expires_in when the token is stored.
 */
public class MasterToken {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    private Date expirationDate;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Expires expires_in seconds from now.
     */
    public void setExpirationDate() {
        this.expirationDate = new Date(System.currentTimeMillis() + expiresIn * 1000L);
    }

    /**
     * A token whose expiry was never set counts as expired.
     */
    public boolean isExpired() {
        return expirationDate == null || !new Date().before(expirationDate);
    }
}
