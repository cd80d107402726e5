/*
 * Holds one chart point as Gson reads it: an Axis label paired with a nested Value object that
 * carries the two readings for that point.
 */
package com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Energy implements Serializable {

    @Expose
    @SerializedName("Axis")
    private String axis;
    /**
     * Value also implements Serializable, which Java serialization of this class needs for this
     * field.
     */
    @Expose
    @SerializedName("Value")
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
