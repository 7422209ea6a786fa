/*
 * Lists closed holidays for the coming year. On a network connection, dates() builds a range from
 * today to one year later, and apiHolidays() sends it through an enqueued Retrofit call along with
 * tenant and location IDs from SharedPref. A successful non-empty reply refills
 * mDataClosedHoliday, the list given to the adapter in onViewCreated, and notifies the adapter.
 * Every other outcome shows tvHolidayClosed.
 */
package com.altetia.dashboard.business_hour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.business_hour.adapter.HolidayClosedAdapter
import com.altetia.dashboard.business_hour.bean.HolidaysBean
import com.altetia.databinding.FragmentHolidayBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.ErrorUtils
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitClient
import io.belvadex.shipbooksdk.Log
import java.time.LocalDate
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class holidayFragment : BaseFragment() {
    private lateinit var binding: FragmentHolidayBinding
    /**
     * Filled only by apiHolidays(), which clears and refills it in place and then notifies the
     * adapter built from it in onViewCreated.
     */
    val mDataClosedHoliday: MutableList<HolidaysBean> = ArrayList<HolidaysBean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_holiday, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit, so the Retrofit callback's reads of it throw
        // UninitializedPropertyAccessException if they run before this line.
        binding = FragmentHolidayBinding.bind(view)

        binding.rvHolidays.layoutManager = LinearLayoutManager(context)
        binding.rvHolidays.adapter = HolidayClosedAdapter(mDataClosedHoliday)
        binding.rvHolidays.adapter!!.notifyDataSetChanged()

    }

    override fun onResume() {
        super.onResume()

        AnalyticsLogger.logScreenView("holiday Screen", "holidayFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "holiday Screen"))
    }

    override fun onNetworkConnected() {
        // Each call fetches again, always starting from the current date.
        dates()
    }


    fun dates() {
        // now() uses the device's default time zone, and toString() gives ISO yyyy-MM-dd text.
        // plusYears clamps an invalid day, so a 29 February start ends on 28 February.
        val d = LocalDate.now()
        val nextYear = d.plusYears(1)

        val startDate = d.toString()
        val endDate = nextYear.toString()
        apiHolidays(startDate, endDate)

        Log.d("Dateeeeeeeeeeee", "Start Date = $d , End Date = $nextYear")
    }

    //Holidays
    private fun apiHolidays(StartDate: String, EndDate: String) {
        var map = HashMap<String, String>()
        // The cast throws if the stored value is missing or not a String, before the loader is
        // shown or any request is made.
        map.put("TenantId", (SharedPref.get().get("busTenId") as String).toString())
        map.put("LocationId", (SharedPref.get().get("busLocId") as String).toString())
        map.put("StartDate", StartDate)
        map.put("EndDate", EndDate)
        // hideLoader runs at the top of onResponse and in onFailure, so the loader is dismissed on
        // every outcome.
        showLoader()
        RetrofitClient.getNewUserApi().holidays(map)
            .enqueue(object : Callback<List<HolidaysBean>> {
                override fun onResponse(
                    call: Call<List<HolidaysBean>>,
                    response: Response<List<HolidaysBean>>
                ) {
                    hideLoader()
                    // isSuccessful accepts any 2xx code, but this check also requires exactly 200,
                    // so a 204 reply falls through to the last else branch.
                    if ((response.isSuccessful) && response.code() == 200) {
                        UserTracker.logUserInfo(
                            "MeGo Client",
                            "apiHolidays()",
                            UserTracker.ApiInfo(response.code(), "${response.body()}")
                        )
                        val resp = response.body()
                        // A null or empty body leaves the earlier rows in the list and only shows
                        // the closed-holiday text.
                        if (resp != null && resp.isNotEmpty()) {
                            mDataClosedHoliday.clear()
                            mDataClosedHoliday.addAll(resp)
                            binding.rvHolidays.adapter!!.notifyDataSetChanged()
                            binding.tvHolidayClosed.visibility = View.GONE
                        } else {
                            binding.tvHolidayClosed.visibility = View.VISIBLE
                        }
                    } else if (response.code() == 401) {
                        hideLoader()
                        binding.tvHolidayClosed.visibility = View.VISIBLE
                        UserTracker.logUserInfo(
                            "MeGo Client",
                            "apiHolidays()",
                            UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                        )
                        // Skipped when the fragment is no longer attached to an activity.
                        activity?.let { Error_401_Helper().unAuthenticated(it, "Session Expired!", true) }
                    } else {
                        // With no rows loaded yet, a fixed server-down message is logged.
                        // Otherwise the error body is read, logged and parsed.
                        if (mDataClosedHoliday.isEmpty()) {
                            hideLoader()
                            binding.tvHolidayClosed.visibility = View.VISIBLE
                            UserTracker.logUserInfo(
                                "MeGo Client",
                                "apiHolidays()",
                                UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!")
                            )
                        } else {
                            hideLoader()
                            binding.tvHolidayClosed.visibility = View.VISIBLE
                            // The error body can only be read once
                            val errorBody = response.errorBody()?.string()
                            UserTracker.logUserInfo(
                                "MeGo Client",
                                "apiHolidays()",
                                UserTracker.ApiInfo(response.code(), null, errorBody)
                            )
                            ErrorUtils.parseError(errorBody)
                        }
                    }
                }

                // Runs on network failures or on exceptions while building the request or reading
                // the response. The list is left unchanged.
                override fun onFailure(call: Call<List<HolidaysBean>>, t: Throwable) {
                    UserTracker.logUserInfo("MeGo Client", "apiHolidays() => onFailure => ${t.message}")
                    hideLoader()
                    binding.tvHolidayClosed.visibility = View.VISIBLE
                }
            })
    }

}
