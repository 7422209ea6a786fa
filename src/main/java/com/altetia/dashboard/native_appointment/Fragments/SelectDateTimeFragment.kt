/*
 * Lets the user pick an appointment date and a time slot, either in a week strip or in a month
 * grid, with one of three time-slot adapters chosen from the fragment arguments. The selection
 * lives in selectedDate, selectedTimeSection, selectedTimeSlot and isErrorState. The day
 * containers write these fields directly and then call updateAdapterError and
 * updateNoAvailableState, so both day binders redraw from this shared state. onViewCreated sets
 * selectedDate before any calendar setup runs, because both setups read it. Pressing next either
 * opens the review screen or, when no slot is chosen, puts every view into the error look.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.WeekDayBinder
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.native_appointment.Adapter.DateTime.MultiProviderTimeSectionAdapter
import com.altetia.dashboard.native_appointment.Adapter.DateTime.SpecificProviderTimeSectionAdapter
import com.altetia.dashboard.native_appointment.Adapter.DateTime.TimeSectionAdapter
import com.altetia.dashboard.native_appointment.beans.multiProviderSectionList
import com.altetia.dashboard.native_appointment.beans.sectionList
import com.altetia.databinding.FragmentSelectDateTimeBinding
import com.altetia.others.AnalyticsLogger
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import android.widget.TextView

class SelectDateTimeFragment : BaseFragment() {
    lateinit var binding: FragmentSelectDateTimeBinding
    /**
     * Both flags come from the arguments. When both are true, the specific-provider branch wins
     * because it is always tested first.
     */
    private var isSpecificProvider = false
    private var isMultiProvider = false
    /**
     * True while the month grid is on screen and false while the week strip is; ivCalendar flips
     * it.
     */
    private var weekView = false
    /**
     * Both indices stay -1 until a slot is tapped, and btnNext treats -1 in either one as no
     * choice made.
     */
    private var selectedTimeSection = -1
    private var selectedTimeSlot = -1
    /**
     * Both day binders read this to outline unselected days in red; btnNext sets it and any date
     * tap clears it.
     */
    var isErrorState = false
    /**
     * Both day containers assign this directly on tap. weekCalendarSetup and calendarSetup need it
     * to be non-null when they run.
     */
    var selectedDate: LocalDate? = null

    /**
     * The grid title uses the full month name with the year; the scroll listeners join the
     * month-only format with the year; the long date format is used in the next-available text.
     */
    private val monthYearFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    private val monthFullFormatter = DateTimeFormatter.ofPattern("MMMM")
    private val dateFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")

    /**
     * The arrow buttons use these to step the grid one month at a time.
     */
    private val YearMonth.next: YearMonth
        get() = this.plusMonths(1)

    private val YearMonth.previous: YearMonth
        get() = this.minusMonths(1)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectDateTimeBinding.inflate(inflater, container, false)
        // When the arguments are missing, both flags are false, which selects the plain
        // TimeSectionAdapter.
        isSpecificProvider = arguments?.getBoolean("is_specific_provider", false) ?: false
        isMultiProvider = arguments?.getBoolean("is_multi_provider", false) ?: false
        return binding.root
    }

    override fun onPause() {
        // The activity call that follows runs only when the host is a DashboardActivity; any other
        // host skips it.
        super.onPause()
        (activity as? DashboardActivity)?.setProfile()
    }

    override fun onResume() {
        super.onResume()
        // Every resume logs a screen view and a screen_name event. setHome then runs only under a
        // DashboardActivity host.
        AnalyticsLogger.logScreenView("SelectDateTimeFragment Screen", "SelectDateTimeFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "SelectDateTimeFragment Screen"))
        (activity as? DashboardActivity)?.setHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the setup calls below, since weekCalendarSetup and calendarSetup both
        // read selectedDate.
        selectedDate = LocalDate.now()
        binding.llWarningBox.visibility = View.GONE
        // The arrows start hidden to match weekView being false, which is the week-strip state.
        binding.llArrows.visibility = View.GONE

        // Check and apply applied filter to UI
        parentFragmentManager.setFragmentResultListener(
            "filter_request",
            viewLifecycleOwner
        ) { _, bundle ->
            val isFilterApplied = bundle.getBoolean("filter_applied", false)
            // Only a true flag changes the UI. A false or missing flag leaves the badge as it was,
            // and only tvClearFilter hides it again.
            if (isFilterApplied) {
                // set ui for filter applied
                binding.vFilterBadge.visibility = View.VISIBLE
                binding.ivFilter.setBackgroundResource(R.drawable.filter)
                binding.tvClearFilter.visibility = View.VISIBLE
            }
        }
        // Each branch attaches a new adapter over the imported section list. Every adapter reports
        // a tap as a section index and a slot index, which go to handleSlotSelection.
        if (isSpecificProvider) {
            binding.rvTimeSection.layoutManager = LinearLayoutManager(requireContext())
            binding.rvTimeSection.adapter =
                SpecificProviderTimeSectionAdapter(sectionList) { sectionIdx, slotIdx ->
                    handleSlotSelection(sectionIdx, slotIdx)
                }
        } else if (isMultiProvider) {
            binding.rvTimeSection.layoutManager = LinearLayoutManager(requireContext())
            binding.rvTimeSection.adapter =
                MultiProviderTimeSectionAdapter(multiProviderSectionList) { s, slot ->
                    handleSlotSelection(s, slot)
                }
        } else {
            binding.rvTimeSection.layoutManager = LinearLayoutManager(requireContext())
            binding.rvTimeSection.adapter =
                TimeSectionAdapter(sectionList) { s, slot ->
                    handleSlotSelection(s, slot)
                }
        }
        // Both calendars are configured here. calendarSetup also wires the arrow buttons, and
        // ivCalendar runs it again whenever the grid is shown.
        weekCalendarSetup()
        calendarSetup()
        clickListeners()
        updateNoAvailableState()

    }

    /**
     * Records the tapped indices, hides the warning, and passes the indices on to whichever
     * adapter is attached.
     */
    private fun handleSlotSelection(section: Int, slot: Int) {
        selectedTimeSection = section
        selectedTimeSlot = slot
        binding.llWarningBox.visibility = View.GONE
        if (isSpecificProvider) {
            // For a specific provider, a fresh adapter replaces the old one on every tap, so any
            // state held by the old adapter is dropped and the selection is reapplied below.
            binding.rvTimeSection.layoutManager = LinearLayoutManager(requireContext())
            binding.rvTimeSection.adapter =
                SpecificProviderTimeSectionAdapter(sectionList) { sectionIdx, slotIdx ->
                    handleSlotSelection(sectionIdx, slotIdx)
                }
        } else if (isMultiProvider) {
            // Collapse all except the selected
            multiProviderSectionList.forEachIndexed { sIdx, sectionItem ->
                sectionItem.slots.forEachIndexed { slIdx, slotItem ->
                    slotItem.isExpanded = (sIdx == section && slIdx == slot)
                }
            }

        }
        // This runs after any adapter swap, so the selection lands on the adapter now attached. In
        // the multi-provider list, the isExpanded flags set above are true only for the tapped
        // section-and-slot pair.
        updateAdapterSelection(section, slot)
    }

    /**
     * Dispatches on the attached adapter's type and clears its error along with the new selection;
     * an adapter of any other type is left untouched.
     */
    private fun updateAdapterSelection(selectedSection: Int, selectedSlot: Int) {
        val adapter = binding.rvTimeSection.adapter
        when (adapter) {
            is SpecificProviderTimeSectionAdapter -> {
                adapter.updateSelection(selectedSection, selectedSlot)
                adapter.updateError(false)
            }

            is MultiProviderTimeSectionAdapter -> {
                adapter.updateSelection(
                    selectedSection, selectedSlot
                )
                adapter.updateError(false) // Clear error on new selection
            }

            is TimeSectionAdapter -> {
                adapter.updateSelection(selectedSection, selectedSlot)
                adapter.updateError(false) // Clear error on new selection
            }
        }
    }

    /**
     * Public so the day containers can clear slot errors after a date tap; it dispatches on type
     * the same way as updateAdapterSelection.
     */
    fun updateAdapterError(hasError: Boolean) {
        val adapter = binding.rvTimeSection.adapter
        when (adapter) {
            is SpecificProviderTimeSectionAdapter -> {
                adapter.updateError(hasError)
            }

            is MultiProviderTimeSectionAdapter -> {
                adapter.updateError(hasError)
            }

            is TimeSectionAdapter -> {
                adapter.updateError(hasError)
            }
        }
    }

    fun updateNoAvailableState() {
        // A Wednesday selection swaps the slot list for the no-availability panel and offers a
        // date two days later, so a Wednesday points to that week's Friday.
        if (selectedDate?.dayOfWeek == DayOfWeek.WEDNESDAY) {
            binding.rvTimeSection.visibility = View.GONE
            binding.llNoAvailableTimes.visibility = View.VISIBLE
            val formattedSelected = selectedDate?.format(DateTimeFormatter.ofPattern("EEEE, MMMM dd"))
            binding.tvNoAvailableDesc.text =
                "We couldn't find any open times that fit your selected services or provider preferences on $formattedSelected."

            val nextDate = selectedDate?.plusDays(2)
            binding.tvNextAvailable.text =
                "The next available date is ${nextDate?.format(dateFormatter)}."

            // The listener is replaced on every call, so the button always jumps from the latest
            // date this panel was shown for.
            binding.btnJumpToNext.setOnClickListener {
                selectedDate = nextDate
                isErrorState = false
                binding.llWarningBox.visibility = View.GONE
                // When weekView is true the grid is on screen, so only the grid is redrawn;
                // otherwise the strip scrolls to the new date first. The non-null assertion holds
                // because nextDate comes from a non-null selectedDate in this branch.
                if (weekView) {
                    binding.calendarView.notifyCalendarChanged()
                } else {
                    binding.weekCalendarView.scrollToDate(selectedDate!!)
                    binding.weekCalendarView.notifyCalendarChanged()
                }
                // Running the check again brings the slot list back, unless the new date is also a
                // Wednesday.
                updateNoAvailableState() // This will refresh the UI based on the new selected date
            }
        } else {
            binding.rvTimeSection.visibility = View.VISIBLE
            binding.llNoAvailableTimes.visibility = View.GONE
        }
    }

    /**
     * Wires the back, next, filter, clear-filter and view-toggle buttons. Both forward moves
     * replace fragment_container and push onto the "booking" back stack.
     */
    private fun clickListeners() {
        binding.apply {
            ivBack.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }

            btnNext.setOnClickListener {
                // Only a chosen section and slot open the review screen; the date itself is not
                // checked here.
                if (selectedTimeSection != -1 && selectedTimeSlot != -1) {
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.fragment_container, ReviewFragment())
                        ?.addToBackStack("booking")?.commit()
                } else {
                    // On the error path, both calendars are fully redrawn so their binders paint
                    // unselected days with the red outline.
                    isErrorState = true
                    binding.llWarningBox.visibility = View.VISIBLE
                    updateAdapterError(true)
                    binding.weekCalendarView.notifyCalendarChanged()
                    binding.calendarView.notifyCalendarChanged()
                }
            }
            ivFilter.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, FilterFragment())
                    ?.addToBackStack("booking")
                    ?.commit()
            }
            tvClearFilter.setOnClickListener {
                // Only the filter UI on this screen is reset; nothing is sent back to the filter
                // screen.
                binding.vFilterBadge.visibility = View.GONE
                binding.ivFilter.setBackgroundDrawable(null)
                binding.tvClearFilter.visibility = View.GONE
            }
            // Toggles between the week strip and the month grid. Each toggle resets the filter UI
            // and sets selectedDate to today, then rebuilds the view now shown.
            ivCalendar.setOnClickListener {
                binding.vFilterBadge.visibility = View.GONE
                binding.ivFilter.setBackgroundDrawable(null)
                binding.tvClearFilter.visibility = View.GONE

                if (weekView){
                    weekView = false
                    binding.ivCalendar.setImageResource(R.drawable.ic_calendar_month)
                    binding.weekCalendarView.visibility = View.VISIBLE
                    binding.calendarView.visibility = View.GONE
                    binding.llArrows.visibility = View.GONE
                    // Each toggle forgets the picked date, but the chosen slot indices are kept.
                    selectedDate = LocalDate.now()
                    weekCalendarSetup()
                }else{
                    weekView = true
                    binding.ivCalendar.setImageResource(R.drawable.ic_calendar_week)
                    binding.weekCalendarView.visibility = View.GONE
                    binding.calendarView.visibility = View.VISIBLE
                    binding.llArrows.visibility = View.VISIBLE
                    selectedDate = LocalDate.now()
                    calendarSetup()
                }
                updateNoAvailableState()
            }
        }
    }

    /**
     * Builds the week strip starting today. The binder paints each cell by priority: selectedDate
     * first, then today, then isErrorState.
     */
    private fun weekCalendarSetup() {
        val today = LocalDate.now()
        // The strip's last date is today plus ten days.
        val endDate = today.plusDays(10)
        val firstDayOfWeek = firstDayOfWeekFromLocale()
        binding.weekCalendarView.dayBinder = object : WeekDayBinder<WeekDayViewContainer> {
            override fun create(view: View) = WeekDayViewContainer(this@SelectDateTimeFragment, view)
            override fun bind(container: WeekDayViewContainer, data: WeekDay) {
                // The day label is the short weekday name in the default locale, such as "Mon" in
                // English. The date label is the day of the month.
                val dayFormatter = DateTimeFormatter.ofPattern("EEE")
                container.tvDay.text = data.date.format(dayFormatter)
                container.tvDate.text = data.date.dayOfMonth.toString()
                // The container's click handler reads this as the tapped date.
                container.boundDate = data.date

                when (data.date) {
                    // The selected date is matched first, so when today is selected it is drawn
                    // blue rather than with today's highlight.
                    selectedDate -> {
                        container.tvDate.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.white)
                        )
                        container.tvDay.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.white)
                        )
                        container.llDayDate.setBackgroundResource(R.drawable.bg_button_blue)
                    }

                    LocalDate.now() -> {
                        // An unselected today keeps its own highlight unless the error state is
                        // on.
                        if (isErrorState && selectedDate != LocalDate.now()) {
                            container.llDayDate.setBackgroundResource(R.drawable.bg_red_line)
                        } else {
                            container.llDayDate.setBackgroundResource(R.drawable.bg_card_selected)
                        }
                        container.tvDay.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        container.tvDate.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                    }

                    else -> {
                        container.tvDay.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        container.tvDate.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        // Every other unselected day shows the red outline while isErrorState is
                        // set.
                        if (isErrorState) {
                            container.llDayDate.setBackgroundResource(R.drawable.bg_red_line)
                        } else {
                            container.llDayDate.setBackgroundResource(R.drawable.card_bg)
                        }
                    }
                }
            }
        }
        // Weeks start on today's weekday, so the first page begins exactly on today and no earlier
        // date appears.
        binding.weekCalendarView.setup(today, endDate, today.dayOfWeek)

        // selectedDate must be non-null here; onViewCreated and the ivCalendar toggle both set it
        // before calling this.
        binding.weekCalendarView.scrollToWeek(selectedDate!!)
        // The title follows the first date of the visible week, so a week that crosses a month
        // boundary shows the earlier month.
        binding.weekCalendarView.weekScrollListener = { week ->
            val firstDayOfWeek = week.days.first().date
            val monthYearText = monthFullFormatter.format(firstDayOfWeek) + " " + firstDayOfWeek.year
            binding.tvDate.text = monthYearText
        }
    }

    /**
     * Builds the month grid from the current month through ten months past the selected month. It
     * also sets up the header legend, the scroll title and the arrow buttons.
     */
    private fun calendarSetup() {
        val daysOfWeek = daysOfWeekFromLocale()

        val formatterYear = DateTimeFormatter.ofPattern("yyyy")
        // Year and month are read by formatting selectedDate and parsing the text back, so a date
        // in month 3 gives a YearMonth of that year and month 3. selectedDate must be non-null
        // here.
        val year: Int = formatterYear.format(selectedDate).toInt()

        val formatterMonth= DateTimeFormatter.ofPattern("MM")
        val month = formatterMonth.format(selectedDate).toInt()
        var currentMonth = YearMonth.of(year, month)

        val calendarView = binding.calendarView
        binding.tvDate.text = monthYearFormatter.format(currentMonth)


        // The range starts at the current month, so earlier months are outside the grid; past days
        // in this month are greyed by the binder.
        val startMonth = YearMonth.now()
        val endMonth = currentMonth.plusMonths(10L)
        // The first column is the default locale's first weekday, which matches the legend order.
        calendarView.setup(startMonth, endMonth, daysOfWeek.first())


        calendarView.scrollToMonth(currentMonth)
        binding.calendarView.findFirstVisibleMonth()


        binding.calendarView.dayBinder = object : MonthDayBinder<CalendarDayViewContainer> {
            override fun create(view: View) = CalendarDayViewContainer(this@SelectDateTimeFragment, view)
            override fun bind(container: CalendarDayViewContainer, data: CalendarDay) {
                // The container's click handler reads the position and date from this.
                container.day = data
                container.calendarBinding.tvDay.text = data.date.dayOfMonth.toString()
                container.calendarBinding.tvDay.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.app_grey)
                )

                val today = LocalDate.now()
                // Days belonging to neighbouring months are hidden, which leaves blank cells.
                if (data.position == DayPosition.MonthDate) {
                    container.calendarBinding.tvDay.visibility = View.VISIBLE
                    when {
                        // Past dates are tested before the selected date, so a past selectedDate
                        // would show greyed rather than blue. Past days never get the red outline.
                        data.date < today -> {
                            container.calendarBinding.tvDay.setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.app_grey)
                            )
                            container.calendarBinding.tvDay.alpha = 0.4f
                            container.calendarBinding.tvDay.setBackgroundResource(0)
                        }

                        data.date == selectedDate -> {
                            container.calendarBinding.tvDay.alpha = 1f
                            container.calendarBinding.tvDay.setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.white)
                            )
                            container.calendarBinding.tvDay.setBackgroundResource(R.drawable.bg_button_blue)
                        }

                        else -> {
                            container.calendarBinding.tvDay.alpha = 1f
                            container.calendarBinding.tvDay.setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.black)
                            )
                            // In the error state, every unselected day from today onward is
                            // outlined in red.
                            if (isErrorState) {
                                container.calendarBinding.tvDay.setBackgroundResource(R.drawable.bg_red_line)
                            } else {
                                container.calendarBinding.tvDay.setBackgroundResource(0)
                            }
                        }
                    }
                } else {
                    container.calendarBinding.tvDay.visibility = View.GONE
                }
            }
        }


        // Scroll listener to update Month title
        binding.calendarView.monthScrollListener = { calendarMonth ->
            var monthYearText = monthFullFormatter.format(calendarMonth.yearMonth)
            monthYearText = monthYearText + " " + calendarMonth.yearMonth.year
            binding.tvDate.text = monthYearText
            currentMonth = calendarMonth.yearMonth
        }

        // Headers are recycled, so a non-null legend tag marks labels that are already set. Labels
        // are read from daysOfWeek by child index, so the legend may hold at most seven TextView
        // children.
        binding.calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<CalendarMonthViewContainer> {
                override fun create(view: View) = CalendarMonthViewContainer(view)

                override fun bind(container: CalendarMonthViewContainer, data: CalendarMonth) {
                    // Setup each header day text if we have not done that already.
                    if (container.legendLayout.tag == null) {
                        container.legendLayout.tag = data.yearMonth
                        // Each label is the short English name, lower-cased and then capitalised:
                        // MONDAY gives "Mon", then "mon", then "Mon".
                        container.legendLayout.children.map { it as TextView }.forEachIndexed { index, tv ->
                            tv.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                                .lowercase(Locale.ENGLISH)
                                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        }
                        data.yearMonth
                    }
                }
            }

        // The arrows step from the first visible month, not from currentMonth. When no month is
        // visible, a tap does nothing.
        binding.ivArrowFor.setOnClickListener {
            val visibleMonth = binding.calendarView.findFirstVisibleMonth()
            if (visibleMonth != null) {
                binding.calendarView.smoothScrollToMonth(visibleMonth.yearMonth.next)
            }
        }

        binding.ivArrowBack.setOnClickListener {
            val visibleMonth = binding.calendarView.findFirstVisibleMonth()
            if (visibleMonth != null) {
                // Get the previous month from the current visible month
                val previousMonth = visibleMonth.yearMonth.previous
                binding.calendarView.smoothScrollToMonth(previousMonth)
            }
        }
    }

    /**
     * Returns all seven days rotated so the default locale's first weekday comes first.
     * DayOfWeek.values() starts at MONDAY, so a Monday-first locale needs no rotation.
     */
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // For a Sunday-first locale, ordinal 6, rhs is [SUNDAY] and lhs is MONDAY through
            // SATURDAY, giving SUNDAY, MONDAY, …, SATURDAY.
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = rhs + lhs
        }
        return daysOfWeek
    }

}
