/*
 * Butterknife binding for BasicFragment. The constructor finds each of the eight views by id in
 * the inflated layout and writes it into the matching public field of the fragment. unbind nulls
 * those fields and its own target reference. That reference also acts as a guard, so a second
 * unbind throws instead of clearing twice.
 */
package com.vr9.cv62.tvl.dictionaries.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class BasicFragment_ViewBinding implements Unbinder {
  public BasicFragment target;

  @UiThread
  public BasicFragment_ViewBinding(BasicFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error Butterknife raises when the id is absent or the
    // view has another type.
    target.tv_interpretation = Utils.findRequiredViewAsType(source, R.id.tv_interpretation, "field 'tv_interpretation'", TextView.class);
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.img_interpretation_pop = Utils.findRequiredViewAsType(source, R.id.img_interpretation_pop, "field 'img_interpretation_pop'", ImageView.class);
    target.img_explain_pop = Utils.findRequiredViewAsType(source, R.id.img_explain_pop, "field 'img_explain_pop'", ImageView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
    target.tv_interpretation_tile = Utils.findRequiredViewAsType(source, R.id.tv_interpretation_tile, "field 'tv_interpretation_tile'", TextView.class);
    target.tv_explain_title = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tv_explain_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.tv_interpretation = null;
    target.scroll_basic = null;
    target.tv_explain = null;
    target.img_interpretation_pop = null;
    target.img_explain_pop = null;
    target.none_data = null;
    target.tv_interpretation_tile = null;
    target.tv_explain_title = null;
  }
}
