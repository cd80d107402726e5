// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public enum LegendVerticalPosition {
    TOP, BOTTOM_OUTSIDE
}
