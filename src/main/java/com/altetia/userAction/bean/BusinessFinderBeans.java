/*
 * Gson-mapped response for a business lookup, in which a message and success flag wrap one Data
 * entry holding a name, id strings and a contact number. Data also has two public fields with
 * accessors, a selection flag and attached branding, that carry no JSON key annotations.
 */
package com.altetia.userAction.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessFinderBeans {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("data")
    @Expose
    public Data data;

    public class Data implements Serializable {

        @SerializedName("business_name")
        @Expose
        public String business_name;
        @SerializedName("tenant_id")
        @Expose
        public String tenant_id;
        @SerializedName("location_id")
        @Expose
        public String location_id;
        @SerializedName("business_id")
        @Expose
        public String business_id;
        @SerializedName("contact_no")
        @Expose
        public String contact_no;

        public boolean isBusinessSelected;

        public BusinessBrandingBeans brandingData;

        /**
         * Returns business_name alone, so any code that shows this object as text shows the name,
         * or null when the key was absent.
         */
        @Override
        public String toString() {
            return business_name;
        }

        public boolean isBusinessSelected() {
            return isBusinessSelected;
        }

        public void setBusinessSelected(boolean businessSelected) {
            isBusinessSelected = businessSelected;
        }

        public BusinessBrandingBeans getBrandingData() {
            return brandingData;
        }

        public void setBrandingData(BusinessBrandingBeans brandingData) {
            this.brandingData = brandingData;
        }

    }
}
