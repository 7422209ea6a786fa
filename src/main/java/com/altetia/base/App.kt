/*
 * Application subclass that stores itself in a static instance, creates the shared SharedPref and
 * starts BelvaDex with night mode forced off. It also serves as a global helper. Business
 * selection is read and written as a Gson-encoded list of Data under the "searched_business"
 * preference key. Connectivity is checked through ConnectivityManager, and the token and base URL
 * are read from preferences. get() and the shared SharedPref work only after onCreate has run.
 */
package com.altetia.base

import android.app.Application
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.userAction.bean.BusinessFinderBeans.Data
import io.belvadex.shipbooksdk.BelvaDex
import java.lang.reflect.Type

class App : Application() {

    companion object {
        /**
         * Set in onCreate; because it is lateinit, reading it before then throws.
         */
        lateinit var instance: App

        @JvmStatic
        fun get(): App {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        SharedPref.instance = SharedPref(this)

        BelvaDex.enableInnerLog(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        BelvaDex.start(this, "YOUR_BELVADEX_APP_ID", "YOUR_BELVADEX_APP_KEY")
    }

    fun getSelectedBusiness(): Data {
        // Throws if no saved business is marked as selected
        lateinit var selectedBusiness: Data

        // The cast throws if the stored value is missing or is not a String.
        val searchBusinessArrayList = SharedPref.get().get("searched_business") as String
        val type: Type = object : TypeToken<List<Data?>?>() {}.type
        val savedBusinessArrayList: List<Data> = Gson().fromJson(searchBusinessArrayList, type)

        // Each flagged entry overwrites the previous match, so if several are flagged the last one
        // in list order is returned.
        for (i in 0 until savedBusinessArrayList.size) {
            val industryData = savedBusinessArrayList[i]
            if (industryData.isBusinessSelected) {
                selectedBusiness = industryData
            }
        }
        return selectedBusiness
    }

    fun setSelectedBusiness(data: Data) {
        val searchBusinessArrayList = SharedPref.get().get("searched_business") as String // Getting object from SharedPref
        val type: Type = object : TypeToken<List<Data?>?>() {}.type
        val savedBusinessArrayList: MutableList<Data> = Gson().fromJson(searchBusinessArrayList, type) // Using GSON to Convert JSON String to Array List

        // Exactly the entries whose business_id matches end up flagged. Every other entry is
        // cleared, and the list is saved back.
        for (i in savedBusinessArrayList.indices) {
            var filteredSavedBusinessArrayList = savedBusinessArrayList[i]
            // Entries are compared with equals on business_id, so every entry is visited and its
            // flag is rewritten, not just the first match.
            if (filteredSavedBusinessArrayList.business_id.equals(data.business_id)) {
                filteredSavedBusinessArrayList.isBusinessSelected = true  // Setting Business Selected.
                savedBusinessArrayList[i] = filteredSavedBusinessArrayList
            } else {
                filteredSavedBusinessArrayList.isBusinessSelected = false  // Setting Business not Selected.
                savedBusinessArrayList[i] = filteredSavedBusinessArrayList

            }
        }
        // Writes the list back under the same key that getSelectedBusiness reads.
        SharedPref.get().setList("searched_business", savedBusinessArrayList)
    }

    fun isConnected(): Boolean {

        var status = false

        val connectivityManager = instance.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetwork
        if (networkInfo != null) {
            val nc = connectivityManager.getNetworkCapabilities(networkInfo)
            // Only cellular, Wi-Fi or Bluetooth transports count, so for example an Ethernet-only
            // network returns false.
            if (nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                status = true
            }
        }

        return status
    }

    fun getWidth(): Int {
        // Reads the system resources, so the width is the display's pixel width and not one
        // adjusted by an Activity configuration.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getToken(): String {
        // Builds a new SharedPref on each call; the second argument is the default passed to
        // SharedPref.
        return SharedPref(this).get("token", "") as String
    }

    val base_URL: String
        get() {
            // The second argument is the fallback value handed to SharedPref when no baseURL is
            // stored.
            return SharedPref(this).get("baseURL", "https://example.com/") as String
        }
}
