/*
 * One point of the bills-and-goals chart: an axis label and its numeric value, read from the Axis
 * and Value keys.
 */
package com.gartedex.elnet.ppslite.pps.models.billsgoals_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chart {

    @SerializedName("Axis")
    @Expose
    private String axis;

    /**
     * Boxed Double, so a point sent without Value leaves null here.
     */
    @SerializedName("Value")
    @Expose
    private Double value;


    public String getAxis() {
        return axis;
    }

    public void setAxis(String axis) {
        this.axis = axis;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
