/*
 * Carries the same six admin dashboard figures, under the same JSON keys and with the same types,
 * as the Data class in the admindashboard package, so either class can parse that response. Gson
 * fills the fields, and the getters return them unchanged.
 */
package com.gartedex.elnet.ppslite.pps.models.dashboard_admin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A missing key leaves null here, and unboxing that into a double throws a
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
     * Counts must be whole numbers: 2.0 parses to 2, while 2.5 makes Gson throw a
     * JsonSyntaxException.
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
