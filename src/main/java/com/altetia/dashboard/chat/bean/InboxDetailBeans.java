/*
 * Maps a single inbox message response: a string success flag and a Datum holding the message's
 * id, title, body, attached file path, read status and timestamps.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InboxDetailBeans implements Serializable {
    @SerializedName("success")
    @Expose
    public String success;

    @SerializedName("data")
    @Expose
    public Datum data;

    /**
     * Datum is a non-static inner class, so each instance is tied to an enclosing
     * InboxDetailBeans. It does not implement Serializable itself.
     */
    public class Datum {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("message")
        @Expose
        public String message;
        @SerializedName("file")
        @Expose
        public String file;
        /**
         * read_status is boxed, so an absent key gives null instead of 0.
         */
        @SerializedName("read_status")
        @Expose
        public Integer read_status;
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;

    }
}
