/*
 * Lets the user check one or more of the given appointments and pick a cancellation reason, then
 * passes the checked ids and the reason id to onCancel and pops itself off the back stack.
 * onViewCreated builds the list, links the adapter's check callback to selectedAppointment, asks
 * the server for reasons and applies the button colour. The server reply fills arrList and the
 * spinner from the same items in the same order, so a spinner position indexes arrList directly.
 * Both lists start with an empty placeholder at index 0. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.altetia.dashboard.my_apt.future

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.my_apt.future.adapter.AppointmentCancelAdapter
import com.altetia.dashboard.my_apt.future.bean.CancelAptBean
import com.altetia.dashboard.my_apt.future.bean.FutureAppointmentBeanNew
import com.altetia.databinding.CheckInConfirmationLayoutBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.ErrorUtils
import com.altetia.others.Toaster
import com.altetia.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The defaults give the no-argument constructor that the framework uses when it restores the screen. */
class CancelAppointmentFragment(
    private val list: ArrayList<FutureAppointmentBeanNew> = ArrayList(),
    private val onCancel: (ArrayList<String>, String) -> Unit = { _, _ -> }
) : BaseFragment() {

    private var _binding: CheckInConfirmationLayoutBinding? = null
    // Throws if read while no view exists, which is why the network callback checks _binding
    // instead.
    private val binding get() = _binding!!
    private lateinit var adapter: AppointmentCancelAdapter
    private val TAG = "CancelAppointmentFragment"

    // Ids of the checked appointments; onItemClick keeps it free of duplicates.
    private val selectedAppointment = ArrayList<String>()
    // Reason ids in spinner order, with an empty string at index 0 to line up with the placeholder
    // option.
    private var arrList = ArrayList<String>()
    // Stays -1 until a real reason is picked; it is only ever set to positions above 0 and never
    // reset.
    private var selectedSpinnerItem: Int = -1
    override fun onResume() {
        super.onResume()
        val screenName = "CancelAppointmentFragment Screen" // Group-aware name
        val screenClass = "CancelAppointmentFragment"      // Class name
        AnalyticsLogger.logScreenView(screenName, screenClass)
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to screenName))
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckInConfirmationLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Puts back the profile icon that onViewCreated swapped for the home icon.
        super.onPause()
        (activity as DashboardActivity?)?.ivHome?.setImageResource(R.drawable.ic_profile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onItemClick, which assigns to the lateinit adapter this creates.
        setAdapter()
        onItemClick()
        getAppointmentCancelReasonList()
        applyTheme()
        (activity as DashboardActivity?)?.ivHome?.apply {
            setImageResource(R.drawable.ic_home)
            setOnClickListener {
                (activity as DashboardActivity?)?.bottomNav?.selectedItemId = R.id.homeFragment
            }
        }
        // Reads the first appointment, so the list must hold at least one entry.
        binding.date.text = list[0].getMonthDateYear(requireContext())

        binding.buttonCancel.setOnClickListener {
            if (selectedAppointment.isEmpty()) {
                Toaster.shortToast("Please select at least one appointment")
            } else if (selectedSpinnerItem != -1) {
                // Example: choosing spinner position 2 sends arrList[2], the id of the second
                // reason in the server reply.
                onCancel(selectedAppointment, arrList[selectedSpinnerItem])
                closeFragment()
            } else {
                Toaster.shortToast("Select cancellation reason")
            }
        }
        binding.back.setOnClickListener {
            closeFragment()
        }
    }

    private fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    private fun applyTheme() {
        SharedPref.get().getStringValue("ButtonTextColor")?.let {
            if (it.isNotEmpty()) {
                binding.buttonCancel.setTextColor(Color.parseColor(it))
            }
        }
    }

    private fun onItemClick() {
        adapter.onClick = { id, isChecked ->
            if (isChecked) {
                if (!selectedAppointment.contains(id)) {
                    selectedAppointment.add(id)
                }
            } else {
                // Unchecking an id that was never added leaves the list unchanged.
                selectedAppointment.remove(id)
            }
        }
    }

    private fun setAdapter() {
        binding.rcvCancel.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = AppointmentCancelAdapter(list)
        binding.rcvCancel.adapter = adapter
        val layoutParams = binding.rcvCancel.layoutParams
        // Caps the height once there are more than three rows; for example, 5 rows at density 2.0
        // give 180 × 2.0 = 360 px, while 3 rows wrap their content.
        layoutParams.height = if (list.size <= 3)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            (180 * resources.displayMetrics.density).toInt()
        binding.rcvCancel.layoutParams = layoutParams
    }

    private fun getAppointmentCancelReasonList() {
        val map: HashMap<String, String?> = HashMap()
        map["tenantId"] = SharedPref.get().getStringValue("busTenId")
        map["locationid"] = SharedPref.get().getStringValue("busLocId")

        RetrofitClient.getNewUserApi().cancelReasonList(map).enqueue(object : Callback<CancelAptBean> {
            override fun onFailure(call: Call<CancelAptBean>, t: Throwable) {
                ErrorUtils.onFailure(t)
            }
            override fun onResponse(call: Call<CancelAptBean>, response: Response<CancelAptBean>) {
                // The reply can arrive after the view is destroyed; touching binding then would
                // throw.
                if (_binding == null) return
                if (response.isSuccessful) {
                    response.body()?.let {
                        // The empty first entry keeps arrList indices equal to spinner positions.
                        arrList = arrayListOf("").apply { addAll(it.map { bean -> bean.id }) }
                        setSpinner(ArrayList(it))
                    }
                } else {
                    // Only 401 gets handling, through the session-expired helper; other error
                    // codes are dropped silently.
                    if (response.code() == 401) {
                        Error_401_Helper().unAuthenticated(requireActivity(), "Session Expired!", true)
                    }
                }
            }
        })
    }

    private fun setSpinner(list: ArrayList<CancelAptBean.CancelAptBeanItem>) {
        // Prepend an empty placeholder item
        val options = mutableListOf("").apply { addAll(list.map { it.displayName }) }
        val spinnerAdapter = object : ArrayAdapter<String>(
            requireActivity(),
            R.layout.simple_spinner_dropdown_item,
            options
        ) {
            // Keeps the placeholder from being picked in the dropdown.
            override fun isEnabled(position: Int): Boolean {
                // Disable the placeholder item
                return position != 0
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Recoloured on every call because convertView may be recycled from another
                // position.
                val view = super.getDropDownView(position, convertView, parent) as TextView
                // Grey placeholder, selected item in blue, others in black
                view.setTextColor(
                    if (position == 0) Color.parseColor("#999999")
                    else if (position == binding.spinner.selectedItemPosition) Color.parseColor("#179BC4")
                    else Color.parseColor("#000000")
                )
                return view
            }
        }

        binding.spinner.adapter = spinnerAdapter

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner reports its initial position 0 on setup; skipping it keeps the -1
                // marker until a real choice.
                if (position > 0) {
                    // A valid item is selected
                    selectedSpinnerItem = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold the destroyed layout.
        _binding = null
    }

}
