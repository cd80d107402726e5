/*
 * Holds a recharge total and the list of RechargeHistory entries that Gson fills from
 * TotalRecharge and RechargeHistory.
 */
package com.gartedex.elnet.ppslite.pps.models.rechargehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("TotalRecharge")
    @Expose
    private Integer totalRecharge;
    /**
     * Starts as null rather than an empty list and stays null when the key is absent, so check it
     * before iterating. The setter keeps the caller's list reference without copying it.
     */
    @SerializedName("RechargeHistory")
    @Expose
    private List<RechargeHistory> rechargeHistory = null;

    public Integer getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(Integer totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public List<RechargeHistory> getRechargeHistory() {
        return rechargeHistory;
    }

    public void setRechargeHistory(List<RechargeHistory> rechargeHistory) {
        this.rechargeHistory = rechargeHistory;
    }

}
