// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public class NumericAxisY {
    private AxisLabel label;
    private AxisTitle title;
    private boolean alwaysShowZeroLevel;

    public void setLabel(AxisLabel label) {
        this.label = label;
    }

    public void setAlwaysShowZeroLevel(boolean alwaysShowZeroLevel) {
        this.alwaysShowZeroLevel = alwaysShowZeroLevel;
    }

    public void setTitle(AxisTitle title) {
        this.title = title;
    }

    public AxisTitle getTitle() {
        return title;
    }
}
