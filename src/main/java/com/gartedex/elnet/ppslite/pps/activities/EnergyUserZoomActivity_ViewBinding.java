/*
 * Binds EnergyUserZoomActivity's title field and close button, and undoes both on unbind. The
 * constructor fails if tv_title or img_close is missing or tv_title is not a TextView. Debounced
 * clicks on img_close go to setViewOnClicks.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class EnergyUserZoomActivity_ViewBinding implements Unbinder {
  private EnergyUserZoomActivity target;

  private View imgCloseView;

  public EnergyUserZoomActivity_ViewBinding(EnergyUserZoomActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public EnergyUserZoomActivity_ViewBinding(final EnergyUserZoomActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'setViewOnClicks'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnergyUserZoomActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field and the listener lets the activity and the view be released independently.
    target.tv_title = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
