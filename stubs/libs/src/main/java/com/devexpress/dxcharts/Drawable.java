// Small working stand-in for DevExpress Charts (com.devexpress.dxcharts), written from the app's calls.
package com.devexpress.dxcharts;

import android.graphics.Canvas;

/** What a chart draws while it has nothing to show. */
public abstract class Drawable {
    public abstract void onDraw(Canvas canvas);
}
