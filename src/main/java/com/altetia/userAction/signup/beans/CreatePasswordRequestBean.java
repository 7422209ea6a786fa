/*
 * Carries a password-creation request as public fields that Gson maps to the listed JSON keys: new
 * password, its repeat, reset code, location and tenant ids; nothing here compares the passwords.
 */
package com.altetia.userAction.signup.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePasswordRequestBean {

	@SerializedName("NewPassword")
	@Expose
	public String NewPassword;
	@SerializedName("ResetCode")
	@Expose
	public String ResetCode;
	@SerializedName("VerifyPassword")
	@Expose
	public String VerifyPassword;
	@SerializedName("locationid")
	@Expose
	public String locationid;
	@SerializedName("tenantid")
	@Expose
	public String tenantid;
}
