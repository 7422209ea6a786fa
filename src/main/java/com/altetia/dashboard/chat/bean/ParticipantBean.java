/*
 * Maps a chat participant and derives a boolean admin flag from a numeric field.
 */
package com.altetia.dashboard.chat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParticipantBean implements Serializable {
    @SerializedName("id")
    public Long mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("image_path")
    public String mImagePath;
    @SerializedName("is_admin")
    private Long mIsAdmin;

    /**
     * Returns true only when the value is exactly 1; null, 0 or any other number gives false. The
     * null check comes first because comparing with 1 unboxes the Long.
     */
    public boolean isAdmin() {
        return mIsAdmin != null && mIsAdmin == 1;
    }
}
