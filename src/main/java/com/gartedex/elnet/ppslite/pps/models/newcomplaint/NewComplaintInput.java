/*
 * Carries a complaint request body for Gson: three boxed integer identifiers and a free-text
 * description, each under the capitalized JSON key in its @SerializedName. Fields left unset stay
 * null, and Gson by default leaves null fields out of the output.
 */
package com.gartedex.elnet.ppslite.pps.models.newcomplaint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewComplaintInput {

    /**
     * Boxed Integer rather than int, so an unset ID stays null instead of becoming 0.
     */
    @SerializedName("ComplaintID")
    @Expose
    private Integer complaintID;
    @SerializedName("MeterID")
    @Expose
    private Integer meterID;
    @SerializedName("ComplaintTypeID")
    @Expose
    private Integer complaintTypeID;
    @SerializedName("Description")
    @Expose
    private String description;

    public Integer getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(Integer complaintID) {
        this.complaintID = complaintID;
    }

    public Integer getMeterID() {
        return meterID;
    }

    public void setMeterID(Integer meterID) {
        this.meterID = meterID;
    }

    public Integer getComplaintTypeID() {
        return complaintTypeID;
    }

    public void setComplaintTypeID(Integer complaintTypeID) {
        this.complaintTypeID = complaintTypeID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
