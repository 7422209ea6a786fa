/*
 * Lists the businesses stored in the local Room user table and lets the user switch to one or
 * delete one. onViewCreated loads rows through UserDao into businessList and hands them to
 * ConnectedBusinessAdapter. The adapter's onSelect callback sends "change_location" to
 * changeLocation and "delete_location" to a delete confirmation. A switch is checked remotely by
 * validateBusinessIsValid before the chosen row's identifiers and URLs are written to SharedPref
 * and LoginFragment is shown. Separately, every onResume calls getBaseUrl to fetch a server URL
 * into rdsURL and newRdsBaseURL.
 */
package com.altetia.userAction

import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.altetia.R
import com.altetia.base.App
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.changeLocation.localDB.adapter.ConnectedBusinessAdapter
import com.altetia.dialogs.ConfirmationDialog
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.roomDb.RoomAppDb
import com.altetia.localDb.roomDb.dao.UserDao
import com.altetia.localDb.roomDb.entity.UserEntity
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.MyUtil
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.retrofit.RetrofitClientBaseUrl
import com.altetia.ui.splash.bean.NewSPlashBean
import com.altetia.userAction.bean.newBean.RDSQ17BeansItem
import com.altetia.userAction.login.LoginFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state lives in the fields below; views are bound in onCreateView, and the DAO and list
 * are loaded in onViewCreated, so onCreateView must run first.
 */
class ConnectedBusiness : BaseFragment() {

    private lateinit var rcvChangeBusiness: RecyclerView
    private lateinit var closeScreen: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvNoData: TextView
    private lateinit var tvBsns: TextView
    private lateinit var sharedPref: SharedPref
    /**
     * Stays null if the fragment has no context in onViewCreated; every DAO call uses a safe call,
     * so the list then never loads and deletes do nothing.
     */
    private var businessDao: UserDao? = null
    private lateinit var mAdapter: ConnectedBusinessAdapter
    /**
     * The same list instance is handed to the adapter and is changed in place with clear and
     * addAll, so the adapter sees new rows after notifyDataSetChanged.
     */
    private var businessList = ArrayList<UserEntity>()

