// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Keeps what it is given and draws the series as plain bars, or the loading drawable while it has none. */
public class Chart extends View {
    private final List<Series> series = new ArrayList<>();
    private final Paint paint = new Paint();
    private Drawable loadingDrawable;
    private NumericAxisY axisY;
    private Legend legend;
    private Hint hint;
    private ChartStyle style;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
        invalidate();
    }

    public void setAxisY(NumericAxisY axisY) {
        this.axisY = axisY;
    }

    public NumericAxisY getAxisY() {
        return axisY;
    }

    public void setLegend(Legend legend) {
        this.legend = legend;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setHint(Hint hint) {
        this.hint = hint;
    }

    public Hint getHint() {
        return hint;
    }

    public void addSeries(Series s) {
        series.add(s);
        invalidate();
    }

    public List<Series> getSeries() {
        return series;
    }

    public void setStyle(ChartStyle style) {
        this.style = style;
        invalidate();
    }

    public ChartStyle getStyle() {
        return style;
    }

    /**
     * Only bars are drawn here. The axis, legend and hint that the chart keeps are never drawn,
     * unlike DevExpress Charts, which renders them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = 0;
        double max = 0;
        for (Series s : series) count = Math.max(count, s.getData() == null ? 0 : s.getData().getDataCount());
        double[] base = new double[count];
        for (Series s : series) {
            for (int i = 0; s.getData() != null && i < s.getData().getDataCount(); i++) {
                double v = s.getData().getValue(i);
                max = Math.max(max, s instanceof StackedBarSeries ? (base[i] += v) : v);
            }
        }
        if (max <= 0) {
            if (loadingDrawable != null) loadingDrawable.onDraw(canvas);
            return;
        }
        base = new double[count];
        float slot = getWidth() / (float) count, h = getHeight();
        int[] palette = style == null ? null : style.getPalette();
        for (int k = 0; k < series.size(); k++) {
            Series s = series.get(k);
            boolean stacked = s instanceof StackedBarSeries;
            float width = stacked ? slot : slot / series.size();
            paint.setColor(palette == null || palette.length == 0 ? Color.GRAY : palette[k % palette.length]);
            for (int i = 0; s.getData() != null && i < s.getData().getDataCount(); i++) {
                double v = s.getData().getValue(i), bottom = stacked ? base[i] : 0;
                if (stacked) base[i] += v;
                float left = i * slot + (stacked ? 0 : k * width);
                canvas.drawRect(left, (float) (h - (bottom + v) / max * h), left + width, (float) (h - bottom / max * h), paint);
            }
        }
    }
}
