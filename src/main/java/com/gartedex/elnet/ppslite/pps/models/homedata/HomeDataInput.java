/*
 * Wraps a single meter id that Gson reads and writes under the key MeterID. It stays null until it
 * is set or parsed.
 */
package com.gartedex.elnet.ppslite.pps.models.homedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeDataInput {

    @SerializedName("MeterID")
    @Expose
    private Integer meterID;

    public Integer getMeterID() {
        return meterID;
    }

    public void setMeterID(Integer meterID) {
        this.meterID = meterID;
    }

}
