/*
 * A caller fills this request body through the three setters before Gson serialises it. There are
 * no getters, so nothing is read back in Java.
 */
package com.gartedex.elnet.ppslite.pps.models.notificationonoff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the notification switch: the user, the meter and the new Status.
 */
public class NotificationOnOffInput {

    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("MeterID")
    @Expose
    private Integer meterID;
    /**
     * An Integer, not a boolean, so the new switch state goes out as a JSON number under the same
     * Status key that replies use for text.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setMeterID(Integer meterID) {
        this.meterID = meterID;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
