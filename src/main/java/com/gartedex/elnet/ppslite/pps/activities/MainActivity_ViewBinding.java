/*
 * Links MainActivity's drawer, navigation, toolbar, switch, bottom navigation and menu text views
 * to its fields and click handler. Each view is looked up under the given root, and the lookup
 * fails if a view is missing or has the wrong type. Six views, one of which is also stored in a
 * field, send debounced clicks to the same setViewOnClicks, which receives the clicked view to
 * tell them apart. unbind clears every field and listener, and it may run only once.
 */
package com.gartedex.elnet.ppslite.pps.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvLogoutView;

  private View tvSettingView;

  private View tvEditProfileView;

  private View tvHelpSupportView;

  private View tvNotificationView;

  private View tvPpsSettingView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so MainActivity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    // tv_logout is both a field and a click target, so one lookup serves both: the view is cast to
    // TextView for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'setViewOnClicks'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    // Each listener captures target, which is why unbind must remove the listeners as well as
    // clear the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClicks(v);
      }
    });
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switch_notify_status = Utils.findRequiredViewAsType(source, R.id.switch_notify_status, "field 'switch_notify_status'", SwitchCompat.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    // The remaining five views are only click targets, so they are kept in this class and never
    // written to MainActivity.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'setViewOnClicks'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editprofile, "method 'setViewOnClicks'");
    tvEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_support, "method 'setViewOnClicks'");
    tvHelpSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "method 'setViewOnClicks'");
    tvNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pps_setting, "method 'setViewOnClicks'");
    tvPpsSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets unbind clear this.target first and still null the activity's fields
    // afterwards.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.tv_logout = null;
    target.mainView = null;
    target.toolbar = null;
    target.switch_notify_status = null;
    target.bottomNavigationView = null;

    // Removing each listener releases its reference to the activity; the view fields are then
    // nulled so this binding holds nothing.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvEditProfileView.setOnClickListener(null);
    tvEditProfileView = null;
    tvHelpSupportView.setOnClickListener(null);
    tvHelpSupportView = null;
    tvNotificationView.setOnClickListener(null);
    tvNotificationView = null;
    tvPpsSettingView.setOnClickListener(null);
    tvPpsSettingView = null;
  }
}
