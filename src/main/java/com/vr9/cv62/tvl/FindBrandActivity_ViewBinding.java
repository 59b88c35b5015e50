/*
 * Binds FindBrandActivity's four view fields from a view hierarchy and clears them again. The
 * constructor looks up each id in source and fails when a view is missing or has another type.
 * unbind nulls the fields so the activity drops its view references.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindBrandActivity_ViewBinding implements Unbinder {
  public FindBrandActivity target;

  @UiThread
  public FindBrandActivity_ViewBinding(FindBrandActivity target, View source) {
    this.target = target;

    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBrandActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_top = null;
    target.iv_close = null;
    target.tv_title = null;
    target.tb = null;
  }
}
