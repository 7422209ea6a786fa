/*
 * Shows enabled employees in a paged list that can be filtered by category, loaded from a REST
 * endpoint, and opens a reviews screen for the tapped employee. When the network connects, two
 * independent requests run: one builds the category spinner and one fetches employees. The
 * employee response is reduced to enabled entries and sorted, then copied into three lists: all
 * employees, the current filter's matches, and the slice on screen. The adapter holds the
 * on-screen list by reference, so each step edits that list and then calls notifyDataSetChanged.
 * Scrolling to the end appends one more page after a delay; a spinner choice, a swipe refresh or
 * onStart resets paging to the first page.
 */
package com.altetia.dashboard.emp_bio

import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.emp_bio.beans.EmpCategoryBeans
import com.altetia.dashboard.emp_bio.beans.EmpbioResponseBean
import com.altetia.dashboard.package_menu.beans.EmployeeCategoriesBean
import com.altetia.databinding.FragmentEmpBioBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack
import com.altetia.others.Cons
import com.altetia.others.ErrorUtils
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient

import io.belvadex.shipbooksdk.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmployeeBioFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built first in empBioPagination and rebuilt after every successful employee response. Each
     * instance wraps chunksActiveEmployee and is registered as an observer of the view lifecycle.
     */
    private lateinit var mAdapter: EmpBioAdapter
    /**
     * Set true by the scroll listener before it posts a delayed load, and cleared by loadNextPage
     * or any paging reset, so only one delayed load is pending at a time.
     */
    private var isLoading = false
    private lateinit var binding: FragmentEmpBioBinding
    /**
     * Number of pages already on screen; the next page starts at currentPage * pageSize. For
     * example, after the first 15 rows are shown it is 1, so the next slice starts at index 15.
     */
    private var currentPage: Int = 1
    private val pageSize: Int = 15
    private val TAG = "EmployeeBioFragment"
    /**
     * Spinner entries: "All" first, then category names in sorted order, each paired with its
     * position as a string.
     */
    private var spinnerFilterItem = mutableListOf<EmpCategoryBeans>()
    private var ArrList = ArrayList<String>()

    companion object {
        private const val EXTRA_DATA = "extra.data"
        private const val EXTRA_CREATE_REPORT = "extra.report"
        // Stores pos and createReport in the fragment's arguments under EXTRA_DATA and
        // EXTRA_CREATE_REPORT.
        fun newInstance(pos: Int, createReport: Boolean): EmployeeBioFragment {
            val fragment = EmployeeBioFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_DATA, pos)
            bundle.putBoolean(EXTRA_CREATE_REPORT, createReport)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Raw response entries, cleared at the start of each employee response.
     */
    val mData: MutableList<EmpbioResponseBean> = ArrayList()

    /**
     * Every enabled employee from the last successful response, in sorted order; the spinner
     * filter always starts from this list.
     */
    var allActiveEmployee: ArrayList<ActiveEmployeeBean> = arrayListOf()
    /**
     * Employees that match the current spinner choice; paging slices are taken from this list.
     */
    var filterAllActiveEmployee: ArrayList<ActiveEmployeeBean> = arrayListOf()
    /**
     * Rows currently shown. The adapter holds this same list, so it is edited in place rather than
     * replaced.
     */
    var chunksActiveEmployee: ArrayList<ActiveEmployeeBean> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEmpBioBinding.bind(view)
        binding.empbioRL.visibility = View.VISIBLE
        binding.reviewNotPermitted.visibility = View.GONE
        binding.swipeRefresh.setOnRefreshListener(this)
        // Creates mAdapter before onStart runs; onStart calls mAdapter.notifyDataSetChanged, which
        // would throw if the lateinit field were still unset.
        empBioPagination()
    }

    override fun onStart() {
        // These resets run after onViewCreated, so the shown list is set back to its first page
        // before the fragment becomes visible.
        currentPage = 1
        isLoading = false
        binding.loader.visibility = View.GONE
        chunksActiveEmployee.clear()
        // take returns at most pageSize items and returns an empty list on the first start, before
        // any data has arrived.
        chunksActiveEmployee.addAll(filterAllActiveEmployee.take(pageSize))
        mAdapter.notifyDataSetChanged()
        AnalyticsLogger.logScreenView("Employees Bio's Screen", "EmployeeBioFragment")
        mapOf("screen_name" to "Employees Bio's Screen").also {
            AnalyticsLogger.logEvent(
                "screen_name",
                it
            )
        }
        super.onStart()
    }

    /**
     * Both requests are enqueued at once and can complete in either order. Each callback writes
     * its own state: the spinner for categories and the employee lists for the bio request.
     */
    override fun onNetworkConnected() {
        apiEmployeeCategories()
        callEmpBio()
    }


    /**
     * Appends the slice [currentPage * pageSize, min(start + pageSize, size)) of the filtered
     * list. With 40 matches and currentPage 2, it adds indices 30 to 39 and sets currentPage to 3;
     * the next call computes start 45, which is at least 40, so it returns.
     */
    private fun loadNextPage() {
        val startIndex = currentPage * pageSize
        // This early return hides the loader but does not clear isLoading. The scroll listener
        // tests the same bound before setting isLoading, so this branch is reached mainly from
        // empBioPagination while the list is still empty.
        if (startIndex >= filterAllActiveEmployee.size) {
            binding.loader.visibility = View.GONE
            return
        }
        val endIndex = minOf(startIndex + pageSize, filterAllActiveEmployee.size)
        Log.d("Pagination Size->", "start :" + startIndex + " end: " + endIndex)
        chunksActiveEmployee.addAll(filterAllActiveEmployee.subList(startIndex, endIndex))
        mAdapter.notifyDataSetChanged()
        // Incremented only after a slice has been added, so currentPage never counts past the
        // pages actually shown.
        currentPage++
        binding.loader.visibility = View.GONE
        isLoading = false
    }


    /**
     * Sets up the RecyclerView with a vertical LinearLayoutManager and an adapter over
     * chunksActiveEmployee. It ties the adapter to the view lifecycle and adds a scroll listener
     * that loads further pages.
     */
    private fun empBioPagination() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvFutureAppointments.layoutManager = linearLayoutManager
        binding.rvFutureAppointments.setHasFixedSize(false)

        for (employee in chunksActiveEmployee) {
            Log.d("chunksActiveEmployee", employee.firstName.toString())
        }

        mAdapter = EmpBioAdapter(chunksActiveEmployee) { onClick(it) }
        viewLifecycleOwner.lifecycle.addObserver(mAdapter)
        binding.rvFutureAppointments.adapter = mAdapter
        // With currentPage at 1, this looks for a slice starting at index 15; at view creation the
        // filtered list is empty, so the call only hides the loader.
        loadNextPage()
        binding.rvFutureAppointments.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Fires when the last item is in view: visible + first >= total. For example, with
                // 15 rows, 6 visible and the first visible at position 9, 6 + 9 >= 15. A first
                // position of -1 means no rows are shown, and the last test rules that case out.
                if (!isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    // Same bound as in loadNextPage: once every filtered item is on screen, no
                    // loader is shown and nothing is posted.
                    if (currentPage * pageSize >= filterAllActiveEmployee.size) {
                        // If all items are loaded, return early
                        return
                    }
                    // Set before posting so that scroll events during the 4-second wait cannot
                    // queue another load for the same page.
                    isLoading = true
                    binding.loader.visibility = View.VISIBLE
                    val handler = Handler(Looper.getMainLooper())
                    // The runnable runs on the main thread, so loadNextPage can update the views
                    // and the adapter directly.
                    handler.postDelayed({
                        loadNextPage()
                    }, 4000) // 4000 milliseconds (4 seconds)
                }

            }
        })
    }

    /**
     * Reads tenant and location IDs from SharedPref and requests the employee categories. A
     * non-empty successful body fills the spinner; other responses are logged and sent to
     * ErrorUtils or the 401 helper, depending on the status code.
     */
    private fun apiEmployeeCategories() {
        val apiService = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        val tenantId = SharedPref.get().getStringValue("busTenId")
        val busLocId = SharedPref.get().getStringValue("busLocId")
        apiService.getEmployeeCategories(tenantId = tenantId, locationId = busLocId)
            .enqueue(object : Callback<EmployeeCategoriesBean?> {
                override fun onResponse(
                    call: Call<EmployeeCategoriesBean?>,
                    response: Response<EmployeeCategoriesBean?>
                ) {
                    // The body is checked with isNullOrEmpty and is indexed in fillSpinnerData, so
                    // it is used as a list. A successful but empty body falls into the else
                    // branch, where a 2xx code matches neither range and ends in the last branch.
                    if (response.isSuccessful && !response.body().isNullOrEmpty()) {
                        UserTracker.logUserInfo(
                            TAG, "apiEmployeeCategories()",
                            UserTracker.ApiInfo(
                                responseCode = response.code(),
                                response = "${response.body()}",
                            )
                        )
                        response.body()?.let { data ->
                            fillSpinnerData(data)
                        }
                    } else {
                        // Codes 402 to 499 are tested first, 401 on its own second, and every
                        // other code, 5xx included, in the last branch.
                        if (response.code() in 402..499) {
                            // The error body can only be read once
                            val error = response.errorBody()?.string()
                            UserTracker.logUserInfo(
                                TAG, "apiEmployeeCategories()",
                                UserTracker.ApiInfo(
                                    responseCode = response.code(),
                                    response = null, errorMessage = error
                                )
                            )
                            ErrorUtils.parseError(error)
                        } else if (response.code() == 401) {
                            UserTracker.logUserInfo(
                                TAG, "apiEmployeeCategories()",
                                UserTracker.ApiInfo(
                                    responseCode = response.code(),
                                    response = null, errorMessage = "Sorry for the inconvenience, Server is down!"
                                )
                            )
                            // When the fragment is detached, activity is null and the
                            // session-expired handling is skipped.
                            activity?.let {
                                Error_401_Helper().unAuthenticated(
                                    it,
                                    "Session Expired!",
                                    true
                                )
                            }
                        } else {
                            val error = response.errorBody()?.string()
                            UserTracker.logUserInfo(
                                TAG, "apiEmployeeCategories()",
                                UserTracker.ApiInfo(
                                    responseCode = response.code(),
                                    response = null, errorMessage = error
                                )
                            )
                            ErrorUtils.parseError(error)
                        }
                    }
                }

                // Called for transport errors or an unreadable response, not for HTTP error codes.
                override fun onFailure(call: Call<EmployeeCategoriesBean?>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG, "apiEmployeeCategories() => onFailure => ${t.message}"
                    )
                    ErrorUtils.onFailure(t)
                }
            })
    }

    /**
     * Collects each category's display name, using "" for null, sorts them, puts "All" first and
     * pairs each name with its index. For example, ["Stylist", "Barber"] becomes "All"/"0",
     * "Barber"/"1", "Stylist"/"2". Duplicate names are kept.
     */
    private fun fillSpinnerData(data: EmployeeCategoriesBean) {
        val ServicesStringArray = ArrayList<String>()
        for (x in 0 until data.size) {
            ServicesStringArray?.add(data[x].categoryDisplayName ?: "")
        }
        ServicesStringArray.sort()
        ServicesStringArray.add(0, "All")
        spinnerFilterItem.clear()
        for (i in 0 until ServicesStringArray.size) {
            spinnerFilterItem.add(
                EmpCategoryBeans(
                    ServicesStringArray[i].toString(),
                    i.toString()
                )
            )
        }
        // If activity is null, the spinner gets no new adapter; any exception while setting it is
        // only logged.
        try {
            activity?.let {
                binding.spEmpBio.adapter = ArrayAdapter<EmpCategoryBeans>(
                    it,
                    R.layout.simple_spinner_dropdown_item, spinnerFilterItem
                )
            }
        } catch (e: Exception) {
            Log.d("TAG", "OnEmpFragment: " + e.message)
        }
        // Assigned on every fill, replacing any earlier listener on the spinner.
        binding.spEmpBio.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                println("error")
            }

            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long,
            ) {
                // Every selection resets paging and empties both derived lists before refiltering
                // from allActiveEmployee.
                if (parent != null) {
                    //pagination code
                    currentPage = 1
                    isLoading = false
                    binding.loader.visibility = View.GONE
                    filterAllActiveEmployee.clear()
                    chunksActiveEmployee.clear()

                    // An employee matches only when its categoryDisplayName equals
                    // selectedItem.toString() exactly.
                    val selectedText = parent.selectedItem.toString()
                    for (employee in allActiveEmployee) {
                        // This event is logged inside the loop, once for each employee checked.
                        AnalyticsLogger.logEvent("employee_bio_filter_Option",
                            mapOf("employee_bio_filter_Option" to parent.selectedItem.toString())
                        )
                        // Every row is collapsed after a new filter is applied.
                        employee.isExpanded = false
                        Log.d(
                            "filterempp",
                            "${parent.selectedItem} ${employee.categoryDisplayName}"
                        )
                        // An empty selection or "All" keeps every employee.
                        if (Utils.isEmptyString(selectedText) || selectedText == "All") {
                            filterAllActiveEmployee.add(employee)
                        } else
                            if (employee.categoryDisplayName == parent.selectedItem.toString()) {
                                filterAllActiveEmployee.add(employee)
                            }
                    }
                    // Paginated load data in List
                    if (filterAllActiveEmployee.size >= pageSize) {
                        chunksActiveEmployee.addAll(
                            filterAllActiveEmployee.subList(
                                0,
                                pageSize
                            )
                        )
                    } else {
                        chunksActiveEmployee.addAll(filterAllActiveEmployee)
                    }
                    mAdapter.notifyDataSetChanged()
                    System.out.println(selectedText)
                }
            }
        }
    }

    /**
     * Shows the progress bar, tints it if an accent colour is stored, and requests page 1 of the
     * employee list. On success it rebuilds the three lists and a new adapter. A pending swipe
     * refresh is finished in both callbacks.
     */
    private fun callEmpBio() {
        binding.progressBar.visibility = View.VISIBLE
        try {
            // The tint is applied only when AccentColor is non-empty. parseColor throws on a
            // malformed value; the catch ignores it and the default tint stays.
            val accentColor = SharedPref.get().get("AccentColor", "")
            if (accentColor != null && accentColor.isNotEmpty()) {
                val color = Color.parseColor(SharedPref.get().get("AccentColor") as String)
                binding.progressBar.indeterminateTintList =
                    ColorStateList.valueOf(color)
            }
        } catch (e: Exception) {
        }

        val baseURL = SharedPref.get().get("baseURL", "")
        val tenantId = SharedPref.get().get("busTenId", Cons.TENNET_ID)

        val busId = SharedPref.get().get("busLocId")
        // baseURL is joined directly to "Business/", so it must end with a slash. The tenant falls
        // back to Cons.TENNET_ID when none is stored.
        val URL = "${baseURL}Business/Employees/$tenantId/${busId}"
        val apiService = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        val service = apiService.getFutureAppointment()
        // Always asks for page 1 with 15 entries; later pages come from slicing the local lists,
        // not from further requests.
        apiService.getEmployeeByPageNo(URL, 1, 15).enqueue(object :
            Callback<List<EmpbioResponseBean>> {
            override fun onFailure(call: Call<List<EmpbioResponseBean>>, t: Throwable) {
                UserTracker.logUserInfo(
                    TAG, "callEmpBio() => onFailure => ${t.message}"
                )
                ErrorUtils.onFailure(t)
                binding.progressBar.visibility = View.GONE
                MyLogs.addLog(LogEnums.LogType.MyInfo, "onFailure called", "onFailure called #EmployeeBioFragment")
                // Ends a pending refresh: paging is reset, the visible slice is cleared and the
                // spinner goes back to position 0 ("All").
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                    currentPage = 1
                    isLoading = false
                    binding.loader.visibility = View.GONE
                    chunksActiveEmployee.clear()
                    binding.spEmpBio.setSelection(0)
                }
            }

            override fun onResponse(
                call: Call<List<EmpbioResponseBean>>,
                response: Response<List<EmpbioResponseBean>>,
            ) {
                // Resets refresh state before the response is read, so paging starts again from
                // page 1 whatever the outcome.
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                    currentPage = 1
                    isLoading = false
                    binding.loader.visibility = View.GONE
                    chunksActiveEmployee.clear()
                    binding.spEmpBio.setSelection(0)
                }
                mData.clear()
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG, "callEmpBio()",
                        UserTracker.ApiInfo(responseCode = response.code(), response = "${response.body()}")
                    )
                    ArrList.clear()
                    // Throws if a successful response has a null body.
                    val employeeBioResponseBody = response.body()!!
                    if (employeeBioResponseBody.isNotEmpty()) {
                        Log.d(
                            "EmployeeBio",
                            "EmployeeBioResponseBodySize: " + employeeBioResponseBody.size
                        )
                        allActiveEmployee.clear()
                        filterAllActiveEmployee.clear()
                        chunksActiveEmployee.clear()
                        for (i in 0 until employeeBioResponseBody.size) {
                            val empNames: MutableList<String?> = ArrayList()
                            empNames.add(employeeBioResponseBody[i].firstName)
                            for (s in empNames) {
                                System.out.println("EmpName: $s")
                            }
                            mData.addAll(employeeBioResponseBody)
                            // Only entries whose isEnabled is true are kept. The first category's
                            // display name becomes the value the spinner filters on, and is empty
                            // when the entry has no category.
                            if (employeeBioResponseBody[i].isEnabled) {
                                val displayName =
                                    employeeBioResponseBody[i].employeeCategories.firstOrNull()?.categoryDisplayName?.toString() ?: ""
                                allActiveEmployee.add(
                                    ActiveEmployeeBean(
                                        employeeBioResponseBody[i].employeeId,
                                        employeeBioResponseBody[i].displayName,
                                        employeeBioResponseBody[i].firstName,
                                        employeeBioResponseBody[i].lastName,
                                        employeeBioResponseBody[i].fileGuid,
                                        employeeBioResponseBody[i].employeeBio,
                                        employeeBioResponseBody[i].title,
                                        employeeBioResponseBody[i].nickName,
                                        displayName
                                    )
                                )
                            }
                        }
                        // Sort by nickname, or by first and last name when there is none
                        var allActiveEmployees = allActiveEmployee.sortedWith(Comparator { empBio1, empBio2 ->
                            val nickName1 =
                                empBio1.nickName?.uppercase() ?: "${empBio1.firstName?.uppercase()}${empBio1.lastName?.uppercase()}"
                            val nickName2 =
                                empBio2.nickName?.uppercase() ?: "${empBio2.firstName?.uppercase()}${empBio2.lastName?.uppercase()}"
                            // For example, no nickname with first "Ann" and last "Lee" gives
                            // "ANNLEE", and nickname "bo" gives "BO", so Ann Lee sorts first. A
                            // null first name becomes "NULL" in the key, because string templates
                            // print null as "null".
                            nickName1.compareTo(nickName2)
                        })
                        // sortedWith returns a new list, so the sorted order is copied back into
                        // the existing allActiveEmployee object.
                        allActiveEmployee.clear()
                        allActiveEmployee.addAll(allActiveEmployees)

                        // The filtered list starts as the full list, which matches the "All"
                        // choice.
                        filterAllActiveEmployee.addAll(allActiveEmployee)

                        for (employee in filterAllActiveEmployee) {
                            Log.d("filterAllActiveEmployee", employee.firstName.toString())
                        }
                        // This can be true even when the response was not empty, if every entry
                        // was disabled.
                        if (allActiveEmployee.isEmpty()) {
                            // No employee bios were found
                            binding.tvNoData.visibility = View.VISIBLE
                            binding.tvNoData.text = "No Employee bio were found"
                        } else {
                            binding.tvNoData.visibility = View.GONE
                        }

                        val linearLayoutManager = LinearLayoutManager(context)
                        binding.rvFutureAppointments.layoutManager = linearLayoutManager

                        // First page only (up to 15 rows); later pages come from the scroll
                        // listener.
                        if (filterAllActiveEmployee.size >= pageSize) {
                            chunksActiveEmployee.addAll(filterAllActiveEmployee.subList(0, pageSize))
                        } else {
                            chunksActiveEmployee.addAll(filterAllActiveEmployee)
                        }

                        // A new adapter over the same list object. If the view is gone,
                        // viewLifecycleOwnerLiveData holds null and no observer is added.
                        mAdapter = EmpBioAdapter(chunksActiveEmployee) { onClick(it) }
                        viewLifecycleOwnerLiveData.value?.lifecycle?.addObserver(mAdapter)
                        binding.rvFutureAppointments.adapter = mAdapter
                        binding.rvFutureAppointments.adapter?.notifyDataSetChanged()

                    } else {
                        // No employee bios were found
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = "No Employee bio were found"
                    }
                } else {
                    // Same status-code routing as apiEmployeeCategories: 402 to 499, then 401,
                    // then everything else.
                    if (response.code() in 402..499) {
                        val error = response?.errorBody()?.string()
                        UserTracker.logUserInfo(
                            TAG, "callEmpBio()",
                            UserTracker.ApiInfo(responseCode = response.code(), response = null, errorMessage = error)
                        )
                        ErrorUtils.parseError(error)
                    } else if (response.code() == 401) {
                        UserTracker.logUserInfo(
                            TAG, "callEmpBio()",
                            UserTracker.ApiInfo(
                                responseCode = response.code(),
                                response = null, errorMessage = "Sorry for the inconvenience, Server is down!"
                            )
                        )
                        activity?.let {
                            Error_401_Helper().unAuthenticated(
                                it,
                                "Session Expired!",
                                true
                            )
                        }
                    } else {
                        val error = response?.errorBody()?.string()
                        UserTracker.logUserInfo(
                            TAG, "callEmpBio()",
                            UserTracker.ApiInfo(responseCode = response.code(), response = null, errorMessage = error)
                        )
                        ErrorUtils.parseError(error)
                    }
                }
            }
        })
    }

    /**
     * Inflates the layout; onViewCreated then binds it and sets up the list.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_emp_bio, container, false)
        return view
    }

    private val onItemClick = object : CallBack<EmpbioResponseBean>() {
        override fun onSuccess(data: EmpbioResponseBean) {

        }
    }

    /**
     * Sets the host activity's title and shows its close button. This runs again on returning from
     * the reviews screen, undoing the changes onClick made.
     */
    override fun onResume() {
        super.onResume()
        activity?.findViewById<TextView>(R.id.tvCustomText)?.text =
            "Employee’s Bio"
        activity?.findViewById<ImageView>(R.id.closeScreen)?.visibility = View.VISIBLE
    }

    /**
     * Changes the host title and hides the close button, then swaps R.id.frame to an
     * EmployeeReviews screen for the tapped employee. addToBackStack lets Back return to this
     * list.
     */
    private fun onClick(data: ActiveEmployeeBean) {
        activity?.findViewById<TextView>(R.id.tvCustomText)?.text =
            "Employee's Bio and Reviews"
        activity?.findViewById<ImageView>(R.id.closeScreen)?.visibility = View.INVISIBLE
        val profileFrament: EmployeeReviews = EmployeeReviews.newInstance(data)
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, profileFrament)
        transaction.addToBackStack(null)
        transaction.commit()
        Log.d("onClickData ", "My Data = ${data.firstName}")
    }

    /**
     * Re-runs only the employee request; the category spinner is left as it is.
     */
    override fun onRefresh() {
        callEmpBio()
    }
}
