/*
 * Binds a list of future appointment services into rows that show the client and employee names,
 * service name, time and a status label, and lets the user check in through a network call.
 * onBindViewHolder chooses the label and the check-in button's visibility from the row's
 * transitionState, its canPerformCheckin/canPerformCheckout flags and the
 * canCheckInForAppointments preference. A check-in tap shows a blocking progress dialog, fills the
 * shared profileBeans body with the tapped service and enqueues the request; the callback
 * dismisses the dialog and either updates that row's views in place or shows a dialog chosen by
 * HTTP status. The cancellation request follows the same dialog pattern and calls
 * toAppointmentRefresh on success. Every result dialog casts context to Activity.
 */
package com.altetia.dashboard.my_apt.future.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.my_apt.future.bean.CheckInBeanNew
import com.altetia.dashboard.my_apt.future.bean.FutureAppointmentBeanNew
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.ErrorUtils
import com.altetia.others.MyUtil
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitClient

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * toAppointmentRefresh is invoked only after a successful cancellation; onClick is fired by a tap
 * anywhere on a row except the check-in button, which has its own listener.
 */
class SubInnerFutureAdapter(private val list: List<FutureAppointmentBeanNew>,private val toAppointmentRefresh:()->Unit,private val onClick: () -> Unit) : RecyclerView.Adapter<SubInnerFutureAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before any bind, so the click
     * listeners and network callbacks that read it later always find it set; it must be an
     * Activity for the casts in the result dialogs to succeed.
     */
    lateinit var context : Context
    val TAG = "SubInnerFutureAdapter"

    /**
     * One request body shared by every row: each check-in replaces its appointmentServices list
     * with a single entry for the tapped service before sending it.
     */
    var profileBeans: CheckInBeanNew? = CheckInBeanNew()

    /**
     * Holds only the dialog from the most recent showLoadingDialog call; the callbacks dismiss
     * whatever this field points to when they run.
     */
    lateinit var progressDialog: Dialog
    lateinit var spinner: Spinner
    private val sharedPref = SharedPref.get()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvServiceName: TextView = itemView.findViewById(R.id.tvServiceName)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val tvCheckedStatus: TextView = itemView.findViewById(R.id.tvCheckedIn)
        val checkIn: TextView = itemView.findViewById(R.id.tvCheckIn)
        val btnCheckIn: RelativeLayout = itemView.findViewById(R.id.rlCheckIn)
        val clientname : TextView = itemView.findViewById(R.id.clientname)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_future_apointment_inner_recycler, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // With recycling off, this holder stays bound to this position, so the views captured by
        // the check-in callback below still belong to the row that was tapped when the response
        // arrives.
        holder.setIsRecyclable(false)
        val fabn = list[pos]
        holder.itemView.setOnClickListener{onClick()}
        holder.clientname.text = "${fabn.clientFirstName} ${fabn.clientLastName} with ${fabn.employeeFirstName} ${fabn.employeeLastName}"

        try {
            holder.tvServiceName.text = fabn.serviceDisplayName
        } catch (e: Exception) {
            e.stackTrace
        }


        // Both the check-in button and the status label are set in each branch of the when below,
        // so a row never shows values left from another state.
        holder.tvTime.text = fabn.getServiceTime()
        // Status label and check-in button depend on the appointment's transition state
        when (fabn.transitionState) {
            // Button shows only when the appointment allows check-in, the preference allows it,
            // and MyUtil.isMoreThanMinutes(startDateTime) returns true; the status label stays
            // hidden either way.
            195 -> {

                if (fabn.canPerformCheckin!! && sharedPref["canCheckInForAppointments"] as Boolean) {
                    if (MyUtil.isMoreThanMinutes(fabn.startDateTime))
                        holder.btnCheckIn.visibility = View.VISIBLE
                    else
                        holder.btnCheckIn.visibility = View.GONE
                    holder.tvCheckedStatus.visibility = View.GONE
                }
                else{
                    holder.btnCheckIn.visibility = View.GONE
                    holder.tvCheckedStatus.visibility = View.GONE
                }
            }

            // Label is picked from the two capability flags, for example canPerformCheckin=false
            // and canPerformCheckout=false gives Checked Out, canPerformCheckout=true gives
            // Checked In, and canPerformCheckin=true with canPerformCheckout=false hides the
            // label; the button is always hidden here.
            164 -> {
                holder.btnCheckIn.visibility = View.GONE
                if (fabn.canPerformCheckin!!.not() && fabn.canPerformCheckout!!.not()) {
                    holder.tvCheckedStatus.text ="Checked Out"
                    holder.tvCheckedStatus.visibility = View.VISIBLE
                } else if (fabn.canPerformCheckout!!) {
                    holder.tvCheckedStatus.text ="Checked In"
                    holder.tvCheckedStatus.visibility = View.VISIBLE
                } else {
                    holder.tvCheckedStatus.visibility = View.GONE
                }
            }

            // Unlike the 195 and 163 branches, canPerformCheckin is not consulted; the button
            // depends only on the time check and the preference, while the No Show label is always
            // visible.
            166 -> {
                if (MyUtil.isMoreThanMinutes(fabn.startDateTime) && sharedPref["canCheckInForAppointments"] as Boolean)
                    holder.btnCheckIn.visibility = View.VISIBLE
                else
                    holder.btnCheckIn.visibility = View.GONE

                holder.tvCheckedStatus.visibility = View.VISIBLE
                holder.tvCheckedStatus.text = "No Show"
            }

            // Same button rule as the 195 branch, but the Running Late label stays visible
            // whatever the button does.
            163 -> {
                holder.tvCheckedStatus.visibility = View.VISIBLE
                holder.tvCheckedStatus.text ="Running Late"
                if (fabn.canPerformCheckin!! && sharedPref["canCheckInForAppointments"] as Boolean) {
                    if (MyUtil.isMoreThanMinutes(fabn.startDateTime))
                        holder.btnCheckIn.visibility = View.VISIBLE
                    else
                        holder.btnCheckIn.visibility = View.GONE
                }
                else{
                    holder.btnCheckIn.visibility = View.GONE
                }
            }

            else -> {
                holder.btnCheckIn.visibility = View.GONE
                holder.tvCheckedStatus.visibility = View.GONE
            }
        }

        // An empty or missing ButtonTextColor leaves the layout's own text color, so
        // Color.parseColor is reached only with a non-empty string.
        val textColorBtn = SharedPref.get().getStringValue("ButtonTextColor")
        if (textColorBtn != null && textColorBtn.isNotEmpty()) {
            holder.checkIn.setTextColor(Color.parseColor(SharedPref.get()["ButtonTextColor"] as String))
        }

        // The dialog is shown before the request is enqueued because both callbacks of checkIn
        // dismiss progressDialog.
        holder.btnCheckIn.setOnClickListener {

            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Check In Button - Future Appointment Screen"))
            showLoadingDialog(context)
            checkInAppointment(
                fabn.appointmentId,
                fabn.id,
                fabn.startDateTime, holder.checkIn, holder.btnCheckIn, holder.tvCheckedStatus
            )
        }
    }

    private fun checkInAppointment(
        appointmentId: String,
        appointmentServiceId: String,
        startDateTime: String,
        tvCheckIn: View,
        btnCheckIn: View,
        tvCheckedStatus: TextView
    ) {
        // Disabled until a callback re-enables it, so repeated taps while the request is in flight
        // do not send more check-ins.
        btnCheckIn.isClickable = false
        val appointmentServices1 = ArrayList<CheckInBeanNew.AppointmentService>()
        val appointmentService = CheckInBeanNew().AppointmentService()
        appointmentService.id = appointmentServiceId
        appointmentService.startDateTime = startDateTime
        appointmentServices1.add(appointmentService)
        // Overwrites whatever an earlier check-in left in the shared body, so the request carries
        // only the tapped service id and its start time.
        profileBeans!!.appointmentServices = appointmentServices1
        checkIn(profileBeans!!, appointmentId,tvCheckIn,btnCheckIn,tvCheckedStatus)

    }

    private fun checkIn(
        profileBeans: CheckInBeanNew,
        appointmentId: String,
        tvCheckIn: View,
        btnCheckIn: View,
        tvCheckedStatus: TextView
    ) {
        // Location and tenant ids come from shared preferences; the appointment id travels in the
        // params map while the service list travels in the body.
        val params: HashMap<String, Any?> = HashMap()
        params["locationid"] = SharedPref.get()["busLocId", Cons.LOCATION_ID]
        params["tenantId"] = SharedPref.get()["busTenId", Cons.TENNET_ID]
        params["AppointmentId"] = appointmentId
        RetrofitClient.getNewUserApi().checkInJava(params,profileBeans).enqueue (object : Callback<ResponseBody> {
            // Runs for every HTTP status, so the button is re-enabled and the dialog dismissed
            // before the status is examined.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                MyLogs.addLog(LogEnums.LogType.MyInfo, "Check-In", "User checked-In")
                btnCheckIn.isClickable = true
                progressDialog.dismiss()
                // On success the row is updated in place rather than reloading the list: the
                // button is hidden and the label reads Checked In.
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG,"checkIn()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                    alertDialog(context as Activity, "", "You have Checked In successfully!") {
                    }.noBusinessDialog()
                    tvCheckedStatus.text="Checked In"
                    btnCheckIn.visibility = View.GONE
                    tvCheckedStatus.visibility = View.VISIBLE
                } else {
                    // 422 and 499 both lead to the too-early dialog; 401 leads to the
                    // session-expired flow; any other status shows the can no longer check in
                    // online dialog.
                    if (response.code() == 422 || response.code() == 499) {
                        UserTracker.logUserInfo(TAG,"checkIn()", UserTracker.ApiInfo(response.code(), null, "Session Expired!"))
                        val er401 = Error_401_Helper()
                        er401.ServicenotAvailable(
                            context as Activity, "Sorry! It's too early to check-in for your appointment. Please wait until 15 min before your appointment start time before try again.", true
                        )
                    } else if (response.code() == 401) {
                        UserTracker.logUserInfo(TAG,"checkIn()", UserTracker.ApiInfo(response.code(), null, "Session Expired!"))
                        val er401 = Error_401_Helper()
                        er401.unAuthenticated(context as Activity, "Session Expired!", true)
                    } else {
                        UserTracker.logUserInfo(TAG,"checkIn()", UserTracker.ApiInfo(response.code(), null, "Sorry! It's too early to check-in for your appointment. Please wait until 15 min before your appointment start time before try again."))
                        val er401 = Error_401_Helper()
                        er401.ServicenotAvailable(
                            context as Activity,
                            "You can no longer check-in to this appointment online. Please check-in when you arrive",
                            true
                        )
                    }
                }
            }

            // Network-level failure shows no dialog; it only logs, dismisses the progress dialog
            // and re-enables the button so the user can tap again.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                UserTracker.logUserInfo(TAG,"checkIn() => onFailure => ${t.message}")
                Log.d("Appointment section", "InnerFutureAdapter: ${t.message}")
                progressDialog.dismiss()
                MyLogs.addLog(LogEnums.LogType.MyInfo, "Check-In", "OnFailure while check-In")
                btnCheckIn.isClickable = true
            }
        })
    }

    /**
     * Non-cancelable and ignoring outside touches, so the user cannot dismiss it; only the request
     * callbacks close it.
     */
    private fun showLoadingDialog(context: Context) {
        progressDialog = Dialog(context, R.style.ProgressBarMego)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(R.layout.progress_bar_for_adapter)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        // Transparent background and full-width layout let the progress_bar_for_adapter content
        // draw without the default dialog frame.
        val window = progressDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        progressDialog.show()
    }

    /**
     * Sends the selected appointment service ids, the reason id and a fixed cancellationType with
     * the location and tenant ids; unlike the check-in path, this method shows the loading dialog
     * itself.
     */
    private fun cancelBookedAppointmentId(
        selectedId: ArrayList<String>,
        reasonId: String,
        appointmentId: String
    ) {
        val params: HashMap<String, Any?> = HashMap()
        params["locationid"] = SharedPref.get()["busLocId", Cons.LOCATION_ID]
        params["tenantId"] = SharedPref.get()["busTenId", Cons.TENNET_ID]
        params["id"] = appointmentId
        params["appointmentServiceIds"] = selectedId
        params["cancellationReasonId"] = reasonId
        params["cancellationType"] = "11045397"
        showLoadingDialog(context)
        RetrofitClient.getNewUserApi()
            .cancelAppointment(params).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    UserTracker.logUserInfo(TAG,"cancelBookedAppointmentId() => onFailure => ${t.message}")
                    ErrorUtils.onFailure(t)
                    progressDialog.dismiss()
                }

                // The dialog is dismissed first so each branch below can show its own result
                // dialog.
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    progressDialog.dismiss()
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(TAG,"cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                        // The list refresh is requested before the success dialog is built.
                        toAppointmentRefresh()
                        val er401 = Error_401_Helper()
                        er401.ServicenotAvailable(
                            context as Activity,
                            "You have successfully cancelled your booked appointment!",
                            true
                        )
                    } else {
                        // 401 goes to the session-expired flow, 500 shows a server message, and
                        // every other failing status shows the contact the business message.
                        if (response.code() == 401) {
                            UserTracker.logUserInfo(TAG,"cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Session Expired!"))
                            val er401 = Error_401_Helper()
                            er401.unAuthenticated(context as Activity, "Session Expired!", true)
                        } else if (response.code() == 500) {
                            UserTracker.logUserInfo(TAG,"cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                            val er401 = Error_401_Helper()
                            er401.ServicenotAvailable(
                                context as Activity,
                                "Sorry for the inconvenience, Server is down!",
                                true
                            )
                        } else {
                            SharedPref.get().getStringValue("allowCheckInForAppointmentsWithinMinutes").toInt()
                            UserTracker.logUserInfo(TAG,"cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                            val er401 = Error_401_Helper()
                            er401.ServicenotAvailable(
                                context as Activity,
                                "You cannot cancel the appointment. Please contact the business to cancel.",
                                true
                            )
                        }
                    }
                }
            })
    }

}
