/*
 * Holds one service category read from JSON by Gson, with the category id and name, tenant and
 * location ids, and a list of nested Service entries that carry flags and price text. The fields
 * are public and also have plain getters and setters that read and write them without checks, so
 * both access paths see the same values.
 */
package com.altetia.dashboard.package_menu.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceResponseBeans implements Serializable {

    @SerializedName("categoryId")
    @Expose
    public String categoryId;
    @SerializedName("categoryDisplayName")
    @Expose
    public String categoryDisplayName;
    /**
     * Stays null until it is set or filled from a services key, so callers iterating getServices
     * must handle null. An empty JSON array gives an empty list instead.
     */
    @SerializedName("services")
    @Expose
    public List<Service> services = null;
    @SerializedName("tenantId")
    @Expose
    public Integer tenantId;
    @SerializedName("locationId")
    @Expose
    public Integer locationId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryDisplayName() {
        return categoryDisplayName;
    }

    public void setCategoryDisplayName(String categoryDisplayName) {
        this.categoryDisplayName = categoryDisplayName;
    }

    /**
     * Returns the field's list itself, not a copy, so changes made by a caller alter this object.
     */
    public List<Service> getServices() {
        return services;
    }

    /**
     * Keeps the given reference, so the caller and this object share one list from then on.
     */
    public void setServices(List<Service> services) {
        this.services = services;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * A non-static inner class with only the implicit constructor, so code creating one needs an
     * enclosing ServiceResponseBeans, as in outer.new Service().
     */
    public class Service {

        @SerializedName("serviceId")
        @Expose
        public String serviceId;
        @SerializedName("displayName")
        @Expose
        public String displayName;
        /**
         * isEnabled and isEnabledT map to the separate keys isEnabled and isEnabled_T, and each
         * stays null when its key is missing.
         */
        @SerializedName("isEnabled")
        @Expose
        public Boolean isEnabled;
        @SerializedName("isEnabled_T")
        @Expose
        public Boolean isEnabledT;
        /**
         * priceText and priceTextT are held as Strings rather than numbers, so any arithmetic on a
         * price needs parsing first.
         */
        @SerializedName("priceText")
        @Expose
        public String priceText;
        @SerializedName("priceText_T")
        @Expose
        public String priceTextT;
        @SerializedName("hasOverride")
        @Expose
        public Boolean hasOverride;
        /**
         * The per-service tenantId and locationId are independent of the category's fields with
         * the same names.
         */
        @SerializedName("tenantId")
        @Expose
        public Integer tenantId;
        @SerializedName("locationId")
        @Expose
        public Integer locationId;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        /**
         * Returns the boxed value. Using it directly in an if or with ! unboxes it and throws
         * NullPointerException when the key was absent.
         */
        public Boolean getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(Boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public Boolean getIsEnabledT() {
            return isEnabledT;
        }

        public void setIsEnabledT(Boolean isEnabledT) {
            this.isEnabledT = isEnabledT;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public String getPriceTextT() {
            return priceTextT;
        }

        public void setPriceTextT(String priceTextT) {
            this.priceTextT = priceTextT;
        }

        public Boolean getHasOverride() {
            return hasOverride;
        }

        public void setHasOverride(Boolean hasOverride) {
            this.hasOverride = hasOverride;
        }

        public Integer getTenantId() {
            return tenantId;
        }

        public void setTenantId(Integer tenantId) {
            this.tenantId = tenantId;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

    }

}
