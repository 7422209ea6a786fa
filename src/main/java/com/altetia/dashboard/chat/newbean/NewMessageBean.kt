/*
 * Models a JSON array of chat messages for Gson. The list type itself is the parsed root, so a
 * response array maps straight onto it. Each element becomes an immutable NewMessageBeanItem whose
 * fields are bound to JSON keys by SerializedName.
 */
package com.altetia.dashboard.chat.newbean

import com.google.gson.annotations.SerializedName

class NewMessageBean : ArrayList<NewMessageBean.NewMessageBeanItem>(){
    /**
     * Timestamps are kept as the raw strings received. Tenant and location are integers, while
     * message and conversation ids are strings. Gson fills these by reflection, so a key absent
     * from the JSON can leave a non-null property holding null.
     */
    data class NewMessageBeanItem(
        @SerializedName("body")
        val body: String,
        @SerializedName("classification")
        val classification: String,
        @SerializedName("conversationId")
        val conversationId: String,
        @SerializedName("createdDateTime")
        val createdDateTime: String,
        @SerializedName("entityVersion")
        val entityVersion: Int,
        @SerializedName("hasAttachment")
        val hasAttachment: Boolean,
        @SerializedName("id")
        val id: String,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("isInbound")
        val isInbound: Boolean,
        @SerializedName("isRead")
        val isRead: Boolean,
        @SerializedName("locationId")
        val locationId: Int,
        @SerializedName("meevoSenderUserId")
        val meevoSenderUserId: String,
        @SerializedName("tenantId")
        val tenantId: Int,
        @SerializedName("updatedDateTime")
        val updatedDateTime: String
    )
}
