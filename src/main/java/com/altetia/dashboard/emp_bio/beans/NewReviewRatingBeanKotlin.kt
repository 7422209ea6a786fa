/*
 * Wraps a list of review ratings whose JSON fields are mapped by name through Gson.
 */
package com.altetia.dashboard.emp_bio.beans

import com.google.gson.annotations.SerializedName

data class NewReviewRatingBeanKotlin(
    val element: List<ReviewRating>
) {
    /**
     * The last three fields lack SerializedName and are var, holding changeable expanded state and
     * display text.
     */
    data class ReviewRating(
        @SerializedName("empName")
        val empName: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("rating")
        val rating: Int,
        @SerializedName("review")
        val review: String,
        var isExpanded: Boolean = false,
        var collapsedDisplayText: CharSequence? = null,
        var expandedDisplayText: CharSequence? = null

    )
}
