/*
 * Loads the user's upcoming appointments from the server, keeps only those the user owns, and
 * lists them with options to open details or cancel services. Swipe-to-refresh, the
 * network-reconnect hook and the adapter's refresh callback all call one loader. The loader tints
 * and shows a progress bar, queues a Retrofit call, and on the reply hides the spinner and either
 * fills the list or shows a no-data text. Cancelling opens a cancel screen whose callback posts
 * the cancellation and then reloads. Every network callback writes to the view binding set in
 * onViewCreated, so a load must not start before the view exists.
 */
package com.altetia.dashboard.my_apt.future

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.my_apt.future.adapter.FutureAppointmentAdapter
import com.altetia.dashboard.my_apt.future.adapter.InnerFutureAdapter
import com.altetia.dashboard.my_apt.future.bean.FutureAppointmentBeanNew
import com.altetia.databinding.FragmentFutureAptBinding
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.ErrorUtils
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import io.belvadex.shipbooksdk.Log
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FutureAppointmentFragment() : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    InnerFutureAdapter.OnRefreshListener {
    /**
     * Set in onViewCreated; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentFutureAptBinding

    private val TAG: String = "FutureAppointmentFragment"

    /**
     * The same list instance is cleared and refilled on each successful load and handed to each
     * new adapter, so it always holds only the latest owned appointments.
     */
    private val newData = mutableListOf<FutureAppointmentBeanNew>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated directly and bound later in onViewCreated rather than through the
        // binding's own inflate.
        return inflater.inflate(R.layout.fragment_future_apt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentFutureAptBinding.bind(view)
        
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * Analytics and the host activity's title are refreshed every time the fragment comes back to
     * the foreground, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("My Appointments Future Screen", "FutureAppointmentFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "My Appointments Future Screen"))
        (activity?.findViewById<TextView>(R.id.tvCustomText))?.text = "My Appointments"
    }

    private fun callFutureAptApi() {
        // A missing or empty stored accent colour falls back to the default colour string
        // resource. Both paths go through Color.parseColor, which throws on a string it cannot
        // parse.
        if (SharedPref.get().get("AccentColor", "").isNullOrEmpty()) {
            val progressTintColor = Color.parseColor(getString(R.string.default_color_string))
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(progressTintColor)
        } else {
            val progressTintColor = Color.parseColor(SharedPref.get().get("AccentColor") as String)

            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(progressTintColor)
        }

        val apiService: RetrofitApi? = RetrofitClient.getUserDetails()?.create(RetrofitApi::class.java)
        val call: Call<List<FutureAppointmentBeanNew>> = apiService!!.getFutureAppointment()
        binding.progressBar.visibility = View.VISIBLE
        call.enqueue(object : Callback<List<FutureAppointmentBeanNew>> {
            override fun onFailure(call: Call<List<FutureAppointmentBeanNew>>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "callFutureAptApi() => onFailure => " + t.message)
                ErrorUtils.onFailure(t)
                binding.progressBar.visibility = View.GONE
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }

            override fun onResponse(call: Call<List<FutureAppointmentBeanNew>>, responseFuture: Response<List<FutureAppointmentBeanNew>>) {
                // The refresh spinner and progress bar are cleared before the result is inspected,
                // so success, empty and error replies all stop the loading indicators.
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
                binding.progressBar.visibility = View.GONE

                if (responseFuture.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "callFutureAptApi()", UserTracker.ApiInfo(responseFuture.code(), responseFuture.body().toString()))

                    // A null body and an empty list are treated the same: the list is hidden and
                    // the no-data text is shown.
                    if (responseFuture.body().isNullOrEmpty()) {
                        binding.rvFutureAppointments.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = "No Future Appointments were found."

                        Log.d("onResponse Appointment ", "Future appointment data not available for now.")
                        return
                    }

                    binding.tvNoData.visibility = View.GONE
                    binding.rvFutureAppointments.visibility = View.VISIBLE

                    // Only appointments owned by the user are listed
                    newData.clear()
                    newData.addAll(responseFuture.body()!!.filter { it.isOwner!! })
                    // When the server returns appointments but none are owned by the user, the
                    // filtered list is empty and the else branch shows the same no-data text as an
                    // empty reply.
                    if (newData.any { it.isOwner!! }) {
                        Log.d("FutureAppointment newdata", newData.size.toString() + "")
                        binding.rvFutureAppointments.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        // A new adapter is built on every successful load. The cancel callback
                        // sends the appointment id of the services ticked.
                        val adapter = FutureAppointmentAdapter(newData, this@FutureAppointmentFragment, { data ->
                            val cancelAptFragment = CancelAppointmentFragment(data) { selectedId, reasonId ->
                                cancelBookedAppointmentId(selectedId, reasonId, data.first { it.id in selectedId }.appointmentId)
                                // This reload starts right after the cancel request is queued,
                                // without waiting for its reply. A successful cancel triggers one
                                // more reload from its own handler.
                                refreshList()
                            }
                            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fragment_container, cancelAptFragment).addToBackStack(null).commit()
                        }, { data, monthYear, day -> onClick(data, monthYear, day) })
                        binding.rvFutureAppointments.adapter = adapter
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.rvFutureAppointments.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = "No Future Appointments were found."
                    }

                } else {
                    // A 401 hands off to the session-expired handler and skips error-body parsing.
                    // If the fragment is already detached, nothing is shown.
                    if (responseFuture.code() == 401) {
                        UserTracker.logUserInfo(TAG, "callFutureAptApi()", UserTracker.ApiInfo(responseFuture.code(), null, "Session Expired!"))

                        activity?.let {
                            Error_401_Helper().unAuthenticated(it, "Session Expired!", true)
                        }
                        return
                    }
                    // The error body can only be read once
                    val errorString = responseFuture.errorBody()?.string()
                    UserTracker.logUserInfo(TAG, "callFutureAptApi()", UserTracker.ApiInfo(responseFuture.code(), null, errorString))

                    ErrorUtils.parseError(errorString)
                }
            }
        })
    }

    private fun onClick(data: List<FutureAppointmentBeanNew>, monthYear: String, day: String) {
        val futureDetailsFragment = FutureDetailsFragment.newInstance(data, monthYear, day)
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fragment_container, futureDetailsFragment).addToBackStack(null).commit()
    }
    
    /**
     * Swipe-to-refresh, network reconnection and the adapter's refresh request all run the same
     * full reload.
     */
    override fun onRefresh() {
        callFutureAptApi()
    }

    override fun onNetworkConnected() {
        callFutureAptApi()
    }

    override fun refreshList() {
        callFutureAptApi()
    }

    companion object {
        private const val EXTRA_DATA: String = "extra.data"
        private const val EXTRA_CREATE_REPORT: String = "extra.report"

        /**
         * Puts the position and report flag under keys that match the two constants above.
         */
        fun newInstance(pos: Int, createReport: Boolean): FutureAppointmentFragment {
            val args = Bundle()
            args.putInt("extra.data", pos)
            args.putBoolean("extra.report", createReport)
            val fragment = FutureAppointmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    
    /**
     * Sends a cancellation for the selected services of one appointment. The location and tenant
     * come from stored preferences, falling back to the constants in Cons.
     */
    private fun cancelBookedAppointmentId(selectedIds: ArrayList<String>, cancellationReasonId: String, appointmentId: String) {
        
        val paramObject = HashMap<String, Any?>()
        paramObject["locationid"] = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        paramObject["tenantId"] = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        paramObject["id"] = appointmentId
        paramObject["appointmentServiceIds"] = selectedIds
        paramObject["cancellationReasonId"] = cancellationReasonId
        paramObject["cancellationType"] = "11045397"

        RetrofitClient.getNewUserApi().cancelAppointment(paramObject).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId() => onFailure => " + t.message)

                ErrorUtils.onFailure(t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), response.body().toString()))
                    // A successful cancel refreshes the list and shows a confirmation dialog.
                    val hostActivity = activity ?: return

                    refreshList()
                    // The dialog needs the fragment to still be attached when the response
                    // arrives; a detached fragment returns above.
                    alertDialog(hostActivity, "success", "You have successfully cancelled your booked appointment!") {}.noBusinessDialog()
                } else if (response.code() == 401) {
                    UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Session Expired!"))

                    // A 401 needs an attached activity to show the session-expired handling. The
                    // elvis return quietly drops it when the fragment has detached.
                    Error_401_Helper().unAuthenticated(activity ?: return, "Session Expired!", true)
                } else if (response.code() == 500) {
                    UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))

                    Error_401_Helper().ServicenotAvailable(activity ?: return, "Sorry for the inconvenience, Server is down!", true)
                } else {
                    // Any failure other than 401 or 500 is reported as the cancellation-window
                    // message. The hour count is read from stored preferences and parsed to an
                    // Int, so a stored value of 24 produces "within 24 hours". A value that is not
                    // a number throws here before the dialog is shown.
                    var preventCancelFutureAppointmentsWithinHours = SharedPref.get().getStringValue("preventCancelFutureAppointmentsWithinHours").toInt()
                    UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))

                    Error_401_Helper().ServicenotAvailable(activity ?: return, "You cannot cancel an appointment within $preventCancelFutureAppointmentsWithinHours hours of the appointment. Please contact the business to cancel.", true)
                }
            }
        })
    }

}
