/*
 * Fills PaymentActivity's progressBar and webview fields from the view tree and clears them on
 * unbind. Both lookups fail if the view is missing or has another type. No click listeners are
 * set, so unbind only nulls the two fields.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view is the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webview = null;
  }
}
