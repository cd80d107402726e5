package com.gartedex.elnet.ppslite.pps.models.trending_user_resources;

import com.gartedex.elnet.ppslite.pps.models.DigitalInput;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: it travels in an Intent to the zoom screen, so Resource, Value and DigitalInput
 * are Serializable too.
 */
public class Data implements Serializable {

    @SerializedName("DigitalInputs")
    @Expose
    private List<DigitalInput> digitalInputs;
    @SerializedName("Resources")
    @Expose
    private List<Resource> resources;

    public List<DigitalInput> getDigitalInputs() {
        return digitalInputs;
    }

    public List<Resource> getResources() {
        return resources;
    }

}
