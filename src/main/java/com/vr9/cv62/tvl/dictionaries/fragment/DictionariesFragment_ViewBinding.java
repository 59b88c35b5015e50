/*
 * Butterknife binding for DictionariesFragment. The constructor writes six views into the
 * fragment's fields and wires five click targets. Four of them call onViewClicked, which switches
 * on the view id, and the home_main area calls goToDetailPage. Each clicked view is kept in its
 * own field so unbind can remove its listener later. Every listener is Butterknife's
 * DebouncingOnClickListener, which ignores rapid repeated clicks; the fragment also runs its own
 * isFastClick check.
 */
package com.vr9.cv62.tvl.dictionaries.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class DictionariesFragment_ViewBinding implements Unbinder {
  public DictionariesFragment target;

  public View viewHomePay;

  public View viewHomeSwitch;

  public View viewSearch;

  public View viewStoryBack;

  public View viewHomeMain;

  @UiThread
  public DictionariesFragment_ViewBinding(final DictionariesFragment target, View source) {
    this.target = target;

    // Reused for each click target: it is looked up, stored in its field, and then given its
    // listener.
    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.gv_title = Utils.findRequiredViewAsType(source, R.id.gv_title, "field 'gv_title'", GridView.class);
    target.tv_home_main = Utils.findRequiredViewAsType(source, R.id.tv_home_main, "field 'tv_home_main'", TextView.class);
    target.tv_home_tab_type = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_type, "field 'tv_home_tab_type'", TextView.class);
    target.tv_home_tab_story = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_story, "field 'tv_home_tab_story'", TextView.class);
    target.tv_home_tab_like = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_like, "field 'tv_home_tab_like'", TextView.class);
    // The quoted method name appears in the error Butterknife raises when this id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_home_pay, "method 'onViewClicked'");
    viewHomePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_switch, "method 'onViewClicked'");
    viewHomeSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_story_back, "method 'onViewClicked'");
    viewStoryBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same method also serves the grid item clicks that showWordGrid wires, which pass a null
    // view.
    view = Utils.findRequiredView(source, R.id.home_main, "method 'goToDetailPage'");
    viewHomeMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDetailPage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionariesFragment target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.gv_title = null;
    target.tv_home_main = null;
    target.tv_home_tab_type = null;
    target.tv_home_tab_story = null;
    target.tv_home_tab_like = null;

    // The listeners are detached so the views no longer call into the fragment, and the stored
    // views are then released.
    viewHomePay.setOnClickListener(null);
    viewHomePay = null;
    viewHomeSwitch.setOnClickListener(null);
    viewHomeSwitch = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewStoryBack.setOnClickListener(null);
    viewStoryBack = null;
    viewHomeMain.setOnClickListener(null);
    viewHomeMain = null;
  }
}
