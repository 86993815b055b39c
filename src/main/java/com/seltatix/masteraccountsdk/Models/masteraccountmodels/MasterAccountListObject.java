package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import java.util.List;

import w6.a_2;
import w6.c_2;

/**
 * A page of items of type T, with paging and links. No field has a default, so any of them may be
 * null.
 */
public class MasterAccountListObject<T> {

    @c_2("links")
    @a_2
    private List<Link> links;
    @c_2("list")
    @a_2
    private List<T> list;
    @c_2("paging")
    @a_2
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
