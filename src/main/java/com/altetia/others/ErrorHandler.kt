/*
 * Turns an HTTP error body into a message for display, and falls back to "Something went wrong"
 * whenever no message can be found. It expects JSON with a responseStatus object whose message is
 * either plain text or a JSON string holding another responseStatus.message. It unwraps one such
 * level.
 */
package com.altetia.others

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody
import org.json.JSONObject

object ErrorHandler {
    fun extractErrorMessage(errorBody: ResponseBody?): String {
        if (errorBody == null) {
            Log.d("ErrorHandler", "ErrorBody is null")
            return "Something went wrong"
        }
        return try {
            // Read and close the error body
            val errorJsonString = errorBody.string()
            // The body can be read only once, and its text is already held in errorJsonString, so
            // closing it here loses nothing.
            errorBody.close() // Close the ResponseBody after reading

            // Parse the error body
            val jsonObject = Gson().fromJson(errorJsonString, JsonObject::class.java)
            if (jsonObject != null && jsonObject.has("responseStatus")) {
                // A responseStatus that is not an object, or a message that is not a primitive,
                // throws here and ends in the fallback.
                val status = jsonObject.getAsJsonObject("responseStatus")
                if (status.has("message")) {
                    val messageElement = status.get("message").asString

                    // Try to parse as a nested JSON, if possible
                    if (messageElement.startsWith("{") && messageElement.endsWith("}")) {
                        // A message that looks like an object but lacks responseStatus or message
                        // throws JSONException, which the generic catch maps to the fallback.
                        val nestedJson = JSONObject(messageElement)
                        val nestedStatus = nestedJson.getJSONObject("responseStatus")
                        nestedStatus.getString("message") // Return nested message
                    } else {
                        messageElement // Return direct message if it's a simple string
                    }
                } else {
                    "Something went wrong"
                }
            } else {
                Log.d("ErrorHandler", "Parsed JSON doesn't have 'responseStatus'")
                "Something went wrong"
            }
        } catch (e: JsonSyntaxException) {
            Log.e("ErrorHandler", "JSON parsing error", e)
            "Something went wrong"
        } catch (e: Exception) {
            Log.e("ErrorHandler", "Unexpected error", e)
            "Something went wrong"
        }
    }

}
