/*
 * Looks up FindMethodActivity's four views by id in source and assigns them to its fields, and
 * unbind sets them back to null. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, so the layout must contain all four ids.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindMethodActivity_ViewBinding implements Unbinder {
  public FindMethodActivity target;

  @UiThread
  public FindMethodActivity_ViewBinding(FindMethodActivity target, View source) {
    this.target = target;

    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_continue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tv_continue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMethodActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_top = null;
    target.iv_close = null;
    target.tv_title = null;
    target.tv_continue = null;
  }
}
