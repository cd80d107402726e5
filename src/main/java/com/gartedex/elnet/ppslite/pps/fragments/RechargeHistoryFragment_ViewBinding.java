/*
 * Binds the four recharge history views into a RechargeHistoryFragment and sends taps on the
 * filter and reports menu items to its setViewOnClicks method. The constructor must run before the
 * fragment uses those fields. unbind clears the fields and both listeners, and it throws if it is
 * called a second time.
 */
package com.gartedex.elnet.ppslite.pps.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;
import com.github.clans.fab.FloatingActionMenu;

public class RechargeHistoryFragment_ViewBinding implements Unbinder {
  private RechargeHistoryFragment target;

  /**
   * view7f0a0109 and view7f0a010a hold the two menu items so that unbind can remove their
   * listeners.
   */
  private View view7f0a0109;

  private View view7f0a010a;

  public RechargeHistoryFragment_ViewBinding(final RechargeHistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type.
    target.rcv_recharge_history = Utils.findRequiredViewAsType(source, R.id.rcv_recharge_history, "field 'rcv_recharge_history'", RecyclerView.class);
    target.tv_total_recharge = Utils.findRequiredViewAsType(source, R.id.tv_total_recharge, "field 'tv_total_recharge'", TextView.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // The menu items have no fields and are looked up only to attach the debounced handler, which
    // runs setViewOnClicks once for a quick burst of taps.
    view = Utils.findRequiredView(source, R.id.menu_item_filter, "method 'setViewOnClicks'");
    view7f0a0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_reports, "method 'setViewOnClicks'");
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeHistoryFragment target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_recharge_history = null;
    target.tv_total_recharge = null;
    target.fab_menu = null;
    target.tv_result = null;

    // Removing the listeners stops the menu items from holding the fragment through the anonymous
    // classes.
    view7f0a0109.setOnClickListener(null);
    view7f0a0109 = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
  }
}
