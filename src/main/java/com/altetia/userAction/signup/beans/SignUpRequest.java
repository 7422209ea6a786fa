/*
 * Gathers sign-up form data into public fields that Gson maps to the listed JSON keys: names,
 * login and account emails, a password with its confirmation, a birth date as three strings,
 * gender, consent flags and one phone entry. Nothing here validates values or compares the two
 * passwords, and unset Boolean flags stay null rather than false.
 */
package com.altetia.userAction.signup.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

	@SerializedName("accountEmail")
	@Expose
	public String accountEmail;
	@SerializedName("birthDay")
	@Expose
	public String birthDay;
	@SerializedName("birthMonth")
	@Expose
	public String birthMonth;
	@SerializedName("birthYear")
	@Expose
	public String birthYear;
	@SerializedName("confirmPassword")
	@Expose
	public String confirmPassword;
	@SerializedName("firstName")
	@Expose
	public String firstName;
	@SerializedName("gender")
	@Expose
	public String gender;
	@SerializedName("isMarketingEmailEnabled")
	@Expose
	public Boolean isMarketingEmailEnabled;
	@SerializedName("lastName")
	@Expose
	public String lastName;
	@SerializedName("loginEmail")
	@Expose
	public String loginEmail;
	@SerializedName("noSellSharePersonalInfo")
	@Expose
	public Boolean noSellSharePersonalInfo;
	@SerializedName("password")
	@Expose
	public String password;
	@SerializedName("regCallMe")
	@Expose
	public Boolean regCallMe;
	@SerializedName("regTextMe")
	@Expose
	public Boolean regTextMe;
	@SerializedName("terms")
	@Expose
	public Boolean terms;
	@SerializedName("useForTextMarketing")
	@Expose
	public Boolean useForTextMarketing;
	/**
	 * A single PhoneNumbers object despite the plural name, so this JSON key maps to one object,
	 * not an array.
	 */
	@SerializedName("phoneNumbers")
	@Expose
	public PhoneNumbers phoneNumbers;


/**
 * Declared as a non-static inner class, so creating one in code needs an enclosing instance, as in
 * request.new PhoneNumbers().
 */
public class PhoneNumbers {
 
    @SerializedName("countryCode")
    @Expose
    public String countryCode;

    @SerializedName("extension")
    @Expose
    public String extension;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("isPrimary")
    @Expose
    public Boolean isPrimary;

    @SerializedName("number")
    @Expose
    public String number;

    @SerializedName("smsOptInStateEnum")
    @Expose
    public String smsOptInStateEnum;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("useForSMS")
    @Expose
    public String useForSMS;

}
}
