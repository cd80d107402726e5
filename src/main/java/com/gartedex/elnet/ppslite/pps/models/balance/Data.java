package com.gartedex.elnet.ppslite.pps.models.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Balance is a Double: the screen splits its text at the decimal point.
 */
public class Data {

    @SerializedName("Balance")
    @Expose
    private Double balance;

    public Double getBalance() {
        return balance;
    }

}
