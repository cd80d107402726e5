/*
 * Connects a DemoRegisterActivity to its layout. The constructor looks up the seven input fields
 * and the proceed card in source and stores them on the activity. It also installs a click
 * listener on the card that calls setViewOnClicks. The card view is kept in view7f0a0070 so unbind
 * can remove that listener after nulling the activity's fields. target is cleared on unbind, so a
 * second unbind throws.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public class DemoRegisterActivity_ViewBinding implements Unbinder {
  private DemoRegisterActivity target;

  private View view7f0a0070;

  @UiThread
  public DemoRegisterActivity_ViewBinding(DemoRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoRegisterActivity_ViewBinding(final DemoRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", ShowHidePasswordEditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_cmp_name = Utils.findRequiredViewAsType(source, R.id.edt_cmp_name, "field 'edt_cmp_name'", EditText.class);
    target.edt_address1 = Utils.findRequiredViewAsType(source, R.id.edt_address1, "field 'edt_address1'", EditText.class);
    target.edt_address2 = Utils.findRequiredViewAsType(source, R.id.edt_address2, "field 'edt_address2'", EditText.class);
    // The card is looked up once as a plain View so the same reference serves both as the field,
    // through castView, and as the click source.
    view = Utils.findRequiredView(source, R.id.card_proceed_demo, "field 'card_proceed_demo' and method 'setViewOnClicks'");
    target.card_proceed_demo = Utils.castView(view, R.id.card_proceed_demo, "field 'card_proceed_demo'", CardView.class);
    view7f0a0070 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs. A quick double tap therefore calls setViewOnClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnClicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_username = null;
    target.edt_email = null;
    target.edt_password = null;
    target.edt_mobile = null;
    target.edt_cmp_name = null;
    target.edt_address1 = null;
    target.edt_address2 = null;
    target.card_proceed_demo = null;

    // Removing the listener drops the card's reference to the activity held through the anonymous
    // listener.
    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
  }
}
