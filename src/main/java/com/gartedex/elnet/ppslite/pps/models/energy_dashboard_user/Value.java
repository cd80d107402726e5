/*
 * Holds a nested pair of readings under the JSON keys DG and EB. Either one stays null when its
 * key is missing from the response.
 */
package com.gartedex.elnet.ppslite.pps.models.energy_dashboard_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Value implements Serializable {

    @SerializedName("DG")
    @Expose
    private Double dG;
    @SerializedName("EB")
    @Expose
    private Double eB;

    /**
     * Getter names follow the upper-case key, not the field name.
     */
    public Double getEB() {
        return eB;
    }

    public void setEB(Double eB) {
        this.eB = eB;
    }

    public Double getDG() {
        return dG;
    }

    public void setDG(Double dG) {
        this.dG = dG;
    }

}
