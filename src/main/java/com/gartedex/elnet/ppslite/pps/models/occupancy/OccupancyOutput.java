/*
 * Holds the occupancy reply: Gson writes the three fields by reflection, and the getters only read
 * them back.
 */
package com.gartedex.elnet.ppslite.pps.models.occupancy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope: Status, Message and the Data of this package.
 */
public class OccupancyOutput {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Stays null when the reply carries no Data key.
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
