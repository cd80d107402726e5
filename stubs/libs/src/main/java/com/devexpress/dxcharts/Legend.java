// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

/**
 * The settings are only stored. Nothing in this stub places or draws a legend, unlike DevExpress
 * Charts.
 */
public class Legend {
    private LegendOrientation orientation;
    private LegendHorizontalPosition horizontalPosition;
    private LegendVerticalPosition verticalPosition;

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setHorizontalPosition(LegendHorizontalPosition horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public void setVerticalPosition(LegendVerticalPosition verticalPosition) {
        this.verticalPosition = verticalPosition;
    }
}
