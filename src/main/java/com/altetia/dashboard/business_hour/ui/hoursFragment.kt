/*
 * Shows a list of business hours fetched from the network for the tenant and location ids held in
 * shared preferences. onViewCreated binds the view and gives the shared mData list to the
 * RecyclerView adapter. When BaseFragment reports a connection, apiBusinessHour enqueues a
 * request, and its callback refills mData in place and notifies the adapter. Responses are split
 * by status code into success, 401 session expiry, other 4xx codes and all remaining errors, and
 * each path decides whether the empty-state text is shown. onResume logs a screen view to
 * analytics.
 */
package com.altetia.dashboard.business_hour.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.business_hour.adapter.BusinessHourAdapter
import com.altetia.dashboard.business_hour.bean.BusinessHoursBean
import com.altetia.databinding.FragmentHoursBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.ErrorUtils
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class hoursFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; the network callbacks read it, so they depend on the view having
     * been bound first.
     */
    private lateinit var binding: FragmentHoursBinding
    lateinit var sharedPref: SharedPref
    private val TAG = "HoursFragment"
    /**
     * This same list instance is handed to BusinessHourAdapter, so the callback clears and refills
     * it rather than replacing it, then notifies the adapter.
     */
    val mData: MutableList<BusinessHoursBean.BusinessHour> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hours, container, false)
    }

    override fun onResume() {
        super.onResume()

        val screenName = "Hours Screen"
        AnalyticsLogger.logScreenView(
            screenName,
            "hoursFragment"
        )
        AnalyticsLogger.logEvent(
            "screen_name", mapOf(
                "screen_name" to screenName
            )
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPref = SharedPref(context)

        binding = FragmentHoursBinding.bind(view)
        binding.rvBusinessHour.layoutManager = LinearLayoutManager(context)
        binding.rvBusinessHour.adapter = BusinessHourAdapter(mData)
        binding.rvBusinessHour.adapter!!.notifyDataSetChanged()
    }

    override fun onNetworkConnected() {
        // Each connection callback from BaseFragment starts a fresh fetch.
        apiBusinessHour()
    }

    private fun apiBusinessHour() {
        showLoader()
        val business_hour = HashMap<String, String>()
        business_hour["format"] = "json"
        // Both ids must already be stored as non-null Strings, because the as String cast throws
        // otherwise, after the loader is shown and before any request is sent.
        business_hour["TenantId"] = (SharedPref.get()["busTenId"] as String).toString()
        business_hour["LocationId"] = (SharedPref.get()["busLocId"] as String).toString()

        RetrofitClient.getNewUserApi().businessHours(business_hour)
            .enqueue(object : Callback<BusinessHoursBean> {
                override fun onResponse(
                    call: Call<BusinessHoursBean>,
                    response: Response<BusinessHoursBean>,
                ) {
                    // Called before any branching, so the loader is hidden for every HTTP
                    // response; the later branches call it again.
                    hideLoader()
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(
                            TAG,
                            "apiBusinessHour()",
                            UserTracker.ApiInfo(response.code(), "${response.body()}")
                        )
                        try {
                            // The list is cleared before the body is read, so a success with a
                            // null body or null businessHours leaves it empty and shows the
                            // no-data text.
                            mData.clear()
                            val bean = response.body()

                            bean?.let {
                                bean.businessHours?.let { it1 -> mData.addAll(it1) }
                            }

                            binding.rvBusinessHour.adapter!!.notifyDataSetChanged()
                            if (mData.size < 0 || mData.isEmpty()) {
                                binding.tvNoDataBusinessHour.visibility = View.VISIBLE
                            } else {
                                binding.tvNoDataBusinessHour.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            Log.d("onException", "onFailure" + e.message)
                        }
                    } else if (response.code() in 402..499) {
                        hideLoader()
                        ErrorUtils.parseError(response.errorBody()?.string())
                    } else if (response.code() == 401) {
                        hideLoader()
                        UserTracker.logUserInfo(
                            TAG,
                            "apiBusinessHour()",
                            UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                        )
                        // activity is null once the fragment is detached, and in that case the
                        // session-expired handling is skipped.
                        activity?.let {
                            Error_401_Helper().unAuthenticated(it, "Session Expired!", true)
                        }
                    } else {
                        // Reached for 400 and any other non-success code outside 401..499, such as
                        // 500; unlike the 402..499 branch, it also shows the empty-state text.
                        hideLoader()
                        // The error body can only be read once
                        val errorText = response.errorBody()?.string()
                        UserTracker.logUserInfo(
                            TAG,
                            "apiBusinessHour()",
                            UserTracker.ApiInfo(response.code(), null, errorText)
                        )
                        binding.tvNoDataBusinessHour.visibility = View.VISIBLE
                        ErrorUtils.parseError(errorText)

                    }
                }

                // Retrofit calls this when no HTTP response is obtained, such as a network or
                // conversion error; mData keeps its previous contents while the empty-state text
                // is shown over them.
                override fun onFailure(call: Call<BusinessHoursBean>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "apiBusinessHour() => onFailure => ${t.message}")
                    ErrorUtils.onFailure(t)
                    hideLoader()
                    binding.tvNoDataBusinessHour.visibility = View.VISIBLE
                }
            })
    }
}
