/*
 * Connects LoginActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each required view under source, fills the activity's three view fields and
 * attaches listeners that forward to setViewOnClicks or onRadioButtonCheckChanged. Each view that
 * gets a listener is also kept in its own field so that unbind can detach it later. unbind undoes
 * all of this and may run only once.
 */
package com.gartedex.elnet.ppslite.frontui.activities;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartedex.elnet.ppslite.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LoginActivity target;

    private View view7f0a00b6;
    private View view7f0a0130;
    private View view7f0a0132;
    private View view7f0a0200;
    private View view7f0a01db;
    private View view7f0a0051;
    private View view7f0a01d8;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the given field if the view is absent or of another type.
        target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
        target.edt_pswd = Utils.findRequiredViewAsType(source, R.id.edt_pswd, "field 'edt_pswd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fab_settings, "field 'fab_settings' and method 'setViewOnClicks'");
        target.fab_settings = Utils.castView(view, R.id.fab_settings, "field 'fab_settings'", FloatingActionButton.class);
        view7f0a00b6 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_demo, "method 'onRadioButtonCheckChanged'");
        view7f0a0130 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioButtonCheckChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_live, "method 'onRadioButtonCheckChanged'");
        view7f0a0132 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioButtonCheckChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_demo, "method 'setViewOnClicks'");
        view7f0a0200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_knowmore, "method 'setViewOnClicks'");
        view7f0a01db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_signin, "method 'setViewOnClicks'");
        view7f0a0051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnClicks(p0);
            }
        });
        // The forgot-password view is wired to the same shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_forgotpswd, "method 'setViewOnClicks'");
        view7f0a01d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The target reference is cleared before the views, so a repeated call throws instead of
        // touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views it no longer uses.
        target.edt_username = null;
        target.edt_pswd = null;
        target.fab_settings = null;

        // Each listener is removed before its stored view is released.
        view7f0a00b6.setOnClickListener(null);
        view7f0a00b6 = null;
        ((CompoundButton) view7f0a0130).setOnCheckedChangeListener(null);
        view7f0a0130 = null;
        ((CompoundButton) view7f0a0132).setOnCheckedChangeListener(null);
        view7f0a0132 = null;
        view7f0a0200.setOnClickListener(null);
        view7f0a0200 = null;
        view7f0a01db.setOnClickListener(null);
        view7f0a01db = null;
        view7f0a0051.setOnClickListener(null);
        view7f0a0051 = null;
        view7f0a01d8.setOnClickListener(null);
        view7f0a01d8 = null;
    }
}
