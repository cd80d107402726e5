// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

public class Hint {
    private TooltipHintBehavior behavior;

    public void setBehavior(TooltipHintBehavior behavior) {
        this.behavior = behavior;
    }
}
