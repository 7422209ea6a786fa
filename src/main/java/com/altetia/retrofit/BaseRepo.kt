/*
 * Runs one Retrofit call on the IO dispatcher and turns its outcome into a NetworkResult, either
 * Success with the body or Error with a message. Non-2xx responses are sorted by status code; most
 * 4xx codes and 500 are read as an ErrorModel JSON body for their message. Exceptions thrown by
 * the call or during that parsing are caught and become Error results as well. Each branch reports
 * what happened through UserTracker.logUserInfo before it returns.
 */
package com.altetia.retrofit

import com.google.gson.Gson
import com.altetia.others.UserTracker

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Response

abstract class BaseRepo {
    /**
     * Subclasses pass a suspending lambda that performs the request; the caller gets a
     * NetworkResult either way, since every failure path is turned into an Error.
     */
    suspend fun <T> safeApiCall(apiToBeCalled: suspend () -> Response<T>): NetworkResult<T> {
        // Moves the request and the error-body read onto the IO pool, so callers may invoke this
        // from the main dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val response = apiToBeCalled()
                UserTracker.logUserInfo("MeGo Client", "safeApiCall: $response")
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        "MeGo Client", "safeApiCall: Success",
                        UserTracker.ApiInfo(response.code(), "${response.body()}", null)
                    )
                    // isSuccessful covers codes 200 to 299; the body may still be null, for
                    // example on 204, and is wrapped as it is.
                    return@withContext NetworkResult.Success(response.body())
                } else {
                    // The error body is read into a string once, before branching, and every
                    // branch that needs it reuses this string.
                    val errorResponse = response.errorBody()?.string()
                    return@withContext when (response.code()) {
                        // 401 is matched before the 402..499 range and is not parsed.
                        401 -> {
                            UserTracker.logUserInfo(
                                "MeGo Client", "safeApiCall: Session Expired",
                                UserTracker.ApiInfo(response.code(), null, "Session Expired")
                            )
                            NetworkResult.Error("Session Expired!")
                        }

                        // The title wins unless it is null or empty: a body with an empty title
                        // and detail "Invalid phone" yields "Invalid phone".
                        400, in 402..499 -> {
                            val errorModel =
                                Gson().fromJson(errorResponse, ErrorModel::class.java)
                            val errorBody =
                                if (!errorModel.title.isNullOrEmpty()) errorModel.title else errorModel.detail
                            UserTracker.logUserInfo(
                                "MeGo Client", "safeApiCall: Error",
                                UserTracker.ApiInfo(response.code(), "${response.body()}", errorBody)
                            )
                            NetworkResult.Error(errorBody)
                        }

                        // The log carries the detail, or "500" when it is null, while the returned
                        // message is the title alone.
                        500 -> {
                            val errorModel =
                                Gson().fromJson(errorResponse, ErrorModel::class.java)
                            UserTracker.logUserInfo(
                                "MeGo Client", "safeApiCall: Internal Server Error",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    errorModel.detail ?: "500",
                                    "Internal Server Error"
                                )
                            )
                            NetworkResult.Error(
                                errorModel.title
                            )
                        }

                        503 -> {
                            UserTracker.logUserInfo(
                                "MeGo Client", "safeApiCall: 503 Service Temporarily Unavailable",
                                UserTracker.ApiInfo(response.code(), null, "503 Service Temporarily Unavailable")
                            )
                            NetworkResult.Error(
                                "Service is temporarily unavailable. Please try again later."
                            )
                        }

                        else -> {
                            UserTracker.logUserInfo(
                                "MeGo Client", "safeApiCall: Unknown Error",
                                UserTracker.ApiInfo(response.code(), null, "Unknown Error")
                            )
                            NetworkResult.Error(
                                "Unknown Error"
                            )
                        }
                    }
                }
            } catch (e: HttpException) {
                // Catch order runs from HttpException to IOException to Exception, so the specific
                // cases are handled before the general one.
                e.printStackTrace()
                UserTracker.logUserInfo("MeGo Client", "safeApiCall: HttpException => $e")
                return@withContext NetworkResult.Error(e.message ?: "Something went wrong")
            } catch (e: IOException) {
                e.printStackTrace()
                UserTracker.logUserInfo("MeGo Client", "safeApiCall: IOException => $e")
                // IO failures such as lost connectivity return Error with a null message, leaving
                // the text to the caller.
                return@withContext NetworkResult.Error(null)
            } catch (e: Exception) {
                // Also receives failures raised inside the branches above, such as a JSON error
                // body that Gson cannot parse.
                e.printStackTrace()
                UserTracker.logUserInfo("MeGo Client", "safeApiCall: Exception => $e")
                return@withContext NetworkResult.Error("Something went wrong")
            }
        }
    }
}
