/*
 * Connects a SettingFragment to its layout. The constructor finds and casts nine views into the
 * fragment's fields and gives eight views a debouncing listener that forwards to onViewClicked,
 * keeping each of those eight here for later removal. unbind, allowed once, nulls the fragment
 * fields and detaches the listeners. Nulling banner_more is what the fragment's picture request
 * callback tests before touching the banner.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.sd.lib.switchbutton.FSwitchButton;
import com.vr9.cv62.tvl.R;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which treats that as already cleared.
     */
    public SettingFragment target;

    public View viewClMoreapp;

    public View viewCslSettingPro;

    public View viewIvSetBack;

    public View viewIvClose;

    public View viewClFeedback;

    public View viewClScore;

    public View viewClShare;

    public View viewClAbout;

    /**
     * All lookups are required, so the layout must contain each id with a matching view type or
     * construction throws.
     */
    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        // sb_shock and banner_more get no listener here: the switch reports through its own
        // callback, and banner page clicks go through the listener set in setupBanner.
        target.sb_shock = Utils.findRequiredViewAsType(source, R.id.sb_shock, "field 'sb_shock'", FSwitchButton.class);
        target.banner_more = Utils.findRequiredViewAsType(source, R.id.banner_more, "field 'banner_more'", Banner.class);
        view = Utils.findRequiredView(source, R.id.cl_moreapp, "field 'cl_moreapp' and method 'onViewClicked'");
        target.cl_moreapp = Utils.castView(view, R.id.cl_moreapp, "field 'cl_moreapp'", ConstraintLayout.class);
        viewClMoreapp = view;
        // Clicks pass the debouncing listener first and then the fragment's own 800 ms check, so
        // both must allow a click before it is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_setting_pro, "field 'csl_setting_pro' and method 'onViewClicked'");
        target.csl_setting_pro = Utils.castView(view, R.id.csl_setting_pro, "field 'csl_setting_pro'", ConstraintLayout.class);
        viewCslSettingPro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // sv_set, like iv_point and iv_ad below, is bound only as a field.
        target.sv_set = Utils.findRequiredViewAsType(source, R.id.sv_set, "field 'sv_set'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_set_back, "field 'iv_set_back' and method 'onViewClicked'");
        target.iv_set_back = Utils.castView(view, R.id.iv_set_back, "field 'iv_set_back'", ImageView.class);
        viewIvSetBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
        // The four cl_ entries from here on have no fragment field; this object holds the only
        // references used to remove their listeners.
        view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onViewClicked'");
        viewClFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_score, "method 'onViewClicked'");
        viewClScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_share, "method 'onViewClicked'");
        viewClShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cl_about is the last clickable view; through the fragment's handler its clicks open the
        // about screen.
        view = Utils.findRequiredView(source, R.id.cl_about, "method 'onViewClicked'");
        viewClAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears in order: marks the binding cleared, drops the nine fragment fields, then detaches
     * the eight listeners; a subclass override must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // A repeated unbind throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sb_shock = null;
        // After this, the fragment's request callback sees a null banner and returns without
        // touching the view.
        target.banner_more = null;
        target.cl_moreapp = null;
        target.csl_setting_pro = null;
        target.sv_set = null;
        target.iv_set_back = null;
        target.iv_point = null;
        target.iv_close = null;
        target.iv_ad = null;

        // Each listener captured the fragment, so it is removed before the view reference is
        // dropped.
        viewClMoreapp.setOnClickListener(null);
        viewClMoreapp = null;
        viewCslSettingPro.setOnClickListener(null);
        viewCslSettingPro = null;
        viewIvSetBack.setOnClickListener(null);
        viewIvSetBack = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewClFeedback.setOnClickListener(null);
        viewClFeedback = null;
        viewClScore.setOnClickListener(null);
        viewClScore = null;
        viewClShare.setOnClickListener(null);
        viewClShare = null;
        viewClAbout.setOnClickListener(null);
        viewClAbout = null;
    }
}
