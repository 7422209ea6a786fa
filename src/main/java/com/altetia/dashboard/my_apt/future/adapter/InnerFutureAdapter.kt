/*
 * Shows future appointments as one RecyclerView row per month, and each row holds a nested
 * SubInnerFutureAdapter for that month's appointments. The constructor sorts the incoming list
 * once by getFutureAppDate and groups it by getFutureAppDateMonth, and every bind looks up its
 * month by position in that map. Each row has an add-all-to-calendar action, which skips events
 * already in the device calendar and inserts the rest. It also has a cancel-all action, which
 * passes the appointments still outside the cancellation window to cancelClick. The calendar,
 * dialog and cancellation helpers all read the context field, which is only set once a view holder
 * has been created.
 */
package com.altetia.dashboard.my_apt.future.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.CalendarContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.my_apt.future.bean.CheckInRequireBean
import com.altetia.dashboard.my_apt.future.bean.FutureAppointmentBeanNew
import com.altetia.databinding.ItemFutureAppointmentBinding
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.ErrorUtils
import com.altetia.others.MyUtil
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * The rows come from the sorted and grouped copy built in init, so later changes to the list
 * passed in do not appear until a new adapter is created. cancelClick gets one month's cancellable
 * subset, and onClick and listener are passed on to each nested adapter.
 */
