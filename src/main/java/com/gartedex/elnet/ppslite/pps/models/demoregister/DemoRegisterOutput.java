package com.gartedex.elnet.ppslite.pps.models.demoregister;

import com.gartedex.elnet.ppslite.pps.models.login.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope. Data is the same user object login returns; on failure Message says why.
 */
public class DemoRegisterOutput {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

}
