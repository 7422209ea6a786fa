/*
 * Carries a business's branding settings (colors, logo and image strings, a custom message with
 * its font styling, and home and login screen options) as a plain data holder that Gson fills from
 * or writes to JSON by the key in each @SerializedName. Every field is a reference type with no
 * initializer, so any key absent from the JSON leaves its field null, and each getter returns that
 * stored reference unchanged. The class does no validation or conversion: colors, images and type
 * codes stay exactly as the JSON supplied them. It implements Serializable so an instance can also
 * pass through Java serialization.
 */
package com.altetia.userAction.brandingNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessBrandingBeanJava implements Serializable {
	/**
	 * Fixed version stamp for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException, so leave it as is unless stored
	 * instances may be discarded.
	 */
	private static final long serialVersionUID = 2011693790483652509L;

	@SerializedName("accentColor")
	@Expose
	private String accentColor;
	@SerializedName("accentTextColor")
	@Expose
	private String accentTextColor;
	@SerializedName("businessLogo")
	@Expose
	private String businessLogo;
	@SerializedName("buttonColor")
	@Expose
	private String buttonColor;
	@SerializedName("buttonTextColor")
	@Expose
	private String buttonTextColor;
	@SerializedName("customMessage")
	@Expose
	private String customMessage;
	/**
	 * The three font-style flags are boxed Booleans, so a missing key gives null rather than
	 * false; unboxing a getter result directly in an if or into a boolean variable would then
	 * throw NullPointerException.
	 */
	@SerializedName("customMessageFontBold")
	@Expose
	private Boolean customMessageFontBold;
	@SerializedName("customMessageFontItalic")
	@Expose
	private Boolean customMessageFontItalic;
	@SerializedName("customMessageFontUnderlined")
	@Expose
	private Boolean customMessageFontUnderlined;
	@SerializedName("customMessageTextColor")
	@Expose
	private String customMessageTextColor;
	@SerializedName("homeScreenImage")
	@Expose
	private String homeScreenImage;
	/**
	 * Stored as the raw Integer from JSON; this class gives its values no meaning and does not
	 * check their range.
	 */
	@SerializedName("homeScreenType")
	@Expose
	private Integer homeScreenType;
	/**
	 * The key is "isEnabled" and the accessors are getIsEnabled and setIsEnabled; Gson reads and
	 * writes the field directly, so the accessor names do not affect the JSON.
	 */
	@SerializedName("isEnabled")
	@Expose
	private Boolean isEnabled;
	@SerializedName("loginScreenBackgroundEndColor")
	@Expose
	private String loginScreenBackgroundEndColor;
	@SerializedName("loginScreenBackgroundImage")
	@Expose
	private String loginScreenBackgroundImage;
	@SerializedName("loginScreenBackgroundStartColor")
	@Expose
	private String loginScreenBackgroundStartColor;
	/**
	 * Like homeScreenType, a raw Integer taken from JSON as is, and null when the key is absent.
	 */
	@SerializedName("loginScreenBackgroundType")
	@Expose
	private Integer loginScreenBackgroundType;
	@SerializedName("customMessageFontFamily")
	@Expose
	private String customMessageFontFamily;
	/**
	 * homeScreenStartColor and homeScreenEndColor have getters but no setters in this class, so
	 * they only take values through deserialization, which writes the field directly.
	 */
	@SerializedName("homeScreenStartColor")
	@Expose
	private String homeScreenStartColor;
	@SerializedName("homeScreenEndColor")
	@Expose
	private String homeScreenEndColor;
	
	
	
	
	/**
	* 
	* @return
	* The accentColor
	*/
	public String getAccentColor() {
	return accentColor;
	}
	
	/**
	* 
	* @param accentColor
	* The accentColor
	*/
	public void setAccentColor(String accentColor) {
	this.accentColor = accentColor;
	}
	
	/**
	* 
	* @return
	* The accentTextColor
	*/
	public String getAccentTextColor() {
	return accentTextColor;
	}
	
	/**
	* 
	* @param accentTextColor
	* The accentTextColor
	*/
	public void setAccentTextColor(String accentTextColor) {
	this.accentTextColor = accentTextColor;
	}
	
	/**
	* 
	* @return
	* The businessLogo
	*/
	public String getBusinessLogo() {
	return businessLogo;
	}
	
	/**
	* 
	* @param businessLogo
	* The businessLogo
	*/
	public void setBusinessLogo(String businessLogo) {
	this.businessLogo = businessLogo;
	}
	
	/**
	* 
	* @return
	* The buttonColor
	*/
	public String getButtonColor() {
	return buttonColor;
	}
	
	/**
	* 
	* @param buttonColor
	* The buttonColor
	*/
	public void setButtonColor(String buttonColor) {
	this.buttonColor = buttonColor;
	}
	
	/**
	* 
	* @return
	* The buttonTextColor
	*/
	public String getButtonTextColor() {
	return buttonTextColor;
	}
	
	/**
	* 
	* @param buttonTextColor
	* The buttonTextColor
	*/
	public void setButtonTextColor(String buttonTextColor) {
	this.buttonTextColor = buttonTextColor;
	}
	
	/**
	* 
	* @return
	* The customMessage
	*/
	public String getCustomMessage() {
	return customMessage;
	}
	
	/**
	* 
	* @param customMessage
	* The customMessage
	*/
	public void setCustomMessage(String customMessage) {
	this.customMessage = customMessage;
	}
	
	/**
	* 
	* @return
	* The customMessageFontBold
	*/
	public Boolean getCustomMessageFontBold() {
	// Returns null, not false, when the key was absent; callers that need a plain boolean can use
	// Boolean.TRUE.equals on the result.
	return customMessageFontBold;
	}
	
	/**
	* 
	* @param customMessageFontBold
	* The customMessageFontBold
	*/
	public void setCustomMessageFontBold(Boolean customMessageFontBold) {
	this.customMessageFontBold = customMessageFontBold;
	}
	
	/**
	* 
	* @return
	* The customMessageFontItalic
	*/
	public Boolean getCustomMessageFontItalic() {
	return customMessageFontItalic;
	}
	
	/**
	* 
	* @param customMessageFontItalic
	* The customMessageFontItalic
	*/
	public void setCustomMessageFontItalic(Boolean customMessageFontItalic) {
	this.customMessageFontItalic = customMessageFontItalic;
	}
	
	/**
	* 
	* @return
	* The customMessageFontUnderlined
	*/
	public Boolean getCustomMessageFontUnderlined() {
	return customMessageFontUnderlined;
	}
	
	/**
	* 
	* @param customMessageFontUnderlined
	* The customMessageFontUnderlined
	*/
	public void setCustomMessageFontUnderlined(Boolean customMessageFontUnderlined) {
	this.customMessageFontUnderlined = customMessageFontUnderlined;
	}
	
	/**
	* 
	* @return
	* The customMessageTextColor
	*/
	public String getCustomMessageTextColor() {
	return customMessageTextColor;
	}
	
	/**
	* 
	* @param customMessageTextColor
	* The customMessageTextColor
	*/
	public void setCustomMessageTextColor(String customMessageTextColor) {
	this.customMessageTextColor = customMessageTextColor;
	}
	
	/**
	* 
	* @return
	* The homeScreenImage
	*/
	public String getHomeScreenImage() {
	return homeScreenImage;
	}
	
	/**
	* 
	* @return
	* The homeScreenStartColor
	*/
	public String getHomeScreenStartColor() {
		return homeScreenStartColor;
	}
	
	/**
	* 
	* @return
	* The homeScreenEndColor
	*/
	public String getHomeScreenEndColor() {
		return homeScreenEndColor;
	}
	
	
	/**
	* 
	* @param homeScreenImage
	* The homeScreenImage
	*/
	public void setHomeScreenImage(String homeScreenImage) {
	this.homeScreenImage = homeScreenImage;
	}
	
	/**
	 * 
	 * @return
	 * The customMessageFontFamily
	 */
	public String getCustomMessageFontFamily() {
		// Returns the font family string exactly as supplied; no fallback font is chosen here when
		// it is null.
		return customMessageFontFamily;
	}

	/**
	 * 
	 * @param customMessageFontFamily
	 * The customMessageFontFamily
	 */
	public void setCustomMessageFontFamily(String customMessageFontFamily) {
		this.customMessageFontFamily = customMessageFontFamily;
	}
	
	
	/**
	* 
	* @return
	* The homeScreenType
	*/
	public Integer getHomeScreenType() {
	return homeScreenType;
	}
	
	/**
	* 
	* @param homeScreenType
	* The homeScreenType
	*/
	public void setHomeScreenType(Integer homeScreenType) {
	this.homeScreenType = homeScreenType;
	}
	
	/**
	* 
	* @return
	* The isEnabled
	*/
	public Boolean getIsEnabled() {
	// Returns null when the JSON had no isEnabled key, so check for null before treating it as
	// true or false.
	return isEnabled;
	}
	
	/**
	* 
	* @param isEnabled
	* The isEnabled
	*/
	public void setIsEnabled(Boolean isEnabled) {
	this.isEnabled = isEnabled;
	}
	
	/**
	* 
	* @return
	* The loginScreenBackgroundEndColor
	*/
	public String getLoginScreenBackgroundEndColor() {
	return loginScreenBackgroundEndColor;
	}
	
	/**
	* 
	* @param loginScreenBackgroundEndColor
	* The loginScreenBackgroundEndColor
	*/
	public void setLoginScreenBackgroundEndColor(String loginScreenBackgroundEndColor) {
	this.loginScreenBackgroundEndColor = loginScreenBackgroundEndColor;
	}
	
	/**
	* 
	* @return
	* The loginScreenBackgroundImage
	*/
	public String getLoginScreenBackgroundImage() {
	return loginScreenBackgroundImage;
	}
	
	/**
	* 
	* @param loginScreenBackgroundImage
	* The loginScreenBackgroundImage
	*/
	public void setLoginScreenBackgroundImage(String loginScreenBackgroundImage) {
	this.loginScreenBackgroundImage = loginScreenBackgroundImage;
	}
	
	/**
	* 
	* @return
	* The loginScreenBackgroundStartColor
	*/
	public String getLoginScreenBackgroundStartColor() {
	return loginScreenBackgroundStartColor;
	}
	
	/**
	* 
	* @param loginScreenBackgroundStartColor
	* The loginScreenBackgroundStartColor
	*/
	public void setLoginScreenBackgroundStartColor(String loginScreenBackgroundStartColor) {
	this.loginScreenBackgroundStartColor = loginScreenBackgroundStartColor;
	}
	
	/**
	* 
	* @return
	* The loginScreenBackgroundType
	*/
	public Integer getLoginScreenBackgroundType() {
	return loginScreenBackgroundType;
	}
	
	/**
	* 
	* @param loginScreenBackgroundType
	* The loginScreenBackgroundType
	*/
	public void setLoginScreenBackgroundType(Integer loginScreenBackgroundType) {
	this.loginScreenBackgroundType = loginScreenBackgroundType;
	}

}
