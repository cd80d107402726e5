/*
 * Holds the flat-list reply: Gson fills the fields by reflection from the matching keys, since the
 * class has no setters or constructor.
 */
package com.gartedex.elnet.ppslite.pps.models.flatdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply envelope. Data is a list.
 */
public class FlatOutput {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when the reply has no Data key.
     */
    @SerializedName("Data")
    @Expose
    private List<Flat> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Flat> getData() {
        return data;
    }

}
