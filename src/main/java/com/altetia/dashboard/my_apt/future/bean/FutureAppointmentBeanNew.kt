/*
 * Holds one appointment record whose constructor fields Gson fills from the JSON keys named in
 * @SerializedName, and turns its startDateTime into epoch milliseconds or display strings. Each
 * date method passes startDateTime through DateTimeConvertor.convertDateTime, parses the result
 * with the pattern yyyy-MM-dd'T'HH:mm:ss and reformats the Date with a method-specific pattern.
 * Failures are caught and give back the method's default of 0 or an empty string, except where
 * noted below. The methods keep no state between calls and read only the constructor fields, so
 * they can be called in any order and any number of times.
 */
package com.altetia.dashboard.my_apt.future.bean

import android.content.Context
import android.util.Log
import com.google.gson.annotations.SerializedName
import com.altetia.others.DateTimeConvertor
import com.altetia.others.UKDateFormat
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Being a data class, equals, hashCode and copy cover every constructor parameter, including the
 * mutable isChecked and requiredAppointment, so changing either after an instance is placed in a
 * HashSet or used as a HashMap key makes it unfindable there; Serializable also requires every
 * field type to stay serializable.
 */
data class FutureAppointmentBeanNew(

    @SerializedName("allowGenderPreference")
    val allowGenderPreference: String?,

    @SerializedName("appointmentId")
    val appointmentId: String,

    @SerializedName("locationId")
    val locationId: Int,

    @SerializedName("tenantId")
    val tenantId: Int,

    @SerializedName("bookingMethod")
    val bookingMethod: Int?,

    @SerializedName("bookingType")
    val bookingType: Int?,

    @SerializedName("canPerformCheckin")
    val canPerformCheckin: Boolean?,

    @SerializedName("canPerformCheckout")
    val canPerformCheckout: Boolean?,

    @SerializedName("canPerformEdit")
    val canPerformEdit: Boolean?,

    @SerializedName("canPerformDelete")
    val canPerformDelete: Boolean?,

    @SerializedName("clientId")
    val clientId: String?,

    @SerializedName("clientType")
    val clientType: Int?,

    @SerializedName("employeeId")
    val employeeId: String?,

    @SerializedName("employeeType")
    val employeeType: Int?,

    @SerializedName("finalState")
    val finalState: Int?,

    @SerializedName("finalStateDisplayValue")
    val finalStateDisplayValue: String?,

    @SerializedName("genderPreference")
    val genderPreference: Int?,

    @SerializedName("hasCheckedInSiblings")
    val hasCheckedInSiblings: Boolean?,

    @SerializedName("id")
    val id: String,

    @SerializedName("isCheckedOut")
    val isCheckedOut: Boolean?,

    @SerializedName("isResourceRequired")
    val isResourceRequired: Boolean?,

    @SerializedName("isEquipmentRequired")
    val isEquipmentRequired: Boolean?,

    @SerializedName("payingClientType")
    val payingClientType: Int?,

    @SerializedName("reBookingType")
    val reBookingType: Int?,

    @SerializedName("startDateTime")
    val startDateTime: String,

    @SerializedName("totalMinutes")
    val totalMinutes: Int?,

    @SerializedName("transitionState")
    val transitionState: Int?,

    @SerializedName("transitionStateDisplayValue")
    val transitionStateDisplayValue: String?,

    @SerializedName("originalTransitionState")
    val originalTransitionState: Int?,
    @SerializedName("appointmentRequestNotifyViaText")
    val appointmentRequestNotifyViaText: Boolean?,
    @SerializedName("appointmentConfirmState")
    val appointmentConfirmState: Int?,
    @SerializedName("hasNote")
    val hasNote: Boolean?,
    @SerializedName("hasClientNote")
    val hasClientNote: Boolean?,
    @SerializedName("isAppointmentToday")
    val isAppointmentToday: Boolean?,
    @SerializedName("isAppointmentInFuture")
    val isAppointmentInFuture: Boolean?,
    @SerializedName("isConfirmed")
    val isConfirmed: Boolean?,
    @SerializedName("noteType")
    val noteType: Int?,
    @SerializedName("payingClientId")
    val payingClientId: String?,
    @SerializedName("serviceId")
    val serviceId: String?,
    @SerializedName("dateCreated")
    val dateCreated: String?,

    @SerializedName("clientFirstName")
    val clientFirstName: String?,
    @SerializedName("clientLastName")
    val clientLastName: String?,
    @SerializedName("clientGender")
    val clientGender: Int?,
    @SerializedName("clientHasMultipleServices")
    val clientHasMultipleServices: Boolean?,
    @SerializedName("isMinor")
    val isMinor: Boolean?,
    @SerializedName("isNewClientForTenant")
    val isNewClientForTenant: Boolean?,
    @SerializedName("isNewClientForBusiness")
    val isNewClientForBusiness: Boolean?,
    @SerializedName("isNewClientForLocation")
    val isNewClientForLocation: Boolean?,
    @SerializedName("isNewClientForEmployee")
    val isNewClientForEmployee: Boolean?,
    @SerializedName("clientIsRestricted")
    val clientIsRestricted: Boolean?,
    @SerializedName("employeePerformsService")
    val employeePerformsService: Boolean?,

    @SerializedName("employeeCode")
    val employeeCode: String?,
    @SerializedName("employeeDisplayName")
    val employeeDisplayName: String?,
    @SerializedName("employeeFirstName")
    val employeeFirstName: String?,
    @SerializedName("employeeGender")
    val employeeGender: Int?,
    @SerializedName("employeeLastName")
    val employeeLastName: String?,
    @SerializedName("employeePriceLevel")
    val employeePriceLevel: Int?,
    @SerializedName("employeeNumber")
    val employeeNumber: String?,
    @SerializedName("employeeNickName")
    val employeeNickName: String?,
    @SerializedName("employeeAllowTips")
    val employeeAllowTips: Boolean?,
    @SerializedName("employeeAllowSales")
    val employeeAllowSales: Boolean?,
    @SerializedName("employeeEntityType")
    val employeeEntityType: Int?,
    @SerializedName("isOwner")
    val isOwner: Boolean?,
    @SerializedName("storeName")
    val storeName: String?,

    @SerializedName("price")
    val price: Double?,
    @SerializedName("serviceChargeAmount")
    val serviceChargeAmount: Double?,

    @SerializedName("serviceDisplayName")
    val serviceDisplayName: String?,
    @SerializedName("serviceAvailableForMale")
    val serviceAvailableForMale: Boolean?,
    @SerializedName("serviceAvailableForFemale")
    val serviceAvailableForFemale: Boolean?,
    @SerializedName("serviceShortcut")
    val serviceShortcut: String?,
    @SerializedName("isAddressRequired")
    val isAddressRequired: Boolean?,
    @SerializedName("isDoubleBookingAllowed")
    val isDoubleBookingAllowed: Boolean?,
    @SerializedName("isSelected")
    val isSelected: Boolean?,

    @SerializedName("hasCheckoutCustomControls")
    val hasCheckoutCustomControls: Boolean?,
    @SerializedName("hasCheckinCustomControls")
    val hasCheckinCustomControls: Boolean?,
    @SerializedName("hasBookingCustomControls")
    val hasBookingCustomControls: Boolean?,
    @SerializedName("doNotAllowStepTimingOverride")
    val doNotAllowStepTimingOverride: Boolean?,
    @SerializedName("doNotAllowTips")
    val doNotAllowTips: Boolean?,
    @SerializedName("appointmentEditorSequenceNumber")
    val appointmentEditorSequenceNumber: Int?,
    @SerializedName("hasDeposit")
    val hasDeposit: Boolean?,
    @SerializedName("depositAmount")
    val depositAmount: Double?,
    @SerializedName("isFeeExempt")
    val isFeeExempt: Boolean?,
    @SerializedName("isEnableIntelliBooking")
    val isEnableIntelliBooking: Boolean?,
    @SerializedName("resourceType")
    val resourceType: Int?,

    @SerializedName("contentType")
    val contentType: String?,

    @SerializedName("isStorageUpdated")
    val isStorageUpdated: Boolean?,

    @SerializedName("notifyViaText")
    val notifyViaText: Boolean?,

    var isChecked: Boolean = false,
    var requiredAppointment: Boolean?


) : Serializable {

    // Gives the start as epoch milliseconds, reading the parsed wall-clock time in the device's
    // default time zone because the parser sets no zone.
    fun getFutureAppDate(): Long {
        var date: Date? = null
        var startdate: Long = 0
        try {
            var dateTime = DateTimeConvertor.convertDateTime(startDateTime)

            // The string must start with the date and time to the second, as in the methods below;
            // parse(String) ignores the trailing fraction digits, and a string that doesn't match
            // throws and ends in the catch.
            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime)

            startdate = date.time

        } catch (e: Exception) {

        }
        // Stays 0 when conversion or parsing threw, so a caller cannot tell a failure from the
        // instant 0.
        return startdate
    }

    // Formats as zero-padded day/month/four-digit year, so the 5th day of the 3rd month gives
    // "05/03/" followed by the year.
    fun getFutureAppDateMonth(): String {
        var date: Date? = null
        var dateStr: String? = null
        try {
            var dateTime = DateTimeConvertor.convertDateTime(startDateTime)

            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime)
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            dateStr = formatter.format(date)

        } catch (e: Exception) {
            // Returns early so that the non-null assertion below is reached only after format has
            // produced a string.
            return ""
        }
        return dateStr!!
    }

    // Gives the full month name in the default locale, then the four-digit year, such as "March"
    // followed by a space and the year.
    fun getMonth(): String {
        var date: Date? = null
        var month = ""
        try {
            var dateTime = DateTimeConvertor.convertDateTime(startDateTime)

            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime)
            val formatter = SimpleDateFormat("MMMM yyyy")
            month = formatter.format(date)


        } catch (e: Exception) {

        }
        return month
    }

    // Splits the date into a zero-padded day, a month name in the default locale and a four-digit
    // year, and lets UKDateFormat.setDate build the final text with the context.
    fun getMonthDateYear(context: Context): String {
        var monthDateYear = ""
        var date: Date? = null
        try {
            var dateTime = DateTimeConvertor.convertDateTime(startDateTime)

            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateTime)
            val day = SimpleDateFormat("dd", Locale.getDefault()).format(date)
            val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
            val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(date)

            monthDateYear = UKDateFormat.setDate(day, month, year, context)

        } catch (e: Exception) {

        }
        // Empty when conversion, parsing or setDate threw.
        return monthDateYear
    }

    // Joins an English weekday name, a comma and a space, and the text that
    // UKDateFormat.formatDateBasedOnDevice builds from a compact date string and the argument 1.
    fun getDayDate(context: Context): String {
        var date: Date? = null
        var dayOfTheWeek: String? = null
        var sDate = ""
        var dayDate = ""
        try {
            var dateTime = DateTimeConvertor.convertDateTime(startDateTime)

            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime)
            // Locale.US keeps the weekday name in English whatever the device language, while the
            // date part below uses the default locale.
            val sdf = SimpleDateFormat("EEEE", Locale.US)
            val sdfDate = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
            dayOfTheWeek = sdf.format(date)
            // The "yyyy-M-d" pattern drops leading zeros, so the 5th day of the 3rd month becomes
            // the year followed by "-3-5".
            sDate = sdfDate.format(date)!!
            dayDate = dayOfTheWeek + ", " + UKDateFormat.formatDateBasedOnDevice(sDate, context, 1)

        } catch (e: Exception) {

        }
        return dayDate
    }

    // Gives the weekday name in the default locale followed by a two-digit day of month, such as
    // "Friday 07".
    fun getServiceDate(): String {
        var date: Date? = null
        var dayOfTheWeek = ""
        try {
            var dateTime = DateTimeConvertor.convertDateTime(startDateTime)


            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime)
            val sdf = SimpleDateFormat("EEEE dd")
            dayOfTheWeek = sdf.format(date)


        } catch (e: Exception) {

        }
        return dayOfTheWeek
    }

    // Gives a 12-hour clock time with an AM/PM marker, so 14:05:00 gives "2:05 PM" and 00:30:00
    // gives "12:30 AM" in an English locale.
    fun getServiceTime(): String {
        var futureDate: Date? = null
        var futureTime = ""

        try {
            val dateTime = DateTimeConvertor.convertDateTime(startDateTime)
            // Writes the converted string to the log at error level on every call.
            Log.e("locationtimezone", "My locationTimeZone bean = $dateTime")
            futureDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime)
            futureTime = SimpleDateFormat("h:mm a").format(futureDate)

        } catch (e: Exception) {

        }
        return futureTime
    }

    // Parsing and formatting both use the default time zone, so the wall-clock time is unchanged
    // and only the layout differs: "T14:05:09" after the date becomes a space and "14:05:09".
    fun getServiceForCheckIn_Out(): String {
        var futureDate: Date? = null
        var futureTime = ""

        try {
            val dateTime = DateTimeConvertor.convertDateTime(startDateTime)
            futureDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime)
            futureTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(futureDate)
        } catch (e: Exception) {

        }
        return futureTime
    }


    // Reads the start time as UTC and formats it in the device's time zone; empty on failure.
    fun convertToCurrentTimeZone(): String {
        // This conversion runs outside the try, so an exception from it reaches the caller instead
        // of producing an empty string.
        val dateTime = DateTimeConvertor.convertDateTime(startDateTime)
        var wishedDate = ""
        try {
            val currentTimeZone = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            // Reading the string as UTC is what makes the later format shift the clock; with the
            // device at UTC+2, 14:05:00 comes out as 16:05:00.
            currentTimeZone.timeZone = TimeZone.getTimeZone("UTC")
            val calendar = currentTimeZone.parse(dateTime)
            val targetTimeZone = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // getCurrentTimeZone returns the default zone's ID, and getTimeZone turns that ID back
            // into the same zone, so the output is in the device's current zone.
            targetTimeZone.timeZone = TimeZone.getTimeZone(getCurrentTimeZone())
            wishedDate = targetTimeZone.format(calendar)


        } catch (e: Exception) {
            // Prints the stack trace and leaves wishedDate empty.
            e.printStackTrace()

        }
        return wishedDate
    }

    // Reads the zone that Calendar.getInstance uses by default, writes its display name to
    // standard output on each call, and returns its ID, such as "Europe/London".
    fun getCurrentTimeZone(): String {
        val tz = Calendar.getInstance().timeZone
        println(tz.displayName)
        return tz.id
    }
}
