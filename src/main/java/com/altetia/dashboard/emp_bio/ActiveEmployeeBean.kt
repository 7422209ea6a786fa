/*
 * Holds one employee's bio record as Gson parses it from the JSON keys in the SerializedName
 * annotations, plus three mutable UI fields: the expanded flag and the text to show when collapsed
 * or expanded. Being Parcelable lets it travel in a Bundle or Intent. writeToParcel writes the
 * nine strings, then the flag as an int, then the two char sequences. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.altetia.dashboard.emp_bio

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class ActiveEmployeeBean
    (
    @SerializedName("employeeId") val employeeId : String?,
    @SerializedName("displayName") val displayName : String?,
    @SerializedName("firstName") val firstName : String?,
    @SerializedName("laststName") val lastName : String?,
    @SerializedName("fileGuid") val fileGuid : String?,
    @SerializedName("employeeBio") val employeeBio : String?,
    @SerializedName("title") val title : String?,
    @SerializedName("nickName") val nickName : String?,
    @SerializedName("categoryDisplayName") val categoryDisplayName : String?,
    var isExpanded : Boolean = false,
    var collapsedDisplayText : CharSequence? = null,
    var expandedDisplayText : CharSequence? = null,

    ) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them, so reordering either side
    // shifts every later value into the wrong property. Any nonzero int restores the flag as true.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
       ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeId)
        parcel.writeString(displayName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fileGuid)
        parcel.writeString(employeeBio)
        parcel.writeString(title)
        parcel.writeString(nickName)
        parcel.writeString(categoryDisplayName)
        // The flag is stored as 1 or 0 and turned back into a Boolean on read.
        parcel.writeInt(if (isExpanded) 1 else 0)

        // TextUtils keeps span styling and also records null, which CHAR_SEQUENCE_CREATOR later
        // turns back into null.
        TextUtils.writeToParcel(collapsedDisplayText, parcel, flags);
        TextUtils.writeToParcel(expandedDisplayText, parcel, flags);

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveEmployeeBean> {
            override fun createFromParcel(parcel: Parcel): ActiveEmployeeBean {
                return ActiveEmployeeBean(parcel)
            }

            override fun newArray(size: Int): Array<ActiveEmployeeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
