/*
 * Connects DemoFragment3's continue view to its click handler and undoes that link on unbind. The
 * constructor looks up linear_continue under the given root and fails if it is missing. It
 * forwards each debounced click to setViewOnClicks, and unbind may run only once.
 */
package com.gartedex.elnet.ppslite.frontui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class DemoFragment3_ViewBinding implements Unbinder {
  private DemoFragment3 target;

  private View linearContinueView;

  public DemoFragment3_ViewBinding(final DemoFragment3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_continue, "method 'setViewOnClicks'");
    linearContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous class that captured target, so the view no longer
    // holds the fragment.
    linearContinueView.setOnClickListener(null);
    linearContinueView = null;
  }
}
