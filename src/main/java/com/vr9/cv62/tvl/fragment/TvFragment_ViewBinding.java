/*
 * Connects a TvFragment to its inflated layout. The constructor finds each required view in
 * source, casts it, writes it into the fragment's field, and gives each clickable view a listener
 * that forwards to onViewClicked. Views with a listener are also kept in private fields so unbind
 * can detach them. unbind must follow the constructor exactly once: it nulls the fragment's fields
 * and these views, and a second call throws. The three display views get no listener, and
 * cl_choose gets a listener but no fragment field.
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

public class TvFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a repeat call is detected.
   */
  private TvFragment target;

  /**
   * Holds the iv_power view so its listener can be removed in unbind; the fields below do the same
   * for the other clickable views, in the order they are bound.
   */
  private View view2131361991;

  private View view2131362275;

  private View view2131362264;

  private View view2131362355;

  private View view2131362298;

  private View view2131362299;

  private View view2131362300;

  private View view2131362254;

  private View view2131362268;

  private View view2131362281;

  private View view2131362291;

  private View view2131362292;

  private View view2131362271;

  private View view2131362272;

  /**
   * Must run on the UI thread, as it reads views and sets listeners.
   */
  @UiThread
  public TvFragment_ViewBinding(TvFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and storage.
    View view;
    // Display-only views are found and cast in one step; a missing id or wrong type raises an
    // exception that names the field.
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_connect_tips = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips, "field 'tv_connect_tips'", TextView.class);
    target.tv_connect_tips_none = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips_none, "field 'tv_connect_tips_none'", TextView.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the field and
    // also kept for unbind; the description names both field and method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'iv_power' and method 'onViewClicked'");
    target.iv_power = Utils.castView(view, R.id.iv_power, "field 'iv_power'", ImageView.class);
    view2131361991 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, then
    // calls doClick; TvFragment applies its own 800 ms throttle on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'iv_home' and method 'onViewClicked'");
    target.iv_home = Utils.castView(view, R.id.iv_home, "field 'iv_home'", ImageView.class);
    view2131362275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_list, "field 'lv_list' and method 'onViewClicked'");
    target.lv_list = Utils.castView(view, R.id.lv_list, "field 'lv_list'", ImageView.class);
    view2131362264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tv_back, "field 'iv_tv_back' and method 'onViewClicked'");
    target.iv_tv_back = Utils.castView(view, R.id.iv_tv_back, "field 'iv_tv_back'", ImageView.class);
    view2131362355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tv_sound, "field 'iv_tv_sound' and method 'onViewClicked'");
    target.iv_tv_sound = Utils.castView(view, R.id.iv_tv_sound, "field 'iv_tv_sound'", ImageView.class);
    view2131362298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four direction views repeat the same find, cast, store and listen steps, each kept in
    // its own field.
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onViewClicked'");
    target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
    view2131362299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onViewClicked'");
    target.iv_down = Utils.castView(view, R.id.iv_down, "field 'iv_down'", ImageView.class);
    view2131362300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131362254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131362268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Volume and number buttons follow the same pattern; their stored views are detached in unbind
    // in the same order.
    view = Utils.findRequiredView(source, R.id.iv_sound_add, "field 'iv_sound_add' and method 'onViewClicked'");
    target.iv_sound_add = Utils.castView(view, R.id.iv_sound_add, "field 'iv_sound_add'", ImageView.class);
    view2131362281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_reduce, "field 'iv_sound_reduce' and method 'onViewClicked'");
    target.iv_sound_reduce = Utils.castView(view, R.id.iv_sound_reduce, "field 'iv_sound_reduce'", ImageView.class);
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'iv_num_add' and method 'onViewClicked'");
    target.iv_num_add = Utils.castView(view, R.id.iv_num_add, "field 'iv_num_add'", ImageView.class);
    view2131362292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_num_reduce, "field 'iv_num_reduce' and method 'onViewClicked'");
    target.iv_num_reduce = Utils.castView(view, R.id.iv_num_reduce, "field 'iv_num_reduce'", ImageView.class);
    view2131362271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_choose has no field in TvFragment, so it is only looked up and given a listener; the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.cl_choose, "method 'onViewClicked'");
    view2131362272 = view;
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
    // Read target into a local so the field can be cleared before the fragment's fields are
    // nulled.
    TvFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, TvFragment's iv_sign checks make its pending timeout and animation
    // ticks skip all view work.
    target.iv_sign = null;
    target.tv_connect_tips = null;
    target.tv_connect_tips_none = null;
    target.iv_power = null;
    target.iv_home = null;
    target.lv_list = null;
    target.iv_tv_back = null;
    target.iv_tv_sound = null;
    target.iv_up = null;
    target.iv_down = null;
    target.iv_left = null;
    target.iv_right = null;
    target.iv_sound_add = null;
    target.iv_sound_reduce = null;
    target.iv_num_add = null;
    target.iv_num_reduce = null;

    // Detaching each listener stops late clicks from reaching the unbound fragment; the stored
    // view is then dropped so the binding keeps no views.
    view2131361991.setOnClickListener(null);
    view2131361991 = null;
    view2131362275.setOnClickListener(null);
    view2131362275 = null;
    view2131362264.setOnClickListener(null);
    view2131362264 = null;
    view2131362355.setOnClickListener(null);
    view2131362355 = null;
    view2131362298.setOnClickListener(null);
    view2131362298 = null;
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
    view2131362300.setOnClickListener(null);
    view2131362300 = null;
    view2131362254.setOnClickListener(null);
    view2131362254 = null;
    view2131362268.setOnClickListener(null);
    view2131362268 = null;
    view2131362281.setOnClickListener(null);
    view2131362281 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131362271.setOnClickListener(null);
    view2131362271 = null;
    view2131362272.setOnClickListener(null);
    view2131362272 = null;
  }
}
