/*
 * Holds one device-history row as Gson maps it from JSON: a flat number, present load, present
 * balance and status, each read and written through a plain getter and setter pair with no checks.
 */
package com.gartedex.elnet.ppslite.pps.models.device_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Gson matches fields by the key in SerializedName, so renaming a Java field leaves the JSON
     * format alone. The boxed types stay null when a key is absent.
     */
    @Expose
    @SerializedName("FlatNumber")
    private String flatNumber;
    @Expose
    @SerializedName("PresentLoad")
    private Double presentLoad;
    @Expose
    @SerializedName("PresentBalance")
    private Double presentBalance;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public Double getPresentLoad() {
        return presentLoad;
    }

    public void setPresentLoad(Double presentLoad) {
        this.presentLoad = presentLoad;
    }
    public Double getPresentBalance() {
        return presentBalance;
    }

    public void setPresentBalance(Double presentBalance) {
        this.presentBalance = presentBalance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
