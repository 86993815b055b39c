/*
 * Holds one person related to the user: id, name, relation and birthday, with a getter and setter
 * for each, marked for Parceler.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A person related to the user (name, relation, birthday); RealmUserRelation is its stored copy.
 */
@Parcel
public class UserRelation {

    /**
     * id is a primitive int and defaults to 0. UserRelation$$Parcelable reaches these four private
     * fields by their names, so a rename here needs the same change there.
     */
    private int id;
    private String name;
    private String relation;
    private String birthday;

    public UserRelation() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
