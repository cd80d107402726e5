/*
 * Request body for changing a complaint's status: the complaint id and the new status id, sent as
 * ComplaintId and StatusId.
 */
package com.gartedex.elnet.ppslite.pps.models.complaintupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateComplaintInput {


    @SerializedName("ComplaintId")
    @Expose
    private Integer complaintId;

    /**
     * The numeric status code passes through unchanged, because nothing here checks its range.
     */
    @SerializedName("StatusId")
    @Expose
    private Integer statusId;

    public Integer getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(Integer complaintId) {
        this.complaintId = complaintId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
