/*
 * Shows one provider passed in as JSON and lets the user select it. onViewCreated parses the
 * "selected_providers" argument with Gson into ProviderDetails, shows the rating section only when
 * the canViewEmployeeRatings preference is true, and fills in the name. Selecting posts the
 * provider's id under "provider_key" to the hosting fragment manager and pops back.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.base.BaseFragment
import com.altetia.dashboard.native_appointment.beans.ProviderDetails
import com.altetia.databinding.FragmentProviderDetailsBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger

class ProviderDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentProviderDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentProviderDetailsBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("ProviderDetailsFragment Screen", "ProviderDetailsFragment")
        val parameters = mapOf("screen_name" to "ProviderDetailsFragment Screen")
        AnalyticsLogger.logEvent("screen_name", parameters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val providerstring: String? = arguments?.getString("selected_providers")
        // The TypeToken gives Gson the runtime type to build from the JSON string.
        val listType = object : TypeToken<ProviderDetails>() {}.type
        val provider: ProviderDetails = Gson().fromJson(providerstring, listType)

        val shared = SharedPref.get()
        // Defaults to false when the key is absent, so ratings stay hidden unless explicitly
        // allowed.
        val ratingsVisible = shared.get("canViewEmployeeRatings", false)
        if(ratingsVisible) {
            binding.ratinglayout.visibility = View.VISIBLE
        }
        else{
            binding.ratinglayout.visibility = View.GONE
        }

        binding.tvProviderName.text = provider.name

        binding.ivBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.btnSelectProvider.setOnClickListener {
            val result = Bundle().apply {
                putString("selected_provider_id", provider.id)
            }
            // The result goes to the manager that hosts this fragment, so the "provider_key"
            // listener must be registered on that same manager to receive the id before the pop.
            parentFragmentManager.setFragmentResult("provider_key", result)
            parentFragmentManager.popBackStack()
        }

    }
}
