/*
 * Wires MainActivity's layout to its fields and click handling. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. It also gives
 * four clickable views a debouncing listener that forwards to onViewClicked, and keeps those views
 * here so unbind can detach the listeners. unbind clears the activity's fields and listeners once,
 * and a second call throws.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * These are held only so unbind can remove their listeners; rl_main_hw is both an activity
     * field and one of these.
     */
    public View viewMainHw;
    public View viewBanClick;
    public View viewMainBeats;
    public View viewMainSetting;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.rbt_main_beats = Utils.findRequiredViewAsType(source, R.id.rbt_main_beats, "field 'rbt_main_beats'", RadioButton.class);
        target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
        target.rbt_main_hw = Utils.findRequiredViewAsType(source, R.id.rbt_main_hw, "field 'rbt_main_hw'", RadioButton.class);
        // A single lookup serves both the rl_main_hw field and its click listener, and the message
        // names both uses for the missing-view error.
        view = Utils.findRequiredView(source, R.id.rl_main_hw, "field 'rl_main_hw' and method 'onViewClicked'");
        target.rl_main_hw = Utils.castView(view, R.id.rl_main_hw, "field 'rl_main_hw'", RelativeLayout.class);
        viewMainHw = view;
        // DebouncingOnClickListener drops a rapid second tap, so one tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ImageView.class);
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        // cl_ban_click gets a listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.cl_ban_click, "method 'onViewClicked'");
        viewBanClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_beats, "method 'onViewClicked'");
        viewMainBeats = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
        viewMainSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target before anything else makes a repeat call fail at once instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbt_main_beats = null;
        target.rbt_main_setting = null;
        target.rbt_main_hw = null;
        target.rl_main_hw = null;
        target.cl_top = null;
        target.iv_point = null;

        // Detaching the listeners stops the views from holding listeners that reference the
        // activity.
        viewMainHw.setOnClickListener(null);
        viewMainHw = null;
        viewBanClick.setOnClickListener(null);
        viewBanClick = null;
        viewMainBeats.setOnClickListener(null);
        viewMainBeats = null;
        viewMainSetting.setOnClickListener(null);
        viewMainSetting = null;
    }
}
