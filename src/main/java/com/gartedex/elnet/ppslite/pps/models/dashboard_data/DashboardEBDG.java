/*
 * Pairs a label string with a double value; EbDgData reads one instance per pie slice.
 */
package com.gartedex.elnet.ppslite.pps.models.dashboard_data;

public class DashboardEBDG {

    String mEB;
    double mDG;

    public DashboardEBDG(String EB, double DG) {
        mEB = EB;
        mDG = DG;
    }
    public String getEB() {
        return mEB;
    }
    public double getDG() {
        return mDG;
    }



}
