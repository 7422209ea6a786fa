/*
 * Base Fragment that works like BaseActivity. It registers NetworkChange on the host activity
 * between onStart and onStop, and offers the same single-Loader show and hide pair, built here
 * from the fragment's context.
 */
package com.altetia.base

import android.app.Dialog
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.altetia.others.Loader
import com.altetia.others.NetworkChange

open class BaseFragment : Fragment(), NetworkChange.NetworkConnectivityListener {

    private val neTWorkChange = NetworkChange()
    private var loader: Loader? = null
    /**
     * Both are lateinit and never assigned here, so subclasses must set them before reading or
     * access throws.
     */
    lateinit var mainView: View
    lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        neTWorkChange.setNetworkConnectivityListener(this)
    }

    override fun onStart() {
        // activity?. skips registration when there is no host, and unregistering must go through
        // the same activity.
        activity?.registerReceiver(neTWorkChange, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        super.onStart()
    }

    override fun onStop() {
        activity?.unregisterReceiver(neTWorkChange)
        super.onStop()
    }



    override fun onNetworkConnected() {
        
    }

    protected fun showLoader(){
        try {
            // Unlike BaseActivity, the old loader is dismissed only if it is showing.
            loader?.let { if (it.isShowing) it.dismiss() }
            loader = null
            // Without a context, loader stays null and nothing is shown.
            loader = context?.let { Loader(it) }
            if (loader != null) {
                if (loader!!.isShowing.not()) {
                    loader!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun hideLoader(){
        try {
            if(loader != null) {
                if (loader!!.isShowing) {
                    loader!!.dismiss()
                }
            }

            loader = null
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
