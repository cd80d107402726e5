/*
 * Holds the bills-and-goals response: the monthly bill, the goal amount and a list of Chart
 * points, each mapped from its @SerializedName key.
 */
package com.gartedex.elnet.ppslite.pps.models.billsgoals_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("MonthlyBill")
    @Expose
    private Double monthlyBill;

    @SerializedName("Goals")
    @Expose
    private Double goals;

    public Double getMonthlyBill() {
        return monthlyBill;
    }

    public void setMonthlyBill(Double monthlyBill) {
        this.monthlyBill = monthlyBill;
    }

    public Double getGoals() {
        return goals;
    }

    public void setGoals(Double goals) {
        this.goals = goals;
    }

    /**
     * Gson builds each entry as a Chart. If the Chart key is absent, the field stays null rather
     * than an empty list, so check for null before iterating.
     */
    @SerializedName("Chart")
    @Expose
    private List<Chart> chart;

    public List<Chart> getChart() {
        return chart;
    }

    public void setChart(List<Chart> chart) {
        this.chart = chart;
    }
}
