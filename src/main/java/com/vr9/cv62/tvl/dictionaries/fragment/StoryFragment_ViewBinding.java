/*
 * Binds StoryFragment's four view fields from the inflated layout and releases them on unbind. The
 * binding must be created after inflation and before the fragment reads the fields.
 */
package com.vr9.cv62.tvl.dictionaries.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Fills StoryFragment's view fields from its inflated layout and clears them again on unbind.
 */
public class StoryFragment_ViewBinding implements Unbinder {
  public StoryFragment target;

  @UiThread
  public StoryFragment_ViewBinding(StoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type; the quoted
    // name labels the field in that error.
    target.scroll_story = Utils.findRequiredViewAsType(source, R.id.scroll_story, "field 'scroll_story'", ScrollView.class);
    target.tv_story = Utils.findRequiredViewAsType(source, R.id.tv_story, "field 'tv_story'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryFragment target = this.target;
    // Calling unbind twice throws. target is nulled first so that the binding drops its hold on
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_story = null;
    target.tv_story = null;
    target.tv_source = null;
    target.none_data = null;
  }
}
