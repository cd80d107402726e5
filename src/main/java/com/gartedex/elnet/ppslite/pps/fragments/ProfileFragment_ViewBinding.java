/*
 * Wires the profile screen's views into a ProfileFragment and sends taps on the profile image, the
 * update card and the change-password card to its setViewOnClicks method. The constructor looks up
 * every view in the inflated layout and must run before the fragment reads those fields. unbind
 * reverses this by clearing the fields and the three click listeners, and it may be called only
 * once.
 */
package com.gartedex.elnet.ppslite.pps.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings have already
   * been released.
   */
  private ProfileFragment target;

  /**
   * view7f0a00dd, view7f0a0075 and view7f0a005b hold the image, the update card and the
   * change-password card so that unbind can detach their listeners later.
   */
  private View view7f0a00dd;

  private View view7f0a0075;

  private View view7f0a005b;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type, so a layout change shows up here rather than as a null field later.
    target.switch_gender = Utils.findRequiredViewAsType(source, R.id.switch_gender, "field 'switch_gender'", ToggleSwitch.class);
    target.edt_userid = Utils.findRequiredViewAsType(source, R.id.edt_userid, "field 'edt_userid'", EditText.class);
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_address1 = Utils.findRequiredViewAsType(source, R.id.edt_address1, "field 'edt_address1'", EditText.class);
    target.edt_address2 = Utils.findRequiredViewAsType(source, R.id.edt_address2, "field 'edt_address2'", EditText.class);
    // The view is looked up once and used twice, cast into the field and given a click listener,
    // and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_userprofile, "field 'img_userprofile' and method 'setViewOnClicks'");
    target.img_userprofile = Utils.castView(view, R.id.img_userprofile, "field 'img_userprofile'", ImageView.class);
    view7f0a00dd = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
    // handled, so rapid taps call setViewOnClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_update, "field 'card_update' and method 'setViewOnClicks'");
    target.card_update = Utils.castView(view, R.id.card_update, "field 'card_update'", CardView.class);
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
    // This card has no field in the fragment and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.card_change_pswd, "method 'setViewOnClicks'");
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_gender = null;
    target.edt_userid = null;
    target.edt_username = null;
    target.edt_mobile = null;
    target.edt_email = null;
    target.edt_address1 = null;
    target.edt_address2 = null;
    target.img_userprofile = null;
    target.card_update = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
  }
}
