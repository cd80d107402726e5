package com.gartedex.elnet.ppslite.pps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One digital input and its total. Serializable, because the energy and trend Data that hold it
 * travel in Intents.
 */
public class DigitalInput implements Serializable {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("TotalValue")
    @Expose
    private Double totalValue;

    public String getName() {
        return name;
    }

    public Double getTotalValue() {
        return totalValue;
    }

}
