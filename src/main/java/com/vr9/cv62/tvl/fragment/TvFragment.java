/*
 * Shows a remote-control screen that plays a pairing animation for a fixed time and then switches
 * to a not-connected state. finishCreateView starts the animation, which animRunnable keeps alive
 * on handler by reposting itself every 400 ms, and schedules showDisconnected 3500 ms later to
 * stop it. isPairing links these steps to onViewClicked, so taps are ignored while the animation
 * runs. The view fields are filled by the matching binding class and are null after unbind, which
 * the iv_sign checks rely on.
 */
package com.vr9.cv62.tvl.fragment;

import android.graphics.drawable.Drawable;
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

public class TvFragment extends BaseFragment {

    /**
     * Fields stay package-visible because the binding class in the same package assigns them
     * directly.
     */
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.tv_connect_tips)
    TextView tv_connect_tips;
    @BindView(R.id.tv_connect_tips_none)
    TextView tv_connect_tips_none;

    @BindView(R.id.iv_power)
    ImageView iv_power; //电源
    @BindView(R.id.iv_home)
    ImageView iv_home; //主页
    @BindView(R.id.lv_list)
    ImageView lv_list; // 列表
    @BindView(R.id.iv_tv_back)
    ImageView iv_tv_back; //返回
    @BindView(R.id.iv_tv_sound)
    ImageView iv_tv_sound; //静音
    @BindView(R.id.iv_up)
    ImageView iv_up;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_sound_add)
    ImageView iv_sound_add;
    @BindView(R.id.iv_sound_reduce)
    ImageView iv_sound_reduce;
    @BindView(R.id.iv_num_add)
    ImageView iv_num_add;
    @BindView(R.id.iv_num_reduce)
    ImageView iv_num_reduce;

    /**
     * The one handler that runs animRunnable; startPairing, showDisconnected and onDestroy all
     * remove callbacks from this instance.
     */
    private Handler handler = new Handler();
    private int animStep;
    /**
     * True from startPairing until showDisconnected; blocks clicks and a second startPairing.
     */
    private boolean isPairing;
    /**
     * Time of the last accepted click in ms; it starts at 0, so the first click always passes the
     * throttle.
     */
    private long lastClickTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv;
    }

    @Override
    protected void finishCreateView(Bundle savedInstanceState) {

        addScaleTouch(iv_power);
        addScaleTouch(iv_home);
        addScaleTouch(lv_list);
        addScaleTouch(iv_tv_back);
        addScaleTouch(iv_tv_sound);
        addScaleTouch(iv_up);
        addScaleTouch(iv_down);
        addScaleTouch(iv_left);
        addScaleTouch(iv_right);
        addScaleTouch(iv_sound_add);
        addScaleTouch(iv_sound_reduce);
        addScaleTouch(iv_num_add);
        addScaleTouch(iv_num_reduce);

        startPairing();

        // Uses its own Handler rather than handler, so this timeout is not among the callbacks
        // removed in onDestroy; showDisconnected returns early once iv_sign has been cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    showDisconnected();
                }
            }
        }, 3500);
    }

    @OnClick({R.id.cl_choose, R.id.iv_power, R.id.iv_home, R.id.lv_list,
            R.id.iv_tv_back, R.id.iv_tv_sound, R.id.iv_up, R.id.iv_down,
            R.id.iv_left, R.id.iv_right, R.id.iv_sound_add, R.id.iv_sound_reduce,
            R.id.iv_num_add, R.id.iv_num_reduce})
    public void onViewClicked(View view) {
        if (isPairing) return;

        // A tap within 800 ms of the last accepted one is dropped: with taps at 1000, 1500 and
        // 1900 ms, the 1500 tap is dropped and the 1900 tap passes.
        if (System.currentTimeMillis() - lastClickTime < 800) return;
        lastClickTime = System.currentTimeMillis();

        switch (view.getId()) {
            case R.id.cl_choose:
                //打开选择对象
                ((RemoteControlActivity) requireContext()).startFind();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(animRunnable);
        }
    }

    private void startPairing() {
        if (isPairing) return;

        isPairing = true;
        iv_sign.setImageResource(R.mipmap.icon_sign_0);
        tv_connect_tips.setText("正在自动配对 .");
        tv_connect_tips_none.setText("请耐心等待");

        // Removing first leaves at most one pending animRunnable on handler.
        handler.removeCallbacks(animRunnable);
        handler.postDelayed(animRunnable, 400);
    }

    /**
     * signIndex 0–3 picks a signal icon and tipsIndex 0–2 sets one to three trailing dots; an
     * index outside its range leaves that view unchanged.
     */
    private void updatePairingUi(int signIndex, int tipsIndex) {
        switch (signIndex) {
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

        switch (tipsIndex) {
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

    private Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            if (iv_sign != null) {
                // Icon and dots cycle at different lengths. For example, animStep 5 gives icon 1
                // and three dots, and the pair repeats every 12 ticks.
                int signIndex = animStep % 4;      // icon_sign_0..3 一直变化（四张图轮播）
                int tipsIndex = animStep % 3;      // ... 循环（3张文案）
                updatePairingUi(signIndex, tipsIndex);
            }

            // The counter advances and the tick reposts even when views are gone; only
            // removeCallbacks ends the loop.
            animStep++;
            handler.postDelayed(animRunnable, 400);
        }
    };

    private void showDisconnected() {
        if (iv_sign == null) return;

        isPairing = false;
        handler.removeCallbacks(animRunnable);

        tv_connect_tips.setText("红外线未连接");
        tv_connect_tips_none.setText("需连接红外线后使用");
        iv_sign.setImageResource(R.mipmap.icon_sign_fail);

        // Resetting the counter makes a later animation start again from icon 0 and one dot.
        animStep = 0;
        // In ad-free mode the tip text has no start drawable; otherwise the ad icon is placed at
        // its start.
        if (AppUtils.isAdFree()) {
            tv_connect_tips.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.icon_ad_black);
            tv_connect_tips.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
