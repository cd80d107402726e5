/*
 * One element of the list that LowBalanceOutput carries under Data. Gson fills its five fields by
 * reflection, and the getters only read them.
 */
package com.gartedex.elnet.ppslite.pps.models.lowbalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One meter whose balance is low, with its customer.
 */
public class Datum {

    @SerializedName("FlatNumber")
    @Expose
    private String flatNumber;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    /**
     * Boxed, so a missing CustomerId reads as null.
     */
    @SerializedName("CustomerId")
    @Expose
    private Integer customerId;
    /**
     * Boxed Double: a missing Amount is null, and unboxing it straight into a double would throw
     * NullPointerException.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("Mobile")
    @Expose
    private String mobile;

    public String getFlatNumber() {
        return flatNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

}
