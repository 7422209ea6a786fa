/*
 * Shows the user's past appointments for the selected store, fetched from the server when a swipe
 * refresh or a network-connected event starts a request. The request sends the tenant and location
 * ids from shared preferences. The response is filtered by the saved store name into mData, which
 * backs a new adapter on each load. A successful response fills the list or shows a no-data
 * message, a 401 goes to the session-expired helper, and any other error body is logged and
 * parsed. Every response and failure path stops the refresh spinner and hides the progress bar.
 */
package com.altetia.dashboard.my_apt.past

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.my_apt.past.adapter.PastAppointmentAdapter
import com.altetia.dashboard.my_apt.past.bean.PastAppointmentResBean
import com.altetia.databinding.FragmentFutureAptBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.ErrorUtils
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryAppointmentFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Creation goes through newInstance so that the position and report flag travel in the
     * arguments Bundle, which the framework keeps when it re-creates the fragment.
     */
    companion object {
        private const val EXTRA_DATA = "extra.data"
        private const val EXTRA_CREATE_REPORT = "extra.report"

        fun newInstance(pos: Int, createReport: Boolean): HistoryAppointmentFragment {
            val bundle = Bundle()

            bundle.putInt(EXTRA_DATA, pos)
            bundle.putBoolean(EXTRA_CREATE_REPORT, createReport)

            val fragment = HistoryAppointmentFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private val TAG = "HistoryAppointmentFragment"
    /**
     * Assigned in onViewCreated, so callHistoryAptApi and its callbacks must run after that, or
     * the lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFutureAptBinding
    /**
     * The same list instance is handed to each adapter, and it is cleared and refilled only when
     * the response body is non-empty.
     */
    val mData = mutableListOf<PastAppointmentResBean>()

    /**
     * Logs the screen view on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("My Appointments Past Screen", TAG)
        AnalyticsLogger.logEvent("screen_name",mapOf("screen_name" to "My Appointments Past Screen"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the future-appointments layout, so the past list fills rvFutureAppointments and
        // tvNoData.
        return inflater.inflate(R.layout.fragment_future_apt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFutureAptBinding.bind(view)

        // The fragment is its own listener, so pulling down calls onRefresh.
        binding.swipeRefresh.apply {
            setOnRefreshListener(this@HistoryAppointmentFragment)
        }
    }

    private fun callHistoryAptApi() {
        try {
            // A missing or empty AccentColor falls back to the default colour string. parseColor
            // throws on a malformed value, and the catch keeps a bad tint from blocking the
            // request below.
            if (SharedPref.get()["AccentColor", ""].isNullOrEmpty())  {
                val color = Color.parseColor(getString(R.string.default_color_string))
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            } else {
                val color = Color.parseColor(SharedPref.get()["AccentColor"] as String)
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }

        val map = HashMap<String, String>()
        map["format"] = "json"
        map["tenantId"] = SharedPref.get()["busTenId"].toString()
        map["locationid"] = SharedPref.get()["busLocId"].toString()

        RetrofitClient.getUserDetails().create(RetrofitApi::class.java).getPastAppointment(map)
            .enqueue(object : Callback<List<PastAppointmentResBean>> {
                override fun onResponse(
                    call: Call<List<PastAppointmentResBean>>,
                    responseFuture: Response<List<PastAppointmentResBean>>
                ) {
                    // The spinner and progress bar are reset before the status is checked, so they
                    // stop on success, 401 and error alike.
                    if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
                    binding.progressBar.visibility = View.GONE

                    if (responseFuture.isSuccessful) {
                        UserTracker.logUserInfo(TAG,"callHistoryAptApi()",UserTracker.ApiInfo(responseFuture.code(),responseFuture.body().toString()))
                        val listSize = responseFuture.body()
                        // A null or empty body skips filtering and goes straight to the no-data
                        // message.
                        if (listSize != null && listSize.isNotEmpty()) {
                            mData.clear()

                            // Only keep appointments of the currently selected store
                            responseFuture.body()?.let { response ->
                                mData.addAll(response.filter {
                                    it.storeName == SharedPref.get().getStringValue("busStoreName")
                                })
                            }

                            // A fresh layout manager and adapter are attached on every successful
                            // load rather than updating an existing one.
                            binding.rvFutureAppointments.layoutManager = LinearLayoutManager(context)
                            val committeeAdapter = PastAppointmentAdapter(mData)
                            binding.rvFutureAppointments.adapter = committeeAdapter
                            binding.rvFutureAppointments.adapter?.notifyDataSetChanged()

                            // Filtering can leave nothing even when the server returned items, so
                            // emptiness is checked again here.
                            if (mData.isEmpty()) {
                                binding.rvFutureAppointments.visibility = View.GONE
                                binding.tvNoData.visibility = View.VISIBLE
                                binding.tvNoData.text = "No Past Appointments were found."
                            } else {
                                binding.rvFutureAppointments.visibility = View.VISIBLE
                                binding.tvNoData.visibility = View.GONE
                            }
                        } else {
                            binding.rvFutureAppointments.visibility = View.GONE
                            binding.tvNoData.visibility = View.VISIBLE
                            binding.tvNoData.text = "No Past Appointments were found"
                        }
                    } else if (responseFuture.code() == 401) {
                        UserTracker.logUserInfo(TAG, "callHistoryAptApi()", UserTracker.ApiInfo(responseFuture.code(),null,"Session Expired!"))
                        // Skipped when the fragment is no longer attached to an activity.
                        activity?.let { Error_401_Helper().unAuthenticated(it,"Session Expired!",true) }
                    } else {
                        // The error body can only be read once
                        val errorBody = responseFuture.errorBody()?.string()
                        // The single string read above is used for both the log entry and the
                        // error parsing.
                        UserTracker.logUserInfo(TAG, "callHistoryAptApi()", UserTracker.ApiInfo(responseFuture.code(),null,errorBody))
                        ErrorUtils.parseError(errorBody)
                    }
                }

                // Runs when no HTTP response was obtained, such as on a network error or a body
                // that fails to convert.
                override fun onFailure(call: Call<List<PastAppointmentResBean>>, t: Throwable) {
                    if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
                    ErrorUtils.onFailure(t)
                    binding.progressBar.visibility = View.GONE
                    UserTracker.logUserInfo(TAG, "callHistoryAptApi() => onFailure => "+t.message)
                }
            })
    }

    /**
     * Pull-to-refresh and network reconnection both rerun the same request.
     */
    override fun onRefresh() {
        callHistoryAptApi()
    }

    override fun onNetworkConnected() {
        callHistoryAptApi()
    }

}
