/*
 * One recharge record, parsed by Gson from the recharge-history reply; its four fields are read
 * through getters only.
 */
package com.gartedex.elnet.ppslite.pps.models.rechargehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge. DateTime reads "yyyy-MM-ddTHH:mm:ss"; the list shows the date part only.
 */
public class RechargeHistory {

    @SerializedName("SerialNo")
    @Expose
    private Integer serialNo;
    /**
     * Kept as the raw server text with no parsing here. Taking the first 10 characters, or the
     * text before 'T', gives the yyyy-MM-dd date part.
     */
    @SerializedName("DateTime")
    @Expose
    private String dateTime;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Boxed Double, so a missing Amount is null.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;

    public Integer getSerialNo() {
        return serialNo;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getStatus() {
        return status;
    }

    public Double getAmount() {
        return amount;
    }

}
