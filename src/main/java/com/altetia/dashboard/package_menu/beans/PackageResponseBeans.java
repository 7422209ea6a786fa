/*
 * Holds one package entry read from JSON by Gson, with its id, display name, description and
 * price; price is a boxed Float that is null when absent.
 */
package com.altetia.dashboard.package_menu.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageResponseBeans implements Serializable {

    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("displayName")
    @Expose
    public String displayName;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("price")
    @Expose
    public Float price;

}
