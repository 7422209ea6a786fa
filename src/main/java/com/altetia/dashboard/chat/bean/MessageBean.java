/*
 * Maps one chat message from JSON and adds fields that exist only on the device, which track a
 * message before the server confirms it.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageBean implements Serializable {
    @SerializedName("id")
    public Long mId;
    @SerializedName("message")
    public String mMessage;
    @SerializedName("utc_date_time")
    public String mUtcDateTime;
    @SerializedName("message_type")
    public String mMessageType;
    @SerializedName("message_created_date_time")
    public String mMessageCreatedDateTime;
    /**
     * group_id stays a String, while the other ids in this class are Long.
     */
    @SerializedName("group_id")
    public String group_id;
    @SerializedName("user_id")
    public Long mUserId;
    @SerializedName("user_name")
    public String mUserName;
    @SerializedName("user_image_path")
    public String mUserImagePath;
    /**
     * These three fields have no SerializedName, so Gson uses the field names as keys when
     * present. isSent defaults to false.
     */
    public String localId;
    public String localImagePath;
    public boolean isSent;

}
