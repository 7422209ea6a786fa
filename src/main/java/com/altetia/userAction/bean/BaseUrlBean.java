/*
 * Gson-mapped holder for a response carrying a base URL, an updated server URL and per-platform
 * URL and version strings. Every value, versions included, stays a String, so any parsing or
 * comparison is left to callers.
 */
package com.altetia.userAction.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseUrlBean {

    @SerializedName("base_url")
    @Expose
    public String base_url;

    @SerializedName("android_url")
    @Expose
    public String androidUrl;

    @SerializedName("ios_url")
    @Expose
    public String iosUrl;

    @SerializedName("version_check")
    @Expose
    public String versionCheck;

    @SerializedName("android_version")
    @Expose
    public String androidVersion;

    @SerializedName("ios_version")
    @Expose
    public String iosVersion;

    @SerializedName("updated_server_url")
    @Expose
    public String updated_server_url;

}
