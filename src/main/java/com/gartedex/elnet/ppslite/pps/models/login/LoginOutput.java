/*
 * Holds the login reply: Gson fills Status, Message and Data by reflection, and the getters only
 * return what was parsed.
 */
package com.gartedex.elnet.ppslite.pps.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope. Data holds the user when Status is "success".
 */
public class LoginOutput {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The user object of this package; null when the reply has no Data key.
     */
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
