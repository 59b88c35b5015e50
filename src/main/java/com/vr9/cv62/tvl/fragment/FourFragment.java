/*
 * Shows a screen whose add entry opens a bottom sheet of four device types, plus a help icon and a
 * link icon that appears only when remote config supplies a buyUrl. In ad-free mode the add entry
 * opens the sheet at once; otherwise the sheet opens only after a reward video reports completion.
 * Choosing a type writes its index, 0 to 3, to the "selectType" preference and starts
 * RemoteControlActivity. The clickable flag is set in onResume and cleared on navigation, so the
 * help and link icons cannot launch twice before the user returns.
 */
package com.vr9.cv62.tvl.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.HelpActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.RemoteControlActivity;
import com.vr9.cv62.tvl.UrlActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.common.AppUtils;
import app.common.RewardAdHelper;
import app.common.lib.support.ad.BannerAdListener;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 类型选择
 */
public class FourFragment extends BaseFragment {
    @BindView(R.id.iv_home_tips)
    public ImageView iv_home_tips;

    @BindView(R.id.tv_add)
    public TextView tv_add;

    /**
     * True while a help or link tap may start an activity. The first such tap clears it and only
     * the next onResume sets it again, so a double tap launches one screen.
     */
    public boolean clickable;

    @BindView(R.id.iv_double_11)
    public ImageView iv_double_11;

    /**
     * "-1" means no link. It is both the initial value and the default passed to the config
     * lookup, so the icon shows only when a different value comes back.
     */
    public String buyUrl = "-1";

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // In ad-free mode all four compound drawables are removed, leaving tv_add as plain text.
        if (AppUtils.isAdFree()) {
            tv_add.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        buyUrl = BFYConfig.getOtherParamsForKey("buyUrl", "-1");
        // For example, a missing key or a value of "-1" leaves the icon in its layout state, while
        // any other string makes it visible.
        if (!buyUrl.equals("-1")) {
            iv_double_11.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        clickable = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_four;
    }

    @OnClick({R.id.cl_add, R.id.iv_home_tips, R.id.iv_double_11})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_double_11: {
                if (!clickable) return;
                clickable = false;
                // The URL reaches UrlActivity only through the "myUrl" preference, so it must be
                // written before the activity starts.
                PreferenceUtil.put("myUrl", buyUrl);
                startActivity(new Intent(requireContext(), UrlActivity.class));
                break;
            }
            case R.id.iv_home_tips:
                if (!clickable) return;
                clickable = false;
                startActivity(new Intent(requireContext(), HelpActivity.class));
                break;
            // This branch does not check clickable, so repeat taps are limited only by the
            // binding's debouncing.
            case R.id.cl_add:
                if (AppUtils.isAdFree()) {
                    showRemoteDialog();
                } else {
                    youMAnalyze("006_1.0.0_ad1");
                    // The sheet opens only from onComplete, so an ad that is shown but not
                    // completed leaves the user on this screen.
                    RewardAdHelper.showRewardVideo(requireContext(), true, new RewardAdHelper.RewardCallback() {
                        @Override
                        public void onShown() {
                            youMAnalyze("007_1.0.0_ad2");
                        }

                        @Override
                        public void onComplete() {
                            showRemoteDialog();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds and shows a bottom-aligned layer that the back key can close but an outside touch
     * cannot, sliding in from and out to the bottom.
     */
    public final void showRemoteDialog() {
        // The reward callback can arrive after the fragment has been detached, and requireContext
        // would then throw, so the call is dropped.
        if (!isAdded()) return;
        AnyLayer.with(requireContext())
                .contentView(R.layout.dialog_remote_control)
                .cancelableOnTouchOutside(false)//触摸外部是否可取消
                .cancelableOnClickKeyBack(true)//点击返回键是否可取消
                .backgroundColorInt(getResources().getColor(R.color.dialog_cus))//背景颜色
                .gravity(Gravity.BOTTOM)//dialog对齐方式
                .defaultContentAnimDuration(1000L)
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissed(AnyLayer anyLayer) {
                        // Runs after the layer is gone, whether it was closed by the back key or
                        // by iv_data_error_close.
                        BFYAdMethod.onDestroy();
                    }

                    @Override
                    public void onDismissing(AnyLayer anyLayer) {

                    }
                })
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View v) {
                        return AnimHelper.createBottomInAnim(v);
                    }

                    @Override
                    public Animator outAnim(View v) {
                        return AnimHelper.createBottomOutAnim(v);
                    }
                })
                .onClickToDismiss(R.id.iv_data_error_close)
                .bindData((anyLayer) -> {
                    FrameLayout fl_banner_ad = anyLayer.getView(R.id.fl_banner_ad);
                    ImageView iv_close = anyLayer.getView(R.id.iv_close);
                    if (!AppUtils.isAdFree()) {
                        if (PreferenceUtil.getBoolean("isShowBannerAd", true)) {
                            fl_banner_ad.setVisibility(View.VISIBLE);
                            iv_close.setOnClickListener(v -> {
                                // Persisting false means every later sheet skips the banner, not
                                // just this one.
                                PreferenceUtil.put("isShowBannerAd", false);
                                fl_banner_ad.setVisibility(View.GONE);
                                iv_close.setVisibility(View.GONE);
                            });
                            BFYAdMethod.showBannerAd(requireActivity(), true, BFYConfig.getAdServer(), AppUtils.getAdJson(), fl_banner_ad, new BannerAdListener(this, fl_banner_ad, iv_close));
                        }

                    }
                })
                .onClick(R.id.cl_tv, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        youMAnalyze("002_1.0.0_function2");
                        // Sheet indices: 0 for cl_tv, 1 for cl_air_conditioner, 2 for
                        // cl_electric_fan, 3 for cl_projector.
                        openRemoteControl(0);
                    }
                })
                .onClick(R.id.cl_air_conditioner, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        youMAnalyze("003_1.0.0_function3");
                        openRemoteControl(1);
                    }
                })
                .onClick(R.id.cl_electric_fan, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        youMAnalyze("004_1.0.0_function4");
                        openRemoteControl(2);
                    }
                })
                .onClick(R.id.cl_projector, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        youMAnalyze("005_1.0.0_function5");
                        openRemoteControl(3);
                    }
                })
                .show();
    }

    /**
     * The intent carries no extras, so the "selectType" preference is the only record of the
     * chosen type that this call leaves.
     */
    public void openRemoteControl(int type) {
        PreferenceUtil.put("selectType", type);
        startActivity(new Intent(requireContext(), RemoteControlActivity.class));
    }
}
