/*
 * Pairs a flat's number with its integer id, mapped from the FlatNumber and FlatId keys. flatId is
 * boxed, so it is null rather than 0 when the key is missing.
 */
package com.gartedex.elnet.ppslite.pps.models.flatdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flat {

    @Expose
    @SerializedName("FlatNumber")
    private String flatNumber;
    @Expose
    @SerializedName("FlatId")
    private Integer flatId;

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public Integer getFlatId() {
        return flatId;
    }

    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }

}
