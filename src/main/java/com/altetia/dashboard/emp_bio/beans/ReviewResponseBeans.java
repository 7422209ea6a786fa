/*
 * Maps one employee review: reviewer id, name, designation and its id, rating, review text and
 * profile image.
 */
package com.altetia.dashboard.emp_bio.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewResponseBeans implements Serializable {


    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("empName")
    @Expose
    public String empName;
    @SerializedName("designationId")
    @Expose
    public String designationId;
    @SerializedName("designation")
    @Expose
    public String designation;
    /**
     * The rating is a boxed Float, so a missing rating stays null instead of 0.0.
     */
    @SerializedName("rating")
    @Expose
    public Float rating;
    @SerializedName("review")
    @Expose
    public String review;
    @SerializedName("profileImage")
    @Expose
    public String profileImage;

}
