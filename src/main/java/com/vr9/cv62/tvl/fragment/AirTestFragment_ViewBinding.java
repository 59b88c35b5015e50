/*
 * Connects AirTestFragment to its inflated layout. It finds seven clickable views and five display
 * views by id, writes them into the fragment's public fields, and forwards clicks on the clickable
 * ones to onViewClicked through debouncing listeners. The clickable views are also kept here so
 * that unbind can remove their listeners. The fragment's touch handlers and click handler read
 * these fields, so they depend on this constructor having filled them.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * A non-null target marks a live binding; unbind nulls it so that a second call is rejected.
 */
public class AirTestFragment_ViewBinding implements Unbinder {
  public AirTestFragment target;

  /**
   * Each view field mirrors one clicked view and exists only so that unbind can remove its
   * listener.
   */
  public View viewTvAirOpen;

  public View viewTvAirMode;

  public View viewTvNum;

  public View viewTvDir;

  public View viewTvMode;

  public View viewIvTempAdd;

  public View viewIvTempReduce;

  /**
   * source is the layout root. A missing id or a view of the wrong class throws an exception
   * naming the field and method from the description string, so the layout must contain all twelve
   * ids.
   */
  @UiThread
  public AirTestFragment_ViewBinding(final AirTestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_air_open, "field 'tv_air_open' and method 'onViewClicked'");
    target.tv_air_open = Utils.castView(view, R.id.tv_air_open, "field 'tv_air_open'", TextView.class);
    viewTvAirOpen = view;
    // The listener captures the final target parameter, which is why unbind must detach it;
    // debouncing lets only one of several quick clicks through.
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
    // These five views get no listener; the fragment only changes their background or text from
    // onViewClicked and the temperature touch handler.
    target.cL_air_mid = Utils.findRequiredViewAsType(source, R.id.cL_air_mid, "field 'cL_air_mid'", ConstraintLayout.class);
    target.cl_temp_bg = Utils.findRequiredViewAsType(source, R.id.cl_temp_bg, "field 'cl_temp_bg'", ConstraintLayout.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tv_temp_text = Utils.findRequiredViewAsType(source, R.id.tv_temp_text, "field 'tv_temp_text'", TextView.class);
    target.tv_mode_t = Utils.findRequiredViewAsType(source, R.id.tv_mode_t, "field 'tv_mode_t'", TextView.class);
  }

  /**
   * Must be called once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AirTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views of the layout being torn
    // down.
    target.tv_air_open = null;
    target.tv_air_mode = null;
    target.tv_num = null;
    target.tv_dir = null;
    target.tv_mode = null;
    target.iv_temp_add = null;
    target.iv_temp_reduce = null;
    target.cL_air_mid = null;
    target.cl_temp_bg = null;
    target.tv_temp = null;
    target.tv_temp_text = null;
    target.tv_mode_t = null;

    // Only click listeners are removed here; the touch listeners set by the fragment's feedback
    // methods stay on the views.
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
  }
}
