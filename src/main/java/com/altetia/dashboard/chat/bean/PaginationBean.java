/*
 * Generic page wrapper: current and last page numbers, page URLs, the from/to item range, the page
 * size and total count, and the list of T items for this page.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaginationBean<T> {
    @SerializedName("current_page")
    public Long mCurrentPage;

    @SerializedName("first_page_url")
    public String mFirstPageUrl;

    @SerializedName("from")
    public Long mFrom;

    @SerializedName("last_page")
    public Long mLastPage;

    @SerializedName("last_page_url")
    public String mLastPageUrl;

    @SerializedName("next_page_url")
    public String mNextPageUrl;

    @SerializedName("path")
    public String mPath;

    @SerializedName("per_page")
    public Long mPerPage;

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, for example a String
     * or null.
     */
    @SerializedName("prev_page_url")
    public Object mPrevPageUrl;

    @SerializedName("to")
    public Long mTo;

    @SerializedName("total")
    public Long mTotal;

    @SerializedName("data")
    public List<T> mData;
}
