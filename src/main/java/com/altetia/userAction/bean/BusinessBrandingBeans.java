/*
 * Gson-mapped branding response in which a message and success flag wrap a Data object. Data
 * describes login and home screen backgrounds, a styled custom message, accent and button colours
 * and a logo. Every field is boxed, so a key missing from the JSON stays null rather than false or
 * zero, and callers must check before unboxing.
 */
package com.altetia.userAction.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessBrandingBeans implements Serializable {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Non-static inner class marked Serializable, so Java serialization of a Data also writes its
     * enclosing response through the hidden outer reference, which works because the outer class
     * is Serializable too.
     */
    public class Data implements Serializable{

        @SerializedName("isEnabled")
        @Expose
        public Boolean isEnabled;
        /**
         * The Integer type codes and colour Strings are stored exactly as the JSON sends them,
         * unparsed and unchecked, so converting or validating them is left to whoever reads this
         * object.
         */
        @SerializedName("loginScreenBackgroundType")
        @Expose
        public Integer loginScreenBackgroundType;
        @SerializedName("loginScreenBackgroundStartColor")
        @Expose
        public String loginScreenBackgroundStartColor;
        @SerializedName("loginScreenBackgroundEndColor")
        @Expose
        public String loginScreenBackgroundEndColor;
        @SerializedName("homeScreenType")
        @Expose
        public Integer homeScreenType;
        @SerializedName("homeScreenStartColor")
        @Expose
        public String homeScreenStartColor;
        @SerializedName("homeScreenEndColor")
        @Expose
        public String homeScreenEndColor;
        @SerializedName("customMessage")
        @Expose
        public String customMessage;
        @SerializedName("customMessageTextColor")
        @Expose
        public String customMessageTextColor;
        @SerializedName("customMessageFontFamily")
        @Expose
        public String customMessageFontFamily;
        @SerializedName("customMessageFontBold")
        @Expose
        public Boolean customMessageFontBold;
        @SerializedName("customMessageFontItalic")
        @Expose
        public Boolean customMessageFontItalic;
        @SerializedName("customMessageFontUnderlined")
        @Expose
        public Boolean customMessageFontUnderlined;
        @SerializedName("accentColor")
        @Expose
        public String accentColor;
        @SerializedName("accentTextColor")
        @Expose
        public String accentTextColor;
        @SerializedName("buttonColor")
        @Expose
        public String buttonColor;
        @SerializedName("buttonTextColor")
        @Expose
        public String buttonTextColor;
        @SerializedName("businessLogo")
        @Expose
        public String businessLogo;
    }

}
