/*
 * Wraps an error record: code, message and a list of error strings.
 */
package com.altetia.retrofit

class ErrorResponse {
    data class ResponseStatus(
        val errorCode: String,
        val message: String,
        val errors: List<String>
    )
}
