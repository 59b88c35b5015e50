/*
 * Connects a YaoKongFragment to its layout. Each of the four tiles is found, cast to
 * ConstraintLayout, stored in the fragment and given a listener that forwards to onViewClicked.
 * The same view is kept here so unbind can detach it. unbind nulls the fragment's tiles and these
 * views, and throws if called twice.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class YaoKongFragment_ViewBinding implements Unbinder {
  private YaoKongFragment target;

  /**
   * These fields hold the tiles in binding order: cl_idiom, cl_jiu, cl_input, cl_more. unbind
   * clears their listeners in the same order.
   */
  private View view2131362000;

  private View view2131362004;

  private View view2131362002;

  private View view2131362006;

  @UiThread
  public YaoKongFragment_ViewBinding(YaoKongFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type fails here with an exception that names the field and method.
    view = Utils.findRequiredView(source, R.id.cl_idiom, "field 'cl_idiom' and method 'onViewClicked'");
    target.cl_idiom = Utils.castView(view, R.id.cl_idiom, "field 'cl_idiom'", ConstraintLayout.class);
    view2131362000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_jiu, "field 'cl_jiu' and method 'onViewClicked'");
    target.cl_jiu = Utils.castView(view, R.id.cl_jiu, "field 'cl_jiu'", ConstraintLayout.class);
    view2131362004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_input, "field 'cl_input' and method 'onViewClicked'");
    target.cl_input = Utils.castView(view, R.id.cl_input, "field 'cl_input'", ConstraintLayout.class);
    view2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_more, "field 'cl_more' and method 'onViewClicked'");
    target.cl_more = Utils.castView(view, R.id.cl_more, "field 'cl_more'", ConstraintLayout.class);
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoKongFragment target = this.target;
    // target is nulled before anything else, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_idiom = null;
    target.cl_jiu = null;
    target.cl_input = null;
    target.cl_more = null;

    // Removing listeners keeps clicks from reaching the fragment after unbind; each view reference
    // is then dropped.
    view2131362000.setOnClickListener(null);
    view2131362000 = null;
    view2131362004.setOnClickListener(null);
    view2131362004 = null;
    view2131362002.setOnClickListener(null);
    view2131362002 = null;
    view2131362006.setOnClickListener(null);
    view2131362006 = null;
  }
}
