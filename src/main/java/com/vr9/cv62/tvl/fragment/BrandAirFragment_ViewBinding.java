/*
 * Fills BrandAirFragment's banner container, close button and two grids from the layout root and
 * clears them in unbind. No click listeners are set here, so the close button's handler comes only
 * from the fragment's loadBannerAd.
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

public class BrandAirFragment_ViewBinding implements Unbinder {
  public BrandAirFragment target;

  @UiThread
  public BrandAirFragment_ViewBinding(BrandAirFragment target, View source) {
    this.target = target;

    target.fl_banner_ad = Utils.findRequiredViewAsType(source, R.id.fl_banner_ad, "field 'fl_banner_ad'", FrameLayout.class);
    target.rv_allow = Utils.findRequiredViewAsType(source, R.id.rv_allow, "field 'rv_allow'", RecyclerView.class);
    target.rv_ban = Utils.findRequiredViewAsType(source, R.id.rv_ban, "field 'rv_ban'", RecyclerView.class);
    // The field iv_ad_close is bound to the id iv_close_air, so renaming either side means
    // changing this lookup.
    target.iv_ad_close = Utils.findRequiredViewAsType(source, R.id.iv_close_air, "field 'iv_ad_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAirFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_banner_ad = null;
    target.rv_allow = null;
    target.rv_ban = null;
    target.iv_ad_close = null;
  }
}
