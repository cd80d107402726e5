package com.gartedex.elnet.ppslite.pps.models.rchistory_admin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope. No screen reads this call, so it maps Status and Message only.
 */
public class RChistoryAdminOutput {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
