/*
 * Maps one row of the inbox list: thread id, subject, creator name and id, last-update and
 * creation times, and the sender's image and name. Every field is a String, including the ids,
 * whatever JSON type the server sends.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InboxListBeans implements Serializable {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("subject")
    @Expose
    public String subject;
    @SerializedName("created_by")
    @Expose
    public String created_by;
    @SerializedName("created_by_id")
    @Expose
    public String created_by_id;
    @SerializedName("last_updated_at")
    @Expose
    public String last_updated_at;
    @SerializedName("created_at")
    @Expose
    public String created_at;
    /**
     * This is a path or URL string as sent by the server; it is not resolved or loaded here.
     */
    @SerializedName("user_image")
    @Expose
    public String user_image;
    @SerializedName("user_name")
    @Expose
    public String user_name;

}
