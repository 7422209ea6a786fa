package com.altetia.localDb.sharedPref

import android.content.Context
import android.content.SharedPreferences
import com.altetia.base.App
import com.google.gson.Gson
import java.util.Objects

/**
 * The app's key-value store, kept in Android SharedPreferences. Strings, numbers and booleans are
 * stored as they are; any other object is stored as its Gson JSON, and lists given to setList too.
 */
class SharedPref(context: Context?) {

    private val prefs: SharedPreferences =
        (context ?: App.get()).getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME = "app_pref"
        const val BUSINESS_CLIENT_SETTINGS = "business_client_settings"

        /** Assigned in App.onCreate, like App.instance. */
        lateinit var instance: SharedPref

        @JvmStatic
        fun get(): SharedPref {
            return instance
        }
    }

    /** The stored value, or null when nothing is stored under the key. */
    operator fun get(key: String): Any? {
        return prefs.all[key]
    }

    /** The stored value, or the default when nothing is stored under the key. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T? = null): T {
        return (prefs.all[key] ?: default) as T
    }

    fun save(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        editor.apply()
    }

    fun setList(key: String, list: List<*>) {
        prefs.edit().putString(key, Gson().toJson(list)).apply()
    }

    /**
     * The stored value as text, or null when nothing is stored. The type is left to the platform
     * call on purpose: callers both test it for null and use it directly.
     */
    fun getStringValue(key: String) = Objects.toString(prefs.all[key], null)

    fun getBooleanValue(key: String): Boolean {
        return prefs.all[key] as? Boolean ?: false
    }

    fun getTureBooleanByDefault(key: String): Boolean {
        return prefs.all[key] as? Boolean ?: true
    }

    fun deleteSingleItem(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** Drops every stored value but whether onboarding was seen; callers restore the rest they keep. */
    fun clearAll() {
        val onBoarding = prefs.all["on_boarding"] as? Boolean
        prefs.edit().clear().apply()
        if (onBoarding != null) save("on_boarding", onBoarding)
    }
}
