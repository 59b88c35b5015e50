/*
 * Connects the About fragment's fields and row clicks to its layout. The constructor looks up each
 * required view by id and assigns the text and image fields on the target. It keeps each clickable
 * row in its own field so that unbind can detach that row's listener later. Every row forwards to
 * the same onViewClicked, which tells the rows apart by view id.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds the three views and routes the six rows to onViewClicked. unbind() releases them.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value marks the binding as live.
   */
  public AboutFragment target;

  public View rlSettingScore;

  public View rlSettingInvited;

  public View rlAboutUpdate;

  public View rlTestGoogle;

  public View rlAboutNotice;

  public View rlAboutSetting;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
    target.tv_about_title_en = Utils.findRequiredViewAsType(source, R.id.tv_about_title_en, "field 'tv_about_title_en'", TextView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    View view;
    // The description string names the method binding in the error raised if this row id is
    // absent.
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
    rlSettingScore = view;
    // Each row gets butterknife's debouncing listener, which filters repeat clicks before the
    // fragment's own lock and timer checks run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
    rlSettingInvited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_update, "method 'onViewClicked'");
    rlAboutUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
    rlTestGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
    rlAboutNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_setting, "method 'onViewClicked'");
    rlAboutSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds views after unbinding, and any later
    // code that touches them must check for null.
    target.tv_about_version = null;
    target.tv_about_title_en = null;
    target.iv_point = null;

    // Clearing each listener drops the anonymous class that captures the fragment, so the views no
    // longer keep the fragment reachable.
    rlSettingScore.setOnClickListener(null);
    rlSettingScore = null;
    rlSettingInvited.setOnClickListener(null);
    rlSettingInvited = null;
    rlAboutUpdate.setOnClickListener(null);
    rlAboutUpdate = null;
    rlTestGoogle.setOnClickListener(null);
    rlTestGoogle = null;
    rlAboutNotice.setOnClickListener(null);
    rlAboutNotice = null;
    rlAboutSetting.setOnClickListener(null);
    rlAboutSetting = null;
  }
}
