/*
 * Shows one remote-control screen chosen by the int stored as selectType: 0 TV, 1 air conditioner,
 * 2 fan, 3 projector. initView reads that value once, then sets the matching title and places a
 * newly built fragment in R.id.tb. The close icon finishes the activity. startFind opens
 * FindActivity directly for ad-free users, and for everyone else only from a reward video's
 * completion callback.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.AirFragment;
import com.vr9.cv62.tvl.fragment.FanFragment;
import com.vr9.cv62.tvl.fragment.ProjectorFragment;
import com.vr9.cv62.tvl.fragment.TvFragment;

import app.common.AppUtils;
import app.common.RewardAdHelper;

public class RemoteControlActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tb)
    public FrameLayout tb;
    @BindView(R.id.cl_top)
    public ImageView cl_top;
    /**
     * Read once in initView, so changing the preference later does not affect an open screen.
     */
    public int selectType;
    public FragmentManager fragmentManager;
    /**
     * Only the field matching selectType is filled; the other three stay null.
     */
    public TvFragment tvFragment;
    public AirFragment airFragment;
    public FanFragment fanFragment;
    public ProjectorFragment projectorFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_remote_control;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(cl_top);
        selectType = PreferenceUtil.getInt("selectType", 0);
        addScaleTouch(iv_close);
        updateTitle();
        showFragment();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * The checks are mutually exclusive, so at most one replace joins the transaction. For a value
     * outside 0 to 3, an empty transaction is committed and the container stays blank.
     */
    public final void showFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (selectType == 0) {
            tvFragment = new TvFragment();
            fragmentTransaction.replace(R.id.tb, tvFragment);
        }
        if (selectType == 1) {
            airFragment = new AirFragment();
            fragmentTransaction.replace(R.id.tb, airFragment);
        }
        if (selectType == 2) {
            fanFragment = new FanFragment();
            fragmentTransaction.replace(R.id.tb, fanFragment);
        }
        if (selectType == 3) {
            projectorFragment = new ProjectorFragment();
            fragmentTransaction.replace(R.id.tb, projectorFragment);
        }

        fragmentTransaction.commit();
    }

    public void startFind() {
        if (AppUtils.isAdFree()) {
            Intent intent = new Intent(RemoteControlActivity.this, FindActivity.class);
            startActivity(intent);

        } else {
            // Two analytics events frame the reward video: one when it is requested, and one when
            // it is shown.
            youMAnalyze("006_1.0.0_ad1");
            RewardAdHelper.showRewardVideo(RemoteControlActivity.this, true, new RewardAdHelper.RewardCallback() {
                @Override
                public void onComplete() {
                    // FindActivity opens only from this callback, so reaching onShown alone does
                    // not launch it.
                    Intent intent = new Intent(RemoteControlActivity.this, FindActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onShown() {
                    youMAnalyze("007_1.0.0_ad2");
                }
            });
        }
    }

    public final void updateTitle() {
        // Any other value leaves the title as the layout sets it.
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
}
