/*
 * Fetches the service catalog for the stored business and location over Retrofit and shows it in a
 * RecyclerView grouped by category. Loading starts when the network connects or the user pulls to
 * refresh. callServiceApi builds the request URL from shared preferences, and its callback empties
 * mData and sortedServiceList, refills them from the response body and hands the map to a new
 * ServiceMainAdapter. Unsuccessful responses are split into 401, which ends the session through
 * Error_401_Helper, and other codes, whose error body goes to ErrorUtils. binding and
 * sortedServiceList are first set in onViewCreated, so callServiceApi must not run before it.
 */
package com.altetia.dashboard.package_menu

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.package_menu.beans.ServiceRequestBeansNew
import com.altetia.databinding.FragmentFutureAptBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack
import com.altetia.others.ErrorUtils
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServicesFragment : BaseFragment() {

    private val TAG = "ServicesFragment"
    private lateinit var binding: FragmentFutureAptBinding

    /**
     * Category display name to that category's services. mutableMapOf keeps insertion order, so
     * the adapter receives categories in response order.
     */
    lateinit var sortedServiceList: MutableMap<String, List<ServiceRequestBeansNew.Service>>

    /**
     * Raw list from the last successful response. It is cleared at the start of every callback, so
     * it never mixes results from two loads.
     */
    val mData: MutableList<ServiceRequestBeansNew> = ArrayList()


    companion object {
        private const val EXTRA_DATA = "extra.data"
        private const val EXTRA_CREATE_REPORT = "extra.report"

        // Puts pos and createReport into the fragment's arguments under the EXTRA keys, so they
        // survive the fragment being recreated.
        fun newInstance(pos: Int, createReport: Boolean): ServicesFragment {
            val args = Bundle()

            args.putInt(EXTRA_DATA, pos)
            args.putBoolean(EXTRA_CREATE_REPORT, createReport)
            val fragment = ServicesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Passed to every ServiceMainAdapter that callServiceApi creates.
     */
    private val onItemClick = object : CallBack<ServiceRequestBeansNew>() {
        override fun onSuccess(t: ServiceRequestBeansNew) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout. The binding is attached in onViewCreated.
        val view = inflater.inflate(R.layout.fragment_future_apt, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFutureAptBinding.bind(view)
        sortedServiceList = mutableMapOf()

        // The refresh spinner is hidden at once, and the fragment's own progress bar shows the
        // load instead.
        binding.swipeRefresh.setOnRefreshListener {
            callServiceApi()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onNetworkConnected() {
        callServiceApi()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("Services Screen", "ServicesFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Services Screen"))

    }

    fun callServiceApi() {
        binding.progressBar.visibility = View.VISIBLE
        try {
            // Tints the progress bar with the stored accent color. A value that Color.parseColor
            // rejects throws, which the catch absorbs, so the default tint stays.
            var color: Any? = SharedPref.get().get("AccentColor", "")
            if (color != null && !color.toString().isEmpty()) {
                color = Color.parseColor(SharedPref.get().get("AccentColor") as String)
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            }
        } catch (e: Exception) {
        }
        val userId: String? = SharedPref.get().get("user_id", "")

        var baseUrl = SharedPref.get().get("baseURL", "")

        val busId = SharedPref.get().get("busTenId")
        val locId = SharedPref.get().get("busLocId")

        // With baseURL "base/", busTenId 7 and busLocId 3, the request goes to
        // "base/Business/Services/7/3?PageNumber=1&ItemsPerPage=1".
        baseUrl = "${baseUrl}Business/Services/${busId}/${locId}?PageNumber=1&ItemsPerPage=1"

        RetrofitClient.getUserDetails().create(RetrofitApi::class.java).service(
            baseUrl
        ).enqueue(object : Callback<List<ServiceRequestBeansNew>> {
            override fun onResponse(
                call: Call<List<ServiceRequestBeansNew>>,
                response: Response<List<ServiceRequestBeansNew>>
            ) {
                // Old data is cleared and the existing adapter notified before the response is
                // checked, so any error leaves an empty list rather than stale rows.
                mData.clear()
                sortedServiceList.clear()
                binding.rvFutureAppointments.adapter?.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG,
                        event = "callServiceApi()",
                        UserTracker.ApiInfo(
                            response.code(),
                            response.body().toString()
                        )
                    )
                    // An empty but successful list shows the no-data text instead of the
                    // RecyclerView.
                    if (!response.body()!!.isEmpty()) {
                        binding.rvFutureAppointments.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE

                        mData.addAll(response.body()!!)
                        Log.d("List", "=====" + mData)

                        Log.d("List", "ServiceResponse#All" + response.body())

                        // Each response entry becomes one map entry. For entries with categories
                        // "Hair" and "Nails" the map is {Hair: its services, Nails: its services}.
                        // A category name that repeats keeps only the services of its last
                        // occurrence.
                        for (i in 0..mData.size - 1) {
                            sortedServiceList.put(
                                mData[i].categoryDisplayName,
                                mData[i].services
                            )
                            Log.d(
                                "dfsffewe",
                                "dsadjkjhkdhajda: " + mData[i].categoryDisplayName
                            )
                        }

                        // A fresh layout manager and adapter are attached on every successful
                        // load, and the adapter reads the just-filled map.
                        binding.rvFutureAppointments.layoutManager =
                            LinearLayoutManager(context)
                        binding.rvFutureAppointments.adapter =
                            ServiceMainAdapter(
                                sortedServiceList, onItemClick
                            )
                        binding.rvFutureAppointments.adapter!!.notifyDataSetChanged()

                    } else {
                        binding.rvFutureAppointments.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = "No Services were found"
                        MyLogs.addLog(
                            LogEnums.LogType.MyInfo, "elsePart called",
                            "elsePart called #ServiceFragment",
                        )

                    }


                } else {
                    // Client errors other than 401 are handled here. 401 has its own branch below,
                    // and every other code, such as 5xx, falls to the final else.
                    if (response.code() in 402..499) {
                        // the error body can be read only once
                        val errorBody = response.errorBody()?.string()
                        UserTracker.logUserInfo(
                            TAG,
                            event = "callServiceApi()",
                            UserTracker.ApiInfo(
                                response.code(),
                                null,
                                errorBody
                            )
                        )
                        ErrorUtils.parseError(errorBody)

                    } else if (response.code() == 401) {
                        UserTracker.logUserInfo(
                            TAG,
                            event = "callServiceApi()",
                            UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                        )
                        // Skipped when the fragment is no longer attached to an activity.
                        activity?.let {
                            Error_401_Helper().unAuthenticated(
                                it,
                                "Session Expired!",
                                true
                            )
                        }
                    } else {
                        // Handled the same way as the 402–499 branch: the body is read once,
                        // logged, then parsed.
                        val errorBody = response.errorBody()?.string()
                        UserTracker.logUserInfo(
                            TAG,
                            event = "callServiceApi()",
                            UserTracker.ApiInfo(
                                response.code(),
                                null,
                                errorBody
                            )
                        )
                        ErrorUtils.parseError(errorBody)
                    }
                }
            }

            // Called for transport failures, where no HTTP response arrived. The list is cleared
            // as in onResponse, but only the message is logged and the no-data text is not shown.
            override fun onFailure(call: Call<List<ServiceRequestBeansNew>>, t: Throwable) {
                mData.clear()
                sortedServiceList.clear()
                binding.rvFutureAppointments.adapter?.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
                UserTracker.logUserInfo(
                    TAG,
                    event = "callServiceApi() => onFailure => ${t.message}"
                )
            }

        })
    }


}
