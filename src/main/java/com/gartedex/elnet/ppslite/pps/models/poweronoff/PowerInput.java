/*
 * Request body that Gson serializes with a meter identifier and a relay status, both boxed
 * integers that stay null until set.
 */
package com.gartedex.elnet.ppslite.pps.models.poweronoff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PowerInput {

    /**
     * The JSON key is MeterId with a lower-case d, although the field and accessors spell it
     * meterID.
     */
    @SerializedName("MeterId")
    @Expose
    private Integer meterID;
    @SerializedName("RelayStatus")
    @Expose
    private Integer relayStatus;

    public Integer getMeterID() {
        return meterID;
    }

    public void setMeterID(Integer meterID) {
        this.meterID = meterID;
    }

    public Integer getRelayStatus() {
        return relayStatus;
    }

    public void setRelayStatus(Integer relayStatus) {
        this.relayStatus = relayStatus;
    }

}
