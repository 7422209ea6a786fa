/*
 * Shows employees of the current business location who have reviews, in a category filter spinner
 * and a RecyclerView. onNetworkConnected and pull-to-refresh both call apiEmployeeCategories,
 * which fills the spinner, and getEmployeeReview, which reloads the employee list into mData and
 * then calls getReviewdEmployeeList. That method sends one review request per employee id. Each
 * non-empty answer copies that employee's profile fields from mData into a ReviewRating row in
 * mSpecData. mSpecData is the list ReviewAdapter was built with, so it is only ever changed in
 * place, and hashSet keeps an employee from getting two rows until the next reload.
 */
package com.altetia.dashboard.emp_bio

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.emp_bio.beans.EmpbioResponseBean
import com.altetia.dashboard.emp_bio.beans.EmpCategoryBeans
import com.altetia.dashboard.package_menu.beans.EmployeeCategoriesBean
import com.altetia.databinding.FragmentEmpBioBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack
import com.altetia.others.ErrorUtils
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import io.belvadex.shipbooksdk.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnRefreshListener itself, so the swipe gesture calls onRefresh on this fragment and
 * no extra listener object is needed.
 */
class EmployeeReviewFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    private val TAG = "EmployeeReviewFragment"
    private lateinit var binding: FragmentEmpBioBinding
    val list = ArrayList<String>()
    /**
     * Rebuilt by fillSpinnerData on every categories response: "All" comes first, and each entry's
     * second value is its position written as a string.
     */
    var spinnerFilterItem: MutableList<EmpCategoryBeans> = ArrayList()
    /**
     * The same list instance is handed to ReviewAdapter in onViewCreated, so reassigning this
     * field instead of clearing and refilling it would leave the adapter showing an old list.
     */
    val mSpecData: MutableList<ReviewRating> = ArrayList()
    /**
     * Holds the employee ids that already have a row in mSpecData. It is cleared together with
     * mData and mSpecData at the start of each reload.
     */
    val hashSet: HashSet<String?> = HashSet()

    /**
     * Filled from the employee list response before any review request is sent, so every review
     * callback can find its employee here by id.
     */
    val mData: MutableList<EmpbioResponseBean> = ArrayList()

    /**
     * Only assigned when activity is non-null in onViewCreated, which is why getEmployeeReview
     * checks isInitialized before notifying it.
     */
    lateinit var adapter: ReviewAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from fragment_emp_bio in onCreateView.
        binding = FragmentEmpBioBinding.bind(view)

        //Permission
        if (SharedPref.get().get("canViewEmployeeReviews", false) == false) {
            binding.empbioRL.visibility = View.GONE
            binding.reviewNotPermitted.visibility = View.VISIBLE
        }

        binding.rvFutureAppointments.layoutManager = LinearLayoutManager(requireContext())
        activity?.let {
            // Besides the rows, the adapter gets onItemClick, the callback that decides whether
            // the no-data label is shown.
            adapter = ReviewAdapter(it, mSpecData, onItemClick)
            binding.rvFutureAppointments.adapter = adapter
        }
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    private fun apiEmployeeCategories() {
        val api = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        val tenantId: String = SharedPref.get().getStringValue("busTenId")
        val locationId: String = SharedPref.get().getStringValue("busLocId")
        // Tenant and location ids come from shared preferences, the same ids later sent with the
        // employee and review requests.
        api.getEmployeeCategories(tenantId, locationId).enqueue(object : Callback<EmployeeCategoriesBean> {
            override fun onResponse(call: Call<EmployeeCategoriesBean>, response: Response<EmployeeCategoriesBean>) {
                // A 2xx reply with an empty list skips this branch and reaches the last else,
                // where errorBody() is null because Retrofit only sets it for unsuccessful
                // responses.
                if (response.isSuccessful && response.body() != null && !response.body()!!.isEmpty()) {
                    UserTracker.logUserInfo(
                        TAG, "apiEmployeeCategories()",
                        UserTracker.ApiInfo(response.code(), response.body().toString())
                    )
                    response.body()?.let { fillSpinnerData(it) }
                } else if (response.code() in 402..499) {
                    val errorBody = response.errorBody()?.string()
                    UserTracker.logUserInfo(
                        TAG, "apiEmployeeCategories()",
                        UserTracker.ApiInfo(response.code(), null, errorBody)
                    )
                    ErrorUtils.parseError(errorBody)
                } else if (response.code() == 401) {
                    UserTracker.logUserInfo(
                        TAG, "apiEmployeeCategories()",
                        UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!")
                    )
                    // A 401 ends the session through Error_401_Helper, but only while the fragment
                    // is still attached to an activity.
                    activity?.let { Error_401_Helper().unAuthenticated(it, "Session Expired!", true) }
                } else {
                    val errorBody = response.errorBody()?.string()
                    UserTracker.logUserInfo(
                        TAG, "apiEmployeeCategories()",
                        UserTracker.ApiInfo(response.code(), null, errorBody)
                    )
                    ErrorUtils.parseError(errorBody) }
            }

            // Transport failures such as no connection or a timeout land here. The spinner then
            // keeps whatever entries it had before.
            override fun onFailure(call: Call<EmployeeCategoriesBean>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "apiEmployeeCategories() => onFailure => " + t.message)
                ErrorUtils.onFailure(t)
            }
        })
    }

    /**
     * The two requests run in parallel and neither waits for the other. The spinner and the list
     * can therefore fill in either order.
     */
    override fun onNetworkConnected() {
        apiEmployeeCategories()
        getEmployeeReview()
    }

    /**
     * Category names are sorted and then "All" is put at index 0. For example, "Stylist" and
     * "Barber" become All, Barber, Stylist, with ids "0", "1", "2". Duplicate names are kept.
     */
    private fun fillSpinnerData(data: EmployeeCategoriesBean) {
        val catList = mutableListOf<String>()
        for (i in 0 until data.size) {
            catList.add(data[i].categoryDisplayName)
        }
        // This is plain String ordering, which is case-sensitive, so "apple" sorts after "Zed".
        catList.sort()
        catList.add(0,"All")
        spinnerFilterItem.clear()
        for (i in 0 until catList.size) {
            spinnerFilterItem.add(EmpCategoryBeans(catList[i].toString(), i.toString()))
        }

        // An exception while building the spinner adapter is only logged. The selection listener
        // below is still attached.
        try {
            activity?.let {
                val arrayAdapter: ArrayAdapter<EmpCategoryBeans> = ArrayAdapter<EmpCategoryBeans>(
                    it,
                    R.layout.simple_spinner_dropdown_item,
                    spinnerFilterItem
                )
                binding.spEmpBio.adapter = arrayAdapter
            }
        } catch (e: Exception) {
            Log.d("TAG", "OnEmpFragment: " + e.message)
        }
        binding.spEmpBio.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The label is set visible before filtering. It stays visible unless onItemClick
                // is later called with true.
                binding.tvNoData.visibility = View.VISIBLE
                binding.tvNoData.text = "No employee review were found"

                val filterAdapter = binding.rvFutureAppointments.adapter
                if (filterAdapter != null) {
                    if (parent != null) {
                        val params = mapOf<String, Any>(
                            "employee_review_filter_Option" to parent.selectedItem.toString()
                        )
                        AnalyticsLogger.logEvent("employee_review_filter_Option", params)
                        (filterAdapter as ReviewAdapter).filterList(parent.selectedItem.toString())
                        println(parent.selectedItem.toString())
                        println("Original list size: ${mSpecData.size}")
                    } else
                        println("Something went wrong while filtering!")

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                System.out.print("error on Nothing selected") }
        }
    }

    /**
     * Starts a full reload. It empties the three lists, shows the progress bar, builds the
     * employee URL, and leaves it to the response callback to request reviews.
     */
    private fun getEmployeeReview() {
        // Clearing mData, mSpecData and hashSet means a refresh does not duplicate or keep stale
        // employee records.
        mData.clear()
        mSpecData.clear()
        hashSet.clear()
        // Notifying right after clearing keeps the RecyclerView from drawing rows it no longer has
        // while the request is in flight.
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
        binding.progressBar.visibility = View.VISIBLE

        try {
            // The progress bar takes the stored accent color only when one is saved. An
            // unparseable value makes Color.parseColor throw, and the empty catch keeps the
            // default tint.
            val accentColor: String? = SharedPref.get().get("AccentColor", "") as String?
            if (accentColor!=null && accentColor.isNotEmpty()) {
                var strokeColor: Int = Color.parseColor(SharedPref.get().get("AccentColor") as String?)
                binding.progressBar.setIndeterminateTintList(
                    ColorStateList.valueOf(strokeColor)
                )
            }
        }catch (x:Exception){}

        val baseURL = SharedPref.get().get("baseURL", "").toString()
        val busTenId = SharedPref.get().get("busTenId")
        val busLocId = SharedPref.get().get("busLocId")
        // The URL is joined by plain concatenation, so baseURL must end with a slash. For example,
        // base "B/", tenant "T" and location "L" give "B/Business/Employees/T/L".
        val url = baseURL + "Business/Employees/" + busTenId + "/" + busLocId

        RetrofitClient.getUserDetails().create(RetrofitApi::class.java).empBio(url).enqueue(object : Callback<List<EmpbioResponseBean>> {
            override fun onFailure(call: Call<List<EmpbioResponseBean>?>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "getEmployeeReview() => onFailure => " + t.message)
                ErrorUtils.onFailure(t)
                binding.progressBar.visibility = View.GONE
                if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
            }

            override fun onResponse(call: Call<List<EmpbioResponseBean>?>, response: Response<List<EmpbioResponseBean>>) {
                // The refresh indicator and the progress bar are stopped before branching, so they
                // stop whatever the status code.
                if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful ) {
                    // When the list is empty, only the no-data label is shown and no review
                    // requests are sent.
                    if (response.body()!!.isNotEmpty()){
                    UserTracker.logUserInfo(
                        TAG, "getEmployeeReview()",
                        UserTracker.ApiInfo(response.code(), response.body().toString())
                    )



                    // mData is filled before getReviewdEmployeeList runs, because every review
                    // callback searches it for its employee.
                    mData.addAll(response.body()!!)
                    Log.d("Employee ReviewIds", "EmployeeResponseBody: " + response.body())
                    val empId = arrayListOf<String?>()

                    // Ids are collected in response order, and nulls are kept, so each employee
                    // leads to exactly one review request.
                    for (x in response.body()!!.indices) {
                        val firstName = response.body()!![x].firstName
                        val lastName = response.body()!![x].lastName
                        Log.d(
                            "EmployeeResponseBody ",
                            "Employee Name+Ids: " + firstName + " " + lastName + " " + response.body()!![x].employeeId
                        )
                        empId.add(response.body()!![x].employeeId)
                    }


                    getReviewdEmployeeList(empId)
                }else{
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = "No employee review were found"
                    }
                } else if (response.code() in 402..499) {
                    UserTracker.logUserInfo(
                        TAG, "getEmployeeReview()",
                        UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!")
                    )
                    activity?.let { Error_401_Helper().ServicenotAvailable(it,"Sorry for the inconvenience, Server is down!",true)}
                } else if (response.code() == 401) {
                    UserTracker.logUserInfo(
                        TAG, "getEmployeeReview()",
                        UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                    )
                    activity?.let { Error_401_Helper().unAuthenticated(it, "Session Expired!", true) }
                }

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_emp_bio, container, false)
    }

    /**
     * Given to ReviewAdapter. True hides the no-data label, while false or null shows it with the
     * standard message.
     */
    private val onItemClick: CallBack<Boolean> = object : CallBack<Boolean>() {
        override fun onSuccess(t: Boolean?) {
            if (t == true) binding.tvNoData.visibility = View.GONE else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.tvNoData.text = "No employee review were found"
            }
        }
    }

    /**
     * Sends one request per id, and all of them run at the same time. Replies can arrive in any
     * order, which is why mSpecData is sorted again after every match.
     */
    private fun getReviewdEmployeeList(id: ArrayList<String?>) {
        try {
            // chunked(1) makes one-element lists. A list's toString is "[E7]", and the substring
            // removes the brackets to leave "E7". A null id becomes "null".
            id.chunked(1).forEach {
                val employeeIds = it.toString().substring(1, it.toString().length - 1)
                var params: HashMap<String,String> = HashMap<String,String>()
                // Location and tenant fall back to an empty string when unset, so the map always
                // has all three keys.
                params["locationid"] = SharedPref.get().get("busLocId","").toString()
                params["tenantId"] = SharedPref.get().get("busTenId","").toString()
                params["EmployeeIds"] = employeeIds

                RetrofitClient.getUserDetails().create(RetrofitApi::class.java).getEmpReviewByAllId(params).
                enqueue(object : Callback<List<Any>> {
                    override fun onResponse(
                        call: Call<List<Any>?>, response: Response<List<Any>?>
                    ) {
                        // Each reply hides the progress bar even if other review requests are
                        // still pending.
                        binding.progressBar.visibility = View.GONE
                        // Only status 200 is read. Any other 2xx goes to the last else and is only
                        // logged.
                        if (response.code() == 200) {
                            UserTracker.logUserInfo(
                                TAG, "getReviewdEmployeeList()",
                                UserTracker.ApiInfo(response.code(), response.body().toString())
                            )
                            println("ReviewEmpId: $employeeIds")
                            // Only the size of the body is checked, never its contents. A
                            // non-empty list just marks the employee as reviewed, and rating and
                            // review stay null on the row.
                            if (response.body()?.size!! > 0)
                            {
                                println("ReviewEmpId: $employeeIds")
                                // Scans every employee in mData. If the list holds the same id
                                // twice, both entries match, but hashSet lets only the first one
                                // make a row.
                                for (j in 0 until mData.size)
                                {
                                    // Only the employee whose id equals the id of this request is
                                    // matched, so each response fills in just the employee it was
                                    // asked for.
                                    if (employeeIds == mData.get(j).employeeId)
                                    {
                                        var reviewRating = ReviewRating()
                                        reviewRating.nickName = mData.get(j).nickName
                                        reviewRating.title = mData.get(j).title
                                        reviewRating.displayName = mData.get(j).displayName
                                        reviewRating.employeeId = mData.get(j).employeeId
                                        reviewRating.fileGuid = mData.get(j).fileGuid
                                        reviewRating.firstName = mData.get(j).firstName
                                        reviewRating.lastName = mData.get(j).lastName
                                        reviewRating.employeeBio = mData.get(j).employeeBio
                                        // Only the first entry of employeeCategories is used. An
                                        // employee whose category list is empty gets no category
                                        // name.
                                        reviewRating.categoryDisplayName = mData.get(j).employeeCategories.firstOrNull()?.categoryDisplayName?.toString()

                                        // HashSet.add returns false for an id already present, so
                                        // each employee is added to mSpecData at most once. The
                                        // set is cleared only when the employee list is
                                        // reloaded.
                                        if (hashSet.add(reviewRating.employeeId)) {
                                            hashSet.add(reviewRating.employeeId)
                                            Log.d("Emp Review ->", "" + reviewRating.firstName)
                                            mSpecData.add(reviewRating)
                                        }

                                        // The sort key is the uppercased nickName, or else
                                        // uppercased first and last names joined together. For
                                        // example, a null nickname with "Ann" "Lee" gives "ANNLEE"
                                        // and sorts before "BOB".
                                        val sortList = mSpecData.sortedBy {
                                            it.nickName?.uppercase()
                                                ?: (it.firstName?.uppercase() + it.lastName?.uppercase())
                                        }
                                        // The sorted copy is written back into the same list
                                        // object so the adapter keeps reading it.
                                        mSpecData.clear()
                                        mSpecData.addAll(sortList)


                                        // Both branches end in notifyDataSetChanged, so the whole
                                        // list is redrawn after each match whatever the size.
                                        if (mSpecData.size > 1) {
                                            adapter.notifyItemInserted(mSpecData.size - 1)
                                            adapter.notifyDataSetChanged()
                                        } else {
                                            adapter.notifyItemInserted(0)
                                            adapter.notifyDataSetChanged()
                                        }
                                        if (mSpecData.isEmpty()) {
                                            binding.tvNoData.visibility = View.VISIBLE
                                            binding.tvNoData.text = "No employee review were found"
                                        } else {
                                            binding.tvNoData.visibility = View.GONE
                                        }
                                    }

                                }

                                // Runs once per non-empty reply even when no employee in mData
                                // matched the id.
                                adapter.notifyDataSetChanged()

                            }




                        } else if (response.code() == 401) {
                            UserTracker.logUserInfo(
                                TAG, "getReviewdEmployeeList()",
                                UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                            )
                            activity?.let { Error_401_Helper().unAuthenticated(it, "Session Expired!", true) }
                        }
                        else if(response.code()==500)
                        {
                            UserTracker.logUserInfo(
                                TAG, "getReviewdEmployeeList()",
                                UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!")
                            )
                            activity?.let { Error_401_Helper().ServicenotAvailable(it,"Sorry for the inconvenience, Server is down!",true) }
                            Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                        }
                        else {
                            UserTracker.logUserInfo(
                                TAG, "getReviewdEmployeeList()",
                                UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong")
                            )
                        }
                    }

                    // A failed request only hides the progress bar, so that employee is missing
                    // from the list until the next refresh.
                    override fun onFailure(call: Call<List<Any>?>, t: Throwable) {
                        UserTracker.logUserInfo(TAG, "getReviewdEmployeeList() => onFailure => " + t.message)
                        binding.progressBar.visibility = View.GONE
                    }
                })
            }
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Pull-to-refresh reloads categories and employees in the same way as onNetworkConnected.
     */
    override fun onRefresh() {
        apiEmployeeCategories()
        getEmployeeReview()
    }

    /**
     * Logs a screen view and a screen_name event every time the fragment starts, not just the
     * first time it is created.
     */
    override fun onStart() {
        super.onStart()
        val screenName = "Employees Reviews Screen"
        val className = "EmployeeReviewFragment"
        AnalyticsLogger.logScreenView(screenName, className)
        val params = mapOf<String, Any>(
            "screen_name" to screenName
        )
        AnalyticsLogger.logEvent("screen_name",params)
    }

    companion object {
        private const val EXTRA_DATA = "extra.data"
        private const val EXTRA_CREATE_REPORT = "extra.report"

        /**
         * Puts the position and the report flag into the fragment's arguments. Nothing in this
         * class reads them back.
         */
        fun newInstance(pos: Int, createReport: Boolean): EmployeeReviewFragment {
            val bundle = Bundle()
            bundle.putInt(EXTRA_DATA, pos)
            bundle.putBoolean(EXTRA_CREATE_REPORT, createReport)
            val fragment = EmployeeReviewFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * One row per reviewed employee. getReviewdEmployeeList builds it field by field from an
     * employee bean and never sets rating or review.
     */
    data class ReviewRating(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("nickName")
        var nickName: String? = null,
        @Expose
        @SerializedName("displayName")
        var displayName: String? = null,
        @Expose
        @SerializedName("firstName")
        var firstName: String? = null,
        @Expose
        @SerializedName("lastName")
        var lastName: String? = null,
        @Expose
        @SerializedName("employeeId")
        var employeeId: String? = null,
        @Expose
        @SerializedName("fileGuid")
        var fileGuid: String? = null,
        @Expose
        @SerializedName("employeeBio")
        var employeeBio: String? = null,
        @Expose
        @SerializedName("categoryDisplayName")
        var categoryDisplayName: String? = null,
        @Expose
        @SerializedName("rating")
        var rating: String? = null,
        @Expose
        @SerializedName("review")
        var review: String? = null,
        var isExpand: Boolean = false,
    )
}
