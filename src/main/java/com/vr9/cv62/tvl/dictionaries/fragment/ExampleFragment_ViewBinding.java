/*
 * Binds ExampleFragment's three view fields from the inflated layout and releases them on unbind.
 * The binding must be created after inflation and before the fragment uses the fields.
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
 * Fills ExampleFragment's view fields from its inflated layout and clears them again on unbind.
 */
public class ExampleFragment_ViewBinding implements Unbinder {
  public ExampleFragment target;

  @UiThread
  public ExampleFragment_ViewBinding(ExampleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is of another type; the quoted
    // field name goes into that error message.
    target.scroll_example = Utils.findRequiredViewAsType(source, R.id.scroll_example, "field 'scroll_example'", ScrollView.class);
    target.tv_example = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tv_example'", TextView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleFragment target = this.target;
    // A second unbind fails at once. target is cleared before the fields, so the binding keeps no
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_example = null;
    target.tv_example = null;
    target.none_data = null;
  }
}
