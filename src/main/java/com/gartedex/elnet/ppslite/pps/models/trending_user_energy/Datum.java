/*
 * One point of an energy trend: an axis label paired with a Value holding the EB and DG readings,
 * both filled by Gson from the keys Axis and Value.
 */
package com.gartedex.elnet.ppslite.pps.models.trending_user_energy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("Axis")
    @Expose
    private String axis;
    @SerializedName("Value")
    @Expose
    private Value value;

    public String getAxis() {
        return axis;
    }

    public void setAxis(String axis) {
        this.axis = axis;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

}
