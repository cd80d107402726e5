// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public enum LegendOrientation {
    LEFT_TO_RIGHT, TOP_TO_BOTTOM
}
