/*
 * One point of a resources trend: an axis label paired with a Value of four DI readings, filled by
 * Gson. Java serialization of this class also works because Value is Serializable.
 */
package com.gartedex.elnet.ppslite.pps.models.trending_user_resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Resource implements Serializable {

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
