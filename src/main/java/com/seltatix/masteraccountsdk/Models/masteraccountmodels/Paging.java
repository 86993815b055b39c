package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of a master account API list: the page returned and how many there are.
 */
public class Paging {

    @SerializedName("page")
    @Expose
    private int page;

    @SerializedName("pageSize")
    @Expose
    private int pageSize;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
