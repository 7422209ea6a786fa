/*
 * Generic Gson envelope that pairs a typed data payload with a success flag kept as a string.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.SerializedName;

public class BaseObjectResponse<T> {
    @SerializedName("data")
    public T mData;

    @SerializedName("success")
    public String success;
}
