/*
 * Shows a projector remote whose buttons stay inert while a timed infrared search animation plays,
 * ending in the not-connected state. finishCreateView adds press scaling to the buttons, starts
 * the search and schedules stopSearching 3500 ms later. During the search, animationTask reposts
 * itself on handler every 400 ms, stepping the signal image through four frames and the pairing
 * dots through three. Clicks are ignored while searching and within 800 ms of the last accepted
 * click. Only cl_choose acts, by asking the host RemoteControlActivity to start its find flow.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.RemoteControlActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.common.AppUtils;

/**
 * 投影仪
 */
public class ProjectorFragment extends BaseFragment {
    @BindView(R.id.iv_sign)
    public ImageView iv_sign;

    @BindView(R.id.tv_sign)
    public TextView tv_sign;

    @BindView(R.id.tv_list)
    public TextView tv_list;

    @BindView(R.id.tv_computer)
    public TextView tv_computer;

    @BindView(R.id.tv_video)
    public TextView tv_video;

    @BindView(R.id.tv_light)
    public TextView tv_light;

    @BindView(R.id.iv_sound_reduce)
    public ImageView iv_sound_reduce;

    @BindView(R.id.iv_sound_add)
    public ImageView iv_sound_add;

    @BindView(R.id.iv_num_reduce)
    public ImageView iv_num_reduce;

    @BindView(R.id.iv_num_add)
    public ImageView iv_num_add;

    @BindView(R.id.iv_left)
    public ImageView iv_left;

    @BindView(R.id.iv_right)
    public ImageView iv_right;

    @BindView(R.id.iv_up)
    public ImageView iv_up;

    @BindView(R.id.iv_down)
    public ImageView iv_down;

    @BindView(R.id.tv_connect_tips)
    public TextView tv_connect_tips;

    @BindView(R.id.tv_connect_tips_none)
    public TextView tv_connect_tips_none;

    @BindView(R.id.tv_tv_back)
    public TextView tv_tv_back;

    @BindView(R.id.iv_ele)
    public ImageView iv_ele;

    @BindView(R.id.iv_sound)
    public ImageView iv_sound;

    @BindView(R.id.tv_projector_pause)
    public TextView tv_projector_pause;

    @BindView(R.id.tv_ok)
    public TextView tv_ok;

    @BindView(R.id.tv_auto)
    public TextView tv_auto;

    /**
     * Created with the looper of the thread that constructs the fragment. animationTask is posted
     * only here, so removing it from this handler stops the whole loop.
     */
    public Handler handler = new Handler();
    /**
     * Tick counter for animationTask. stopSearching resets it to 0 so the next search starts on
     * the first image.
     */
    public int frame;

    // 是否正在查找
    public boolean searching;
    public long lastClickTime;

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        addScaleTouch(iv_ele);
        addScaleTouch(iv_sound);
        addScaleTouch(iv_up);
        addScaleTouch(iv_down);
        addScaleTouch(iv_left);
        addScaleTouch(iv_right);
        addScaleTouch(tv_ok);
        addScaleTouch(iv_sound_add);
        addScaleTouch(iv_sound_reduce);
        addScaleTouch(iv_num_add);
        addScaleTouch(iv_num_reduce);
        addScaleTouch(tv_light);
        addScaleTouch(tv_video);
        addScaleTouch(tv_list);
        addScaleTouch(tv_computer);
        addScaleTouch(tv_sign);
        addScaleTouch(tv_auto);
        addScaleTouch(tv_projector_pause);
        addScaleTouch(tv_tv_back);
        startSearching();

        // 3500毫秒后结束查找
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    stopSearching();
                }
            }
        }, 3500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(animationTask);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_projector;
    }


    public Runnable animationTask = new Runnable() {
        public void run() {

            if (iv_sign != null) {
                // Example: at frame 5, signStep is 5 % 4 = 1 and dotStep is 5 % 3 = 2, which shows
                // icon_sign_1 with three dots. With the views cleared, the task still counts and
                // reposts until it is removed.
                updateSearchStatus(frame % 4, frame % 3);
            }
            frame++;

            handler.postDelayed(animationTask, 400);
        }
    };

    @OnClick({R.id.cl_choose, R.id.iv_ele, R.id.iv_sound, R.id.iv_sound_reduce, R.id.iv_sound_add,
            R.id.tv_ok, R.id.iv_num_reduce, R.id.iv_num_add,
            R.id.tv_video, R.id.tv_list,
            R.id.iv_left, R.id.iv_right, R.id.iv_up, R.id.iv_down,
            R.id.tv_computer, R.id.tv_projector_pause, R.id.tv_sign, R.id.tv_auto, R.id.tv_light, R.id.tv_tv_back})
    public void onViewClicked(View view) {
        // 正在查找过程中，点击按钮不响应
        if (searching) return;

        // 防止快速点击
        if (System.currentTimeMillis() - lastClickTime < 800) return;

        // Any listed id refreshes this timestamp, so a tap on any button delays a following
        // cl_choose tap by up to 800 ms.
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.cl_choose:
                ((RemoteControlActivity) requireContext()).startFind();
                break;
        }
    }

    /***
     * 查找红外线中
     */
    public final void startSearching() {
        if (searching) return;

        searching = true;

        // This matches what frame 0 produces, so the first tick at 400 ms changes nothing visible
        // and the image first advances at 800 ms.
        iv_sign.setImageResource(R.mipmap.icon_sign_0);
        tv_connect_tips.setText("正在自动配对 .");
        tv_connect_tips_none.setText("请耐心等待");

        // Removing first leaves a single pending chain of animationTask.
        handler.removeCallbacks(animationTask);
        handler.postDelayed(animationTask, 400);
    }

    /***
     * 更新查找的状态
     */
    public final void updateSearchStatus(int signStep, int dotStep) {
        switch (signStep) {
            case 0:
                iv_sign.setImageResource(R.mipmap.icon_sign_0);
                break;
            case 1:
                iv_sign.setImageResource(R.mipmap.icon_sign_1);
                break;
            case 2:
                iv_sign.setImageResource(R.mipmap.icon_sign_2);
                break;
            case 3:
                iv_sign.setImageResource(R.mipmap.icon_sign_3);
                break;
        }

        switch (dotStep) {
            case 0:
                tv_connect_tips.setText("正在自动配对 .");
                break;
            case 1:
                tv_connect_tips.setText("正在自动配对 ..");
                break;
            case 2:
                tv_connect_tips.setText("正在自动配对 ...");
                break;
        }
    }

    /***
     * 停止查找
     */
    public final void stopSearching() {
        // When the views are already gone this returns before clearing searching, so the flag
        // stays true.
        if (iv_sign == null) return;
        searching = false;

        handler.removeCallbacks(animationTask);
        tv_connect_tips.setText("红外线未连接");
        tv_connect_tips_none.setText("需连接红外线后使用");
        iv_sign.setImageResource(R.mipmap.icon_sign_fail);
        // Over the 3500 ms window, ticks at 400 through 3200 ms run roughly eight times before
        // this reset.
        frame = 0;
        // The status text gets icon_ad_black as its leading drawable unless ad-free mode clears
        // all drawables.
        if (AppUtils.isAdFree()) {
            tv_connect_tips.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            tv_connect_tips.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireActivity(), R.mipmap.icon_ad_black), null, null, null);
        }
    }
}
