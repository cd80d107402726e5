/*
 * Adapts a list of DashboardEBDG entries to the DevExpress PieSeriesData interface. The slice
 * count is the list size, and slice i takes its label and value from entry i.
 */
package com.gartedex.elnet.ppslite.pps.models.dashboard_data;

import com.devexpress.dxcharts.PieSeriesData;

import java.util.ArrayList;

public class EbDgData implements PieSeriesData {
    ArrayList<DashboardEBDG> mData = new ArrayList<>();

    public EbDgData(ArrayList<DashboardEBDG> data) {
        // Keeps the caller's list by reference, so later changes to that list show in the chart.
        mData = data;
    }

    @Override
    public String getLabel(int i) {
        return mData.get(i).getEB();
    }

    @Override
    public double getValue(int i) {
        return mData.get(i).getDG();
    }

    @Override
    public int getDataCount() {
        return mData.size();
    }
}
