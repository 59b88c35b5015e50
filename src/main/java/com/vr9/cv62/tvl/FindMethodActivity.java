/*
 * Shows the instructions step for the device kind stored under "selectType", with a continue
 * button that returns result code 111 to the caller. initView titles the screen and hooks the
 * close icon to a plain finish. It also wires continue: with ads off the button finishes at once,
 * otherwise it plays a reward video and finishes only when the video reports completion.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.common.AppUtils;
import app.common.RewardAdHelper;

public class FindMethodActivity extends BaseActivity {

    public int selectType;
    @BindView(R.id.cl_top)
    public ImageView cl_top;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_continue)
    public TextView tv_continue;
    /**
     * Uses the same mapping as the other screens, where 0 to 3 pick the TV, air conditioner, fan
     * or projector title. Other values keep the layout's text.
     */
    public final void updateTitle() {
        switch (selectType) {
            case 0:
                tv_title.setText("电视遥控");
                break;
            case 1:
                tv_title.setText("空调遥控");
                break;
            case 2:
                tv_title.setText("电风扇遥控");
                break;
            case 3:
                tv_title.setText("投影仪遥控");
                break;
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(cl_top);
        addScaleTouch(tv_continue);
        selectType = PreferenceUtil.getInt("selectType",0);
        updateTitle();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With ads off, all four compound drawables of the continue button are removed, so the
        // button shows only its text on the path that plays no video.
        if (AppUtils.isAdFree()){
            tv_continue.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
        }
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad-free state is checked again at click time, so a change after initView
                // still decides which path runs.
                if (AppUtils.isAdFree()) {
                    Intent intent = new Intent();
                    setResult(111, intent);
                    finish();
                } else {

                    youMAnalyze("006_1.0.0_ad1");
                    // The result and finish happen only in onComplete. onShown logs a second
                    // analytics event.
                    RewardAdHelper.showRewardVideo(FindMethodActivity.this, true, new RewardAdHelper.RewardCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent();
                            setResult(111, intent);
                            finish();
                        }

                        @Override
                        public void onShown() {
                            youMAnalyze("007_1.0.0_ad2");
                        }
                    });
                }
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_find_method;
    }
}
