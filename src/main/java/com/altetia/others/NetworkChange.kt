/*
 * A broadcast receiver that shows a no-internet dialog while offline and notifies an optional
 * listener once connectivity returns.
 */
package com.altetia.others

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.altetia.dialogs.NoInternetDialog

class NetworkChange : BroadcastReceiver() {
    private var dialog: NoInternetDialog? = null
    private var listener: NetworkConnectivityListener? = null

    interface NetworkConnectivityListener {
        fun onNetworkConnected()
    }


    // Method to set the listener for network state changes
    fun setNetworkConnectivityListener(listener: NetworkConnectivityListener) {
        this.listener = listener
    }


    override fun onReceive(context: Context, intent: Intent) {
        if (!Common.isConnectedToInternet(context)) {
            dialog?.dismiss()
            // Replaces any earlier dialog; the dialog's callback reruns this same connectivity
            // check.
            dialog = NoInternetDialog(context) { onReceive(context, intent) }
            dialog?.show()
        } else {
            dialog?.dismiss()
            // Without a registered listener, reconnecting only dismisses the dialog.
            listener?.onNetworkConnected()
        }
    }
}
