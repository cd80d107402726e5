/*
 * Request body for a report: start and end dates as plain strings, a ReportFor string, a numeric
 * ReportType and an ID, each serialized by Gson under its capitalized key.
 */
package com.gartedex.elnet.ppslite.pps.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportInput {

    /**
     * The dates are strings, so no format or order is checked here, and whatever the caller sets
     * is sent as is.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("ReportFor")
    @Expose
    private String reportFor;
    @SerializedName("ReportType")
    @Expose
    private Integer reportType;
    /**
     * The field is named iD and the accessors are getID and setID. Gson writes the annotation key
     * ID, not either Java spelling.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getReportFor() {
        return reportFor;
    }

    public void setReportFor(String reportFor) {
        this.reportFor = reportFor;
    }

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer ID) {
        this.iD = ID;
    }

}
