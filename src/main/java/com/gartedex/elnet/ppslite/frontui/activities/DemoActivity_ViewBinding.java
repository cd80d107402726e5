/*
 * Connects a DemoActivity to its views. The constructors look up pager_demo and pager_indicator in
 * the given source view, which is the window's decor view by default, and store them on the
 * activity. unbind nulls them again. Because target is cleared on unbind, each binding can be
 * unbound only once.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

import me.relex.circleindicator.CircleIndicator;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the string names the field in that message.
    target.pager_demo = Utils.findRequiredViewAsType(source, R.id.pager_demo, "field 'pager_demo'", ViewPager.class);
    target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pager_indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_demo = null;
    target.pager_indicator = null;
  }
}
