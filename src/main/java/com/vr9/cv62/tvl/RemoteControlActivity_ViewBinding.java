/*
 * Binds RemoteControlActivity's four views by id into its fields, failing with the field name if
 * one is missing or of the wrong type. No listeners are set here, because the close click is wired
 * in initView. unbind nulls the fields again, and a second call throws.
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

public class RemoteControlActivity_ViewBinding implements Unbinder {
    public RemoteControlActivity target;

    @UiThread
    public RemoteControlActivity_ViewBinding(RemoteControlActivity target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", FrameLayout.class);
        target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteControlActivity target = this.target;
        // target is checked and cleared first, so a repeat unbind is rejected before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.tv_title = null;
        target.tb = null;
        target.cl_top = null;
    }
}