    /**
     * Empty until getBaseUrl gets a successful response, which sets both this and rdsURL to the
     * returned server_url.
     */
    private var newRdsBaseURL = ""
    private var rdsURL = ""
    private val TAG = "ConnectedBusiness"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_change_business, container, false)
        sharedPref = SharedPref(context)
        rcvChangeBusiness = view.findViewById(R.id.rcvChangeBusiness)
        closeScreen = view.findViewById(R.id.closeScreen)
        progressBar = view.findViewById(R.id.progressBar)
        tvNoData = view.findViewById(R.id.tvNoData)
        tvBsns = view.findViewById(R.id.tvCustomText)

        // Hides and disables the host's home icon while this screen is shown; a
        // NullPointerException here is only printed, so the view is still returned.
        try {
            (activity as UserActivity?)?.ivHome?.visibility = View.INVISIBLE
            (activity as UserActivity?)?.ivHome?.isEnabled = false
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeScreen.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()

        }
        businessDao = context?.let { RoomAppDb.getAppDatabase(it)?.userDao() }

        // A null result leaves tvNoData at its layout visibility and sets no adapter; an empty
        // list shows tvNoData; only a non-empty list gets an adapter.
        businessDao?.getAllUserInfo()?.let {
            businessList.clear()
            businessList.addAll(it)
            if (businessList.isEmpty()) {
                tvNoData.visibility = View.VISIBLE
            } else {
                tvNoData.visibility = View.GONE
                setAdapterToList()
            }

        }

    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView(
            "Select Business Screen",
            "ConnectedBusiness"
        )
        AnalyticsLogger.logEvent(
            "screen_name",
            mapOf("screen_name" to "Select Business Screen")
        )

        // Runs on every resume, not just the first, so the server URL is requested again each time
        // the screen returns to the front.
        getBaseUrl()

    }

    /**
     * Builds a vertical list over businessList and wires the adapter's action callback; it is
     * called only when the first load found at least one row.
     */
    private fun setAdapterToList() {
        rcvChangeBusiness.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        mAdapter = ConnectedBusinessAdapter(businessList)
        rcvChangeBusiness.adapter = mAdapter
        // The callback receives the tapped entity and an action string; strings other than the two
        // checked here are ignored.
        mAdapter.onSelect = { users, s ->
            if (s == "change_location") {
                changeLocation(users)
            } else if (s == "delete_location") {
                // Compares by tenant, not location, so every row that shares the saved busTenId is
                // blocked from deletion, not only the selected location.
                if (users.tenantId == sharedPref.getStringValue("busTenId")) {
                    activity?.let {
                        Error_401_Helper().Error_dialog(
                            it,
                            "${users.storeName} is the currently selected business.",true
                        )
                    }
                } else {
                    context?.let {
                        alertDialog(
                            it,
                            "Location",
                            "Are you sure, you want to delete this location?"
                        ) {
                            // Runs only when the user confirms the alert.
                            AnalyticsLogger.logEvent(
                                "button_click",
                                mapOf("button_click" to "Yes Delete Location Popup - Select Business Screen")
                            )
                            // After deleting, the table is read again; a non-null result, even an
                            // empty one, replaces the list in place, while a null result opens
                            // BusinessFinderFragment instead.
                            businessDao?.delete(users)
                            val listdata = businessDao?.getAllUserInfo()
                            if (listdata != null) {
                                businessList.clear()
                                businessList.addAll(listdata)
                                mAdapter.notifyDataSetChanged()
                            } else {
                                activity?.supportFragmentManager?.beginTransaction()
                                    ?.replace(R.id.fragment_container, BusinessFinderFragment())
                                    ?.commit()
                            }
                        }.noBusinessDialog2()
                    }
                }
            }
        }
    }


    /**
     * Does nothing when detached; a row whose locationId equals the saved busLocId only shows an
     * error dialog, and any other row is validated remotely.
     */
    private fun changeLocation(users: UserEntity) {
        activity?.let {
            if (SharedPref.get().getStringValue("busLocId") == users.locationId) {
                Error_401_Helper().Error_dialog(it, "${users.storeName} is the currently selected location.",true)
            } else {
                AnalyticsLogger.logEvent(
                    "button_click",
                    mapOf("button_click" to "Yes Switch Location Popup - Select Business Screen")
                )
                validateBusinessIsValid(users)
            }
        }
    }

    private fun validateBusinessIsValid(users: UserEntity) {
        // The device id is the platform ANDROID_ID with "-android" appended; it is sent with the
        // request and also feeds the auth token.
        val deviceId =
            Settings.Secure.getString(
                activity?.contentResolver,
                Settings.Secure.ANDROID_ID
            ) + "-android"
        val phoneNumber = sharedPref.getStringValue("phone_number")
        // Every branch of onResponse and onFailure calls hideLoader, so the loader never stays up
        // after the call ends.
        showLoader()

        val hashMap = HashMap<String, String>()
        hashMap["PhoneNumber"] = "+1$phoneNumber"

        // The token and the lookup both use the selected row's stored phone with a "+1" prefix,
        // e.g. phone 5551234 becomes "+15551234", so the remote lookup is keyed by that row's
        // phone.
        val token = MyUtil.generateAuthToken(deviceId, "+1${users.phone}")
        // The RDS base URL is read from the "rds_url" key with an empty default, not from the
        // fields that getBaseUrl fills.
        RetrofitClient.getRDSApi(SharedPref.get().get("rds_url", "").toString())
            .findBusiness(token, deviceId, "+1${users.phone}")
            .enqueue(object : Callback<JsonArray> {
                override fun onResponse(
                    call: Call<JsonArray>,
                    response: Response<JsonArray>
                ) {
                    hideLoader()
                    // A 200 is handled here; an empty array shows the disabled-location message.
                    // Any other code apart from 401 just hides the loader with no message.
                    if (response.code() == 200) {
                        UserTracker.logUserInfo(
                            TAG,
                            "validateBusinessIsValid()",
                            UserTracker.ApiInfo(
                                response.code(), response.body().toString()
                            )
                        )
                        val dataArray = response.body()
                        if (dataArray != null && dataArray.size() > 0) {
                            // Collects the id of every returned item as a string, so matching
                            // against locationId is a string comparison.
                            val idList: ArrayList<String> = arrayListOf()
                            // countryId and timeZone are saved only from the item whose id matches
                            // the selected location.
                            for (i in 0 until dataArray.size()) {
                                // Each array element is turned back into JSON text and parsed into
                                // RDSQ17BeansItem; inside the loop this name shadows the outer
                                // Retrofit response.
                                val response =
                                    Gson().fromJson(
                                        dataArray[i].toString(),
                                        RDSQ17BeansItem::class.java
                                    )
                                if (response.id.toString() == users.locationId) {
                                    sharedPref.save("countryId", response.countryId)
                                    sharedPref.save("timeZone", response.timeZone)
                                }
                                idList.add(response.id.toString())

                            }
                            if (idList.isNotEmpty()) {
                                // Example: returned ids "12" and "15" with locationId "15" make
                                // the switch valid; with locationId "20" the disabled-location
                                // dialog is shown instead.
                                val isValid = idList.contains(users.locationId)
                                if (isValid) {
                                    // These saved keys are the ones changeLocation and the delete
                                    // check read, so the next visit treats this row as the current
                                    // selection.
                                    sharedPref.save("busLocId", users.locationId)
                                    sharedPref.save(
                                        "busTenId",
                                        users.tenantId.toString()
                                    )

                                    sharedPref.save("busStoreName", users.storeName)

                                    sharedPref.save(
                                        "baseURL",
                                        users.clusterURL
                                    )
                                    sharedPref.save(
                                        "onlineWebViewURL",
                                        users.webUrl
                                    )
                                    // Clears the back stack down to and including the entry named
                                    // "sideNav", then the container shows LoginFragment with the
                                    // new location already saved.
                                    activity?.supportFragmentManager?.popBackStack(
                                        "sideNav",
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                    activity?.supportFragmentManager?.beginTransaction()
                                        ?.replace(
                                            R.id.fragment_container,
                                            LoginFragment()
                                        )
                                        ?.commit()
                                } else {
                                    context?.let {
                                        // The block passed to the dialog replaces the container
                                        // with BusinessFinderFragment so another location can be
                                        // looked up.
                                        ConfirmationDialog(
                                            it,
                                            "Location",
                                            "Verify",
                                            "Skip",
                                            "The selected location is currently disabled. Please verify other location.",
                                            false,
                                            {
                                                activity?.supportFragmentManager?.beginTransaction()
                                                    ?.replace(
                                                        R.id.fragment_container,
                                                        BusinessFinderFragment()
                                                    )
                                                    ?.commit()
                                            }
                                        ).apply {
                                            show()
                                        }
                                    }
                                }
                            }
                        } else {
                            // A null body or an empty array gets the same disabled-location
                            // message, since no id can match.
                            activity?.let {
                                Error_401_Helper().Error_dialog(
                                    it,
                                    "The selected location is currently disabled. Please verify other location.",true
                                )
                            }
                        }

                        // Returning here keeps the 401 branch below from running after a 200 has
                        // been handled.
                        return
                    }

                    // A 401 is logged and handed to Error_401_Helper as an expired session.
                    if (response.code() == 401) {
                        UserTracker.logUserInfo(
                            TAG,
                            "validateBusinessIsValid()",
                            UserTracker.ApiInfo(
                                response.code(),
                                null,
                                "Session Expired!"
                            )
                        )
                        activity?.let {
                            Error_401_Helper().unAuthenticated(
                                it,
                                "Session Expired!", true
                            )
                        }
                    }


                }

                // Network or parsing failures are only logged and the loader hidden; the user sees
                // no message.
                override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                    UserTracker.logUserInfo(
                        TAG,
                        "validateBusinessIsValid() => onFailure => ${t.message}"
                    )
                    hideLoader()
                }
            })
    }

    /**
     * Skips the request when the fragment is detached or App reports no connection, so the URL
     * fields keep their previous values.
     */
    private fun getBaseUrl() {
        if (activity == null)
            return
        if (!App.get().isConnected())
            return
        Log.e(
            "onResumeBusinessfinder",
            "onResume called."
        )
        RetrofitClientBaseUrl.getCurrentBaseUrl().create(RetrofitApi::class.java)
            .baseUrl()
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    try {
                        if (response.isSuccessful) {
                            UserTracker.logUserInfo(
                                TAG,
                                "getBaseUrl()",
                                UserTracker.ApiInfo(
                                    responseCode = response.code(),
                                    response = response.body().toString()
                                )
                            )
                            // The JSON object is mapped onto NewSPlashBean and its server_url is
                            // copied into both URL fields.
                            val root: NewSPlashBean =
                                Gson().fromJson(response.body(), NewSPlashBean::class.java)
                            rdsURL = root.server_url

                            newRdsBaseURL = root.server_url
                            io.belvadex.shipbooksdk.Log.e(
                                "BASEURL",
                                "BASE_URLRDS: " + root.server_url
                            )
                        } else if (response.code() == 500) {
                            // A 500 is logged, then shown both as a service-unavailable dialog,
                            // when attached, and as a toast.
                            UserTracker.logUserInfo(
                                TAG,
                                "getBaseUrl()",
                                UserTracker.ApiInfo(
                                    responseCode = response.code(),
                                    response = null,
                                    errorMessage = "Sorry for the inconvenience, Server is down!"
                                )
                            )
                            activity?.let {
                                Error_401_Helper().ServicenotAvailable(
                                    it,
                                    "Sorry for the inconvenience, Server is down!", true
                                )
                            }
                            Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                        } else {
                            // Any other unsuccessful code is only logged, with no message to the
                            // user.
                            UserTracker.logUserInfo(
                                TAG,
                                "getBaseUrl()",
                                UserTracker.ApiInfo(
                                    responseCode = response.code(),
                                    response = null,
                                    errorMessage = "Branding API Error #somethingWentWrong"
                                )
                            )
                            MyLogs.addLog(
                                LogEnums.LogType.MyInfo,
                                "BrandingAPI called",
                                "Branding API called #somethingWentWrong"
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown while parsing the body or showing the dialogs are
                        // caught here and only logged, so the callback never throws.
                        UserTracker.logUserInfo(
                            TAG,
                            "getBaseUrl() => Exception => ${e.message}"
                        )
                        io.belvadex.shipbooksdk.Log.e("Exception", "Trr" + e.message)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A failed request is logged and reported with a generic toast; the URL fields
                    // stay unchanged.
                    UserTracker.logUserInfo(
                        TAG,
                        "getBaseUrl() => onFailure => ${t.message}"
                    )
                    Toaster.somethingWentWrong()
                }
            })
    }

}
