/*
 * Two nullable decimal readings that Gson maps from the keys EB and DG. Either one is null when
 * its key is missing from the JSON.
 */
package com.gartedex.elnet.ppslite.pps.models.trending_user_energy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    @SerializedName("EB")
    @Expose
    private Double eB;
    @SerializedName("DG")
    @Expose
    private Double dG;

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
