/*
 * Binds AirFragment's views from a layout root onto the fragment's fields and routes clicks on
 * eight views to its single onViewClicked handler. The constructor looks up each view by id,
 * stores it in the fragment's matching field where one exists, and keeps its own reference to
 * every clickable view so that unbind can later detach the listeners. unbind may run only once;
 * afterwards both the fragment's fields and this object's references are null.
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
 * Holds the fragment and the clickable views from construction until unbind; a null target marks a
 * binding that has already been cleared.
 */
public class AirFragment_ViewBinding implements Unbinder {
  public AirFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the fragment's own tv_air_open field
   * points at the same view.
   */
  public View viewTvAirOpen;

  public View viewTvAirMode;

  public View viewTvNum;

  public View viewTvDir;

  public View viewTvMode;

  public View viewIvTempAdd;

  public View viewIvTempReduce;

  public View viewClChoose;

  /**
   * Runs on the UI thread with source as the inflated root. An id that is not found, or a view of
   * the wrong class, stops binding with an exception whose message uses the quoted description, so
   * every listed id must exist in the layout.
   */
  @UiThread
  public AirFragment_ViewBinding(final AirFragment target, View source) {
    this.target = target;

    View view;
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_connect_tips = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips, "field 'tv_connect_tips'", TextView.class);
    target.tv_connect_tips_none = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips_none, "field 'tv_connect_tips_none'", TextView.class);
    // Looked up once as a plain View so that the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_air_open, "field 'tv_air_open' and method 'onViewClicked'");
    target.tv_air_open = Utils.castView(view, R.id.tv_air_open, "field 'tv_air_open'", TextView.class);
    viewTvAirOpen = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_mode, "field 'tv_air_mode' and method 'onViewClicked'");
    target.tv_air_mode = Utils.castView(view, R.id.tv_air_mode, "field 'tv_air_mode'", TextView.class);
    viewTvAirMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onViewClicked'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    viewTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dir, "field 'tv_dir' and method 'onViewClicked'");
    target.tv_dir = Utils.castView(view, R.id.tv_dir, "field 'tv_dir'", TextView.class);
    viewTvDir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'onViewClicked'");
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    viewTvMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temp_add, "field 'iv_temp_add' and method 'onViewClicked'");
    target.iv_temp_add = Utils.castView(view, R.id.iv_temp_add, "field 'iv_temp_add'", ImageView.class);
    viewIvTempAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce, "field 'iv_temp_reduce' and method 'onViewClicked'");
    target.iv_temp_reduce = Utils.castView(view, R.id.iv_temp_reduce, "field 'iv_temp_reduce'", ImageView.class);
    viewIvTempReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cl_choose has no field on the fragment and is bound only for its click, so viewClChoose is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.cl_choose, "method 'onViewClicked'");
    viewClChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in a fixed order: target is read and nulled first so that a second call fails at once,
   * then the fragment's view fields are nulled, then the listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AirFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sign = null;
    target.tv_connect_tips = null;
    target.tv_connect_tips_none = null;
    target.tv_air_open = null;
    target.tv_air_mode = null;
    target.tv_num = null;
    target.tv_dir = null;
    target.tv_mode = null;
    target.iv_temp_add = null;
    target.iv_temp_reduce = null;

    // The anonymous listeners hold the fragment, so removing them lets the fragment be released
    // even if the views outlive it. Every view field is non-null here because the constructor
    // either set all of them or threw.
    viewTvAirOpen.setOnClickListener(null);
    viewTvAirOpen = null;
    viewTvAirMode.setOnClickListener(null);
    viewTvAirMode = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewTvDir.setOnClickListener(null);
    viewTvDir = null;
    viewTvMode.setOnClickListener(null);
    viewTvMode = null;
    viewIvTempAdd.setOnClickListener(null);
    viewIvTempAdd = null;
    viewIvTempReduce.setOnClickListener(null);
    viewIvTempReduce = null;
    viewClChoose.setOnClickListener(null);
    viewClChoose = null;
  }
}
