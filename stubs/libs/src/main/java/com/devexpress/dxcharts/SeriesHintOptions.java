// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public class SeriesHintOptions {
    private String pointTextPattern;

    public void setPointTextPattern(String pointTextPattern) {
        this.pointTextPattern = pointTextPattern;
    }

    public String getPointTextPattern() {
        return pointTextPattern;
    }
}
