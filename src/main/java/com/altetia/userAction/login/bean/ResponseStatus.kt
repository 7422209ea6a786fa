/*
 * Carries a response's error code, message and list of error strings.
 */
package com.altetia.userAction.login.bean

data class ResponseStatus(
    val errorCode: String,
    val message: String,
    val errors: List<String>
)
