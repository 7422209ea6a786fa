/*
 * Shows the first delete-account step, a scrollable confirmation screen. Its close control logs an
 * analytics event and goes back. Its confirm control logs another event and swaps in
 * DeleteAccountFragment. Listeners are attached in onCreate, which works because the binding is
 * inflated lazily on first use and onCreateView returns that same root.
 */
package com.altetia.dashboard.edit_profile.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.altetia.R
import com.altetia.dashboard.edit_profile.bean.MyProfileResponseBeanNew
import com.altetia.databinding.FragmentDeleteAccountConfirmationBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [DeleteAccountConfirmation.newInstance] factory method to
 * create an instance of this fragment.
 */
class DeleteAccountConfirmation : Fragment() {
    /**
     * Inflated from the fragment's own layoutInflater on first access, so whichever of onCreate or
     * onCreateView touches it first creates the single view tree that both use.
     */
    private val binding by lazy { FragmentDeleteAccountConfirmationBinding.inflate(layoutInflater) }

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        clickHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScrollView {
        return binding.root
    }

    private fun clickHandler(){
        binding.closeScreen.setOnClickListener {
            com.altetia.others.AnalyticsLogger.logEvent("button_click",
                mapOf("button_click" to "Close Button - Delete My Account Screen"))
            // Going through the dispatcher lets any registered back callbacks run before the
            // default pop or finish.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.customButtonRelativeLayout3.setOnClickListener {
            com.altetia.others.AnalyticsLogger.logEvent("button_click",
                mapOf("button_click" to "Confirm & Continue Button - Delete My Account Screen"))
            // Replaces whatever sits in fragment_container and records the swap on the back stack,
            // so pressing back on the next screen returns here. Nothing happens if the fragment is
            // no longer attached to an activity.
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.fragment_container, DeleteAccountFragment.newInstance())
                ?.addToBackStack(null)
                ?.commit()

        }
    }



    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment DeleteAccountConfirmation.
         */
        @JvmStatic
        fun newInstance(myProFile: MyProfileResponseBeanNew?, s: String) =
            DeleteAccountConfirmation().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
