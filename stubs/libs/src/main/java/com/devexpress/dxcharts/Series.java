// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public abstract class Series {
    private String displayName;
    private QualitativeSeriesData data;
    private SeriesHintOptions hintOptions;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setData(QualitativeSeriesData data) {
        this.data = data;
    }

    public QualitativeSeriesData getData() {
        return data;
    }

    /**
     * The hint options are only held. This stub never shows a hint from them, unlike DevExpress
     * Charts.
     */
    public void setHintOptions(SeriesHintOptions hintOptions) {
        this.hintOptions = hintOptions;
    }

    public SeriesHintOptions getHintOptions() {
        return hintOptions;
    }
}
