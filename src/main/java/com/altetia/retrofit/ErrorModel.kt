/*
 * Holds a parsed JSON error body; every property is nullable, so keys absent from the response
 * leave their fields null.
 */
package com.altetia.retrofit

import com.google.gson.annotations.SerializedName

data class ErrorModel(
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("instance")
    val instance: String?,
    @SerializedName("errors")
    val errors: Errors?
) {
    data class Errors(
        @SerializedName("validation problem")
        val validationProblem: List<String>?,
        @SerializedName("current Status")
        val currentStatus: List<String>?,
        @SerializedName("emailAddress")
        val emailAddress: List<String>?
    )
}
