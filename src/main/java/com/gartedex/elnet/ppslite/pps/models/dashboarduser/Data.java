/*
 * Holds the user dashboard figures that Gson parses: two pairs of averages, the balance and the
 * expected number of days until the next recharge.
 */
package com.gartedex.elnet.ppslite.pps.models.dashboarduser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Field names do not match keys: getAvgEB returns the AvgEnergy value and getAvgDG returns the
     * AvgCost value, while the AvgEB and AvgDG keys land in avgOrgEB and avgOrgDG.
     */
    @SerializedName("AvgEnergy")
    @Expose
    private Double avgEB;

    @SerializedName("AvgCost")
    @Expose
    private Double avgDG;

    @SerializedName("AvgEB")
    @Expose
    private Double avgOrgEB;

    @SerializedName("AvgDG")
    @Expose
    private Double avgOrgDG;

    public Double getAvgOrgEB() {
        return avgOrgEB;
    }

    public void setAvgOrgEB(Double avgOrgEB) {
        this.avgOrgEB = avgOrgEB;
    }

    public Double getAvgOrgDG() {
        return avgOrgDG;
    }

    public void setAvgOrgDG(Double avgOrgDG) {
        this.avgOrgDG = avgOrgDG;
    }

    public Double getAvgEB() {
        return avgEB;
    }

    public void setAvgEB(Double avgEB) {
        this.avgEB = avgEB;
    }

    public Double getAvgDG() {
        return avgDG;
    }

    public void setAvgDG(Double avgDG) {
        this.avgDG = avgDG;
    }

    @SerializedName("Balance")
    @Expose
    private Double balance;

    /**
     * Integer, so a missing key gives null, and a fractional value such as 4.5 makes Gson throw.
     */
    @SerializedName("ExpRechargeDays")
    @Expose
    private Integer expRechargeDays;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Integer getExpRechargeDays() {
        return expRechargeDays;
    }

    public void setExpRechargeDays(Integer expRechargeDays) {
        this.expRechargeDays = expRechargeDays;
    }

}
