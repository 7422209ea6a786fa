package com.altetia.dashboard.emp_bio.ratingHelper.bean

import com.google.gson.annotations.SerializedName

/**
 * An employee's average rating, 0 to 5.
 */
data class EmpRatingBean(
    @SerializedName("ratings")
    val ratings: Float
)
