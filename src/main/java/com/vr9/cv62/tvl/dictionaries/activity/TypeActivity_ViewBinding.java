/*
 * Attaches the five views of TypeActivity's layout to its fields and detaches them again. The
 * constructor finds each view by id in source and casts it to the field's type. unbind nulls all
 * five fields, which is what the paging callback in TypeActivity detects through mRefreshLayout ==
 * null. A second unbind throws because target is already cleared.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.vr9.cv62.tvl.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TypeActivity_ViewBinding implements Unbinder {
  public TypeActivity target;

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target, View source) {
    this.target = target;

    target.mSectionLayout = Utils.findRequiredViewAsType(source, R.id.ql_left, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'mRecyclerViewRight'", RecyclerView.class);
    // The view with id refreshLayout is cast to the RefreshLayout interface, so the layout must
    // use a view that implements it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.img_type_back = Utils.findRequiredViewAsType(source, R.id.img_type_back, "field 'img_type_back'", ImageView.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionLayout = null;
    target.mRecyclerViewRight = null;
    target.mRefreshLayout = null;
    target.img_type_back = null;
    target.iv_screen = null;
  }
}
