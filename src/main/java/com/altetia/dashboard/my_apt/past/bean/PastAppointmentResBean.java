/*
 * Holds one past sale line for a client, filled from JSON by Gson using the key named in each
 * field's @SerializedName. Every getter works from the single transactionDate string. Each one
 * passes it through DateTimeConvertor.convertDateTime, parses the result with a
 * yyyy-MM-dd'T'HH:mm:ss pattern, and then either reformats it for display or returns epoch
 * milliseconds. The getters share no state beyond that field and need no call order. Each falls
 * back to an empty string, or 0, when any exception is thrown.
 */
package com.altetia.dashboard.my_apt.past.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.altetia.others.DateTimeConvertor;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PastAppointmentResBean implements Serializable {

    /**
     * Every field is a boxed type, so a key missing from the JSON leaves it null, and callers must
     * check before unboxing it into a primitive.
     */
    @SerializedName("clientMembershipBillStatusEnum")
    @Expose
    public Integer clientMembershipBillStatusEnum;
    @SerializedName("client_TId")
    @Expose
    public String clientTId;
    @SerializedName("displayName")
    @Expose
    public String displayName;
    @SerializedName("drawerId")
    @Expose
    public String drawerId;
    @SerializedName("employeeCode")
    @Expose
    public String employeeCode;
    @SerializedName("employeeEntityType")
    @Expose
    public Integer employeeEntityType;
    @SerializedName("employeeFirstName")
    @Expose
    public String employeeFirstName;
    @SerializedName("employeeId")
    @Expose
    public String employeeId;
    @SerializedName("employeeLastName")
    @Expose
    public String employeeLastName;
    @SerializedName("employeeNickName")
    @Expose
    public String employeeNickName;
    @SerializedName("entityVersion")
    @Expose
    public Integer entityVersion;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("homeLocationId")
    @Expose
    public Integer homeLocationId;
    @SerializedName("isEgift")
    @Expose
    public Boolean isEgift;
    @SerializedName("isLocalTransaction")
    @Expose
    public Boolean isLocalTransaction;
    @SerializedName("isRebooked")
    @Expose
    public Boolean isRebooked;
    @SerializedName("isRefund")
    @Expose
    public Boolean isRefund;
    @SerializedName("itemDisplayName")
    @Expose
    public String itemDisplayName;
    @SerializedName("itemId")
    @Expose
    public String itemId;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("locationId")
    @Expose
    public Integer locationId;
    @SerializedName("objectCreationType")
    @Expose
    public Integer objectCreationType;
    @SerializedName("objectState")
    @Expose
    public Integer objectState;
    @SerializedName("quantity")
    @Expose
    public Integer quantity;
    /**
     * Kept as the raw JSON text; none of the getters below parse it, since they all read
     * transactionDate instead.
     */
    @SerializedName("saleDate")
    @Expose
    public String saleDate;
    @SerializedName("saleId")
    @Expose
    public String saleId;
    @SerializedName("saleLineId")
    @Expose
    public String saleLineId;
    @SerializedName("saleLineType")
    @Expose
    public Integer saleLineType;
    @SerializedName("saleState")
    @Expose
    public Integer saleState;
    @SerializedName("serviceCatDisplayName")
    @Expose
    public String serviceCatDisplayName;
    @SerializedName("serviceCatId")
    @Expose
    public String serviceCatId;
    @SerializedName("serviceIsPrivate")
    @Expose
    public Boolean serviceIsPrivate;
    @SerializedName("storeName")
    @Expose
    public String storeName;
    /**
     * The monetary totals arrive as JSON numbers and are held as Double, so they carry binary
     * floating-point rounding; each is null when its key is absent.
     */
    @SerializedName("totalCharge")
    @Expose
    public Double totalCharge;
    @SerializedName("totalPrice")
    @Expose
    public Double totalPrice;
    @SerializedName("totalTax")
    @Expose
    public Double totalTax;
    @SerializedName("totalTaxIncluded")
    @Expose
    public Double totalTaxIncluded;
    /**
     * Source for every date getter below. Each one runs it through
     * DateTimeConvertor.convertDateTime first and needs the result to begin with
     * yyyy-MM-dd'T'HH:mm:ss; any fractional seconds after that are ignored.
     */
    @SerializedName("transactionDate")
    @Expose
    public String transactionDate;
    @SerializedName("transactionGuid")
    @Expose
    public String transactionGuid;
    @SerializedName("transactionNumber")
    @Expose
    public String transactionNumber;
    @SerializedName("userDisplayName")
    @Expose
    public String userDisplayName;
    @SerializedName("userTDisplayName")
    @Expose
    public String userTDisplayName;


    /**
     * Formats the transaction date as the full month name followed by the four-digit year, with
     * the month name taken from the default locale. Each call also prints a separator and the
     * result to standard output. Yields an empty string if conversion or parsing throws.
     */
    public String getMonth() {

        try {

            String new_transactionDate = DateTimeConvertor.convertDateTime(transactionDate);
            // A new SimpleDateFormat is built on every call. The pattern has no zone, so the text
            // is read as local time in the default time zone.
            DateFormat date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = date1.parse(new_transactionDate);
            DateFormat df = new SimpleDateFormat("MMMM yyyy");
            String changedDate = df.format(date);
            System.out.println("----------------------------------------------------------------------------------------------------------------------------------");

            System.out.println("The new month is = " + changedDate);

            return changedDate;

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the full weekday name and the two-digit day of month, so a Tuesday on the 5th gives
     * Tuesday 05. Month and year are dropped, which means the result alone does not identify a
     * day.
     */
    public String getServiceDate() {

        try {

            String new_transactionDate = DateTimeConvertor.convertDateTime(transactionDate);
            DateFormat date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = date1.parse(new_transactionDate);
            DateFormat df = new SimpleDateFormat("EEEE dd");
            String changedDate = df.format(date);
            return changedDate;

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives the two-digit month and two-digit year joined by a slash; the third month of a year
     * ending in 24 gives 03/24. Before parsing, it prints both the raw and the converted
     * transactionDate to standard output.
     */
    public String getPurchaseHistoryDate() {

        try {

            System.out.println("Before TransactionDate" + transactionDate);
            String new_transactionDate = DateTimeConvertor.convertDateTime(transactionDate);

            System.out.println("------------------------------------------------------------------------------------");
            System.out.println("After TransactionDate" + new_transactionDate);
            System.out.println("------------------------------------------------------------------------------------");

            DateFormat date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = date1.parse(new_transactionDate);
            DateFormat df = new SimpleDateFormat("MM/yy");
            return df.format(date);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the month and then the day of month, both two digits, so the 9th of month 11 gives
     * 11/09. There is no year, so entries from different years produce the same text.
     */
    public String getPurchaseHistoryDateMonth(){

        try {
            String new_transactionDate = DateTimeConvertor.convertDateTime(transactionDate);
            DateFormat date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = date1.parse(new_transactionDate);
            DateFormat df = new SimpleDateFormat("MM/dd");
            String changedDate = df.format(date);
            return changedDate;

        } catch (Exception e) {
            return "";
        }


    }


    /**
     * Returns the parsed local time as a number that orders chronologically. It returns 0 when
     * conversion or parsing fails, which places such entries at the epoch itself.
     */
    public Long getPurchaseHistoryLong() {

        try {

            String new_transactionDate = DateTimeConvertor.convertDateTime(transactionDate);
            DateFormat date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date2 = date1.parse(new_transactionDate);
            // getTime counts milliseconds from the epoch in UTC, so the value depends on the
            // default time zone used during parsing.
            long tsLong = date2.getTime();
            return tsLong;

        } catch (Exception e) {
            return 0l;
        }
    }

    /**
     * Gives a 12-hour time with an AM/PM marker: 14:30 becomes 02:30 PM and 00:15 becomes 12:15
     * AM. The marker text comes from the default locale.
     */
    public String getServiceTime() {

        try {

            String new_transactionDate = DateTimeConvertor.convertDateTime(transactionDate);
            DateFormat date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = date1.parse(new_transactionDate);
            DateFormat df = new SimpleDateFormat("hh:mm aa");
            String changedDate = df.format(date);
            return changedDate;

        } catch (Exception e) {
            return "";
        }
    }
}
