/*
 * Shows the business's packages in a RecyclerView with swipe-to-refresh, loading them through a
 * Retrofit call. onViewCreated binds the views, uses the stored "canViewPackages" flag to choose
 * between the no-data text and the refresh layout, and wires the refresh gesture. Both that
 * gesture and onNetworkConnected run callPackagesApi. It builds the request URL from stored base
 * URL, tenant and location ids, and enqueues the call. The callback clears mData, then fills a new
 * PackageAdapter, shows an empty message, or sends the error code to logging, error parsing or the
 * session-expired handler. binding must be set in onViewCreated before callPackagesApi runs.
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
import com.altetia.dashboard.package_menu.beans.PackageResponsebeanNew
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

class PackageFragment : BaseFragment() {

    companion object {
        private const val EXTRA_CREATE_REPORT = "extra.report"
        private const val EXTRA_DATA = "extra.data"

        /**
         * Puts the tab position and report flag in the arguments bundle under EXTRA_DATA and
         * EXTRA_CREATE_REPORT, so Android keeps them when it recreates the fragment.
         */
        fun newInstance(pos: Int, createReport: Boolean): PackageFragment {
            val bundle = Bundle()
            bundle.putInt(EXTRA_DATA, pos)
            bundle.putBoolean(EXTRA_CREATE_REPORT, createReport)
            val fragment = PackageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentFutureAptBinding
    lateinit var sharedPref: SharedPref
    private var pos: Int = -1
    private val TAG = "PackageFragment"


    /**
     * Each successful response clears and refills this same list, and it is the list handed to the
     * adapter, so the adapter always shows the latest response.
     */
    val mData: MutableList<PackageResponsebeanNew> = ArrayList()

    /**
     * Given to every PackageAdapter built in onResponse as its item click callback.
     */
    private val onItemClick: CallBack<PackageResponsebeanNew> = object : CallBack<PackageResponsebeanNew>() {
        override fun onSuccess(t: PackageResponsebeanNew?) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_future_apt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is first assigned here, after inflation, so callPackagesApi and its callbacks
        // depend on this step having run.
        binding = FragmentFutureAptBinding.bind(view)
        sharedPref = SharedPref(requireContext())
        // Set initial visibility based on the boolean value
        val isVisible = sharedPref.get("canViewPackages")

        // The stored "canViewPackages" value is cast straight to Boolean, so it must have been
        // saved as a Boolean. When it is false, the list area stays hidden even after data loads,
        // because onResponse never shows swipeRefresh.
        if (isVisible as Boolean) {
            // If the boolean is true, hide the "No Data" TextView and show the SwipeRefreshLayout
            binding.tvNoData.visibility = View.GONE
            binding.swipeRefresh.visibility = View.VISIBLE
        } else {
            // If the boolean is false, show the "No Data" TextView and hide the SwipeRefreshLayout
            binding.tvNoData.visibility = View.VISIBLE
            binding.swipeRefresh.visibility = View.GONE
        }
        // The swipe spinner is stopped at once, and the progressBar that callPackagesApi shows
        // tracks the request instead.
        binding.swipeRefresh.setOnRefreshListener {
            callPackagesApi()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onNetworkConnected() {
        callPackagesApi()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this tab logs another screen view and screen_name
        // event.
        AnalyticsLogger.logScreenView("Packages Screen", "PackageFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Packages Screen"))
    }

    /**
     * Shows the progress bar, tints it, and enqueues the request. Each branch of the callback
     * hides the progress bar again.
     */
    fun callPackagesApi() {
        binding.progressBar.visibility = View.VISIBLE
        try {
            // The tint is applied only for a non-empty stored AccentColor. Color.parseColor throws
            // for a string it cannot parse, and the catch below then keeps the default tint.
            val accentColor: CharSequence? = SharedPref.get().get("AccentColor", "")
            if (!accentColor.isNullOrEmpty()) {
                val color =
                    Color.parseColor(SharedPref.get().get("AccentColor") as String?)
                binding.progressBar.indeterminateTintList =
                    ColorStateList.valueOf(color)
            }
        } catch (E: Exception) {
            // Keep the default tint if the stored color can't be parsed
        }
        val url = SharedPref.get().get("baseURL", "") + "Business/Packages"
        val usId = SharedPref.get().get("user_id", "")

        val baseURL: Any? = SharedPref.get().get("baseURL", "")
        val busTenId: Any? = SharedPref.get().get("busTenId")
        val busLocId: Any? = SharedPref.get().get("busLocId")

        // String templates turn each stored value into text, so a missing id shows up as "null" in
        // the path. For example, busTenId 5 and busLocId 9 give baseURL +
        // "Business/Packages/5/9?PageNumber=1&ItemsPerPage=1".
        val packageUrl = "$baseURL" + "Business/Packages/" + "$busTenId/" + "$busLocId" + "?PageNumber=1&ItemsPerPage=1"
        RetrofitClient.getUserDetails()
            .create(RetrofitApi::class.java)
            .packages(packageUrl)
            .enqueue(object : Callback<List<PackageResponsebeanNew>>{
                override fun onFailure(
                    call: Call<List<PackageResponsebeanNew>>,
                    t: Throwable,
                ) {
                    ErrorUtils.onFailure(t)
                    binding.progressBar.visibility = View.GONE
                    UserTracker.logUserInfo(
                        TAG,
                        "callPackagesApi() => onFailure => " + t.message
                    )
                }

                override fun onResponse(
                    call: Call<List<PackageResponsebeanNew>>,
                    response: Response<List<PackageResponsebeanNew>>
                ) {
                    // The list is cleared and the current adapter notified before the response
                    // code is checked. An error response therefore also leaves the list empty.
                    mData.clear()
                    binding.rvFutureAppointments.adapter?.notifyDataSetChanged()
                    binding.progressBar.visibility = View.GONE
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(TAG, "callPackagesApi()",
                            UserTracker.ApiInfo(
                                response.code(),
                                response.body().toString()))
                        val tempList = response.body()!!
                        if (tempList.size > 0) {
                            mData.addAll(tempList)
                            Log.d("Package List","====="+mData)
                            // Each non-empty result gets a fresh LinearLayoutManager and
                            // PackageAdapter over mData rather than reusing the earlier ones.
                            binding.rvFutureAppointments.layoutManager =
                                LinearLayoutManager(context)
                            binding.rvFutureAppointments.adapter =
                                PackageAdapter(mData, onItemClick)
                            binding.rvFutureAppointments.adapter!!.notifyDataSetChanged()

                        } else {
                            // Only the message text is shown here; swipeRefresh keeps the
                            // visibility set in onViewCreated.
                            binding.tvNoData.visibility = View.VISIBLE
                            binding.tvNoData.text =  "There are currently no packages to display at this time."
                        }
                    } else {
                        // 401 gets its own branch, which sends the user to the session-expired
                        // flow. 402 to 499 and every other failing code read the error body and
                        // pass it to ErrorUtils.parseError.
                        when (response.code()) {
                            in 402..499 -> {
                                // The error body can only be read once
                                val errorBody = response.errorBody()?.string()
                                UserTracker.logUserInfo(TAG, "callPackagesApi()",
                                    UserTracker.ApiInfo(
                                        response.code(),
                                        errorMessage = errorBody))
                                ErrorUtils.parseError(errorBody)
                            }
                            401 -> {
                                UserTracker.logUserInfo(TAG, "callPackagesApi()",
                                    UserTracker.ApiInfo(
                                        response.code(),
                                        errorMessage = "Session Expired!"))
                                // The session-expired helper needs the host activity, so nothing
                                // happens here if the fragment is already detached and activity is
                                // null.
                                activity?.let {
                                    Error_401_Helper().unAuthenticated(it, "Session Expired!",
                                        true)
                                }
                            }
                            else -> {
                                // Covers the remaining failing codes, such as 400 and 5xx. The
                                // body is read once and that one string is used for both parsing
                                // and logging.
                                val errorBody = response.errorBody()?.string()
                                ErrorUtils.parseError(errorBody)
                                UserTracker.logUserInfo(TAG, "callPackagesApi()",
                                    UserTracker.ApiInfo(
                                        response.code(),
                                        errorMessage = errorBody))
                            }
                        }
                    }
                }

            })
    }
}
