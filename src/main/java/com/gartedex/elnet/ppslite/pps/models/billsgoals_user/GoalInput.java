/*
 * Request body for setting a goal: the goal amount and the meter it applies to, sent as GoalAmount
 * and MeterID.
 */
package com.gartedex.elnet.ppslite.pps.models.billsgoals_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalInput {

    /**
     * The field is named amount but is written under the key GoalAmount.
     */
    @SerializedName("GoalAmount")
    @Expose
    private Double amount;

    @SerializedName("MeterID")
    @Expose
    private Integer meterID;

    public Integer getMeterID() {
        return meterID;
    }

    public void setMeterID(Integer meterID) {
        this.meterID = meterID;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
