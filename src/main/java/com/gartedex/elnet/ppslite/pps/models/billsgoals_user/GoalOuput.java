package com.gartedex.elnet.ppslite.pps.models.billsgoals_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status-only reply of SaveGoalsAmount; the class name is spelled as APIService imports it.
 */
public class GoalOuput {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
