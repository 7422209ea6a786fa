/*
 * Gson-mapped set of business-level switches and limits: flags for what may be viewed, bought,
 * messaged, checked in for and cancelled, notification toggles, point display flags, two purchase
 * URLs and three timing values. Unlike the sibling beans its fields are private, and other code
 * reaches them through getters and setters that each do a plain read or write with no checks or
 * defaults. Keys are camelCase and Gson matches them case-sensitively, so this class does not read
 * the PascalCase keys of the older settings payload.
 */
package com.altetia.userAction.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization works here because every field is a String, Boolean or Integer, all of which
 * are themselves Serializable.
 */
public class BusinessSettingsBeanNew implements Serializable {
    /**
     * Every Boolean in this class is boxed, so a key missing from the JSON leaves null, which is
     * distinct from false, and an if test on the getter then throws NullPointerException on
     * unboxing.
     */
    @SerializedName("canViewServices")
    @Expose
    private Boolean canViewServices;
    @SerializedName("canViewPackages")
    @Expose
    private Boolean canViewPackages;
    @SerializedName("canViewEmployeeTitles")
    @Expose

    private Boolean canViewEmployeeTitles;

    /**
     * Held as a String though its key ends in Minutes; Gson's String adapter also takes a JSON
     * number here and stores its text, so callers must parse it and handle null or non-numeric
     * text.
     */
    @SerializedName("allowCheckInForAppointmentsWithinMinutes")
    @Expose

    private String allowCheckInForAppointmentsWithinMinutes;
    @SerializedName("allowArrivalNotifications")
    @Expose
    private Boolean allowArrivalNotifications;

    @SerializedName("allowFiveStarReviewNotifications")
    @Expose
    private Boolean allowFiveStarReviewNotifications;

    @SerializedName("allowAppointmentNotifications")
    @Expose
    private Boolean allowAppointmentNotifications;

    @SerializedName("allowSelfPayNotifications")
    @Expose
    private Boolean allowSelfPayNotifications;

    /**
     * Also a String, while cancelFutureAppointmentHoursBefore below is an Integer under a separate
     * key; nothing in this class keeps the two in step, so each holds only what its own key sent.
     */
    @SerializedName("preventCancelFutureAppointmentsWithinHours")
    @Expose
    private String preventCancelFutureAppointmentsWithinHours;

    @SerializedName("showClientPoints")
    @Expose
    private Boolean showClientPoints;
    @SerializedName("showClientPointValue")
    @Expose
    private Boolean showClientPointValue;
    @SerializedName("canViewEmployeeReviews")
    @Expose
    private Boolean canViewEmployeeReviews;
    @SerializedName("canViewEmployeeRatings")
    @Expose
    private Boolean canViewEmployeeRatings;
    @SerializedName("canViewEmployeeBios")
    @Expose
    private Boolean canViewEmployeeBios;
    @SerializedName("canSendReceiveMessages")
    @Expose
    private Boolean canSendReceiveMessages;
    @SerializedName("canPurchaseEgiftCards")
    @Expose
    private Boolean canPurchaseEgiftCards;
    @SerializedName("canPurchaseProducts")
    @Expose
    private Boolean canPurchaseProducts;
    @SerializedName("canViewTransactionHistory")
    @Expose
    private Boolean canViewTransactionHistory;
    @SerializedName("canCheckInForAppointments")
    @Expose
    private Boolean canCheckInForAppointments;
    /**
     * An Integer, so a JSON number is converted on read, a fractional or non-numeric value makes
     * Gson fail the whole parse, and an absent key leaves null.
     */
    @SerializedName("cancelFutureAppointmentHoursBefore")
    @Expose
    private Integer cancelFutureAppointmentHoursBefore;
    @SerializedName("canViewPricesPaid")
    @Expose
    private Boolean canViewPricesPaid;
    @SerializedName("canViewFutureAppointments")
    @Expose
    private Boolean canViewFutureAppointments;
    @SerializedName("canCancelFutureAppointments")
    @Expose
    private Boolean canCancelFutureAppointments;
    /**
     * URL strings are stored exactly as received; nothing here checks their form or that they are
     * present.
     */
    @SerializedName("productUrl")
    @Expose
    private String productUrl;

