package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A named token the user holds for one service; RealmUserToken stores it with the value encrypted.
 */
@Parcel
public class UserToken {

    private String name;
    private String value;

    public UserToken() {
    }

    public UserToken(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
