// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public class AxisTitle {
    private final String text;

    public AxisTitle(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
