/*
 * Loads the business locations the user can switch to, shows them in a list, and moves the session
 * to the one the user picks. Each time the network comes back, onNetworkConnected fetches the list
 * and then builds the adapter around the same ArrayList the response later fills. Tapping a row
 * goes through onItemClick to a confirmation dialog. Confirming asks the server for a token scoped
 * to the new location, stores that token and the location details under the shared SharedPref
 * keys, and then rebuilds the dashboard. The close icon sends the user back to the home tab.
 */
package com.altetia.dashboard.changeLocation

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.DashboardFragment
import com.altetia.dashboard.changeLocation.bean.ChangeLocationModel
import com.altetia.dashboard.changeLocation.bean.UpdatePatchToken
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.ChangeLocationCallBack
import com.altetia.others.Cons
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitChangeLocation
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.bean.newBean.NewSessionBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeBusinessFragment : BaseFragment() {
    val TAG = "ChangeBusinessFragment"
    lateinit var closeScreen: ImageView
    lateinit var rcvChangeBusiness: RecyclerView
    lateinit var sharedPref: SharedPref
    lateinit var tvNoData: TextView
    lateinit var progressBar: ProgressBar
    /**
     * Shared with mAdapter by reference, so the fetch callback changes the adapter's rows by
     * clearing and refilling this list in place, never by swapping in a new one.
     */
    private var list: ArrayList<ChangeLocationModel> = ArrayList()
    /**
     * Assigned only in setAdapterToList. The 200 branch of callBusinessExist reads it, so that
     * method must run after the adapter is built, as onNetworkConnected arranges.
     */
    private lateinit var mAdapter: ChangeLocationAdapter
    lateinit var tvBsns: TextView


    /**
     * Only inflates the layout and binds views here. The layout manager and the click handler are
     * set in onViewCreated, once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_change_business_home, container, false)

        sharedPref = SharedPref(context)

        rcvChangeBusiness = view.findViewById(R.id.rcvChangeBusiness)
        closeScreen = view.findViewById(R.id.closeScreen)
        progressBar = view.findViewById(R.id.progressBar)
        tvNoData = view.findViewById(R.id.tvNoData)
        tvBsns = view.findViewById(R.id.tvCustomText)
        return view
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("Select Location Screen", "ChangeBusinessFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Select Location Screen"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rcvChangeBusiness.layoutManager = LinearLayoutManager(requireContext())

        // Closing does not pop this fragment. It selects the home item in DashboardActivity's
        // bottom navigation, and that navigation handles the screen change.
        closeScreen.setOnClickListener {
            (activity as DashboardActivity?)?.bottomNav?.selectedItemId =
                R.id.homeFragment
        }
    }

    /**
     * Fetches the locations for the stored tenant and location and fills list, or shows the
     * no-data text when the list is empty, the call fails or the server returns a code other than
     * 200 or 401.
     */
    private fun callBusinessExist() {
        try {
            // Tints the spinner with the stored accent colour, or with the default colour string
            // when none is stored. If parseColor throws, the catch swallows it, the tint stays as
            // it was, and the request below still goes out.
            val colorValue = SharedPref.get()["AccentColor", ""]

            // Check if the color value is not null or empty before using it for theme color
            if (!colorValue.isNullOrEmpty()) {
                val color = Color.parseColor(SharedPref.get()["AccentColor"] as String)
                progressBar.indeterminateTintList = ColorStateList.valueOf(color)

            } else {
                // If the color is not available (null or empty), use default app color
                val color = Color.parseColor(getString(R.string.default_color_string))
                progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            }
        } catch (ex: Exception) {
        }
        progressBar.visibility = View.VISIBLE
        val map = HashMap<String, Any?>()
        // The request body carries the currently stored tenant id and location id under the keys
        // TenantId and LocationId.
        map["TenantId"] = SharedPref.get()["busTenId", "busTenId"]
        map["LocationId"] = SharedPref.get()["busLocId", "busLocId"]
        RetrofitChangeLocation.getConnecteBusinessLocation(SharedPref.get().get("baseURL", ""))
            .create(RetrofitApi::class.java)
            .getBusinessLocationList(map)
            .enqueue(object : Callback<List<ChangeLocationModel>> {
                override fun onResponse(
                    call: Call<List<ChangeLocationModel>>,
                    response: Response<List<ChangeLocationModel>>,
                ) {
                    // The spinner is hidden before the status code is checked, so it ends up
                    // hidden on every code.
                    progressBar.visibility = View.GONE
                    when (response.code()) {
                        200 -> {
                            UserTracker.logUserInfo(
                                TAG,
                                "callBusinessExist()",
                                UserTracker.ApiInfo(response.code(), response.body().toString())
                            )
                            if (response.body() != null) {
                                // Clearing before addAll replaces the rows from a previous load
                                // instead of appending to them. A null body leaves the old rows in
                                // place.
                                list.clear()
                                (response.body() as List<ChangeLocationModel>?)?.let {
                                    list.addAll(
                                        it
                                    )
                                }
                            }
                            // Setting the adapter again makes the RecyclerView rebind from the
                            // refilled list, because nothing here calls a notify method.
                            if (list.size > 0) {
                                rcvChangeBusiness.adapter = mAdapter
                            } else {
                                rcvChangeBusiness.visibility = View.GONE
                                tvNoData.visibility = View.VISIBLE
                            }
                        }

                        // An expired session is handed to Error_401_Helper, and only while the
                        // fragment is still attached to an activity. The list views are left as
                        // they are.
                        401 -> {
                            UserTracker.logUserInfo(
                                TAG,
                                "callBusinessExist()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null, "Session Expired!"
                                )
                            )
                            (activity as Activity?)?.let {
                                Error_401_Helper().unAuthenticated(it, "Session Expired!", true)
                            }
                        }

                        else -> {
                            // Any other code, for example 500, logs a generic server-down message
                            // and swaps the list for the no-data text.
                            UserTracker.logUserInfo(
                                TAG,
                                "callBusinessExist()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null, "Sorry for the inconvenience, Server is down!"
                                )
                            )
                            rcvChangeBusiness.visibility = View.GONE
                            tvNoData.visibility = View.VISIBLE
                            progressBar.visibility = View.GONE
                        }
                    }
                }

                // A transport failure, such as no connection or a timeout, gets the same view
                // treatment as a server error and logs only the throwable's message.
                override fun onFailure(call: Call<List<ChangeLocationModel>>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG,
                        "callBusinessExist() => onFailure => ${t.message}"
                    )
                    rcvChangeBusiness.visibility = View.GONE
                    tvNoData.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * Wraps the shared list and the click callback in a new adapter each time, so every call to
     * onNetworkConnected starts from a fresh adapter.
     */
    private fun setAdapterToList() {
        mAdapter = ChangeLocationAdapter(list, onItemClick)
        rcvChangeBusiness.adapter = mAdapter
    }

    /**
     * Acts only when a model is given and observer is false. Other calls are ignored.
     */
    private val onItemClick: ChangeLocationCallBack<ChangeLocationModel?, Boolean> = object : ChangeLocationCallBack<ChangeLocationModel?, Boolean>() {
        override fun onSuccess(m: ChangeLocationModel?, observer: Boolean) {
            if (m != null && !observer) {
                MyLogs.addLog(
                    type = LogEnums.LogType.MyInfo,
                    tag = "Dashboard",
                    msg = "Connected business location Id: ${m.locationId}"
                )
                // Compares the stored location id with the tapped id as strings. For example, a
                // stored "12" and a tapped locationId of 12 match, so the user gets the "already
                // located" message and no dialog opens.
                if (SharedPref.get()["busLocId"] == m.locationId.toString())
                    (activity as? Activity)?.let {
                        Error_401_Helper().ServicenotAvailable(
                            it,
                            "You're already located on the selected location!",
                            true
                        )
                    }
                else {
                    // The analytics event is sent only for a different location, before the
                    // confirmation dialog appears.
                    AnalyticsLogger.logEvent(
                        "location_List_Item_Clicks",
                        mapOf("location_List_Item_Clicks" to m.storeName)
                    )
                    changeBusinessConfirmation(m)
                }
            }
        }
    }

    /**
     * This asks to confirm the chosen location. Yes requests a token scoped to the new location,
     * then stores it and updates the toolbar title. The dialog's progress bar stays visible until
     * that request answers.
     */
    private fun changeBusinessConfirmation(m: ChangeLocationModel) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.change_business_confirmation)
        // The transparent window background lets the layout's own shape show through. The width is
        // then stretched to the full screen while the height follows the content.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val btnCancel = dialog.findViewById(R.id.btn_cancel_timesheet) as TextView
        val btnOK = dialog.findViewById(R.id.btn_print_timesheet) as TextView
        val progressBar = dialog.findViewById(R.id.progressBar) as ProgressBar
        // Cancel is the only way to close the dialog without confirming. Tapping outside the
        // dialog does nothing.
        dialog.setCancelable(false) // prevent cancel when outside click

        btnCancel.setOnClickListener { dialog.dismiss() }
        // Yes switches: the token request below runs only once the choice is confirmed.
        btnOK.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            MyLogs.addLog(
                type = LogEnums.LogType.MyError,
                tag = "ChangeBusinessFragment",
                msg = "ChangeBusinessFragment, Previous used token replaced"
            )
            // The new token is requested for the stored tenant together with the tapped location's
            // id. The stored location id itself is not changed yet.
            val token = UpdatePatchToken()
            token.tenantid = SharedPref.get().getStringValue("busTenId")
            token.locationid = m.locationId.toString()
            RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
                .getUpdatePatchToken(token)
                .enqueue(object : Callback<JsonElement> {
                    override fun onResponse(
                        call: Call<JsonElement>,
                        response: retrofit2.Response<JsonElement>
                    ) {
                        // Like the list fetch, the dialog spinner is hidden before the status code
                        // is checked.
                        progressBar.visibility = View.GONE
                        when (response.code()) {
                            200 -> {
                                AnalyticsLogger.logEvent(
                                    "button_click",
                                    mapOf("button_click" to "Continue Button - Select Location Screen")
                                )
                                UserTracker.logUserInfo(
                                    TAG,
                                    "changeBusinessConfirmation()",
                                    UserTracker.ApiInfo(response.code(), response.body().toString())
                                )
                                // The JSON body is mapped onto NewSessionBean, and its bearerToken
                                // replaces the stored token further down.
                                val bean =
                                    Gson().fromJson(
                                        response.body(),
                                        NewSessionBean::class.java
                                    )
                                // The location is stored only once its token arrives, so a failed
                                // request keeps the old one.
                                sharedPref.save("busLocId", m.locationId.toString())
                                sharedPref.save(Cons.def_LOCATION_ID, m.locationId.toString())
                                sharedPref.save("busLocId", m.locationId.toString())
                                sharedPref.save("busStoreName", m.storeName.toString())
                                sharedPref.save("busType", m.businessTypeName.toString())

                                // The toolbar title changes only when the store name text is not
                                // empty. Otherwise the previous title stays.
                                with(m.storeName.toString()) {
                                    if (this.isNotEmpty()) {
                                        (activity as DashboardActivity?)?.tvToolbarSingleBusiness?.text = m.storeName.toString()
                                    }
                                }
                                // The old token is removed before the new one is written, so later
                                // requests built from SharedPref use the location-scoped token.
                                SharedPref.get().deleteSingleItem("token")
                                SharedPref.get().save("token", bean.bearerToken)
                                SharedPref.get().save("token", bean.bearerToken)
                                MyLogs.addLog(
                                    type = LogEnums.LogType.MyError,
                                    tag = "ChangeBusinessFragment",
                                    msg = "ChangeBusinessFragment, New updated token #Patch saved"
                                )
                                dialog.dismiss() // Dismiss the dialog after successful operation
                                // commitNow swaps in a new DashboardFragment at once, so the
                                // dashboard is rebuilt from the values just saved.
                                activity?.let {
                                    it.supportFragmentManager
                                        ?.beginTransaction()
                                        ?.replace(R.id.fragment_container, DashboardFragment())
                                        ?.commitNow()
                                }
                            }

                            // On an expired session the dialog is not dismissed here.
                            // Error_401_Helper handles the session, and nothing is saved.
                            401 -> {
                                UserTracker.logUserInfo(
                                    TAG,
                                    "changeBusinessConfirmation()",
                                    UserTracker.ApiInfo(
                                        response.code(),
                                        null, "Session Expired!"
                                    )
                                )
                                activity?.let {
                                    Error_401_Helper().unAuthenticated(
                                        it,
                                        "Session Expired!",
                                        true
                                    )
                                }
                            }

                            else -> {
                                // On a server error the dialog closes and the location stays as it was.
                                dialog.dismiss()
                                UserTracker.logUserInfo(
                                    TAG,
                                    "getClienchangeBusinessConfirmationtInformation()",
                                    UserTracker.ApiInfo(
                                        response.code(),
                                        null, "Sorry for the inconvenience, Server is down!"
                                    )
                                )
                            }
                        }
                    }

                    // A failed call closes the dialog and saves nothing, so the previous location
                    // and token remain in use.
                    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                        dialog.dismiss()

                        UserTracker.logUserInfo(
                            TAG,
                            "changeBusinessConfirmation() => onFailure => ${t.message}"
                        )
                        progressBar.visibility = View.GONE
                    }
                })
        }
        dialog.show()
    }

    /**
     * Clears any earlier no-data state before reloading. callBusinessExist only queues the
     * request, and Retrofit delivers its callback later on the main thread, so setAdapterToList
     * has already run by the time onResponse reads mAdapter.
     */
    override fun onNetworkConnected() {
        tvNoData.visibility = View.GONE
        rcvChangeBusiness.visibility = View.VISIBLE
        callBusinessExist()
        setAdapterToList()
    }
}
