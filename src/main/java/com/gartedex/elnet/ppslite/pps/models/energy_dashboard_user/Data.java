package com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user;

import com.gartedex.elnet.ppslite.pps.models.DigitalInput;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: it travels in an Intent to the zoom screen, so Energy, Value and DigitalInput are
 * Serializable too. The screen reads four DigitalInputs.
 */
public class Data implements Serializable {

    @SerializedName("TotalEB")
    @Expose
    private Double totalEB;
    @SerializedName("DigitalInputs")
    @Expose
    private List<DigitalInput> digitalInputs;
    @SerializedName("Energy")
    @Expose
    private List<Energy> energy;

    public Double getTotalEB() {
        return totalEB;
    }

    public List<DigitalInput> getDigitalInputs() {
        return digitalInputs;
    }

    public List<Energy> getEnergy() {
        return energy;
    }

}
