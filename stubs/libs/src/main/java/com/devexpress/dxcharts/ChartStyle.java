// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public class ChartStyle {
    private int[] palette;

    public void setPalette(int[] palette) {
        this.palette = palette;
    }

    public int[] getPalette() {
        return palette;
    }
}
