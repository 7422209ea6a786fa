/*
 * Holds a paged list request serialized by Gson, with the page number, page size, sort key and
 * direction, and a nested Criteria holding a view code and an includeActive flag.
 */
package com.altetia.dashboard.package_menu.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceRequestBeans implements Serializable {

    @SerializedName("pageNumber")
    @Expose
    public Integer pageNumber;
    @SerializedName("itemsPerPage")
    @Expose
    public Integer itemsPerPage;
    @SerializedName("sortBy")
    @Expose
    public String sortBy;
    @SerializedName("sortDirection")
    @Expose
    public Integer sortDirection;
    @SerializedName("criteria")
    @Expose
    public Criteria criteria;

    public class Criteria {

        @SerializedName("view")
        @Expose
        public Integer view;
        /**
         * This is a primitive boolean, so it defaults to false and is always written, unlike the
         * boxed fields, which Gson omits when null by default.
         */
        @SerializedName("includeActive")
        @Expose
        public boolean includeActive;

    }

}
