// Small working stand-in for EasyFlipView (com.wajahatkarim3.easyflipview), written from the app's calls.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Two children, as in the library: the first is the back side, the second the front; one shows at a time. */
public class EasyFlipView extends FrameLayout {
    private boolean flipOnTouch = true;
    private boolean backSide;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void setFlipOnTouch(boolean flipOnTouch) {
        this.flipOnTouch = flipOnTouch;
    }

    public boolean isBackSide() {
        return backSide;
    }

    public void flipTheView() {
        backSide = !backSide;
        showSide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!flipOnTouch) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) flipTheView();
        return true;
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(backSide ? VISIBLE : GONE);
        getChildAt(1).setVisibility(backSide ? GONE : VISIBLE);
    }
}
