/*
 * Wires TrendingUserFragment to its layout. Four period cards, two radio buttons and a zoom image
 * send their clicks to the fragment's setViewOnCLicks, while four text views are bound as fields
 * only. Each clickable view is also stored in one of this class's own View fields. That is needed
 * because unbind nulls the fragment's eleven fields first and then detaches the seven listeners
 * through these stored references. Like the other bindings, it can be unbound only once.
 */
package com.gartedex.elnet.ppslite.pps.fragments.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class TrendingUserFragment_ViewBinding implements Unbinder {
  private TrendingUserFragment target;

  /**
   * Kept here because unbind clears target's fields before removing listeners, so listener removal
   * cannot go through target.
   */
  private View view7f0a0055;

  private View view7f0a0057;

  private View view7f0a0056;

  private View view7f0a0062;

  private View view7f0a0131;

  private View view7f0a0133;

  private View view7f0a00de;

  @UiThread
  public TrendingUserFragment_ViewBinding(final TrendingUserFragment target, View source) {
    this.target = target;

    View view;
    // The method name setViewOnCLicks, with its capital L, must match the fragment's method
    // exactly. The lookup text names both field and method so that a missing view reports both.
    view = Utils.findRequiredView(source, R.id.card_24hours, "field 'card_24hours' and method 'setViewOnCLicks'");
    target.card_24hours = Utils.castView(view, R.id.card_24hours, "field 'card_24hours'", CardView.class);
    view7f0a0055 = view;
    // The clicked view is passed through, so the fragment's single handler can tell the four
    // cards, two radio buttons and zoom image apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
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
    // These four labels get fields but no listener.
    target.tv_24hours = Utils.findRequiredViewAsType(source, R.id.tv_24hours, "field 'tv_24hours'", TextView.class);
    target.tv_7days = Utils.findRequiredViewAsType(source, R.id.tv_7days, "field 'tv_7days'", TextView.class);
    target.tv_30days = Utils.findRequiredViewAsType(source, R.id.tv_30days, "field 'tv_30days'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    // A plain click listener on a radio button fires on every tap, including a tap on the button
    // that is already checked, unlike a checked-change listener.
    view = Utils.findRequiredView(source, R.id.rbtn_energy, "field 'rbtn_energy' and method 'setViewOnCLicks'");
    target.rbtn_energy = Utils.castView(view, R.id.rbtn_energy, "field 'rbtn_energy'", RadioButton.class);
    view7f0a0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_resources, "field 'rbtn_resources' and method 'setViewOnCLicks'");
    target.rbtn_resources = Utils.castView(view, R.id.rbtn_resources, "field 'rbtn_resources'", RadioButton.class);
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
    // The zoom image is the seventh and last click target; all seven share the same handler.
    view = Utils.findRequiredView(source, R.id.img_zoom, "field 'img_zoom' and method 'setViewOnCLicks'");
    target.img_zoom = Utils.castView(view, R.id.img_zoom, "field 'img_zoom'", ImageView.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnCLicks(p0);
      }
    });
  }

  /**
   * Fields are cleared before listeners are removed. That order works only because the removal
   * below uses this class's own View fields, not target's.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrendingUserFragment target = this.target;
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
    target.rbtn_energy = null;
    target.rbtn_resources = null;
    target.img_zoom = null;

    // None of these is null here: a failed lookup throws inside the constructor, so a binding that
    // exists has all seven views.
    view7f0a0055.setOnClickListener(null);
    view7f0a0055 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0056.setOnClickListener(null);
    view7f0a0056 = null;
    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
  }
}
