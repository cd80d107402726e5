/*
 * Binds RechargeFragment's five view fields and sends clicks on the top-up and history cards to
 * its setViewOnClicks method. Each click target is also kept in its own View field, because
 * target's fields are cleared first in unbind and removing the listeners then needs another
 * reference. unbind clears the fields, detaches both listeners, and can be called once.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;

import developer.shivam.library.WaveView;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  private View view7f0a0074;

  private View view7f0a0066;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", WaveView.class);
    target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", CountAnimationTextView.class);
    // The top-up card is both a field and a click target, so it is found once as a plain View,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.card_topup, "field 'card_topup' and method 'setViewOnClicks'");
    target.card_topup = Utils.castView(view, R.id.card_topup, "field 'card_topup'", CardView.class);
    view7f0a0074 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap does not run setViewOnClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    target.tv_current_balance_decimal = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_decimal, "field 'tv_current_balance_decimal'", TextView.class);
    target.tv_currency_symbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tv_currency_symbol'", TextView.class);
    // The history card has no field, only a listener, so the lookup text names just the method.
    view = Utils.findRequiredView(source, R.id.card_goto_rchistory, "method 'setViewOnClicks'");
    view7f0a0066 = view;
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
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveView = null;
    target.tv_current_balance = null;
    target.card_topup = null;
    target.tv_current_balance_decimal = null;
    target.tv_currency_symbol = null;

    // Removing each listener drops the views' reference to this binding's anonymous listener and,
    // through it, to the fragment.
    view7f0a0074.setOnClickListener(null);
    view7f0a0074 = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
  }
}
