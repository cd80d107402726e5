/*
 * Connects a LiveUpdatesUserFragment to the views of an inflated layout, and later disconnects it.
 * The constructor finds each required view in the source hierarchy by resource id, casts it to the
 * field's type and writes it straight into the fragment's field. unbind sets those same fields
 * back to null. Between the two calls the binding holds the fragment in target, and a binding can
 * be unbound only once; no click listeners are involved, so clearing fields is the whole teardown.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import developer.shivam.library.WaveView;

/**
 * Implementing Unbinder lets whoever keeps this object release every view reference with a single
 * unbind call.
 */
public class LiveUpdatesUserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views: set in the constructor and nulled by unbind, and that null
   * is what marks this binding as already cleared.
   */
  private LiveUpdatesUserFragment target;

  /**
   * Touches views, so it must run on the UI thread. Every lookup is required: if source lacks one
   * of these ids, or the view has another type, the call throws and the fragment is left partly
   * bound; the quoted field text is the name shown in that error.
   */
  @UiThread
  public LiveUpdatesUserFragment_ViewBinding(LiveUpdatesUserFragment target, View source) {
    this.target = target;

    // The fields are written directly from this class, so in the fragment they must be visible to
    // this package, not private.
    target.sample_wave_view_front = Utils.findRequiredViewAsType(source, R.id.sample_wave_view_front, "field 'sample_wave_view_front'", WaveView.class);
    target.sample_wave_view_back = Utils.findRequiredViewAsType(source, R.id.sample_wave_view_back, "field 'sample_wave_view_back'", WaveView.class);
    target.easy_flip = Utils.findRequiredViewAsType(source, R.id.easy_flip, "field 'easy_flip'", EasyFlipView.class);
    target.card_nometer = Utils.findRequiredViewAsType(source, R.id.card_nometer, "field 'card_nometer'", CardView.class);
    // Each value field like this one is a counter-animating CountAnimationTextView, while each
    // unit and decimal field is a plain TextView; the layout must declare matching view types or
    // the cast fails.
    target.tv_ps_value = Utils.findRequiredViewAsType(source, R.id.tv_ps_value, "field 'tv_ps_value'", CountAnimationTextView.class);
    target.tv_ps_unit = Utils.findRequiredViewAsType(source, R.id.tv_ps_unit, "field 'tv_ps_unit'", TextView.class);
    target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", CountAnimationTextView.class);
    target.tv_eb_value = Utils.findRequiredViewAsType(source, R.id.tv_eb_value, "field 'tv_eb_value'", CountAnimationTextView.class);
    target.tv_eb_unit = Utils.findRequiredViewAsType(source, R.id.tv_eb_unit, "field 'tv_eb_unit'", TextView.class);
    target.tv_dg_value = Utils.findRequiredViewAsType(source, R.id.tv_dg_value, "field 'tv_dg_value'", CountAnimationTextView.class);
    target.tv_dg_unit = Utils.findRequiredViewAsType(source, R.id.tv_dg_unit, "field 'tv_dg_unit'", TextView.class);
    target.tv_sdg_value = Utils.findRequiredViewAsType(source, R.id.tv_sdg_value, "field 'tv_sdg_value'", CountAnimationTextView.class);
    target.tv_seb_unit = Utils.findRequiredViewAsType(source, R.id.tv_seb_unit, "field 'tv_seb_unit'", TextView.class);
    target.tv_seb_value = Utils.findRequiredViewAsType(source, R.id.tv_seb_value, "field 'tv_seb_value'", CountAnimationTextView.class);
    target.tv_sdg_unit = Utils.findRequiredViewAsType(source, R.id.tv_sdg_unit, "field 'tv_sdg_unit'", TextView.class);
    // Each _decimal field is a separate TextView beside its counting value view, the same pairing
    // RechargeFragment fills by splitting its balance at the decimal point.
    target.tv_ps_value_decimal = Utils.findRequiredViewAsType(source, R.id.tv_ps_value_decimal, "field 'tv_ps_value_decimal'", TextView.class);
    target.tv_current_balance_decimal = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_decimal, "field 'tv_current_balance_decimal'", TextView.class);
    target.tv_eb_value_decimal = Utils.findRequiredViewAsType(source, R.id.tv_eb_value_decimal, "field 'tv_eb_value_decimal'", TextView.class);
    target.tv_dg_value_decimal = Utils.findRequiredViewAsType(source, R.id.tv_dg_value_decimal, "field 'tv_dg_value_decimal'", TextView.class);
    target.tv_seb_value_decimal = Utils.findRequiredViewAsType(source, R.id.tv_seb_value_decimal, "field 'tv_seb_value_decimal'", TextView.class);
    target.tv_sdg_value_decimal = Utils.findRequiredViewAsType(source, R.id.tv_sdg_value_decimal, "field 'tv_sdg_value_decimal'", TextView.class);
    target.card_meteroff = Utils.findRequiredViewAsType(source, R.id.card_meteroff, "field 'card_meteroff'", CardView.class);
    target.tv_currency_symbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tv_currency_symbol'", TextView.class);
  }

  /**
   * Clears every field the constructor set, so the fragment no longer holds the old view hierarchy
   * once its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is reset, so the fragment can still be
    // reached for clearing below.
    LiveUpdatesUserFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sample_wave_view_front = null;
    target.sample_wave_view_back = null;
    target.easy_flip = null;
    target.card_nometer = null;
    target.tv_ps_value = null;
    target.tv_ps_unit = null;
    target.tv_current_balance = null;
    target.tv_eb_value = null;
    target.tv_eb_unit = null;
    target.tv_dg_value = null;
    target.tv_dg_unit = null;
    target.tv_sdg_value = null;
    target.tv_seb_unit = null;
    target.tv_seb_value = null;
    target.tv_sdg_unit = null;
    target.tv_ps_value_decimal = null;
    target.tv_current_balance_decimal = null;
    target.tv_eb_value_decimal = null;
    target.tv_dg_value_decimal = null;
    target.tv_seb_value_decimal = null;
    target.tv_sdg_value_decimal = null;
    target.card_meteroff = null;
    target.tv_currency_symbol = null;
  }
}
