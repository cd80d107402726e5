/*
 * Binds the home screen's inflated layout to a HomeUserFragment. The constructor looks up 21 views
 * by id and writes them into the fragment's fields, then attaches a click listener to eleven more
 * views that all forward to the fragment's setViewOnClicks. unbind undoes both: it nulls the
 * fragment's fields and detaches every listener. The binding is meant to be built once per
 * inflated view and unbound once; a second unbind throws IllegalStateException.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * A null target marks the binding as cleared, so target doubles as the "still bound" flag checked
 * by unbind.
 */
public class HomeUserFragment_ViewBinding implements Unbinder {
  private HomeUserFragment target;

  /**
   * These references to the clickable views are not stored in the fragment; they exist only so
   * unbind can reach each view again to remove its listener.
   */
  private View viewLinearRchistory;
  private View viewLinearRecharge;
  private View viewLinearComplaints;
  private View viewLinearDashboard;
  private View viewLinearLiveupdates;
  private View viewLinearTrends;
  private View viewLinearAnalysis;
  private View viewLinearBillsgoals;
  private View viewLinearSpends;
  private View viewBtnPowerSwitch;
  private View viewImgMeterInfo;

  /**
   * The source must be the root of the inflated layout holding every id below. Lookups run in
   * order, so if one is missing, the fragment fields assigned before it stay set while later ones
   * stay untouched.
   */
  public HomeUserFragment_ViewBinding(HomeUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the found view is not of
    // the given class. The quoted string only names the field in that error message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tv_welcome_name = Utils.findRequiredViewAsType(source, R.id.tv_welcome_name, "field 'tv_welcome_name'", TextView.class);
    target.switch_power = Utils.findRequiredViewAsType(source, R.id.switch_power, "field 'switch_power'", SwitchCompat.class);
    target.tv_current_status = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tv_current_status'", TextView.class);
    // The main figures are bound as CountAnimationTextView so they can count up. The type here
    // must match the widget in the layout, or the lookup throws.
    target.tv_rupee = Utils.findRequiredViewAsType(source, R.id.tv_rupee, "field 'tv_rupee'", CountAnimationTextView.class);
    target.tv_rupee_decimal = Utils.findRequiredViewAsType(source, R.id.tv_rupee_decimal, "field 'tv_rupee_decimal'", TextView.class);
    target.tv_today_eb = Utils.findRequiredViewAsType(source, R.id.tv_today_eb, "field 'tv_today_eb'", CountAnimationTextView.class);
    target.tv_today_eb_decimal = Utils.findRequiredViewAsType(source, R.id.tv_today_eb_decimal, "field 'tv_today_eb_decimal'", TextView.class);
    target.tv_today_eb_unit = Utils.findRequiredViewAsType(source, R.id.tv_today_eb_unit, "field 'tv_today_eb_unit'", TextView.class);
    target.tv_monthly_eb = Utils.findRequiredViewAsType(source, R.id.tv_monthly_eb, "field 'tv_monthly_eb'", CountAnimationTextView.class);
    target.tv_eb_monthly_decimal = Utils.findRequiredViewAsType(source, R.id.tv_eb_monthly_decimal, "field 'tv_eb_monthly_decimal'", TextView.class);
    target.tv_monthly_eb_unit = Utils.findRequiredViewAsType(source, R.id.tv_monthly_eb_unit, "field 'tv_monthly_eb_unit'", TextView.class);
    target.tv_today_dg = Utils.findRequiredViewAsType(source, R.id.tv_today_dg, "field 'tv_today_dg'", CountAnimationTextView.class);
    target.tv_today_dg_decimal = Utils.findRequiredViewAsType(source, R.id.tv_today_dg_decimal, "field 'tv_today_dg_decimal'", TextView.class);
    target.tv_today_dg_unit = Utils.findRequiredViewAsType(source, R.id.tv_today_dg_unit, "field 'tv_today_dg_unit'", TextView.class);
    target.tv_monthly_dg = Utils.findRequiredViewAsType(source, R.id.tv_monthly_dg, "field 'tv_monthly_dg'", CountAnimationTextView.class);
    target.tv_dg_monthly_decimal = Utils.findRequiredViewAsType(source, R.id.tv_dg_monthly_decimal, "field 'tv_dg_monthly_decimal'", TextView.class);
    target.tv_monthly_dg_unit = Utils.findRequiredViewAsType(source, R.id.tv_monthly_dg_unit, "field 'tv_monthly_dg_unit'", TextView.class);
    target.tv_power_status = Utils.findRequiredViewAsType(source, R.id.tv_power_status, "field 'tv_power_status'", TextView.class);
    target.tv_currency_symbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tv_currency_symbol'", TextView.class);
    // One local variable is reused for each of the eleven click targets; each result is also
    // copied into its own field before the variable moves on.
    View view;
    // findRequiredView checks presence only, with no type check, because a click listener fits any
    // View.
    view = Utils.findRequiredView(source, R.id.linear_rchistory, "method 'setViewOnClicks'");
    viewLinearRchistory = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not reach
    // setViewOnClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so a single fragment method handles all eleven
        // targets and can tell them apart only by that argument.
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_recharge, "method 'setViewOnClicks'");
    viewLinearRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_complaints, "method 'setViewOnClicks'");
    viewLinearComplaints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dashboard, "method 'setViewOnClicks'");
    viewLinearDashboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_liveupdates, "method 'setViewOnClicks'");
    viewLinearLiveupdates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_trends, "method 'setViewOnClicks'");
    viewLinearTrends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_analysis, "method 'setViewOnClicks'");
    viewLinearAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_billsgoals, "method 'setViewOnClicks'");
    viewLinearBillsgoals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_spends, "method 'setViewOnClicks'");
    viewLinearSpends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    // This button gets a click listener, while switch_power above is bound only as a field and
    // receives no listener here.
    view = Utils.findRequiredView(source, R.id.btn_power_switch, "method 'setViewOnClicks'");
    viewBtnPowerSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_meter_info, "method 'setViewOnClicks'");
    viewImgMeterInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared on the next line but the fragment is
    // still needed to null its view fields.
    HomeUserFragment target = this.target;
    // A second call finds target already null and fails here, before touching any view, so a
    // double unbind is reported instead of hitting null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment holding onto the old view hierarchy after it is
    // destroyed.
    target.pager = null;
    target.indicator = null;
    target.tv_welcome_name = null;
    target.switch_power = null;
    target.tv_current_status = null;
    target.tv_rupee = null;
    target.tv_rupee_decimal = null;
    target.tv_today_eb = null;
    target.tv_today_eb_decimal = null;
    target.tv_today_eb_unit = null;
    target.tv_monthly_eb = null;
    target.tv_eb_monthly_decimal = null;
    target.tv_monthly_eb_unit = null;
    target.tv_today_dg = null;
    target.tv_today_dg_decimal = null;
    target.tv_today_dg_unit = null;
    target.tv_monthly_dg = null;
    target.tv_dg_monthly_decimal = null;
    target.tv_monthly_dg_unit = null;
    target.tv_power_status = null;
    target.tv_currency_symbol = null;

    // Each anonymous listener captured the fragment, so removing the listener breaks the link from
    // the view back to the fragment. The field is then nulled so the binding itself releases the
    // view.
    viewLinearRchistory.setOnClickListener(null);
    viewLinearRchistory = null;
    viewLinearRecharge.setOnClickListener(null);
    viewLinearRecharge = null;
    viewLinearComplaints.setOnClickListener(null);
    viewLinearComplaints = null;
    viewLinearDashboard.setOnClickListener(null);
    viewLinearDashboard = null;
    viewLinearLiveupdates.setOnClickListener(null);
    viewLinearLiveupdates = null;
    viewLinearTrends.setOnClickListener(null);
    viewLinearTrends = null;
    viewLinearAnalysis.setOnClickListener(null);
    viewLinearAnalysis = null;
    viewLinearBillsgoals.setOnClickListener(null);
    viewLinearBillsgoals = null;
    viewLinearSpends.setOnClickListener(null);
    viewLinearSpends = null;
    viewBtnPowerSwitch.setOnClickListener(null);
    viewBtnPowerSwitch = null;
    viewImgMeterInfo.setOnClickListener(null);
    viewImgMeterInfo = null;
  }
}
