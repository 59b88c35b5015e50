/*
 * Shows an air-conditioner remote screen that plays an infrared pairing animation for 3.5 seconds
 * and then shows the not-connected state. startSearching sets searching and queues
 * animationTicker, which redraws the signal icon and the dots every 400 ms. The delayed task calls
 * showDisconnected, which clears searching and stops the ticker. Taps are ignored while searching
 * and within 800 ms of the last accepted tap, and only the choose row acts.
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

public class AirFragment extends BaseFragment {
    @BindView(R.id.tv_connect_tips_none)
    public TextView tv_connect_tips_none;
    @BindView(R.id.tv_connect_tips)
    public TextView tv_connect_tips;
    @BindView(R.id.iv_sign)
    public ImageView iv_sign;
    /**
     * True from startSearching until showDisconnected; it blocks taps and repeated starts.
     */
    public boolean searching;
    public long lastClickTime;
    @BindView(R.id.tv_air_open)
    public TextView tv_air_open;
    @BindView(R.id.tv_air_mode)
    public TextView tv_air_mode;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_dir)
    public TextView tv_dir;
    @BindView(R.id.tv_mode)
    public TextView tv_mode;
    @BindView(R.id.iv_temp_add)
    public ImageView iv_temp_add;
    @BindView(R.id.iv_temp_reduce)
    public ImageView iv_temp_reduce;
    public Handler handler = new Handler();
    /**
     * The ticker reschedules itself: each run posts itself again 400 ms later until
     * removeCallbacks stops it.
     */
    public Runnable animationTicker = new Runnable() {
        @Override
        public void run() {
            if (iv_sign != null) {
                // frameCount cycles four signal images and three dot counts independently; at
                // frameCount 5 the image is index 1 and the tips show three dots.
                updateSearchFrame(frameCount % 4, frameCount % 3);
            }
            frameCount++;
            handler.postDelayed(animationTicker, 400);
        }
    };
    public int frameCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_air;
    }

    @Override
    public void finishCreateView(Bundle state) {
        addScaleTouch(tv_air_open);
        addScaleTouch(tv_air_mode);
        addScaleTouch(tv_num);
        addScaleTouch(tv_dir);
        addScaleTouch(tv_mode);
        addScaleTouch(iv_temp_add);
        addScaleTouch(iv_temp_reduce);
        startSearching();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This delayed task runs on its own Handler, so onDestroy does not remove it;
                // showDisconnected instead returns early once iv_sign has been unbound.
                if (handler != null) {
                    showDisconnected();
                }
            }
        }, 3500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Stops the ticker so it no longer reposts itself once the fragment is gone.
            handler.removeCallbacks(animationTicker);
        }
    }

    @OnClick({R.id.tv_air_open, R.id.tv_air_mode, R.id.tv_num, R.id.tv_dir, R.id.tv_mode, R.id.iv_temp_add, R.id.iv_temp_reduce, R.id.cl_choose})
    public void onViewClicked(View view) {

        if (searching) return;

        // The 800 ms window counts from the last tap that passed, whatever view it hit, so of taps
        // at 0 ms and 500 ms only the first gets through.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }

        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.cl_choose:
                ((RemoteControlActivity) requireContext()).startFind();
                break;
        }

    }

    public final void showDisconnected() {
        if (iv_sign == null) return;
        searching = false;
        handler.removeCallbacks(animationTicker);
        tv_connect_tips.setText("红外线未连接");
        tv_connect_tips_none.setText("需连接红外线后使用");
        iv_sign.setImageResource(R.mipmap.icon_sign_fail);
        // Resetting frameCount makes the next search start from the first frame.
        frameCount = 0;
        // Ad-free users get plain tips text; other users get an ad icon at the start of it.
        if (AppUtils.isAdFree()) {
            tv_connect_tips.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            tv_connect_tips.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireActivity(), R.mipmap.icon_ad_black), null, null, null);
        }
    }

    public final void updateSearchFrame(int tick, int tickTips) {
        switch (tick) {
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

        switch (tickTips) {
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

    public final void startSearching() {
        if (searching) {
            return;
        }
        searching = true;

        iv_sign.setImageResource(R.mipmap.icon_sign_0);
        tv_connect_tips.setText("正在自动配对 .");
        tv_connect_tips_none.setText("请耐心等待");
        // Removing before posting keeps only one ticker chain queued.
        handler.removeCallbacks(animationTicker);
        handler.postDelayed(animationTicker, 400);
    }
}
