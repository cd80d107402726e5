/*
 * Binds TrendsEnergyFragment's two tab labels and sends their clicks to its setViewOnClicks. Each
 * label is also kept in its own View field so that unbind can remove the listener after the
 * fragment's fields are cleared; unbind works once.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class TrendsEnergyFragment_ViewBinding implements Unbinder {
  private TrendsEnergyFragment target;

  private View view7f0a01e2;

  private View view7f0a01e1;

  @UiThread
  public TrendsEnergyFragment_ViewBinding(final TrendsEnergyFragment target, View source) {
    this.target = target;

    View view;
    // Each label is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_load_trending, "field 'tv_load_trending' and method 'setViewOnClicks'");
    target.tv_load_trending = Utils.castView(view, R.id.tv_load_trending, "field 'tv_load_trending'", TextView.class);
    view7f0a01e2 = view;
    // Debounced, so rapid repeated taps on a tab do not commit several child transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_energy, "field 'tv_load_energy' and method 'setViewOnClicks'");
    target.tv_load_energy = Utils.castView(view, R.id.tv_load_energy, "field 'tv_load_energy'", TextView.class);
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsEnergyFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_load_trending = null;
    target.tv_load_energy = null;

    view7f0a01e2.setOnClickListener(null);
    view7f0a01e2 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
  }
}
