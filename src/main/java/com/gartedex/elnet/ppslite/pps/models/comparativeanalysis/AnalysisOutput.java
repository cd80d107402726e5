/*
 * Holds a comparative-analysis response with four figures: this year's and last year's monthly
 * values, each split into an EB and a DG reading. Gson maps each figure from the key in its
 * @SerializedName, and plain getters and setters expose them.
 */
package com.gartedex.elnet.ppslite.pps.models.comparativeanalysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnalysisOutput {

    /**
     * The this-year and last-year fields come in EB and DG pairs. Each is a boxed Double that
     * stays null when its key is missing, so a comparison must check both sides before subtracting
     * one from the other.
     */
    @SerializedName("ThisYearMonthDataEB")
    @Expose
    private Double thisYearMonthDataEB;

    @SerializedName("ThisYearMonthDataDG")
    @Expose
    private Double thisYearMonthDataDG;

    @SerializedName("LastYearMonthDataEB")
    @Expose
    private Double lastYearMonthDataEB;

    @SerializedName("LastYearMonthDataDG")
    @Expose
    private Double lastYearMonthDataDG;



    public Double getThisYearMonthDataEB() {
        return thisYearMonthDataEB;
    }

    public void setThisYearMonthDataEB(Double thisYearMonthDataEB) {
        this.thisYearMonthDataEB = thisYearMonthDataEB;
    }

    public Double getThisYearMonthDataDG() {
        return thisYearMonthDataDG;
    }

    public void setThisYearMonthDataDG(Double thisYearMonthDataDG) {
        this.thisYearMonthDataDG = thisYearMonthDataDG;
    }

    public Double getLastYearMonthDataEB() {
        return lastYearMonthDataEB;
    }

    public void setLastYearMonthDataEB(Double lastYearMonthDataEB) {
        this.lastYearMonthDataEB = lastYearMonthDataEB;
    }

    public Double getLastYearMonthDataDG() {
        return lastYearMonthDataDG;
    }

    public void setLastYearMonthDataDG(Double lastYearMonthDataDG) {
        this.lastYearMonthDataDG = lastYearMonthDataDG;
    }
}
