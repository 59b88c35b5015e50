/*
 * Wires FourFragment to its inflated layout. The constructor looks up each required view, stores
 * three of them into the fragment's fields, and gives iv_home_tips, iv_double_11 and cl_add
 * debouncing click listeners that all call onViewClicked. unbind reverses this by clearing the
 * fragment fields and the listeners, and it may be called only once.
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

public class FourFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a non-null value marks the binding as still active.
   */
  public FourFragment target;

  public View viewHomeTips;

  public View viewAdd;

  public View viewDouble11;

  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.iv_home_tips, "field 'iv_home_tips' and method 'onViewClicked'");
    target.iv_home_tips = Utils.castView(view, R.id.iv_home_tips, "field 'iv_home_tips'", ImageView.class);
    viewHomeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_double_11, "field 'iv_double_11' and method 'onViewClicked'");
    target.iv_double_11 = Utils.castView(view, R.id.iv_double_11, "field 'iv_double_11'", ImageView.class);
    viewDouble11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cl_add has no fragment field; it is kept only in viewAdd so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.cl_add, "method 'onViewClicked'");
    viewAdd = view;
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
    FourFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home_tips = null;
    target.tv_add = null;
    target.iv_double_11 = null;

    viewHomeTips.setOnClickListener(null);
    viewHomeTips = null;
    viewDouble11.setOnClickListener(null);
    viewDouble11 = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
