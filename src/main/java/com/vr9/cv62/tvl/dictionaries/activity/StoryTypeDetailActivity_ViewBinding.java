/*
 * Attaches the views of StoryTypeDetailActivity's layout to its fields and detaches them again.
 * The constructor looks up each view by id in source and casts it to the field's type. unbind
 * nulls those fields and works once; a second call throws because target is already null.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class StoryTypeDetailActivity_ViewBinding implements Unbinder {
  public StoryTypeDetailActivity target;

  @UiThread
  public StoryTypeDetailActivity_ViewBinding(StoryTypeDetailActivity target, View source) {
    this.target = target;

    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_story_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_story_detail_title, "field 'tv_story_detail_title'", TextView.class);
    target.rlv_story_detail_data = Utils.findRequiredViewAsType(source, R.id.rlv_story_detail_data, "field 'rlv_story_detail_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryTypeDetailActivity target = this.target;
    // Checking and then clearing target makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_story_detail_title = null;
    target.rlv_story_detail_data = null;
  }
}
