/*
 * Lets the user pick a time-of-day filter and reports back that a filter was applied. A radio
 * group holds the choice, and the "between" option also needs start and end times from time
 * pickers, which are kept in four nullable fields. Every change to the group or the times reruns
 * updateApplyButtonState: Apply is enabled for any other option, and for "between" only when both
 * times are set and the end is later than the start. Apply posts "filter_request" with only a
 * filter_applied flag, not the chosen times, then pops the back stack. Resume and pause switch the
 * dashboard between its home and profile state.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.databinding.FragmentFilterBinding
import java.util.Calendar

class FilterFragment : BaseFragment() {

    private lateinit var binding: FragmentFilterBinding

    /**
     * These stay null until picked, and Clear resets all four. Each hour is assigned together with
     * its minute, which checkTimeRangeAndToast relies on.
     */
    private var startHour: Int? = null
    private var startMinute: Int? = null
    private var endHour: Int? = null
    private var endMinute: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

        (activity as DashboardActivity?)?.setHome()
    }

    override fun onPause() {
        super.onPause()

        (activity as DashboardActivity?)?.setProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentFilterBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any listener exists, so Apply starts disabled because nothing is checked
        // yet.
        updateApplyButtonState()

        binding.llTimePicker.visibility = View.VISIBLE

        binding.ivClose.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.tvClear.setOnClickListener {
            // clearCheck fires the group listener with -1, which already disables Apply. The
            // explicit call after the fields are reset re-evaluates with cleared times.
            binding.rgTimesOfDay.clearCheck()

            // Clear stored times & reset text
            startHour = null
            startMinute = null
            endHour = null
            endMinute = null


            binding.tvStartTime.text = ""
            binding.tvEndTime.text = ""

            updateApplyButtonState()
        }

        binding.rgTimesOfDay.setOnCheckedChangeListener { group, checkedId ->
            updateApplyButtonState()
        }

        // Start time picker
        binding.llStartTime.setOnClickListener {
            showTimePicker { hour, minute ->
                startHour = hour
                startMinute = minute
                binding.tvStartTime.text = formatTime(hour, minute)
                // Checking "between" fires the group listener, and because the time is already
                // stored, that check sees the new value.
                binding.rbBetween.isChecked = true
                // Only warns the user; it is the following state update that keeps Apply disabled
                // for a bad range.
                checkTimeRangeAndToast()
                updateApplyButtonState()
            }
        }

        // End time picker
        binding.llEndTime.setOnClickListener {
            showTimePicker { hour, minute ->
                endHour = hour
                endMinute = minute
                binding.tvEndTime.text = formatTime(hour, minute)
                binding.rbBetween.isChecked = true
                checkTimeRangeAndToast()
                updateApplyButtonState()
            }
        }

        // Apply Action
        binding.btnApply.setOnClickListener {
            val result = Bundle().apply {
                putBoolean("filter_applied", true)
            }
            // The result goes to the activity's fragment manager, so the listener for
            // "filter_request" must be registered there.
            activity?.supportFragmentManager?.setFragmentResult("filter_request",result)

            activity?.supportFragmentManager?.popBackStack()
        }

    }

    /**
     * Converts a 0–23 hour to 12-hour text: 0:05 gives "12:05 AM", 12:30 gives "12:30 PM", 13:05
     * gives "01:05 PM".
     */
    private fun formatTime(hour: Int, minute: Int): String {
        val amPm = if (hour >= 12) "PM" else "AM"
        val displayHour = when {
            hour == 0 || hour == 12 -> 12
            else -> hour % 12
        }
        return String.format("%02d:%02d %s", displayHour, minute, amPm)
    }

    /**
     * Works only once both hours are set. The !! on each minute relies on hour and minute being
     * assigned together. Example: start 9:30 (570) and end 9:15 (555) shows the toast, and equal
     * times also show it.
     */
    private fun checkTimeRangeAndToast() {
        val sHour = startHour
        val eHour = endHour
        if (sHour != null && eHour != null) {
            val startTotal = sHour * 60 + startMinute!!
            val endTotal = eHour * 60 + endMinute!!

            if (startTotal >= endTotal) {
                Toast.makeText(
                    requireContext(),
                    "Start time must be earlier than end time",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun updateApplyButtonState() {
        val checkedId = binding.rgTimesOfDay.checkedRadioButtonId
        // -1 is the RadioGroup value for no selection.
        if (checkedId == -1) {
            // Nothing selected
            binding.btnApply.isEnabled = false
            binding.btnApply.alpha = 0.5f
            return
        }

        if (checkedId == binding.rbBetween.id) {
            // Validate time range
            val sHour = startHour
            val sMinute = startMinute
            val eHour = endHour
            val eMinute = endMinute

            if (sHour != null && sMinute != null && eHour != null && eMinute != null) {
                val startTotal = sHour * 60 + sMinute
                val endTotal = eHour * 60 + eMinute
                // The comparison is strict, and totals are minutes from midnight. Start 10:00 and
                // end 10:00 (600 each) stays disabled, and 22:00 to 01:00 (1320 to 60) is refused,
                // so a range cannot cross midnight.
                if (endTotal > startTotal) {
                    binding.btnApply.isEnabled = true
                    binding.btnApply.alpha = 1f
                } else {
                    binding.btnApply.isEnabled = false
                    binding.btnApply.alpha = 0.5f
                }
            } else {

                binding.btnApply.isEnabled = false
                binding.btnApply.alpha = 0.5f
            }
        } else {
            // Other selected options
            binding.btnApply.isEnabled = true
            binding.btnApply.alpha = 1f
        }
    }


    /**
     * The picker opens at the current time in 12-hour display (the false flag), yet the callback
     * still receives a 0–23 hour.
     */
    private fun showTimePicker(onTimeSelected: (Int, Int) -> Unit) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        TimePickerDialog(
            requireContext(),
            { _, selectedHour, selectedMinute -> onTimeSelected(selectedHour, selectedMinute) },
            hour,
            minute,
            false
        ).show()
    }
}
