/*
 * Holds one service review that Gson fills from the serialized keys, plus mutable fields a list
 * can use to remember whether the item is expanded and the text for each state.
 */
package com.altetia.dashboard.emp_bio.beans

import com.google.gson.annotations.SerializedName

data class ReviewRatingForRating(
    @SerializedName("serviceName")
    val serviceName: String? = null,

    @SerializedName("rating")
    val rating: Int,

    @SerializedName("review")
    val review: String,

    // UI state, not part of the serialized payload
    var isExpanded: Boolean = false,
    var collapsedDisplayText: CharSequence? = null,
    var expandedDisplayText: CharSequence? = null
)
