/*
 * Checks whether the device's active network uses Wi-Fi, cellular, VPN or Ethernet transport. It
 * returns false when the connectivity service, the active network or its capabilities are missing,
 * or when the network uses none of those transports.
 */
package com.altetia.others

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class Common {
    companion object{
        fun isConnectedToInternet(context: Context): Boolean {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            connectivityManager?.let {
                // A missing network or missing capabilities ends the check with false rather than
                // throwing.
                val activeNetwork = it.activeNetwork ?: return false
                val networkCapabilities = it.getNetworkCapabilities(activeNetwork) ?: return false
                return when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true          // <--- Works with VPN too
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true     // <--- Works with Ethernet too
                    else -> false
                }
            }
            // Reached only when the ConnectivityManager lookup gave null, since every path inside
            // the let block returns.
            return false
        }
    }
}
