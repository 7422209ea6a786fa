/*
 * Shows the user's purchase history from a Retrofit endpoint in a RecyclerView with sticky
 * headers. onViewCreated binds the views and installs an adapter that holds the same mData list
 * the fragment fills. onResume, network reconnection and swipe-to-refresh all call
 * callHistoryAptApi, which reads binding and so needs onViewCreated to have run. On success it
 * refills mData in place, newest transactionDate first, groups it by month and notifies the
 * adapter. An empty body shows a no-data label, a 401 goes to the session-expired helper, and
 * other errors go to ErrorUtils.
 */
package com.altetia.dashboard.purchase_history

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
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.my_apt.past.bean.PastAppointmentResBean
import com.altetia.dashboard.purchase_history.bean.PurchaseHistoryBeansItem
import com.altetia.databinding.FragmentPurchaseHistoryBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.ErrorUtils
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.stream.Collectors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchaseHistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentPurchaseHistoryBinding
    private val TAG = "PurchaseHistoryFragment"

    lateinit var sharedPref: SharedPref

    /**
     * Keyed by each item's getMonth value. It is replaced on every non-empty successful response.
     */
    lateinit var groupedListHistory: HashMap<String, List<PurchaseHistoryBeansItem>>

    val mDataTemp: MutableList<PastAppointmentResBean> = ArrayList()
    /**
     * The adapter keeps a reference to this exact list, so it is only changed in place with clear
     * and addAll. Assigning a new list would leave the adapter showing the old one.
     */
    val mData: MutableList<PurchaseHistoryBeansItem> = ArrayList()

    /**
     * Field initializers run in declaration order, so mData is already built when the adapter
     * receives it. Declaring this above mData would pass null.
     */
    private val mAdapter = InnerPurchaseHistory(mData)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPurchaseHistoryBinding.bind(view)

        Log.d("List", "===== $mData")

        sharedPref = SharedPref(requireContext())

        groupedListHistory = HashMap()

        /*to refresh layout*/
        binding.swipeRefresh.setOnRefreshListener {
            callHistoryAptApi()
            // The request is asynchronous, so the swipe indicator is hidden at once and
            // progressBar shows loading until the callback runs.
            binding.swipeRefresh.isRefreshing = false
        }

        setAdapter()


        binding.closeScreen.setOnClickListener {
            val bottomNav = (this.activity as DashboardActivity?)?.bottomNav
            bottomNav?.selectedItemId = R.id.homeFragment
        }


    }

    override fun onNetworkConnected() {
        callHistoryAptApi()
    }

    private fun setAdapter() {

        // Use a linear layout manager
        val layoutManager = LinearLayoutManager(requireContext())

        binding.rvPurchaseHistory.layoutManager = layoutManager
        binding.rvPurchaseHistory.adapter = mAdapter


        // Add the sticky headers decoration
        val headersDecor = StickyRecyclerHeadersDecoration(mAdapter as StickyRecyclerHeadersAdapter<*>)
        // The decoration is built from the same adapter, so its headers come from the adapter's
        // data. The cast above throws ClassCastException at runtime if InnerPurchaseHistory does
        // not implement StickyRecyclerHeadersAdapter.
        binding.rvPurchaseHistory.addItemDecoration(headersDecor)

    }

    override fun onResume() {
        super.onResume()

        val screenName = "Purchase History Screen"
        AnalyticsLogger.logScreenView(
            screenName = screenName, screenClass = "PurchaseHistoryFragment"
        )
        val eventParams = mapOf("screen_name" to screenName);


        AnalyticsLogger.logEvent("screen_name", eventParams)

        // Runs on every resume, so the list reloads whenever the screen comes back into view.
        callHistoryAptApi()
    }


    private fun callHistoryAptApi() {
        binding.progressBar.visibility = View.VISIBLE
        try {
            // The progress bar is tinted only when an AccentColor is stored. Color.parseColor
            // throws IllegalArgumentException on a string it cannot read, and the catch below then
            // keeps the default tint.
            if (!(SharedPref.get().get("AccentColor", "") ?: "").isNullOrEmpty()) {
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        SharedPref.get().get("AccentColor") as String
                    )
                )
            }

        } catch (e: java.lang.Exception) {

        }

        // The tenant and location ids default to empty strings when they are missing from
        // preferences.
        val tenId = SharedPref.get().get("busTenId", "").toString()
        val locId = SharedPref.get().get("busLocId", "").toString()

        val apiInterface: RetrofitApi =
            RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        val call: Call<List<PurchaseHistoryBeansItem>> =
            apiInterface.getPurchaseHistory(tenId, locId)

        call.enqueue(object : Callback<List<PurchaseHistoryBeansItem>> {
            override fun onFailure(call: Call<List<PurchaseHistoryBeansItem>>, t: Throwable) {
                UserTracker.logUserInfo(
                    TAG, "callHistoryAptApi() => onFailure => " + t.message
                )

                ErrorUtils.onFailure(t)
                binding.progressBar.visibility = View.GONE
                Toaster.somethingWentWrong()
            }

            override fun onResponse(
                call: Call<List<PurchaseHistoryBeansItem>>,
                response: Response<List<PurchaseHistoryBeansItem>>
            ) {
                // Both lists are emptied before the status is checked, so they are cleared
                // whatever the response turns out to be.
                mDataTemp.clear()
                mData.clear()

                binding.progressBar.visibility = View.GONE

                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG, "callHistoryAptApi()", UserTracker.ApiInfo(response.code(), "${response.body()}")
                    )
                    Log.d("PurchaseHistoey", "#All resp :" + response.body())

                    if (response.body() != null && response.body()!!.isNotEmpty()) {
                        binding.rvPurchaseHistory.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                        // Entries are sorted newest first before grouping. groupingBy keeps the
                        // encounter order, so each month's list stays in this descending order.
                        mData.addAll(response.body()!!.sortedByDescending { it.transactionDate })
                        //grouped a map with month as a key and List of purchase history items as value
                        groupedListHistory = mData.stream()
                            .collect(Collectors.groupingBy(PurchaseHistoryBeansItem::getMonth, Collectors.toList())) as HashMap<String, List<PurchaseHistoryBeansItem>>


                        // Month keys must match the "MMMM yyyy" pattern in US English. For
                        // example, "March 2024" and "January 2024" parse to dates, and the
                        // descending comparator puts March first. A key that does not parse throws
                        // ParseException. Keys that parse to the same date are treated by the
                        // sorted map as one key.
                        val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.US)

                        // To sort in descending order
                        val sortedMap = groupedListHistory.toSortedMap(compareByDescending {
                            dateFormat.parse(it)
                        })


                        for ((keyAsMonth, value) in sortedMap) {

                            println("KeyAsMonth: $keyAsMonth..................")
                            for (i in value.indices) {
                                println("AllValue: ${value[i].transactionDate}")
                            }
                        }

                        for (str in sortedMap.keys) {
                            println("jdlfdlfjsdls" + sortedMap[str])
                        }

                        // The adapter is read back from the RecyclerView, which relies on
                        // setAdapter having installed it. The call makes the list redraw from the
                        // refilled mData.
                        binding.rvPurchaseHistory.adapter!!.notifyDataSetChanged()
                    } else {
                        // Covers both a null body and an empty list.
                        binding.rvPurchaseHistory.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                    }


                } else if (response.code() == 401) {
                    UserTracker.logUserInfo(
                        TAG, "callHistoryAptApi()",
                        UserTracker.ApiInfo(response.code(), errorMessage = "Session Expired!")
                    )
                    // activity is null once the fragment is detached. In that case the
                    // session-expired handling is skipped.
                    activity?.let { Error_401_Helper().unAuthenticated(it, "Session Expired!", true) }
                } else {
                    // An OkHttp error body can be read only once, so its text is stored and shared
                    // by the log call and the parser.
                    val errorText = response.errorBody()?.string()
                    UserTracker.logUserInfo(
                        TAG, "callHistoryAptApi()",
                        UserTracker.ApiInfo(response.code(), errorMessage = errorText)
                    )
                    ErrorUtils.parseError(errorText)
                }
            }
        })


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_purchase_history, container, false)
    }

    companion object {
        private const val EXTRA_DATA = "extra.data"
        private const val EXTRA_CREATE_REPORT = "extra.report"

        /**
         * Packs pos and createReport into the fragment's arguments under the private keys above,
         * so the values survive the fragment being recreated.
         */
        fun newInstance(pos: Int, createReport: Boolean): PurchaseHistoryFragment {
            val bundle = Bundle()
            bundle.putInt(EXTRA_DATA, pos)
            bundle.putBoolean(EXTRA_CREATE_REPORT, createReport)
            val f = PurchaseHistoryFragment()
            f.arguments = bundle
            return f
        }
    }


}
