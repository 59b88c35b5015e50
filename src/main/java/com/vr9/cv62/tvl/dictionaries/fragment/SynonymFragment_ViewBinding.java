/*
 * Binds SynonymFragment's four view fields from its inflated layout and clears them on unbind. The
 * constructor must run after inflation, and unbind can run only once.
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
 * Fills SynonymFragment's view fields from its inflated layout and clears them again on unbind.
 */
public class SynonymFragment_ViewBinding implements Unbinder {
  public SynonymFragment target;

  @UiThread
  public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
    this.target = target;

    // Fails fast with an exception naming the field if the id is missing from the layout or the
    // view is not of the expected type.
    target.scroll_synonym = Utils.findRequiredViewAsType(source, R.id.scroll_synonym, "field 'scroll_synonym'", ScrollView.class);
    target.tv_synonym = Utils.findRequiredViewAsType(source, R.id.tv_synonym, "field 'tv_synonym'", TextView.class);
    target.tv_antonym = Utils.findRequiredViewAsType(source, R.id.tv_antonym, "field 'tv_antonym'", TextView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynonymFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of nulling the fields
    // a second time.
    this.target = null;

    target.scroll_synonym = null;
    target.tv_synonym = null;
    target.tv_antonym = null;
    target.none_data = null;
  }
}
