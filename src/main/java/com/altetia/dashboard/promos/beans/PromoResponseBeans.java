package com.altetia.dashboard.promos.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the promotion list entry; the list endpoint answers with an array of Data.
 */
public class PromoResponseBeans implements Serializable {

    /**
     * One promotion of the business. startDate is the server's "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS" text.
     */
    public static class Data implements Serializable {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("displayName")
        @Expose
        public String displayName;
        @SerializedName("startDate")
        @Expose
        public String startDate;

        /**
         * The month the promotion starts in, as "MMMM yyyy" with English month names (e.g.
         * "March 2024"), which the promotion list groups and sorts by. Empty when startDate does not
         * parse.
         */
        public String getMonth() {
            String parsed = "";
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(startDate);
                parsed = new SimpleDateFormat("MMMM yyyy", Locale.US).format(date);
            } catch (Exception e) {
            }
            return parsed;
        }
    }
}
