/*
 * Same envelope as BaseObjectResponse, except that data is a PaginationBean page of T items.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.SerializedName;

public class BasePaginationResponse<T> {
    @SerializedName("data")
    public PaginationBean<T> mData;

    @SerializedName("success")
    public String success;
}
