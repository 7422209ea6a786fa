/*
 * Gson-mapped holder for an appointment history query. It carries a client id, an end date, paging
 * and sorting values, and a nested criteria object with its own client id. Each JSON key is fixed
 * by @SerializedName, and a default Gson leaves null fields out of what it writes.
 */
package com.altetia.ui.dashboard.package_menu.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryAppointmentRequestBeans implements Serializable {

    @SerializedName("clientGlobalId")
    @Expose
    public String clientGlobalId;
    @SerializedName("criteria")
    @Expose
    public Criteria criteria;
    @SerializedName("endDate")
    @Expose
    public String endDate;
    @SerializedName("itemsPerPage")
    @Expose
    public Integer itemsPerPage;
    @SerializedName("pageNumber")
    @Expose
    public Integer pageNumber;
    @SerializedName("sortBy")
    @Expose
    public String sortBy;
    @SerializedName("sortDirection")
    @Expose
    public Integer sortDirection;


    /**
     * Non-static inner class, so an instance needs an enclosing request and is created as
     * request.new Criteria().
     */
    public class Criteria {

        @SerializedName("clientId")
        @Expose
        public String clientId;
    }

}
