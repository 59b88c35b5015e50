/*
 * Connects a ProjectorFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the fragment. It also attaches a
 * debouncing click listener to twenty views, all forwarding to the fragment's single onViewClicked
 * method. The click views are kept in this object too, so that unbind can detach their listeners
 * after the fragment's own fields have been cleared. The constructor must run on the UI thread
 * once the layout exists, and unbind may be called only once; a second call throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class ProjectorFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null and uses that null as its already-cleared marker.
     */
    public ProjectorFragment target;

    /**
     * Each view field here holds a view that got a click listener, so unbind can remove the
     * listener without relying on the fragment's field, which it nulls first.
     */
    public View viewIvEle;

    public View viewIvSound;

    public View viewIvUp;

    public View viewIvDown;

    public View viewIvLeft;

    public View viewIvRight;

    public View viewTvOk;

    public View viewIvSoundAdd;

    public View viewIvSoundReduce;

    public View viewIvNumAdd;

    public View viewIvNumReduce;

    public View viewTvLight;

    public View viewTvVideo;

    public View viewTvList;

    public View viewTvComputer;

    public View viewTvSign;

    public View viewTvAuto;

    public View viewTvProjectorPause;

    public View viewTvTvBack;

    /**
     * cl_choose has no fragment field, so this is the only reference kept to it.
     */
    public View viewClChoose;

    /**
     * Every lookup here is required. A missing id makes the lookup throw with an error built from
     * the description string, and a view of the wrong class makes the cast throw, so the layout
     * must contain all these ids with matching types.
     */
    @UiThread
    public ProjectorFragment_ViewBinding(final ProjectorFragment target, View source) {
        this.target = target;

        View view;
        // The first three views are display-only: they are found and cast in one step and get no
        // listener, so no reference is kept for unbind.
        target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
        target.tv_connect_tips = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips, "field 'tv_connect_tips'", TextView.class);
        target.tv_connect_tips_none = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips_none, "field 'tv_connect_tips_none'", TextView.class);
        // Clickable views are found first and cast second because the same View object is stored
        // three ways: as the fragment field, as this object's field and as the listener's host.
        view = Utils.findRequiredView(source, R.id.iv_ele, "field 'iv_ele' and method 'onViewClicked'");
        target.iv_ele = Utils.castView(view, R.id.iv_ele, "field 'iv_ele'", ImageView.class);
        viewIvEle = view;
        // The library's debouncing listener shares one enabled flag across all its instances, so
        // after any click a second click on any bound view is dropped until the main thread runs
        // the posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every button forwards the clicked view itself, so onViewClicked has to tell
                // buttons apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onViewClicked'");
        target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
        viewIvSound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_up, iv_down, iv_left and iv_right repeat the same find, cast, store and listen
        // sequence; only the id, description and field change.
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onViewClicked'");
        target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
        viewIvUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onViewClicked'");
        target.iv_down = Utils.castView(view, R.id.iv_down, "field 'iv_down'", ImageView.class);
        viewIvDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_ok is cast to TextView while the earlier buttons are ImageView, so the layout element
        // for this id must be a TextView or a subclass.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Adding another button here also needs a new case in onViewClicked and a matching
        // listener removal and field reset in unbind; otherwise the listener outlives the binding.
        view = Utils.findRequiredView(source, R.id.iv_sound_add, "field 'iv_sound_add' and method 'onViewClicked'");
        target.iv_sound_add = Utils.castView(view, R.id.iv_sound_add, "field 'iv_sound_add'", ImageView.class);
        viewIvSoundAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sound_reduce, "field 'iv_sound_reduce' and method 'onViewClicked'");
        target.iv_sound_reduce = Utils.castView(view, R.id.iv_sound_reduce, "field 'iv_sound_reduce'", ImageView.class);
        viewIvSoundReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'iv_num_add' and method 'onViewClicked'");
        target.iv_num_add = Utils.castView(view, R.id.iv_num_add, "field 'iv_num_add'", ImageView.class);
        viewIvNumAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_num_reduce, "field 'iv_num_reduce' and method 'onViewClicked'");
        target.iv_num_reduce = Utils.castView(view, R.id.iv_num_reduce, "field 'iv_num_reduce'", ImageView.class);
        viewIvNumReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From tv_light on, the remaining buttons are TextViews; each still feeds the same handler
        // as the image buttons above.
        view = Utils.findRequiredView(source, R.id.tv_light, "field 'tv_light' and method 'onViewClicked'");
        target.tv_light = Utils.castView(view, R.id.tv_light, "field 'tv_light'", TextView.class);
        viewTvLight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onViewClicked'");
        target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
        viewTvVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'onViewClicked'");
        target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
        viewTvList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_computer, "field 'tv_computer' and method 'onViewClicked'");
        target.tv_computer = Utils.castView(view, R.id.tv_computer, "field 'tv_computer'", TextView.class);
        viewTvComputer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
        target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        viewTvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tv_auto' and method 'onViewClicked'");
        target.tv_auto = Utils.castView(view, R.id.tv_auto, "field 'tv_auto'", TextView.class);
        viewTvAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description string is only used in the error message, so a mismatch between it and
        // the field changes nothing at run time.
        view = Utils.findRequiredView(source, R.id.tv_projector_pause, "field 'tv_projector_pause' and method 'onViewClicked'");
        target.tv_projector_pause = Utils.castView(view, R.id.tv_projector_pause, "field 'tv_projector_pause'", TextView.class);
        viewTvProjectorPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tv_back, "field 'tv_tv_back' and method 'onViewClicked'");
        target.tv_tv_back = Utils.castView(view, R.id.tv_tv_back, "field 'tv_tv_back'", TextView.class);
        viewTvTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cl_choose is bound for its click only: there is no cast, the description names just the
        // method, and the view is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.cl_choose, "method 'onViewClicked'");
        viewClChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectorFragment target = this.target;
        // A second unbind, or one after the target was reset elsewhere, fails here before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because the target is cleared before the remaining steps, a retry after a later step
        // throws still fails fast instead of half-repeating the work.
        this.target = null;

        // Nulling the fragment fields lets the old view tree be freed while the fragment object
        // lives on; code that runs later must expect these fields to be null.
        target.iv_sign = null;
        target.tv_connect_tips = null;
        target.tv_connect_tips_none = null;
        target.iv_ele = null;
        target.iv_sound = null;
        target.iv_up = null;
        target.iv_down = null;
        target.iv_left = null;
        target.iv_right = null;
        target.tv_ok = null;
        target.iv_sound_add = null;
        target.iv_sound_reduce = null;
        target.iv_num_add = null;
        target.iv_num_reduce = null;
        target.tv_light = null;
        target.tv_video = null;
        target.tv_list = null;
        target.tv_computer = null;
        target.tv_sign = null;
        target.tv_auto = null;
        target.tv_projector_pause = null;
        target.tv_tv_back = null;

        // Each anonymous listener captured the final target parameter, so removing it stops the
        // views from keeping the fragment reachable; the view reference is then dropped too.
        viewIvEle.setOnClickListener(null);
        viewIvEle = null;
        viewIvSound.setOnClickListener(null);
        viewIvSound = null;
        viewIvUp.setOnClickListener(null);
        viewIvUp = null;
        viewIvDown.setOnClickListener(null);
        viewIvDown = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewIvSoundAdd.setOnClickListener(null);
        viewIvSoundAdd = null;
        viewIvSoundReduce.setOnClickListener(null);
        viewIvSoundReduce = null;
        viewIvNumAdd.setOnClickListener(null);
        viewIvNumAdd = null;
        viewIvNumReduce.setOnClickListener(null);
        viewIvNumReduce = null;
        viewTvLight.setOnClickListener(null);
        viewTvLight = null;
        viewTvVideo.setOnClickListener(null);
        viewTvVideo = null;
        viewTvList.setOnClickListener(null);
        viewTvList = null;
        viewTvComputer.setOnClickListener(null);
        viewTvComputer = null;
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewTvAuto.setOnClickListener(null);
        viewTvAuto = null;
        viewTvProjectorPause.setOnClickListener(null);
        viewTvProjectorPause = null;
        viewTvTvBack.setOnClickListener(null);
        viewTvTvBack = null;
        // cl_choose is the last listener removed; it is the only one of the twenty with no
        // fragment field to clear above.
        viewClChoose.setOnClickListener(null);
        viewClChoose = null;
    }
}
