/*
 * Binds the zoomed trend screen's title text to TrendingUserZoomActivity.tv_title and routes taps
 * on the close image to setViewOnClicks. Both are released on unbind, which throws if called
 * twice.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class TrendingUserZoomActivity_ViewBinding implements Unbinder {
    private TrendingUserZoomActivity target;

    private View imgCloseView;

    @UiThread
    public TrendingUserZoomActivity_ViewBinding(TrendingUserZoomActivity target) {
        // The decor view serves as the root, so setContentView must have run first; onCreate meets
        // this by binding right after setting the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrendingUserZoomActivity_ViewBinding(final TrendingUserZoomActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'setViewOnClicks'");
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setViewOnClicks(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendingUserZoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above. The close listener is
        // removed so the view no longer calls back into the finished activity.
        this.target = null;

       target. tv_title = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