class InnerFutureAdapter(
    private val data: List<FutureAppointmentBeanNew>,
    private val cancelClick: (ArrayList<FutureAppointmentBeanNew>) -> Unit,
    private val onClick: () -> Unit,
    private val listener: OnRefreshListener
) :
    RecyclerView.Adapter<InnerFutureAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemFutureAppointmentBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val rCal = Manifest.permission.READ_CALENDAR
    private val wCal = Manifest.permission.WRITE_CALENDAR

    /**
     * Set from the parent view in onCreateViewHolder, and it must be an Activity because several
     * calls cast it. Reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private val TAG = "InnerFutureAdapter"
    /**
     * groupBy keeps keys in the order they are first met, so with the list sorted first, each
     * month sits where its earliest appointment falls, and position N binds to the Nth key.
     */
    private var groupedData : Map<String, List<FutureAppointmentBeanNew>> = emptyMap()

    init {
        // Example: dates Mar 5, Feb 10, Mar 1 sort to Feb 10, Mar 1, Mar 5, which gives groups
        // Feb:[Feb 10] and Mar:[Mar 1, Mar 5], so the adapter shows 2 rows.
        val sortedList = data.sortedBy { it.getFutureAppDate() }
        groupedData = sortedList.groupBy( { it.getFutureAppDateMonth() }, { it } )
    }

    override fun onCreateViewHolder(parent: ViewGroup , viewType: Int): InnerFutureAdapter.ViewHolder {
        context = parent.context
        val binding = ItemFutureAppointmentBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(binding)
    }

    /**
     * Counts month groups, not appointments.
     */
    override fun getItemCount(): Int {
        return groupedData.size
    }

    override fun onBindViewHolder(holder: InnerFutureAdapter.ViewHolder, position: Int) {
        // Marks the holder as not recyclable, so a bound month row keeps its own nested list and
        // listeners instead of being reused for another position.
        holder.setIsRecyclable(false)

        val sPref = SharedPref.get()
        // The row's month group gives its first appointment's isOwner. It must be non-null or
        // this throws; when it is false the row is left unbound.
        if (groupedData.values.elementAt(position)[0].isOwner!!) {

            holder.binding.apply {

                rvInnerAppointments.isNestedScrollingEnabled = false

                val key = groupedData.keys.elementAt(position)
                val subGroupedData = groupedData[key] ?: emptyList()

                // The stored value must be a Boolean, or the cast throws. A true value hides the
                // cancel-all link and false shows it.
                if ((sPref.get("canCancelFutureAppointments") as Boolean)) {
                    tvCancelAllAppointment.visibility = View.GONE

                } else {
                    tvCancelAllAppointment.visibility = View.VISIBLE

                }

                rvInnerAppointments.layoutManager = LinearLayoutManager(holder.itemView.context)

                // The nested adapter receives only this month's appointments. Its refresh callback
                // goes to listener.refreshList and its click callback to onClick.
                val adapter = SubInnerFutureAdapter(subGroupedData as MutableList<FutureAppointmentBeanNew>, {listener.refreshList() }, { onClick() })
                rvInnerAppointments.adapter = adapter

                tvAddAllAppointment.setOnClickListener {

                    AnalyticsLogger.logEvent(
                        "button_click",
                        mapOf("button_click" to "Add To Calendar Button - Future Appointment Screen")
                    )

                    // Permission is only requested when neither calendar permission is granted
                    if (ActivityCompat.checkSelfPermission(context, wCal) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, rCal) != PackageManager.PERMISSION_GRANTED
                    ) {

                        // Request code 101 sends the result to the Activity's permission callback.
                        // Nothing in this adapter resumes the add after a grant, so the tap has to
                        // be repeated.
                        ActivityCompat.requestPermissions(context as Activity, arrayOf(rCal, wCal), 101)
                        return@setOnClickListener

                    } else

                        if (subGroupedData.isNotEmpty()) {

                            // Copies each appointment's display name, start time, appointmentId
                            // and id into a CheckInRequireBean. The Triple and Pair only carry
                            // these four values to the constructor.
                            val serviceNames: ArrayList<CheckInRequireBean> = arrayListOf()

                            for (i in subGroupedData.indices) {
                                val data = subGroupedData[i].run {
                                    Triple(
                                        serviceDisplayName, startDateTime, Pair(appointmentId, id)
                                    )
                                }

                                serviceNames.add(CheckInRequireBean(data.first,data.third.first,data.third.second,data.second))
                            }
                            // Collects titles that are already in the calendar. Example: if "Cut"
                            // and then "Color" (the last item) are both found, the text is "Cut,
                            // Color".
                            val nonCal = StringBuilder()

                            for (i in serviceNames.indices) {

                                val first = serviceNames[i].serviceDisplayName
                                val startDateTime = serviceNames[i].startDateTime
                                var start = 0L
                                var end = 0L
                                try {

                                    val eventStart =
                                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                    // The server gives the start in UTC.
                                    eventStart.timeZone = TimeZone.getTimeZone("UTC")

                                    // A null or empty start leaves start and end at 0, so the
                                    // duplicate check and the insert both use epoch zero.
                                    if (!startDateTime.isNullOrEmpty()) {
                                        // The end is fixed at start + 1,800,000 ms, so every event
                                        // is 30 minutes long. A ParseException is not caught by
                                        // this block and leaves the click handler.
                                        start = eventStart.parse(startDateTime).time
                                        end = start + (30 * 60 * 1000)
                                    }

                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                    start = 0L
                                    end = 0L
                                }

                                // Counts as a duplicate only when an event has the same title and
                                // the exact same start millisecond. Anything else is inserted.
                                if (isEventAlreadyAdded(first, start)) {
                                    if ((serviceNames.size - 1) == i) {
                                        nonCal.append(first)
                                    } else {
                                        nonCal.append("$first, ")
                                    }
                                } else {
                                    addEventToCalendar(first, start, end)
                                }
                            }

                            // Only the duplicates are listed here. Each insert already shows its
                            // own toast inside addEventToCalendar.
                            if (nonCal.toString().trim().isNotEmpty()) {
                                val title = nonCal.toString().trim() + " \n already added in calendar."
                                alertDialog(
                                    context, "", title, {

                                    }
                                ).noBusinessDialog()
                            }

                        }

                }

                tvCancelAllAppointment.setOnClickListener {

                    // Keeps only appointments for which isMoreThan24Hours(context, startDateTime,
                    // true) is true. The copies are made with requiredAppointment false, so the
                    // shared beans stay unchanged.
                    val list = arrayListOf<FutureAppointmentBeanNew>()
                    for (i in subGroupedData) {

                        if (MyUtil.isMoreThan24Hours(context , i.startDateTime , true)) {
                            list.add(i.copy(requiredAppointment = false))
                        }
                    }

                    if (list.isNotEmpty()) {
                        // Only the first copy is flagged. Example: three eligible appointments
                        // become [true, false, false] before they are handed to cancelClick.
                        list.first().requiredAppointment = true
                        cancelClick(list)
                    } else {
                        // Falls back to "24" when nothing is stored, and that text appears in the
                        // message.
                        val s = SharedPref.get().getStringValue("preventCancelFutureAppointmentsWithinHours") ?: "24"
                        alertDialog(context , "" , "You cannot cancel an appointment within "+s+" hours of the appointment. Please contact the business to cancel." , {
                        }).noBusinessDialog()
                    }
                }
            }
        }
    }

    /**
     * Returns the _ID of the first calendar whose IS_PRIMARY is 1. `use` closes the cursor on both
     * the return path and the fall-through path. Querying the calendar provider needs calendar
     * permission at runtime.
     */
    private fun getDefaultCalendarId(): Long {
        val projection = arrayOf(CalendarContract.Calendars._ID)
        val selection = "${CalendarContract.Calendars.IS_PRIMARY} = ?"
        val selectionArgs = arrayOf("1") // 1 represents the primary calendar

        val cursor: Cursor? = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.use {
            if (it.moveToFirst()) {
                // _ID is in the projection, so this index is never -1.
                val idIndex = it.getColumnIndex(CalendarContract.Calendars._ID)
                return it.getLong(idIndex)
            }
        }

        // If no primary calendar found, fall back to calendar ID 1
        return 1 // Default calendar ID
    }

    /**
     * Inserts one event, giving DTSTART, DTEND, CALENDAR_ID and EVENT_TIMEZONE as the provider
     * needs for a non-recurring event. The millis are absolute, so the device zone here only
     * affects how the event is displayed.
     */
    private fun addEventToCalendar(title: String?, startMillis: Long, endMillis: Long) {
        val calendarId = getDefaultCalendarId()

        val values = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, startMillis)
            put(CalendarContract.Events.DTEND, endMillis)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.CALENDAR_ID, calendarId) // Use retrieved ID
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }

        val uri = context.contentResolver?.insert(CalendarContract.Events.CONTENT_URI, values)

        if (uri != null) {
            Toaster.shortToast( "Event added")
        } else {
            Log.d("addEventToCalendar", "Failed to add event")
            Toaster.shortToast( "Failed to add event")
        }
    }

    /**
     * Formats millis as 24-hour HH:mm in the device's default zone. For example, 0 gives "00:00"
     * when the device zone is UTC.
     */
    fun formatTimeInHoursMinutes(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(date)
    }

    /**
     * Matches on exact title and DTSTART. moveToFirst is true when at least one row matches, and a
     * null cursor gives false.
     */
    @SuppressLint("Range")
    private fun isEventAlreadyAdded(title: String?, startMillis: Long): Boolean {
        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART
        )
        val selection = "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DTSTART} = ?"
        val selectionArgs = arrayOf(title, startMillis.toString())

        val cursor: Cursor? = context.contentResolver?.query(
            CalendarContract.Events.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.use {
            return it.moveToFirst() // Returns true if the event exists
        }
        return false
    }

    /**
     * Sends the cancel request with location and tenant from SharedPref (Cons defaults when
     * unset), the appointment id, the chosen service ids, the reason and a fixed cancellationType.
     * The outcome is handled only in the async callback.
     */
    @SuppressLint("LongLogTag", "NotifyDataSetChanged")
    private fun cancelBookedAppointmentId(
        selectedId: ArrayList<String?>,
        reasonId: String,
        appointmentId: String,
    ) {

        val param: MutableMap<String, Any?> = HashMap()
        param["locationid"] = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        param["tenantId"] = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        param["id"] = appointmentId
        param["appointmentServiceIds"] = selectedId
        param["cancellationReasonId"] = reasonId
        param["cancellationType"] = "11045397"


        RetrofitClient.getNewUserApi().cancelAppointment(
            param
        ).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // On success, logs the response, asks the listener to reload, then shows the
                // success dialog.
                if (response.isSuccessful) {

                    UserTracker.logUserInfo(
                        TAG,
                        "cancelBookedAppointmentId()",
                        UserTracker.ApiInfo(response.code(), response.body().toString())
                    )
                    listener.refreshList()

                    val error = Error_401_Helper()
                    error.ServicenotAvailable(
                        context as Activity,
                        "You have successfully cancelled your booked appointment!",
                        true
                    )


                } else if (response.code() == 401) {


                    // A 401 is treated as an expired session and handed to unAuthenticated.
                    UserTracker.logUserInfo(
                        TAG,
                        "cancelBookedAppointmentId()",
                        UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                    )


                    val error = Error_401_Helper()
                    error.unAuthenticated(context as Activity,
                        "Session Expired!",
                        true)



                } else if (response.code() == 500) {


                    UserTracker.logUserInfo(
                        TAG,
                        "cancelBookedAppointmentId()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Sorry for the inconvenience, Server is down!"
                        )
                    )


                    val error = Error_401_Helper()
                    error.ServicenotAvailable(context as Activity,
                        "Sorry for the inconvenience, Server is down!",
                        true )



                } else {

                    // The number in the message comes from
                    // allowCheckInForAppointmentsWithinMinutes. !! and toInt throw if that value
                    // is missing or not numeric.
                    val value = SharedPref.get().getStringValue("allowCheckInForAppointmentsWithinMinutes")!!.toInt()

                    UserTracker.logUserInfo(
                        TAG,
                        "cancelBookedAppointmentId()",
                        UserTracker.ApiInfo(
                            response.code(),
                            null,
                            "Branding API Error #somethingWentWrong"
                        )
                    )

                    val error = Error_401_Helper()
                    error.ServicenotAvailable(context as Activity,
                        "You cannot cancel an appointment within "+value +" hours of the appointment. Please contact the business to cancel.",
                        true )


                }
            }

            // Runs on network or conversion errors: it logs the message and passes the throwable
            // to ErrorUtils.onFailure.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                UserTracker.logUserInfo(
                    TAG,
                    "cancelBookedAppointmentId() => onFailure => ${t.message}"
                )
                ErrorUtils.onFailure(t)
            }
        })
    }

    /**
     * Has the same effect as calling listener.refreshList directly.
     */
    private fun ToAppointmentRefresh(){
        listener.refreshList()
    }

    /**
     * Implemented by the host to reload appointments. It is called from the nested adapters and
     * after a successful cancellation.
     */
    interface OnRefreshListener{
        fun refreshList()
    }
}
