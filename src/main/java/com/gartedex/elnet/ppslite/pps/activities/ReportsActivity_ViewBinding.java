/*
 * Connects the report screen's four wheel pickers and its generate card to ReportsActivity's
 * fields and click handler, and undoes that on unbind. The constructor looks up each view under
 * the source view and fails if one is missing. unbind clears everything it set and may run only
 * once.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;
import com.wx.wheelview.widget.WheelView;

public class ReportsActivity_ViewBinding implements Unbinder {
    private ReportsActivity target;

    private View cardGenerateView;

    @UiThread
    public ReportsActivity_ViewBinding(ReportsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportsActivity_ViewBinding(final ReportsActivity target, View source) {
        this.target = target;

        target.wv_smonth = Utils.findRequiredViewAsType(source, R.id.wv_smonth, "field 'wv_smonth'", WheelView.class);
        target.wv_syear = Utils.findRequiredViewAsType(source, R.id.wv_syear, "field 'wv_syear'", WheelView.class);
        target.wv_emonth = Utils.findRequiredViewAsType(source, R.id.wv_emonth, "field 'wv_emonth'", WheelView.class);
        target.wv_eyear = Utils.findRequiredViewAsType(source, R.id.wv_eyear, "field 'wv_eyear'", WheelView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.card_generate, "method 'setViewOnClicks'");
        cardGenerateView = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap on the card runs setViewOnClicks once.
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
        ReportsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

       target. wv_smonth = null;
        target.wv_syear = null;
        target.wv_emonth = null;
       target. wv_eyear = null;

        cardGenerateView.setOnClickListener(null);
        cardGenerateView = null;
    }
}
