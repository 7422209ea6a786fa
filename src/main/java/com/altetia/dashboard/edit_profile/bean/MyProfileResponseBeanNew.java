/*
 * Gson fills the public fields from the profile JSON by their serialized names, and nested objects
 * map onto PhoneNumber, NotificationOptions, Points, MeevoFile and File. Every field carries
 * @Expose, so a Gson set to skip unexposed fields still reads and writes them all. A key that is
 * missing from the JSON leaves its field null, so readers test each one before use. Setters exist
 * only for the names, the email and the phone numbers; every other field is assigned directly.
 */
package com.altetia.dashboard.edit_profile.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in client's profile. Read from GET Client and sent back whole to POST Client, which
 * echoes the stored profile. Birthday parts are null when no birthday is set; gender is one of the
 * ids 92, 93, 94 and 2035.
 */
public class MyProfileResponseBeanNew {

    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("emailAddress")
    @Expose
    public String emailAddress;
    @SerializedName("gender")
    @Expose
    public Integer gender;
    /**
     * The day of the month. Together with birthMonth and birthYear it gives the birthday, so 5, 3
     * and 1990 stand for 5 March 1990.
     */
    @SerializedName("birthDay")
    @Expose
    public Integer birthDay;
    /**
     * 1 to 12.
     */
    @SerializedName("birthMonth")
    @Expose
    public Integer birthMonth;
    @SerializedName("birthYear")
    @Expose
    public Integer birthYear;
    /**
     * Null when the JSON has no such list. Each entry's isPrimary marks whether it is the main
     * number.
     */
    @SerializedName("phoneNumbers")
    @Expose
    public List<PhoneNumber> phoneNumbers;
    /**
     * These flags are boxed Booleans, so null means the JSON left the flag out, which is not the
     * same as false.
     */
    @SerializedName("regTextMe")
    @Expose
    public Boolean regTextMe;
    @SerializedName("isMarketingEmailEnabled")
    @Expose
    public Boolean isMarketingEmailEnabled;
    @SerializedName("useForTextMarketing")
    @Expose
    public Boolean useForTextMarketing;
    @SerializedName("noSellSharePersonalInfo")
    @Expose
    public Boolean noSellSharePersonalInfo;
    @SerializedName("notificationOptions")
    @Expose
    public NotificationOptions notificationOptions;
    /**
     * Besides the balance, the photo is reached through points.meevoFile.files and then fileUrl,
     * and any link in that chain may be null.
     */
    @SerializedName("points")
    @Expose
    public Points points;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * Non-static inner class: creating one in code needs an enclosing instance, as in
     * profile.new PhoneNumber().
     */
    public class PhoneNumber {

        @SerializedName("number")
        @Expose
        public String number;
        @SerializedName("countryCode")
        @Expose
        public String countryCode;
        @SerializedName("isPrimary")
        @Expose
        public Boolean isPrimary;
        /**
         * A marketing flag for this one number, separate from the profile-wide
         * useForTextMarketing.
         */
        @SerializedName("useForTextMarketing")
        @Expose
        public Boolean useForTextMarketing;

        public void setNumber(String number) {
            this.number = number;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setIsPrimary(Boolean isPrimary) {
            this.isPrimary = isPrimary;
        }
    }

    /**
     * Only the SMS switch is mapped, and Gson ignores any other keys in this JSON object.
     */
    public static class NotificationOptions {

        @SerializedName("isSMSEnabled")
        @Expose
        public Boolean isSMSEnabled;
    }

    /**
     * The client's loyalty balance; meevoFile also carries the client's photo.
     */
    public static class Points {

        @SerializedName("remainingPoints")
        @Expose
        public Integer remainingPoints;
        /**
         * A Double, so a money balance keeps its fraction, for example 12.5.
         */
        @SerializedName("remainingAmount")
        @Expose
        public Double remainingAmount;
        @SerializedName("meevoFile")
        @Expose
        public MeevoFile meevoFile;
    }

    public static class MeevoFile {

        @SerializedName("files")
        @Expose
        public List<File> files;
    }

    public static class File {

        @SerializedName("fileUrl")
        @Expose
        public String fileUrl;
    }
}
