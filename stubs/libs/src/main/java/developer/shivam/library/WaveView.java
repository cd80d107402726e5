// Small working stand-in for WaveView (developer.shivam.library), written from the app's calls.
package developer.shivam.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Fills the lower half of the view with a sine wave that moves by the speed on every frame. */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float speed = 1;
    private int amplitude = 10;
    private float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x8803A9F4);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAmplitude(int amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        float density = getResources().getDisplayMetrics().density;
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, height / 2f + amplitude * density * (float) Math.sin((x + phase) / (20 * density)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
        phase += speed;
        postInvalidateOnAnimation();
    }
}
