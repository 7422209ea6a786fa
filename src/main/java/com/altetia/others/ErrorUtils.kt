package com.altetia.others

import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import okhttp3.ResponseBody.Companion.toResponseBody

object ErrorUtils {
    private const val TAG = "ErrorUtils"

    /** Logs the message of an error body (or of a status text) and returns it. */
    fun parseError(body: String?): String {
        val message = extractErrorMessage(body ?: "")
        MyLogs.addLog(LogEnums.LogType.MyError, TAG, "parseError: $message")
        return message
    }

    /** Logs a call that failed without a response (no connection, timeout, unreadable body). */
    fun onFailure(t: Throwable) {
        MyLogs.addLog(LogEnums.LogType.MyError, TAG, "onFailure: ${t.message}")
    }

    /** The error body's responseStatus message, read as ErrorHandler reads it. */
    fun extractErrorMessage(body: String): String {
        return ErrorHandler.extractErrorMessage(body.toResponseBody())
    }
}
