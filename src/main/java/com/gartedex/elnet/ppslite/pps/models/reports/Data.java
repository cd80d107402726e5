package com.gartedex.elnet.ppslite.pps.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ReportUrl is a path relative to the server address, empty when no report was made.
 */
public class Data {

    @SerializedName("ReportUrl")
    @Expose
    private String reportUrl;

    public String getReportUrl() {
        return reportUrl;
    }

}
