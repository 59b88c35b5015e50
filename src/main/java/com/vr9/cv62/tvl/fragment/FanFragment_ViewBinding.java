/*
 * Connects a FanFragment to its inflated layout and later disconnects it. The constructor looks up
 * each id under source and stores the result in the fragment's public fields. It also gives 23
 * views a click listener that forwards to target.onViewClicked, and keeps each of those views in a
 * field of this class. unbind may run once. After it, the fragment's fields are null and the
 * listeners are detached, which the fragment's iv_sign checks detect. Every id must exist in the
 * layout with the expected type, or construction throws.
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

public class FanFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. unbind sets it to null and uses that null to reject
   * a second call.
   */
  public FanFragment target;

  /**
   * Each View field holds one clickable view so unbind can clear its listener, including
   * cl_choose, which has no fragment field.
   */
  public View ivEleView;
  public View ivSoundView;
  public View tvNum1View;
  public View tvNum2View;
  public View tvNum3View;
  public View tvNum4View;
  public View tvNum5View;
  public View tvNum6View;
  public View tvNum7View;
  public View tvNum8View;
  public View tvNum9View;
  public View tvLowView;
  public View tvMidView;
  public View tvHighView;
  public View tvFenSuView;
  public View tvModeView;
  public View tvRotateView;
  public View tvFuLiZiView;
  public View tvSleepView;
  public View tvCoolView;
  public View tvBlowRateView;
  public View tvLightView;
  public View clChooseView;

  @UiThread
  public FanFragment_ViewBinding(final FanFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable block. Each view is found once, then cast for the
    // fragment, stored here and given its listener, all on the same object.
    View view;
    // The description string only names the field in the error thrown when the id is missing or
    // the view is not an ImageView. These three views get no listener.
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_connect_tips = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips, "field 'tv_connect_tips'", TextView.class);
    target.tv_connect_tips_none = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips_none, "field 'tv_connect_tips_none'", TextView.class);
    // The typed lookup is split into findRequiredView and castView because the untyped View is
    // also needed for the field and the listener below.
    view = Utils.findRequiredView(source, R.id.iv_ele, "field 'iv_ele' and method 'onViewClicked'");
    target.iv_ele = Utils.castView(view, R.id.iv_ele, "field 'iv_ele'", ImageView.class);
    // Kept here rather than read back from the fragment, because unbind nulls the fragment field
    // before it clears the listener.
    ivEleView = view;
    // ButterKnife's DebouncingOnClickListener swallows a click that arrives right after another
    // one. FanFragment's 800 ms gate in onViewClicked applies on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can tell the buttons apart by getId.
        target.onViewClicked(p0);
      }
    });
    // iv_sound repeats the iv_ele steps. The order of the blocks only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onViewClicked'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    ivSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine number keys follow the same find, cast, keep and listen steps. Their clicks reach
    // the default branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_num_1, "field 'tv_num_1' and method 'onViewClicked'");
    target.tv_num_1 = Utils.castView(view, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    tvNum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_2, "field 'tv_num_2' and method 'onViewClicked'");
    target.tv_num_2 = Utils.castView(view, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    tvNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_3, "field 'tv_num_3' and method 'onViewClicked'");
    target.tv_num_3 = Utils.castView(view, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
    tvNum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_4, "field 'tv_num_4' and method 'onViewClicked'");
    target.tv_num_4 = Utils.castView(view, R.id.tv_num_4, "field 'tv_num_4'", TextView.class);
    tvNum4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_5, "field 'tv_num_5' and method 'onViewClicked'");
    target.tv_num_5 = Utils.castView(view, R.id.tv_num_5, "field 'tv_num_5'", TextView.class);
    tvNum5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_6, "field 'tv_num_6' and method 'onViewClicked'");
    target.tv_num_6 = Utils.castView(view, R.id.tv_num_6, "field 'tv_num_6'", TextView.class);
    tvNum6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_7, "field 'tv_num_7' and method 'onViewClicked'");
    target.tv_num_7 = Utils.castView(view, R.id.tv_num_7, "field 'tv_num_7'", TextView.class);
    tvNum7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_8, "field 'tv_num_8' and method 'onViewClicked'");
    target.tv_num_8 = Utils.castView(view, R.id.tv_num_8, "field 'tv_num_8'", TextView.class);
    tvNum8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_9, "field 'tv_num_9' and method 'onViewClicked'");
    target.tv_num_9 = Utils.castView(view, R.id.tv_num_9, "field 'tv_num_9'", TextView.class);
    tvNum9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The speed, mode and feature buttons from here through tv_light repeat the pattern. The id
    // passed to castView is used only to label the error if the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_low, "field 'tv_low' and method 'onViewClicked'");
    target.tv_low = Utils.castView(view, R.id.tv_low, "field 'tv_low'", TextView.class);
    tvLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mid, "field 'tv_mid' and method 'onViewClicked'");
    target.tv_mid = Utils.castView(view, R.id.tv_mid, "field 'tv_mid'", TextView.class);
    tvMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high, "field 'tv_high' and method 'onViewClicked'");
    target.tv_high = Utils.castView(view, R.id.tv_high, "field 'tv_high'", TextView.class);
    tvHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fen_su, "field 'tv_fen_su' and method 'onViewClicked'");
    target.tv_fen_su = Utils.castView(view, R.id.tv_fen_su, "field 'tv_fen_su'", TextView.class);
    tvFenSuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'onViewClicked'");
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    tvModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotate, "field 'tv_rotate' and method 'onViewClicked'");
    target.tv_rotate = Utils.castView(view, R.id.tv_rotate, "field 'tv_rotate'", TextView.class);
    tvRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fu_li_zi, "field 'tv_fu_li_zi' and method 'onViewClicked'");
    target.tv_fu_li_zi = Utils.castView(view, R.id.tv_fu_li_zi, "field 'tv_fu_li_zi'", TextView.class);
    tvFuLiZiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleep, "field 'tv_sleep' and method 'onViewClicked'");
    target.tv_sleep = Utils.castView(view, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    tvSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cool, "field 'tv_cool' and method 'onViewClicked'");
    target.tv_cool = Utils.castView(view, R.id.tv_cool, "field 'tv_cool'", TextView.class);
    tvCoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blow_rate, "field 'tv_blow_rate' and method 'onViewClicked'");
    target.tv_blow_rate = Utils.castView(view, R.id.tv_blow_rate, "field 'tv_blow_rate'", TextView.class);
    tvBlowRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_light, "field 'tv_light' and method 'onViewClicked'");
    target.tv_light = Utils.castView(view, R.id.tv_light, "field 'tv_light'", TextView.class);
    tvLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_choose has no fragment field, so it is looked up untyped and only given a listener. It is
    // the one id onViewClicked acts on.
    view = Utils.findRequiredView(source, R.id.cl_choose, "method 'onViewClicked'");
    clChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings in two stages: the fragment's fields first, then the listeners on the kept
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FanFragment target = this.target;
    // A second call throws IllegalStateException instead of calling methods on View fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes every later call fail the check above.
    this.target = null;

    // These assignments make cycleRunnable skip drawing and showDisconnected return early, since
    // both test iv_sign.
    target.iv_sign = null;
    target.tv_connect_tips = null;
    target.tv_connect_tips_none = null;
    target.iv_ele = null;
    target.iv_sound = null;
    target.tv_num_1 = null;
    target.tv_num_2 = null;
    target.tv_num_3 = null;
    target.tv_num_4 = null;
    target.tv_num_5 = null;
    target.tv_num_6 = null;
    target.tv_num_7 = null;
    target.tv_num_8 = null;
    target.tv_num_9 = null;
    target.tv_low = null;
    target.tv_mid = null;
    target.tv_high = null;
    target.tv_fen_su = null;
    target.tv_mode = null;
    target.tv_rotate = null;
    target.tv_fu_li_zi = null;
    target.tv_sleep = null;
    target.tv_cool = null;
    target.tv_blow_rate = null;
    target.tv_light = null;

    // Each anonymous listener holds target. Detaching it stops a view that outlives the fragment
    // from keeping the fragment reachable.
    ivEleView.setOnClickListener(null);
    ivEleView = null;
    ivSoundView.setOnClickListener(null);
    ivSoundView = null;
    tvNum1View.setOnClickListener(null);
    tvNum1View = null;
    tvNum2View.setOnClickListener(null);
    tvNum2View = null;
    tvNum3View.setOnClickListener(null);
    tvNum3View = null;
    tvNum4View.setOnClickListener(null);
    tvNum4View = null;
    tvNum5View.setOnClickListener(null);
    tvNum5View = null;
    tvNum6View.setOnClickListener(null);
    tvNum6View = null;
    tvNum7View.setOnClickListener(null);
    tvNum7View = null;
    tvNum8View.setOnClickListener(null);
    tvNum8View = null;
    tvNum9View.setOnClickListener(null);
    tvNum9View = null;
    tvLowView.setOnClickListener(null);
    tvLowView = null;
    tvMidView.setOnClickListener(null);
    tvMidView = null;
    tvHighView.setOnClickListener(null);
    tvHighView = null;
    tvFenSuView.setOnClickListener(null);
    tvFenSuView = null;
    tvModeView.setOnClickListener(null);
    tvModeView = null;
    tvRotateView.setOnClickListener(null);
    tvRotateView = null;
    tvFuLiZiView.setOnClickListener(null);
    tvFuLiZiView = null;
    tvSleepView.setOnClickListener(null);
    tvSleepView = null;
    tvCoolView.setOnClickListener(null);
    tvCoolView = null;
    tvBlowRateView.setOnClickListener(null);
    tvBlowRateView = null;
    tvLightView.setOnClickListener(null);
    tvLightView = null;
    // cl_choose is cleared here as well, though it had no fragment field to null above.
    clChooseView.setOnClickListener(null);
    clChooseView = null;
  }
}