    @SerializedName("egiftCardUrl")
    @Expose
    private String egiftCardUrl;
    @SerializedName("allowOnlineBooking")
    @Expose
    private Boolean allowOnlineBooking;

    /**
     * Returns the stored Boolean as is, which may be null; every other Boolean getter in this
     * class behaves the same way.
     */
    public Boolean getAllowAppointmentNotifications() {
        return allowAppointmentNotifications;
    }

    /**
     * Setters overwrite the field with no validation, so null is accepted and later read back
     * unchanged by the getter.
     */
    public void setAllowAppointmentNotifications(Boolean allowAppointmentNotifications) {
        this.allowAppointmentNotifications = allowAppointmentNotifications;
    }

    /**
     * Returns the raw text, for example "15" from a JSON value of either 15 or "15", which the
     * caller must convert, e.g. with Integer.parseInt.
     */
    public String getAllowCheckInForAppointmentsWithinMinutes() {
        return allowCheckInForAppointmentsWithinMinutes;
    }

    public void setAllowCheckInForAppointmentsWithinMinutes(String allowCheckInForAppointmentsWithinMinutes) {
        this.allowCheckInForAppointmentsWithinMinutes = allowCheckInForAppointmentsWithinMinutes;
    }

    /**
     * Same raw-text rule as the check-in minutes getter: a value such as "24" comes back as text,
     * and Integer.parseInt on it throws NumberFormatException for non-numeric text.
     */
    public String getPreventCancelFutureAppointmentsWithinHours() {
        return preventCancelFutureAppointmentsWithinHours;
    }

    public void setPreventCancelFutureAppointmentsWithinHours(String preventCancelFutureAppointmentsWithinHours) {
        this.preventCancelFutureAppointmentsWithinHours = preventCancelFutureAppointmentsWithinHours;
    }

    public Boolean getAllowArrivalNotifications() {
        return allowArrivalNotifications;
    }

    public void setAllowArrivalNotifications(Boolean allowArrivalNotifications) {
        this.allowArrivalNotifications = allowArrivalNotifications;
    }

    public Boolean getAllowFiveStarReviewNotifications() {
        return allowFiveStarReviewNotifications;
    }

    public void setAllowFiveStarReviewNotifications(Boolean allowFiveStarReviewNotifications) {
        this.allowFiveStarReviewNotifications = allowFiveStarReviewNotifications;
    }

    public Boolean getAllowOnlineBooking() {
        return allowOnlineBooking;
    }

    public void setAllowOnlineBooking(Boolean allowOnlineBooking) {
        this.allowOnlineBooking = allowOnlineBooking;
    }

    public Boolean getAllowSelfPayNotifications() {
        return allowSelfPayNotifications;
    }

    public void setAllowSelfPayNotifications(Boolean allowSelfPayNotifications) {
        this.allowSelfPayNotifications = allowSelfPayNotifications;
    }

    public Boolean getCanCancelFutureAppointments() {
        return canCancelFutureAppointments;
    }

    public void setCanCancelFutureAppointments(Boolean canCancelFutureAppointments) {
        this.canCancelFutureAppointments = canCancelFutureAppointments;
    }

    public Boolean getCanCheckInForAppointments() {
        return canCheckInForAppointments;
    }

    public void setCanCheckInForAppointments(Boolean canCheckInForAppointments) {
        this.canCheckInForAppointments = canCheckInForAppointments;
    }

    /**
     * Returns an Integer that may be null; auto-unboxing it into an int, as in hours * 60, throws
     * NullPointerException when the key was absent.
     */
    public Integer getCancelFutureAppointmentHoursBefore() {
        return cancelFutureAppointmentHoursBefore;
    }

