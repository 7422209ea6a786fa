/*
 * Gson-mapped settings response in which a success flag and message wrap a Data object. Data uses
 * PascalCase keys for feature permissions, social links, logo and screen backgrounds, and custom
 * message and colour styling. Unlike the boxed fields in the other beans, every flag in Data is a
 * primitive boolean, so a key missing from the JSON reads as false and never null.
 */
package com.altetia.userAction.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessSettingsBeans implements Serializable {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Non-static inner class marked Serializable, so Java serialization of a Data also writes its
     * enclosing response through the hidden outer reference.
     */
    public class Data implements Serializable{

        /**
         * Gson matches keys case-sensitively, so this field fills only from AllowOnlineBooking and
         * not from a camelCase allowOnlineBooking key.
         */
        @SerializedName("AllowOnlineBooking")
        @Expose
        public boolean AllowOnlineBooking;

        @SerializedName("BusinessLogoUrl")
        @Expose
        public String BusinessLogoUrl;

        @SerializedName("instagramUrl")
        @Expose
        public String instagramUrl;

        @SerializedName("youtubeUrl")
        @Expose
        public String youtubeUrl;

        @SerializedName("facebookUrl")
        @Expose
        public String facebookUrl;

        @SerializedName("twitterUrl")
        @Expose
        public String twitterUrl;

        @SerializedName("pinterestUrl")
        @Expose
        public String pinterestUrl;


        @SerializedName("CanViewServices")
        @Expose
        public boolean CanViewServices;
        @SerializedName("CanViewEmployeeBios")
        @Expose
        public boolean CanViewEmployeeBios;
        @SerializedName("CanViewFutureAppointments")
        @Expose
        public boolean CanViewFutureAppointments;
        @SerializedName("CanCancelFutureAppointments")
        @Expose
        public boolean CanCancelFutureAppointments;
        @SerializedName("CanSendReceiveMessages")
        @Expose
        public boolean CanSendReceiveMessages;
        @SerializedName("CanPurchaseProducts")
        @Expose
        public boolean CanPurchaseProducts;
        @SerializedName("CanPurchaseEgiftCards")
        @Expose
        public boolean CanPurchaseEgiftCards;
        @SerializedName("CanViewTransactionHistory")
        @Expose
        public boolean CanViewTransactionHistory;


        @SerializedName("DisplayLogo")
        @Expose
        public boolean DisplayLogo;

        /**
         * A String here, unlike the Integer background type codes in the branding bean, so the
         * value is kept as sent whether the JSON holds text or a number.
         */
        @SerializedName("HomeScreenBackgroundType")
        @Expose
        public String HomeScreenBackgroundType;

        @SerializedName("HomeScreenImage")
        @Expose
        public String HomeScreenImage;

        @SerializedName("HomeScreenImageUrl")
        @Expose
        public String HomeScreenImageUrl;

        @SerializedName("CustomMessage")
        @Expose
        public String customMessage;

        @SerializedName("LoginScreenBackgroundType")
        @Expose
        public String LoginScreenBackgroundType;

        @SerializedName("LoginScreenBackgroundImage")
        @Expose
        public String LoginScreenBgImage;

        @SerializedName("LoginScreenBackgroundImageUrl")
        @Expose
        public String LoginScreenBackgroundImageUrl;

        @SerializedName("CustomMessageTextColor")
        @Expose
        public String customMessageColor;

        /**
         * Primitive style flags default to false, so an absent bold or underline key reads as off
         * rather than unknown.
         */
        @SerializedName("CustomMessageFontBold")
        @Expose
        public boolean customMessageFontBold;

        @SerializedName("CustomMessageFontUnderline")
        @Expose
        public boolean customMessageFontUnderline;

        @SerializedName("CustomMessageFontFamily")
        @Expose
        public String CustomMessageFontFamily;

        @SerializedName("CustomMessageBackgroundColor")
        @Expose
        public String CustomMessageBackgroundColor;

        @SerializedName("AccentColor")
        @Expose
        public String AccentColor;

        @SerializedName("AccentTextColor")
        @Expose
        public String AccentTextColor;

        @SerializedName("ButtonColor")
        @Expose
        public String ButtonColor;

        @SerializedName("ButtonTextColor")
        @Expose
        public String ButtonTextColor;

        @SerializedName("BusinessLogo")
        @Expose
        public String BusinessLogo;

    }
}
