/*
 * A ButterKnife binder that wires BrandTvFragment's four view fields to the inflated layout and
 * clears them again on unbind.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class BrandTvFragment_ViewBinding implements Unbinder {
  public BrandTvFragment target;

  @UiThread
  public BrandTvFragment_ViewBinding(BrandTvFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout change
    // surfaces here.
    target.fl_banner_ad = Utils.findRequiredViewAsType(source, R.id.fl_banner_ad, "field 'fl_banner_ad'", FrameLayout.class);
    target.rv_allow = Utils.findRequiredViewAsType(source, R.id.rv_allow, "field 'rv_allow'", RecyclerView.class);
    target.rv_ban = Utils.findRequiredViewAsType(source, R.id.rv_ban, "field 'rv_ban'", RecyclerView.class);
    // The id iv_close_tv fills the field iv_ad_close.
    target.iv_ad_close = Utils.findRequiredViewAsType(source, R.id.iv_close_tv, "field 'iv_ad_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandTvFragment target = this.target;
    // Unbinding twice throws; the nulls written below are what the fragment's ad callbacks check
    // for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_banner_ad = null;
    target.rv_allow = null;
    target.rv_ban = null;
    target.iv_ad_close = null;
  }
}
