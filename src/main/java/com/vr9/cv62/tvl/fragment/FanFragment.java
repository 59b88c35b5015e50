/*
 * Shows a fan remote screen that plays an infrared pairing animation and then switches to a "not
 * connected" state. finishCreateView gives each control button a press-scale effect, calls
 * startConnecting, and schedules showDisconnected for 3500 ms later. cycleRunnable,
 * startConnecting and showDisconnected share handler, step and connecting. While connecting is
 * true the animation repeats and onViewClicked ignores every click. Of all the clicks that get
 * through, only the cl_choose area acts, by calling the host activity's startFind.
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

public class FanFragment extends BaseFragment {

    @BindView(R.id.iv_sign)
    public ImageView iv_sign;
    @BindView(R.id.tv_connect_tips)
    public TextView tv_connect_tips;
    @BindView(R.id.tv_connect_tips_none)
    public TextView tv_connect_tips_none;
    @BindView(R.id.iv_ele)
    public ImageView iv_ele;
    @BindView(R.id.iv_sound)
    public ImageView iv_sound;
    @BindView(R.id.tv_num_1)
    public TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    public TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    public TextView tv_num_3;
    @BindView(R.id.tv_num_4)
    public TextView tv_num_4;
    @BindView(R.id.tv_num_5)
    public TextView tv_num_5;
    @BindView(R.id.tv_num_6)
    public TextView tv_num_6;
    @BindView(R.id.tv_num_7)
    public TextView tv_num_7;
    @BindView(R.id.tv_num_8)
    public TextView tv_num_8;
    @BindView(R.id.tv_num_9)
    public TextView tv_num_9;
    @BindView(R.id.tv_low)
    public TextView tv_low;
    @BindView(R.id.tv_mid)
    public TextView tv_mid;
    @BindView(R.id.tv_high)
    public TextView tv_high;
    @BindView(R.id.tv_fen_su)
    public TextView tv_fen_su;
    @BindView(R.id.tv_mode)
    public TextView tv_mode;
    @BindView(R.id.tv_rotate)
    public TextView tv_rotate;
    @BindView(R.id.tv_fu_li_zi)
    public TextView tv_fu_li_zi;
    @BindView(R.id.tv_sleep)
    public TextView tv_sleep;
    @BindView(R.id.tv_cool)
    public TextView tv_cool;
    @BindView(R.id.tv_blow_rate)
    public TextView tv_blow_rate;
    @BindView(R.id.tv_light)
    public TextView tv_light;

    /**
     * Time in ms of the last click that passed the gate in onViewClicked. It starts at 0, so the
     * first click always passes.
     */
    public long lastClickTime;

    /**
     * The only Handler that carries cycleRunnable, so removeCallbacks on it in startConnecting,
     * showDisconnected and onDestroy stops the animation.
     */
    public Handler handler = new Handler();

    /**
     * True from startConnecting until showDisconnected. While it is true, clicks are dropped and a
     * second startConnecting does nothing.
     */
    public boolean connecting;

    /**
     * Frame counter for the animation. showDisconnected resets it to 0; startConnecting does not.
     */
    public int step;
    // Cycles the pairing animation every 400 ms
    public Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {

            // The views are null after unbinding, so drawing is skipped, but the runnable still
            // re-posts itself until it is removed.
            if (iv_sign != null) {
                // Two cycles run off one counter. With step 5 the icon is frame 5 % 4 = 1 and the
                // dots are 5 % 3 = 2, so both cycles line up again every 12 steps.
                showConnectingFrame(step % 4, step % 3);
            }
            step++;
            handler.postDelayed(cycleRunnable, 400);
        }
    };

    @OnClick({R.id.iv_ele, R.id.iv_sound, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5,
            R.id.tv_num_6, R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9, R.id.tv_light, R.id.tv_cool, R.id.tv_sleep,
            R.id.tv_fu_li_zi, R.id.tv_rotate, R.id.tv_blow_rate, R.id.tv_mode, R.id.tv_fen_su, R.id.tv_high,
            R.id.tv_mid, R.id.tv_low, R.id.cl_choose})
    public void onViewClicked(View view) {
        // A click is dropped while pairing runs or within 800 ms of the last accepted click. For
        // example, a click at 1000 ms after one at 500 ms is ignored and leaves lastClickTime at
        // 500.
        if (connecting)
            return;
        if (System.currentTimeMillis() - lastClickTime < 800)
            return;
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.cl_choose:
                ((RemoteControlActivity) requireContext()).startFind();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fan;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

        addScaleTouch(iv_ele);
        addScaleTouch(iv_sound);
        addScaleTouch(tv_num_1);
        addScaleTouch(tv_num_2);
        addScaleTouch(tv_num_3);
        addScaleTouch(tv_num_4);
        addScaleTouch(tv_num_5);
        addScaleTouch(tv_num_6);
        addScaleTouch(tv_num_7);
        addScaleTouch(tv_num_8);
        addScaleTouch(tv_num_9);
        addScaleTouch(tv_low);
        addScaleTouch(tv_mid);
        addScaleTouch(tv_high);
        addScaleTouch(tv_fen_su);
        addScaleTouch(tv_mode);
        addScaleTouch(tv_rotate);
        addScaleTouch(tv_fu_li_zi);
        addScaleTouch(tv_sleep);
        addScaleTouch(tv_cool);
        addScaleTouch(tv_blow_rate);
        addScaleTouch(tv_light);
        // Starts pairing, then posts a one-shot switch to the failed state at 3500 ms. With 400 ms
        // frames, about eight frames (steps 0 through 7) show first.
        startConnecting();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    showDisconnected();
                }
            }
        }, 3500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the animation is removed here; the 3500 ms callback sits on a separate Handler.
        if (handler != null) {
            handler.removeCallbacks(cycleRunnable);
        }
    }

    public final void showDisconnected() {
        // Returns when the views are unbound, leaving connecting and the animation as they were.
        if (iv_sign == null) {
            return;
        }
        connecting = false;
        // The runnable is stopped before the text and icon change, so a pending frame cannot
        // overwrite the failure icon and text.
        handler.removeCallbacks(cycleRunnable);
        tv_connect_tips.setText("红外线未连接");
        tv_connect_tips_none.setText("需连接红外线后使用");
        iv_sign.setImageResource(R.mipmap.icon_sign_fail);
        step = 0;
        // Ad-free users get no leading icon on the tips text; others get one drawn at its start
        // side.
        if (AppUtils.isAdFree()) {
            tv_connect_tips.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.icon_ad_black);
            tv_connect_tips.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        }

    }

    /**
     * signStep is expected in 0..3 and dotStep in 0..2; any other value leaves that view
     * unchanged. The caller checks that the views are still bound.
     */
    public final void showConnectingFrame(int signStep, int dotStep) {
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
            default:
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
            default:
                break;
        }
    }

    public final void startConnecting() {
        // The guard stops repeated calls from resetting the text or stacking runnables.
        if (connecting) {
            return;
        }
        connecting = true;
        // The first frame is drawn at once because the runnable's first run comes 400 ms later.
        iv_sign.setImageResource(R.mipmap.icon_sign_0);
        tv_connect_tips.setText("正在自动配对 .");
        tv_connect_tips_none.setText("请耐心等待");
        // Removing before posting leaves exactly one pending cycleRunnable.
        handler.removeCallbacks(cycleRunnable);
        handler.postDelayed(cycleRunnable, 400);

    }
}
