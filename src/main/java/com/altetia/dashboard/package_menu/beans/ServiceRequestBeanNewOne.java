/*
 * Mirrors one service category as JSON for Gson, holding the category id and name, a tenant and
 * location id, and a list of per-service entries. Each private field is reached through its getter
 * and setter, while Gson reads and writes the field directly under the key in its @SerializedName.
 * Service carries per-service flags and price text, with keys ending in _T stored alongside the
 * plain ones.
 */
package com.altetia.dashboard.package_menu.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceRequestBeanNewOne {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryDisplayName")
    @Expose
    private String categoryDisplayName;
    /**
     * Starts as null rather than an empty list. A category built without calling setServices, or
     * read from JSON that has no services key, therefore returns null from getServices.
     */
    @SerializedName("services")
    @Expose
    private List<Service> services = null;
    @SerializedName("tenantId")
    @Expose
    private Integer tenantId;
    @SerializedName("locationId")
    @Expose
    private Integer locationId;

    /**
     * No args constructor for use in serialization
     */
    public ServiceRequestBeanNewOne() {
    }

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
     * Returns the stored list itself, so a caller's changes made through it are visible to this
     * object.
     */
    public List<Service> getServices() {
        return services;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * here too.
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
     * Declared as a non-static inner class, so code that creates one needs an enclosing
     * ServiceRequestBeanNewOne instance, as in outer.new Service().
     */
    public class Service {

        @SerializedName("serviceId")
        @Expose
        private String serviceId;
        @SerializedName("displayName")
        @Expose
        private String displayName;
        /**
         * isEnabled and isEnabledT are boxed Booleans that stay null when their keys are missing.
         * Their getters can therefore return null, which must be checked before the value is used
         * as a condition.
         */
        @SerializedName("isEnabled")
        @Expose
        private Boolean isEnabled;
        @SerializedName("isEnabled_T")
        @Expose
        private Boolean isEnabledT;
        /**
         * priceText and priceTextT hold the price as a String rather than a number, so arithmetic
         * on them needs parsing first.
         */
        @SerializedName("priceText")
        @Expose
        private String priceText;
        @SerializedName("priceText_T")
        @Expose
        private String priceTextT;
        @SerializedName("hasOverride")
        @Expose
        private Boolean hasOverride;
        /**
         * Each service carries its own tenantId and locationId, separate from the category fields
         * with the same names; nothing here keeps the two in step.
         */
        @SerializedName("tenantId")
        @Expose
        private Integer tenantId;
        @SerializedName("locationId")
        @Expose
        private Integer locationId;

        /**
         * No args constructor for use in serialization
         */
        public Service() {
        }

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
