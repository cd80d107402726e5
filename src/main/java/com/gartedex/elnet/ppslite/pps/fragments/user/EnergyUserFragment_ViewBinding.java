/*
 * Connects the energy fragment's view fields and click handling to an inflated layout. The four
 * period cards, the reports button and the zoom image all send taps to the fragment's
 * setViewOnCLicks, which receives the tapped view. The remaining lookups only fill display fields.
 * Each view that gets a listener is also kept in a private field, so unbind can detach that
 * listener after the target and all bound fields are cleared.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.cat.CountAnimationTextView;
import com.gartedex.elnet.ppslite.R;

public class EnergyUserFragment_ViewBinding implements Unbinder {
  /**
   * Captured by every click listener and cleared in unbind; null means the binding has already
   * been released.
   */
  private EnergyUserFragment target;

  /**
   * view7f0a0055 and the five fields after it hold the clickable views, including two that have no
   * fragment field, so that unbind can remove their listeners.
   */
  private View view7f0a0055;

  private View view7f0a0057;

  private View view7f0a0056;

  private View view7f0a0062;

  private View view7f0a00b4;

  private View view7f0a00de;

  public EnergyUserFragment_ViewBinding(final EnergyUserFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same view serves as the card_24hours
    // field and as a click source. A missing view or a wrong type throws an exception that names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.card_24hours, "field 'card_24hours' and method 'setViewOnCLicks'");
    target.card_24hours = Utils.castView(view, R.id.card_24hours, "field 'card_24hours'", CardView.class);
    view7f0a0055 = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap does not call
    // setViewOnCLicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
    // Same pattern as card_24hours. setViewOnCLicks gets the tapped view as its argument, which is
    // how it can tell the cards apart.
    view = Utils.findRequiredView(source, R.id.card_7days, "field 'card_7days' and method 'setViewOnCLicks'");
    target.card_7days = Utils.castView(view, R.id.card_7days, "field 'card_7days'", CardView.class);
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_30days, "field 'card_30days' and method 'setViewOnCLicks'");
    target.card_30days = Utils.castView(view, R.id.card_30days, "field 'card_30days'", CardView.class);
    view7f0a0056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_custom, "field 'card_custom' and method 'setViewOnCLicks'");
    target.card_custom = Utils.castView(view, R.id.card_custom, "field 'card_custom'", CardView.class);
    view7f0a0062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
    // Display-only views, the period labels and the EB and DG values with their units, get no
    // listener.
    target.tv_24hours = Utils.findRequiredViewAsType(source, R.id.tv_24hours, "field 'tv_24hours'", TextView.class);
    target.tv_7days = Utils.findRequiredViewAsType(source, R.id.tv_7days, "field 'tv_7days'", TextView.class);
    target.tv_30days = Utils.findRequiredViewAsType(source, R.id.tv_30days, "field 'tv_30days'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    target.tv_eb_value = Utils.findRequiredViewAsType(source, R.id.tv_eb_value, "field 'tv_eb_value'", CountAnimationTextView.class);
    target.tv_eb_unit = Utils.findRequiredViewAsType(source, R.id.tv_eb_unit, "field 'tv_eb_unit'", TextView.class);
    target.tv_dg_value = Utils.findRequiredViewAsType(source, R.id.tv_dg_value, "field 'tv_dg_value'", CountAnimationTextView.class);
    target.tv_dg_unit = Utils.findRequiredViewAsType(source, R.id.tv_dg_unit, "field 'tv_dg_unit'", TextView.class);
    // Each of the four digital slots has a label, an animated value, a unit and a separate decimal
    // view bound further down.
    target.tv_digital1 = Utils.findRequiredViewAsType(source, R.id.tv_digital1, "field 'tv_digital1'", TextView.class);
    target.tv_digital2 = Utils.findRequiredViewAsType(source, R.id.tv_digital2, "field 'tv_digital2'", TextView.class);
    target.tv_digital3 = Utils.findRequiredViewAsType(source, R.id.tv_digital3, "field 'tv_digital3'", TextView.class);
    target.tv_digital4 = Utils.findRequiredViewAsType(source, R.id.tv_digital4, "field 'tv_digital4'", TextView.class);
    target.tv_digital_value1 = Utils.findRequiredViewAsType(source, R.id.tv_digital_value1, "field 'tv_digital_value1'", CountAnimationTextView.class);
    target.tv_digital_value2 = Utils.findRequiredViewAsType(source, R.id.tv_digital_value2, "field 'tv_digital_value2'", CountAnimationTextView.class);
    target.tv_digital_value3 = Utils.findRequiredViewAsType(source, R.id.tv_digital_value3, "field 'tv_digital_value3'", CountAnimationTextView.class);
    target.tv_digital_value4 = Utils.findRequiredViewAsType(source, R.id.tv_digital_value4, "field 'tv_digital_value4'", CountAnimationTextView.class);
    target.tv_digital_unit1 = Utils.findRequiredViewAsType(source, R.id.tv_digital_unit1, "field 'tv_digital_unit1'", TextView.class);
    target.tv_digital_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_digital_unit2, "field 'tv_digital_unit2'", TextView.class);
    target.tv_digital_unit3 = Utils.findRequiredViewAsType(source, R.id.tv_digital_unit3, "field 'tv_digital_unit3'", TextView.class);
    target.tv_digital_unit4 = Utils.findRequiredViewAsType(source, R.id.tv_digital_unit4, "field 'tv_digital_unit4'", TextView.class);
    // The decimal parts are plain TextViews, while their whole-number counterparts are
    // CountAnimationTextViews.
    target.tv_eb_value_decimal = Utils.findRequiredViewAsType(source, R.id.tv_eb_value_decimal, "field 'tv_eb_value_decimal'", TextView.class);
    target.tv_dg_value_decimal = Utils.findRequiredViewAsType(source, R.id.tv_dg_value_decimal, "field 'tv_dg_value_decimal'", TextView.class);
    target.tv_digital_value1_decimal = Utils.findRequiredViewAsType(source, R.id.tv_digital_value1_decimal, "field 'tv_digital_value1_decimal'", TextView.class);
    target.tv_digital_value2_decimal = Utils.findRequiredViewAsType(source, R.id.tv_digital_value2_decimal, "field 'tv_digital_value2_decimal'", TextView.class);
    target.tv_digital_value3_decimal = Utils.findRequiredViewAsType(source, R.id.tv_digital_value3_decimal, "field 'tv_digital_value3_decimal'", TextView.class);
    target.tv_digital_value4_decimal = Utils.findRequiredViewAsType(source, R.id.tv_digital_value4_decimal, "field 'tv_digital_value4_decimal'", TextView.class);
    // fab_reports and img_zoom have no fragment field and are bound only for clicks, so the
    // private view fields are the only references used to unhook them.
    view = Utils.findRequiredView(source, R.id.fab_reports, "method 'setViewOnCLicks'");
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zoom, "method 'setViewOnCLicks'");
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
  }

  /**
   * Works in three steps: drop the target, null each bound field, then detach and forget the
   * stored clickable views. A second call throws.
   */
  @Override
  public void unbind() {
    EnergyUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_24hours = null;
    target.card_7days = null;
    target.card_30days = null;
    target.card_custom = null;
    target.tv_24hours = null;
    target.tv_7days = null;
    target.tv_30days = null;
    target.tv_custom = null;
    target.tv_eb_value = null;
    target.tv_eb_unit = null;
    target.tv_dg_value = null;
    target.tv_dg_unit = null;
    target.tv_digital1 = null;
    target.tv_digital2 = null;
    target.tv_digital3 = null;
    target.tv_digital4 = null;
    target.tv_digital_value1 = null;
    target.tv_digital_value2 = null;
    target.tv_digital_value3 = null;
    target.tv_digital_value4 = null;
    target.tv_digital_unit1 = null;
    target.tv_digital_unit2 = null;
    target.tv_digital_unit3 = null;
    target.tv_digital_unit4 = null;
    target.tv_eb_value_decimal = null;
    target.tv_dg_value_decimal = null;
    target.tv_digital_value1_decimal = null;
    target.tv_digital_value2_decimal = null;
    target.tv_digital_value3_decimal = null;
    target.tv_digital_value4_decimal = null;

    // Every listener holds the fragment through target, so detaching the listeners stops a view
    // that outlives the binding from keeping the fragment alive.
    view7f0a0055.setOnClickListener(null);
    view7f0a0055 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0056.setOnClickListener(null);
    view7f0a0056 = null;
    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
  }
}
