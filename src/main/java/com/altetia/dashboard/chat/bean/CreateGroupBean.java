/*
 * Maps the JSON returned for a created chat group or thread. The timestamps are kept as raw
 * strings and are not parsed here. Serializable lets an instance be passed between components as a
 * whole.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateGroupBean implements Serializable {

    @SerializedName("created_at")
    public String created_at;

    @SerializedName("updated_at")
    public String updated_at;

    @SerializedName("subject")
    public String subject;

    @SerializedName("last_updated_at")
    public String last_updated_at;

    @SerializedName("parent_id")
    public String parent_id;

    @SerializedName("teacher_id")
    public String teacher_id;

    @SerializedName("created_by")
    public String created_by;

    /**
     * Both id fields are Long here, while InboxListBeans stores created_by_id as a String. Code
     * that converts between the two beans must convert the type.
     */
    @SerializedName("created_by_id")
    public Long created_by_id;

    @SerializedName("id")
    public Long id;

}