    public void setCancelFutureAppointmentHoursBefore(Integer cancelFutureAppointmentHoursBefore) {
        this.cancelFutureAppointmentHoursBefore = cancelFutureAppointmentHoursBefore;
    }

    public Boolean getCanPurchaseEgiftCards() {
        return canPurchaseEgiftCards;
    }

    public void setCanPurchaseEgiftCards(Boolean canPurchaseEgiftCards) {
        this.canPurchaseEgiftCards = canPurchaseEgiftCards;
    }

    public Boolean getCanPurchaseProducts() {
        return canPurchaseProducts;
    }

    public void setCanPurchaseProducts(Boolean canPurchaseProducts) {
        this.canPurchaseProducts = canPurchaseProducts;
    }

    public Boolean getCanSendReceiveMessages() {
        return canSendReceiveMessages;
    }

    public void setCanSendReceiveMessages(Boolean canSendReceiveMessages) {
        this.canSendReceiveMessages = canSendReceiveMessages;
    }

    public Boolean getCanViewEmployeeBios() {
        return canViewEmployeeBios;
    }

    public void setCanViewEmployeeBios(Boolean canViewEmployeeBios) {
        this.canViewEmployeeBios = canViewEmployeeBios;
    }

    public Boolean getCanViewEmployeeRatings() {
        return canViewEmployeeRatings;
    }

    public void setCanViewEmployeeRatings(Boolean canViewEmployeeRatings) {
        this.canViewEmployeeRatings = canViewEmployeeRatings;
    }

    public Boolean getCanViewEmployeeTitles() {
        return canViewEmployeeTitles;
    }

    public void setCanViewEmployeeTitles(Boolean canViewEmployeeTitles) {
        this.canViewEmployeeTitles = canViewEmployeeTitles;
    }

    public Boolean getCanViewEmployeeReviews() {
        return canViewEmployeeReviews;
    }

    public void setCanViewEmployeeReviews(Boolean canViewEmployeeReviews) {
        this.canViewEmployeeReviews = canViewEmployeeReviews;
    }

    public Boolean getCanViewFutureAppointments() {
        return canViewFutureAppointments;
    }

    public void setCanViewFutureAppointments(Boolean canViewFutureAppointments) {
        this.canViewFutureAppointments = canViewFutureAppointments;
    }

    public Boolean getCanViewPackages() {
        return canViewPackages;
    }

    public void setCanViewPackages(Boolean canViewPackages) {
        this.canViewPackages = canViewPackages;
    }

    public Boolean getCanViewPricesPaid() {
        return canViewPricesPaid;
    }

    public void setCanViewPricesPaid(Boolean canViewPricesPaid) {
        this.canViewPricesPaid = canViewPricesPaid;
    }

    public Boolean getCanViewServices() {
        return canViewServices;
    }

    public void setCanViewServices(Boolean canViewServices) {
        this.canViewServices = canViewServices;
    }

    public Boolean getCanViewTransactionHistory() {
        return canViewTransactionHistory;
    }

    public void setCanViewTransactionHistory(Boolean canViewTransactionHistory) {
        this.canViewTransactionHistory = canViewTransactionHistory;
    }

    /**
     * Point display and point value come from separate keys, so either may be true while the other
     * is false or null.
     */
    public Boolean getShowClientPoints() {
        return showClientPoints;
    }

    public void setShowClientPoints(Boolean showClientPoints) {
        this.showClientPoints = showClientPoints;
    }

    public Boolean getShowClientPointValue() {
        return showClientPointValue;
    }

    public void setShowClientPointValue(Boolean showClientPointValue) {
        this.showClientPointValue = showClientPointValue;
    }
    /**
     * Returns the URL text unchanged, which is null when the JSON had no productUrl key; the eGift
     * card getter below works the same way.
     */
    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getEgiftCardUrl() {
        return egiftCardUrl;
    }

    public void setEgiftCardUrl(String egiftCardUrl) {
        this.egiftCardUrl = egiftCardUrl;
    }
}
