/*
 * Describes a chat group together with its participants and messages, nesting lists of
 * ParticipantBean and MessageBean. Those nested types are Serializable too, so a whole group can
 * go through Java serialization.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {

    @SerializedName("group_id")
    public Long mGroupId;

    @SerializedName("name")
    public String mName;

    @SerializedName("short_description")
    public String mShortDescription;
    @SerializedName("image")
    public String mImage;

    @SerializedName("created_at")
    public String mCreatedAt;
    @SerializedName("participants_count")
    public Long mParticipantsCount;
    /**
     * This list is null when the JSON omits participants_data; it is not an empty list.
     */
    @SerializedName("participants_data")
    public List<ParticipantBean> participantBeans;
    @SerializedName("messages")
    public List<MessageBean> messageBeans;
}
