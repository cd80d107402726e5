package com.gartedex.elnet.ppslite.pps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the per-user calls. Like TrendUserInput, flatId goes out as "MeterID".
 */
public class UserInput {

    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("MeterID")
    @Expose
    private Integer flatId;

    public UserInput(Integer userId, Integer flatId) {
        this.userId = userId;
        this.flatId = flatId;
    }

}
