/*
 * Shows the brand list for one of four device kinds, picked by the "selectType" preference that
 * initView reads. initView must run after the views are bound. It sets the status-bar spacing,
 * titles the screen through updateTitle, then swaps the matching brand fragment into the tb frame
 * through showFragment. closeWithAd ends the screen with result code 111, either at once when ads
 * are off or after a reward video reports completion.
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
import com.vr9.cv62.tvl.fragment.BrandAirFragment;
import com.vr9.cv62.tvl.fragment.BrandFanFragment;
import com.vr9.cv62.tvl.fragment.BrandProjectorFragment;
import com.vr9.cv62.tvl.fragment.BrandTvFragment;

import app.common.AppUtils;
import app.common.RewardAdHelper;

public class FindBrandActivity extends BaseActivity {
    /**
     * Device kind index read from preferences. Values 0 to 3 each pick a title and a fragment, and
     * any other value matches none of the branches.
     */
    public int selectType;
    public BrandTvFragment tvFragment;
    public BrandAirFragment airFragment;
    public BrandFanFragment fanFragment;
    /**
     * Only the field for the current selectType is assigned by showFragment, so the other three
     * stay null.
     */
    public BrandProjectorFragment projectorFragment;

    public FragmentManager fragmentManager;
    @BindView(R.id.cl_top)
    public ImageView cl_top;
    @BindView(R.id.tb)
    public FrameLayout tb;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    /**
     * Builds a fresh fragment for selectType and replaces whatever tb holds with it. For a value
     * outside 0 to 3 no replace is queued, so the commit leaves tb unchanged.
     */
    public final void showFragment(){
        fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        if (selectType==0){
            tvFragment=new BrandTvFragment();
            transaction.replace(R.id.tb,tvFragment);
        }
        if (selectType==1){
            airFragment=new BrandAirFragment();
            transaction.replace(R.id.tb,airFragment);
        }
        if (selectType==2){
            fanFragment=new BrandFanFragment();
            transaction.replace(R.id.tb,fanFragment);
        }
        if (selectType==3){
            projectorFragment=new BrandProjectorFragment();
            transaction.replace(R.id.tb,projectorFragment);
        }
        transaction.commit();
    }

    public void closeWithAd() {
        // Returns without finishing when the views are not bound, since iv_close is null then.
        if (iv_close == null) return;
        // When ads are off the screen closes straight away, with the same result code the reward
        // path sets.
        if (AppUtils.isAdFree()) {
            Intent intent = new Intent();
            setResult(111, intent);
            finish();
        } else {
            youMAnalyze("006_1.0.0_ad1");
            // The result is set and the screen finished only in onComplete, while onShown only
            // logs an analytics event.
            RewardAdHelper.showRewardVideo(this, true, new RewardAdHelper.RewardCallback() {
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

    /**
     * Titles the screen by selectType: 0 is TV remote, 1 air conditioner remote, 2 fan remote and
     * 3 projector remote. Other values leave the title from the layout.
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
        // Defaults to 0, the TV kind, when the preference has never been written.
        selectType = PreferenceUtil.getInt("selectType",0);
        updateTitle();
        showFragment();
        // The close icon finishes without setting a result and does not go through closeWithAd.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public int getLayout() {
        return R.layout.activity_find_brand;
    }
}
