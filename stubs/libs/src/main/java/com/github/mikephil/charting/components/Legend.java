// Small working stand-in for MPAndroidChart, written from the app's calls.
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * Each enum holds only the value the app uses, while MPAndroidChart's enums have more.
     */
    public enum LegendForm { CIRCLE }

    public enum LegendPosition { BELOW_CHART_RIGHT }

    private LegendForm form;
    private LegendPosition position;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }
}
