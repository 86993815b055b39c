/*
 * Generic envelope for a list response from the service: the items of type T, plus their links and
 * paging data, all filled by Gson.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterAccountListObject<T> {

    @SerializedName("links")
    @Expose
    private List<Link> links;
    /**
     * Gson resolves T from the declaring field's generic type, such as
     * MasterAccountListObject<Address> in MasterAccountUser, so the items arrive typed when read
     * through such a field.
     */
    @SerializedName("list")
    @Expose
    private List<T> list;
    @SerializedName("paging")
    @Expose
    private Paging paging;

    public List<Link> getLinks() {
        return links;
    }

    public List<T> getList() {
        return list;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

}
