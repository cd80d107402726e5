/*
 * Connects NotificationsActivity's list and result-count fields to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * Lookups fail at once if a view is missing or has another type. A second unbind throws, since the
 * target is dropped after the first.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    target.rcv_notifications = Utils.findRequiredViewAsType(source, R.id.rcv_notifications, "field 'rcv_notifications'", RecyclerView.class);
    target.tv_total_result = Utils.findRequiredViewAsType(source, R.id.tv_total_result, "field 'tv_total_result'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_notifications = null;
    target.tv_total_result = null;
  }
}
