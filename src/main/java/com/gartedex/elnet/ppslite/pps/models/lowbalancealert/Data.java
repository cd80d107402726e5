/*
 * Holds two nullable decimal alert thresholds that Gson reads from or writes to the JSON keys
 * FirstAlert and FinalAlert. The getters and setters pass the boxed values through unchanged.
 */
package com.gartedex.elnet.ppslite.pps.models.lowbalancealert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("FirstAlert")
    @Expose
    private Double firstAlert;
    @SerializedName("FinalAlert")
    @Expose
    private Double finalAlert;

    public Double getFirstAlert() {
        return firstAlert;
    }

    public void setFirstAlert(Double firstAlert) {
        this.firstAlert = firstAlert;
    }

    public Double getFinalAlert() {
        return finalAlert;
    }

    public void setFinalAlert(Double finalAlert) {
        this.finalAlert = finalAlert;
    }

}
