/*
 * Shows the booking review screen: on view creation it sets the payment section and notes label
 * from two flags, then wires the Back, Edit and Confirm buttons, which move through the activity's
 * fragment manager. When notes are required, Confirm checks the notes field first and shows a red
 * warning until text is entered; only then does it clear the booking back stack and show the
 * confirmation screen. The notes watcher and the Confirm listener share the warning box and the
 * field background: Confirm sets the error state and the watcher clears it.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.databinding.FragmentReviewBinding
import com.altetia.others.AnalyticsLogger

class ReviewFragment : BaseFragment() {

    private lateinit var binding: FragmentReviewBinding
    /**
     * Both flags start true and are only read in onViewCreated and the Confirm listener;
     * notesRequired makes a blank note block confirmation.
     */
    private var notesRequired = true
    private var depositRequired = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.setProfile()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("ReviewFragment Screen", "ReviewFragment")
        AnalyticsLogger.logEvent(
            "screen_name",
            mapOf("screen_name" to "ReviewFragment Screen")
        )
        (activity as? DashboardActivity)?.setHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (depositRequired) {
            binding.payment.visibility = View.VISIBLE
        } else {
            binding.payment.visibility = View.GONE
        }

        if (notesRequired) {
            binding.notes.text = getText(R.string.notes)
        } else {
            binding.notes.text = "Appointment Notes"
        }
        binding.ivBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.addnotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This only clears the error state; emptying the field again does not restore it,
                // which happens only on the next Confirm press.
                if (!s.isNullOrBlank()) {
                    // Reset to default background
                    binding.addnotes.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_edittext)
                    binding.llWarningBox.visibility = View.GONE
                }
            }
        })
        // When confirming appointment
        binding.btnConfirm.setOnClickListener {
            // Blank counts as empty, so a note of only spaces still fails; the early return leaves
            // the back stack untouched.
            if (notesRequired && binding.addnotes.text.isNullOrBlank()) {
                // Show red warning
                binding.llWarningBox.visibility = View.VISIBLE
                binding.addnotes.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_red_line)
                return@setOnClickListener
            }

            // The booking screens are popped first, so Back from the confirmation does not return
            // into the booking flow.
            activity?.supportFragmentManager?.popBackStack("booking", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The confirmation is tagged "booking" as well, so a later inclusive pop of that name
            // also removes it.
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container, ConfirmationFragment())
                ?.addToBackStack("booking")
                ?.commit()
        }
        // handle edit click: the date and time screen is the one beneath this one
        binding.tvEditDateTime.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.tvEditServices.setOnClickListener {
            // This is committed without addToBackStack, so Back afterwards reverses the last
            // recorded transaction rather than this replace.
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                R.id.fragment_container,
                ServiceSelectionFragment()
            )?.commit()
        }
    }
}
