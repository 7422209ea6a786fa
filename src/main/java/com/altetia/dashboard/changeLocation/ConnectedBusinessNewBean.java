/*
 * Maps one connected business entry from JSON through Gson: its id, store name, external id,
 * current market name, location id, transfer flag and business type name. It exposes plain getters
 * and setters and can also travel through Java serialization. Every field is a boxed type, so a
 * key missing from the JSON leaves that field null rather than zero or false. The class is
 * package-private, so only code in the changeLocation package can use it.
 */
package com.altetia.dashboard.changeLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class ConnectedBusinessNewBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable after fields are added, as
     * long as the changes stay compatible.
     */
    private final static long serialVersionUID = 4621896999091030447L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("storeName")
    @Expose
    private String storeName;
    @SerializedName("externalId")
    @Expose
    private String externalId;
    @SerializedName("currentMarketName")
    @Expose
    private String currentMarketName;
    @SerializedName("locationId")
    @Expose
    private Integer locationId;
    /**
     * The JSON key is spelled inTransfering and must match the server's spelling exactly. A null
     * here means the key was absent, which is a different state from false.
     */
    @SerializedName("inTransfering")
    @Expose
    private Boolean inTransfering;
    @SerializedName("businessTypeName")
    @Expose
    private String businessTypeName;

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getCurrentMarketName() {
        return currentMarketName;
    }

    public void setCurrentMarketName(String currentMarketName) {
        this.currentMarketName = currentMarketName;
    }

    public Boolean getInTransfering() {
        return inTransfering;
    }

    public void setInTransfering(Boolean inTransfering) {
        this.inTransfering = inTransfering;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }
}
