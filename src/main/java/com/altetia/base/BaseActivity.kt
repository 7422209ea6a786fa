/*
 * Abstract base Activity that locks screens to portrait and pins the font scale to 1.0. It
 * registers a NetworkChange receiver for the connectivity broadcast from onStart to onStop and
 * acts as that receiver's listener. Subclasses get showLoader and hideLoader, which keep at most
 * one Loader in a field.
 */
package com.altetia.base

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.altetia.others.Loader
import com.altetia.others.NetworkChange

abstract class BaseActivity : AppCompatActivity(), NetworkChange.NetworkConnectivityListener {

    private val neTWorkChange = NetworkChange()
    private var loader: Loader? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is set in onCreate, before onStart registers the receiver, so the callback
        // is in place before any broadcast arrives.
        neTWorkChange.setNetworkConnectivityListener(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    // Pins the font scale so system font size settings don't affect the layout
    override fun attachBaseContext(newBase: Context?) {
        val configuration: Configuration? = newBase?.resources?.configuration
        // Copying the incoming configuration keeps its other settings; only fontScale is changed.
        val newConfig = Configuration(configuration)
        newConfig.fontScale = 1.0f
        // The override is applied before super.attachBaseContext so it is in place when the base
        // context is attached.
        applyOverrideConfiguration(newConfig)
        super.attachBaseContext(newBase)
    }

    protected fun showLoader(){
        try {
            // Each call dismisses and replaces the stored Loader, so only the most recent one
            // stays showing.
            loader?.dismiss()
            loader = null
            loader = Loader(this)
            if (loader!!.isShowing.not()) {
                loader!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun hideLoader(){

        // With no loader this only clears the field, so calling it twice is harmless.
        if(loader != null) {
            if (loader!!.isShowing) {
                loader!!.dismiss()
            }
        }
        loader = null
    }

    override fun onStart() {
        // Paired with unregisterReceiver in onStop, so broadcasts arrive only while the Activity
        // is started.
        registerReceiver(neTWorkChange, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        super.onStart()
    }

    override fun onStop() {
        unregisterReceiver(neTWorkChange)
        super.onStop()
    }



    /**
     * Empty by default; subclasses override it to react when NetworkChange reports a connection.
     */
    override fun onNetworkConnected() {
        
    }

}
