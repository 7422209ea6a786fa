/*
 * Sends custom events and screen views to Firebase Analytics through one shared instance. Each
 * call packs its parameters into a bundle, logs the event, then echoes it to Logcat.
 */
package com.altetia.others

import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsLogger {

    private val firebaseAnalytics = Firebase.analytics // Firebase Analytics Instance

    // Generic method to log custom events
    fun logEvent(eventName: String, parameters: Map<String, Any>? = null) {
        // Only String, Long, Double and Int values are accepted, and an Int is widened to Long, so
        // mapOf("count" to 3) sends count as 3L. Any other type throws IllegalArgumentException
        // before the event is sent.
        val bundle = ParametersBuilder()

        // Add parameters dynamically
        parameters?.forEach { (key, value) ->
            when (value) {
                is String -> bundle.param(key, value)
                is Long -> bundle.param(key, value)
                is Double -> bundle.param(key, value)
                is Int -> bundle.param(key, value.toLong())
                else -> throw IllegalArgumentException("Unsupported param type: ${value::class.java}")
            }
        }

        // Log the event
        firebaseAnalytics.logEvent(eventName, bundle.bundle)

        // Debugging: Print log in Logcat
        Log.d("AnalyticsLogger", "Event Logged: $eventName - $parameters")
    }

    // Track Screen Views
    fun logScreenView(screenName: String, screenClass: String) {
        val bundle = ParametersBuilder().apply {
            param("screen_name", screenName)
            param("screen_class", screenClass)
        }

        // The standard screen_view event name lets Firebase read the two params above as screen
        // data.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle.bundle)

        // Debugging Log
        Log.d("AnalyticsLogger", "Screen View Logged: $screenName - $screenClass")
    }
}
