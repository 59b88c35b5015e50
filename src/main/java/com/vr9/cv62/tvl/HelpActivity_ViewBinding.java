/*
 * Fills HelpActivity's two view fields from source and nulls them in unbind. A lookup fails on a
 * missing id or a wrong view type. A second unbind throws because target was cleared on the first.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_top = null;
    target.iv_back = null;
  }
}
