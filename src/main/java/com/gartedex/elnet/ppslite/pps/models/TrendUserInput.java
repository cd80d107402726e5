/*
 * Holds the request body for a trend query: a user, a meter, an input value, a type and a
 * start/end date pair, each written to JSON under the key in its @SerializedName. Three
 * constructors fill different subsets of these fields, and any field a constructor skips stays
 * null.
 */
package com.gartedex.elnet.ppslite.pps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendUserInput {

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    /**
     * The Java name differs from the wire key, so this value is sent as MeterID.
     */
    @SerializedName("MeterID")
    @Expose
    private Integer flatId;

    @SerializedName("Input")
    @Expose
    private Integer input;

    @SerializedName("Type")
    @Expose
    private Integer iType;

    public TrendUserInput(Integer userId, Integer flatId, Integer input, Integer iType, String startDate, String endDate) {
        this.userId = userId;
        this.flatId = flatId;
        this.input = input;
        this.iType = iType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Leaves iType, startDate and endDate null; with Gson's default settings null fields are
     * omitted, so the JSON carries only UserId, MeterID and Input.
     */
    public TrendUserInput(Integer userId, Integer flatId, Integer input) {
        this.userId = userId;
        this.flatId = flatId;
        this.input = input;
    }

    /**
     * Leaves userId and iType null, so the request is keyed by meter and date range only.
     */
    public TrendUserInput(Integer flatId, Integer input, String startDate, String endDate) {
        this.flatId = flatId;
        this.input = input;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Declared after the constructors but serialized like the other fields; only the constructors
     * can set it, because no setter or getter exists.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;

    @SerializedName("EndDate")
    @Expose
    private String endDate;



    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getFlatId() {
        return flatId;
    }

    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }

    public Integer getInput() {
        return input;
    }

    public void setInput(Integer input) {
        this.input = input;
    }
}
