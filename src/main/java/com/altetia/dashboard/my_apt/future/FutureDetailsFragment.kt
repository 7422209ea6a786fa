/*
 * Shows one date's future appointments and lets the user cancel selected services from them.
 * newInstance packs the appointment list, month and date into the arguments Bundle, and onCreate
 * unpacks them before the view exists. setData fills the header and builds the list adapter. A
 * cancel click opens CancelAppointmentFragment, whose callback calls cancelBookedAppointmentId to
 * post the cancellation through Retrofit. On success this screen closes in two steps: a back-stack
 * pop in the response, and a second pop in onResume guarded by the check flag.
 */
package com.altetia.dashboard.my_apt.future

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.altetia.R
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.my_apt.future.adapter.InnerFutureAdapter
import com.altetia.dashboard.my_apt.future.bean.FutureAppointmentBeanNew
import com.altetia.databinding.FragmentFutureDetailsBinding
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons
import com.altetia.others.ErrorUtils
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitClient
import androidx.fragment.app.Fragment
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FutureDetailsFragment : Fragment() {
    private lateinit var binding: FragmentFutureDetailsBinding
    private lateinit var list: List<FutureAppointmentBeanNew>
    private var groupedData: Map<String, List<FutureAppointmentBeanNew>> = mapOf()
    private val TAG="FutureDetailsFragment"
    private lateinit var month: String
    private lateinit var date: String
    // Set after a successful cancellation so the screen closes when resumed
    private var check = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            month = it.getString("Month", "")
            date = it.getString("Date", "")
            // A missing "Data" entry, or one that is not an ArrayList, falls back to an empty
            // list, so the adapter shows nothing.
            list = it.getSerializable("Data") as? ArrayList<FutureAppointmentBeanNew> ?: emptyList()
            val data = list.sortedBy { it.getFutureAppDate() }
            groupedData = data.groupBy { it2 -> it2.getFutureAppDateMonth() }
        }
    }
    /**
     * Inflates the layout by hand and binds it afterwards, so binding is only usable from
     * onViewCreated onward.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_future_details, container, false)
        binding= FragmentFutureDetailsBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pops the activity-level back stack, which returns to whatever screen added this one.
        binding.back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        setData()
    }

    /**
     * Reads date and month, which onCreate set from the arguments, so it must run after onCreate.
     * The date goes to the header and the month goes to the service-date label.
     */
    private fun setData() {
        binding.tvHeaderDate.text=date
        binding.tvServiceDate.text=month

        binding.rvInnerAppointments.layoutManager = LinearLayoutManager(requireContext())
        // Cancelling sends the selected service ids with the appointment id of the services ticked.
        binding.rvInnerAppointments.adapter = InnerFutureAdapter(
            list,
            cancelClick = { selectedList ->
                val fragment = CancelAppointmentFragment(selectedList, onCancel = { list, reasonId->
                    cancelBookedAppointmentId(list, reasonId, selectedList.first { it.id in list }.appointmentId.toString())

                })
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)

                    .addToBackStack(null)
                    .commit()
            },
            onClick = {},
            object : InnerFutureAdapter.OnRefreshListener {
                // Redraws every row, since the adapter gives no range of changed items.
                override fun refreshList() {
                    binding.rvInnerAppointments.adapter?.notifyDataSetChanged()
                }
            }
        )
    }


    /**
     * Puts back the profile icon on the shared dashboard button while this screen is not in front.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.apply {
            ivHome?.setImageResource(R.drawable.ic_profile)

        }
    }
    /**
     * Swaps the dashboard button to a home icon whose click selects homeFragment in the bottom
     * navigation.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onResume() {
        super.onResume()
        (activity as? DashboardActivity)?.apply {
            ivHome?.setImageResource(R.drawable.ic_home)
            ivHome?.setOnClickListener {
                (activity as DashboardActivity?)?.bottomNav?.selectedItemId = R.id.homeFragment
            }
        }
        // popBackStack is asynchronous, so check, set just after the pop in onResponse, is already
        // true when this fragment comes back to the front. It then removes itself too.
        if(check){
            activity?.supportFragmentManager?.popBackStack()
        }
    }
    /**
     * Posts a map with the stored business location and tenant, the appointment id and the chosen
     * service ids and reason. The location and tenant fall back to the Cons constants when nothing
     * is stored. cancellationType is sent as a fixed string.
     */
    private fun cancelBookedAppointmentId(selectedData: java.util.ArrayList<String>, selectedReason: String, appointmentId: String) {
        var hash: HashMap<String, Any> = HashMap()
        hash.put("locationid", SharedPref.get().get("busLocId",Cons.LOCATION_ID))
        hash.put("tenantId", SharedPref.get().get("busTenId",Cons.TENNET_ID))
        hash.put("id",appointmentId)
        hash.put("appointmentServiceIds",selectedData)
        hash.put("cancellationReasonId",selectedReason)
        hash.put("cancellationType", "11045397")
        RetrofitClient.getNewUserApi().cancelAppointment(hash)
            .enqueue(object : Callback<ResponseBody> {
                // Network or conversion failures are logged and then passed to ErrorUtils, and the
                // screen stays open.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId() => onFailure => ${t.message}")
                    ErrorUtils.onFailure(t)
                }
                @SuppressLint("LogNotTimber")
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                        // The success dialog is shown only while the fragment is still attached to
                        // an activity.
                        activity?.let { act ->
                            alertDialog(act,
                                "success", "You have successfully cancelled your booked appointment!"){
                            }.noBusinessDialog()
                        }
                        // This pop removes the cancel screen that setData pushed.
                        activity?.supportFragmentManager?.popBackStack()
                        check=true

                    } else {
                        // The status code picks the message: 401 treats the session as expired,
                        // and 500 reports the server as down. Each uses `activity ?: return`, so a
                        // detached fragment shows nothing.
                        if (response.code() == 401) {
                            UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Session Expired!"))
                            Error_401_Helper().unAuthenticated(activity ?: return,
                                "Session Expired!", true)
                        } else if (response.code() == 500) {
                            UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                            Error_401_Helper().ServicenotAvailable(activity ?: return,
                                "Sorry for the inconvenience, Server is down!", true)
                        } else {
                            // Any other error status is shown as the cancellation-window message,
                            // with the hour limit read from SharedPref.
                            val hour=SharedPref.get().getStringValue("preventCancelFutureAppointmentsWithinHours").toInt()
                            UserTracker.logUserInfo(TAG, "cancelBookedAppointmentId()", UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                            Error_401_Helper().ServicenotAvailable(activity ?: return,
                                "You cannot cancel an appointment within $hour hours of the appointment. Please contact the business to cancel.",
                                true)
                        }
                    }
                }
            })
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment FutureDetailsFragment.
         */
        fun newInstance(data: List<FutureAppointmentBeanNew>, month:String, date:String) =
            FutureDetailsFragment().apply {
                // These keys must match the ones onCreate reads. The list is wrapped in an
                // ArrayList so it can be stored as Serializable and cast back there.
                arguments = Bundle().apply {
                    putSerializable("Data", ArrayList(data))
                    putString("Month", month)
                    putString("Date", date)
                }
            }
    }
}
