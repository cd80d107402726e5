/*
 * Connects the dashboard fragment's annotated view fields to the views with matching ids in an
 * inflated layout, and later clears them. The constructor performs all the lookups at once. unbind
 * nulls each field and can run only once per binding object.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;
import com.github.mikephil.charting.charts.PieChart;

public class DashboardUserFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; it is null once the bindings are cleared.
   */
  private DashboardUserFragment target;

  public DashboardUserFragment_ViewBinding(DashboardUserFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so the layout must contain all twelve views.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'pieChart'", PieChart.class);
    target.tv_avg_eb = Utils.findRequiredViewAsType(source, R.id.tv_avg_eb, "field 'tv_avg_eb'", CountAnimationTextView.class);
    target.tv_avg_eb_decimal = Utils.findRequiredViewAsType(source, R.id.tv_avg_eb_decimal, "field 'tv_avg_eb_decimal'", CountAnimationTextView.class);
    target.tv_eb_unit = Utils.findRequiredViewAsType(source, R.id.tv_eb_unit, "field 'tv_eb_unit'", TextView.class);
    target.tv_avg_dg = Utils.findRequiredViewAsType(source, R.id.tv_avg_dg, "field 'tv_avg_dg'", CountAnimationTextView.class);
    target.tv_avg_dg_decimal = Utils.findRequiredViewAsType(source, R.id.tv_avg_dg_decimal, "field 'tv_avg_dg_decimal'", CountAnimationTextView.class);
    target.tv_dg_unit = Utils.findRequiredViewAsType(source, R.id.tv_dg_unit, "field 'tv_dg_unit'", TextView.class);
    target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", CountAnimationTextView.class);
    target.tv_current_balance_decimal = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_decimal, "field 'tv_current_balance_decimal'", CountAnimationTextView.class);
    target.tv_exp_recharge = Utils.findRequiredViewAsType(source, R.id.tv_exp_recharge, "field 'tv_exp_recharge'", CountAnimationTextView.class);
    target.tv_currency_symbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tv_currency_symbol'", TextView.class);
    target.tv_currency_symbol_cost = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol_cost, "field 'tv_currency_symbol_cost'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardUserFragment target = this.target;
    // A second unbind call throws, because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment no longer refers to a discarded
    // layout.
    target.pieChart = null;
    target.tv_avg_eb = null;
    target.tv_avg_eb_decimal = null;
    target.tv_eb_unit = null;
    target.tv_avg_dg = null;
    target.tv_avg_dg_decimal = null;
    target.tv_dg_unit = null;
    target.tv_current_balance = null;
    target.tv_current_balance_decimal = null;
    target.tv_exp_recharge = null;
    target.tv_currency_symbol = null;
    target.tv_currency_symbol_cost = null;
  }
}
