/*
 * Shows the appointment confirmation screen, where the user can go back home or open a calendar
 * app. Each time the fragment resumes, it logs a screen view and a matching event. Once the view
 * exists, it wires four buttons: confirm switches the dashboard's bottom navigation to home, and
 * the three calendar buttons each build a view intent and hand it to the system. The Outlook
 * button tries the app scheme and then a web page, the phone-calendar button falls back to the
 * Google Calendar website, and the Google button only logs a failure. The binding is set in
 * onCreateView, and onViewCreated relies on it.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.databinding.FragmentConfirmationBinding
import com.altetia.others.AnalyticsLogger

class ConfirmationFragment : BaseFragment() {

    private lateinit var binding: FragmentConfirmationBinding

    override fun onResume() {
        super.onResume()
        // A screen view and a generic event with the same screen name are both recorded, so every
        // resume counts once in each report.
        AnalyticsLogger.logScreenView("ConfirmationFragment Screen", "ConfirmationFragment")
        val parameters = mapOf("screen_name" to "ConfirmationFragment Screen")
        AnalyticsLogger.logEvent("screen_name", parameters)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast lets a detached fragment, whose activity is null, ignore the click
        // instead of crashing.
        binding.btnConfirm.setOnClickListener {
            (activity as DashboardActivity?)?.bottomNav?.selectedItemId = R.id.homeFragment
        }

        binding.btnAddOutlook.setOnClickListener {
            openOutlookCalendar()
        }

        binding.btnAddICal.setOnClickListener {
            openPhoneCalendar()
        }

        binding.btnAddGoogle.setOnClickListener {
            openGoogleCalendar()
        }
    }

    fun openGoogleCalendar() {
        try {
            // Create an intent to open the Google Calendar app
            val builder = CalendarContract.CONTENT_URI.buildUpon()
            // Appends the "time" segment to the calendar content URI with no timestamp after it,
            // so the intent asks only to open the calendar view.
            builder.appendPath("time")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = builder.build()
            // Limiting resolution to this package means startActivity throws when Google Calendar
            // is missing; the catch below only logs it, with no fallback.
            intent.setPackage("com.google.android.calendar")
            // Starts the calendar in its own task rather than on top of this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Start the Google Calendar app
            activity?.startActivity(intent)
        } catch (e: Exception) {
            // Handle any exceptions (e.g., Google Calendar app not installed)
            Log.e("CalendarNav", "Error opening Google Calendar: ${e.message}")
        }
    }

    /**
     * Tries the Outlook app first and falls back to the Outlook web calendar.
     */
    fun openOutlookCalendar() {

        val outlookIntent = Intent(Intent.ACTION_VIEW).apply {
            // This scheme resolves only if an installed app registered for it; otherwise
            // startActivity throws and the web fallback runs.
            data = Uri.parse("ms-outlook://calendar")
        }

        try {
            startActivity(outlookIntent)
        } catch (e: Exception)
        {
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://outlook.office.com/calendar")
            )
            try {
                // A second failure, such as no browser, is only printed, so the click does nothing
                // visible.
                startActivity(webIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Uses the same calendar URI as openGoogleCalendar but sets no package, so any app that
     * handles it may open.
     */
    fun openPhoneCalendar() {
        try {
            // Create an intent to open the default calendar app
            val builder = CalendarContract.CONTENT_URI.buildUpon()
            builder.appendPath("time")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = builder.build()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Ensures it starts in a new task

            // Start the default calendar app
            activity?.startActivity(intent)
        } catch (e: Exception) {
            // Handle any exceptions (e.g., no calendar app installed)
            e.printStackTrace()
            // Fallback to opening Google Calendar web version if the app is not found
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://calendar.google.com/")))
        }
    }

}
