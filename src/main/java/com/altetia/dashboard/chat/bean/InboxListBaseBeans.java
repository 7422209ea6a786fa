/*
 * Maps one page of the inbox list: a success flag and a Datum holding the page size and the
 * InboxListBeans items.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InboxListBaseBeans implements Serializable {
    @SerializedName("success")
    @Expose
    public String success;

    @SerializedName("data")
    @Expose
    public Datum data;

    public class Datum {
        @SerializedName("per_page")
        @Expose
        public int per_page;

        @SerializedName("data")
        @Expose
        public List<InboxListBeans> data = null;
    }

}
