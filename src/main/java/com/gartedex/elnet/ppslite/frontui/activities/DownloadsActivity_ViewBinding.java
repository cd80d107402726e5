/*
 * Connects a DownloadsActivity to its layout. It stores the RecyclerView and the total-count
 * TextView on the activity and sets a click listener on the clear card that calls setViewOnCLicks.
 * The card has no field on the activity, so its view is kept only in view7f0a005c, letting unbind
 * detach the listener. target is cleared on unbind, so a second unbind throws.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class DownloadsActivity_ViewBinding implements Unbinder {
  private DownloadsActivity target;

  private View view7f0a005c;

  @UiThread
  public DownloadsActivity_ViewBinding(DownloadsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadsActivity_ViewBinding(final DownloadsActivity target, View source) {
    this.target = target;

    View view;
    target.rcv_downloads = Utils.findRequiredViewAsType(source, R.id.rcv_downloads, "field 'rcv_downloads'", RecyclerView.class);
    target.tv_total_downloads = Utils.findRequiredViewAsType(source, R.id.tv_total_downloads, "field 'tv_total_downloads'", TextView.class);
    // The description names only the method, because this view is bound for clicks and not to a
    // field.
    view = Utils.findRequiredView(source, R.id.card_clear_downloads, "method 'setViewOnCLicks'");
    view7f0a005c = view;
    // The debouncing listener ignores repeat clicks until a re-enable posted to the main thread
    // runs, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnCLicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_downloads = null;
    target.tv_total_downloads = null;

    // Detaching the listener drops the card's reference to the activity.
    view7f0a005c.setOnClickListener(null);
    view7f0a005c = null;
  }
}
