/*
 * Holds the location id and tenant id as strings, which Gson writes under the lowercase keys
 * locationid and tenantid.
 */
package com.altetia.dashboard.changeLocation.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePatchToken {


    @SerializedName("locationid")
    @Expose
    public String locationid;
    @SerializedName("tenantid")
    @Expose
    public String tenantid;
}
