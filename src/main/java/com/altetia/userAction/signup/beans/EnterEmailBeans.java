/*
 * Holds a client id, an email address and three Boolean status flags, mapped by Gson to the listed
 * JSON keys; an absent flag stays null, not false.
 */
package com.altetia.userAction.signup.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnterEmailBeans {
	@SerializedName("clientID")
	@Expose
	public String clientID;
	@SerializedName("emailAddress")
	@Expose
	public String emailAddress;
	@SerializedName("isActive")
	@Expose
	public Boolean isActive;
	@SerializedName("isEmailInUse")
	@Expose
	public Boolean isEmailInUse;
	@SerializedName("isPasswordSet")
	@Expose
	public Boolean isPasswordSet;
}
