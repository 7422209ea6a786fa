/*
 * Sealed request state: Success holds data, Error a message and optional data, Loading nothing.
 */
package com.altetia.retrofit

sealed class NetworkResult<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(data: T?) : NetworkResult<T>(data)
    class Error<T>(errorMessage: String? = null, data: T? = null) : NetworkResult<T>(data,errorMessage)
    class Loading<T>() : NetworkResult<T>()
}
