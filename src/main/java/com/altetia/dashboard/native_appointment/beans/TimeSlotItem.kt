/*
 * Defines a fixed top-level list of two labelled time sections, each holding half-hourly
 * TimeSlotDetailed entries for one provider at one price.
 */
package com.altetia.dashboard.native_appointment.beans

/**
 * Built once as a read-only list. Morning has six slots from 9:00 AM to 11:30 AM and afternoon has
 * five from 12:00 PM to 2:00 PM, all as preformatted strings, so nothing here parses times or
 * amounts.
 */
val sectionList = listOf(
    TimeSection(
        "Morning",
        listOf(
            TimeSlotDetailed("9:00 AM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("9:30 AM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("10:00 AM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("10:30 AM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("11:00 AM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("11:30 AM", "Taylor Brooks", "$30.00")
        )
    ),
    TimeSection(
        "Afternoon",
        listOf(
            TimeSlotDetailed("12:00 PM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("12:30 PM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("1:00 PM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("1:30 PM", "Taylor Brooks", "$30.00"),
            TimeSlotDetailed("2:00 PM", "Taylor Brooks", "$30.00")
        )
    )
)
