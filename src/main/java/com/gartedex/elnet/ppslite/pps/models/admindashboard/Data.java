/*
 * Holds the summary figures of an admin dashboard response, which Gson fills from the JSON keys
 * named in each @SerializedName and the getters return unchanged. Amounts are Double and counts
 * are Integer. All of them are boxed, so a key missing from the response leaves its field null
 * rather than zero.
 */
package com.gartedex.elnet.ppslite.pps.models.admindashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Null when PresentLoad is absent, so a caller that unboxes it into a primitive double gets a
     * NullPointerException.
     */
    @SerializedName("PresentLoad")
    @Expose
    private Double presentLoad;

    @SerializedName("TodayTotalRecharge")
    @Expose
    private Double todayTotalRecharge;

    @SerializedName("Last30DaysRecharge")
    @Expose
    private Double last30DaysRecharge;

    /**
     * Whole counts only: a JSON value of 3.0 parses to 3, but 3.5 makes Gson throw a
     * JsonSyntaxException instead of rounding.
     */
    @SerializedName("PendingRecharge")
    @Expose
    private Integer pendingRecharge;

    @SerializedName("Complaints")
    @Expose
    private Integer complaints;

    @SerializedName("LowBalanceMeter")
    @Expose
    private Integer lowBalanceMeter;

    public Double getPresentLoad() {
        return presentLoad;
    }

    public void setPresentLoad(Double presentLoad) {
        this.presentLoad = presentLoad;
    }

    public Double getTodayTotalRecharge() {
        return todayTotalRecharge;
    }

    public void setTodayTotalRecharge(Double todayTotalRecharge) {
        this.todayTotalRecharge = todayTotalRecharge;
    }

    public Double getLast30DaysRecharge() {
        return last30DaysRecharge;
    }

    public void setLast30DaysRecharge(Double last30DaysRecharge) {
        this.last30DaysRecharge = last30DaysRecharge;
    }

    public Integer getPendingRecharge() {
        return pendingRecharge;
    }

    public void setPendingRecharge(Integer pendingRecharge) {
        this.pendingRecharge = pendingRecharge;
    }

    public Integer getComplaints() {
        return complaints;
    }

    public void setComplaints(Integer complaints) {
        this.complaints = complaints;
    }

    public Integer getLowBalanceMeter() {
        return lowBalanceMeter;
    }

    public void setLowBalanceMeter(Integer lowBalanceMeter) {
        this.lowBalanceMeter = lowBalanceMeter;
    }
}
