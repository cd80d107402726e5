/*
 * Builds the recharge-history request body: the caller sets it through three setters, and Gson
 * writes the values under MeterID, Month and Year.
 */
package com.gartedex.elnet.ppslite.pps.models.rechargehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Month and Year 0 ask for the recent recharges.
 */
public class RCHistoryUserInput {

    @SerializedName("MeterID")
    @Expose
    private Integer meterID;
    /**
     * Boxed, so a Month that is never set stays null rather than 0; the 0 case has to be set
     * explicitly.
     */
    @SerializedName("Month")
    @Expose
    private Integer month;
    @SerializedName("Year")
    @Expose
    private Integer year;

    public void setMeterID(Integer meterID) {
        this.meterID = meterID;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

}
