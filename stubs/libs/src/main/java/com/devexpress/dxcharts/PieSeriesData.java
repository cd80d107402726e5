// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public interface PieSeriesData {
    int getDataCount();

    String getLabel(int index);

    double getValue(int index);
}
