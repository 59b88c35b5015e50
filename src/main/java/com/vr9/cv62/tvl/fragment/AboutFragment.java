/*
 * Drives the About screen. It fills in the title and version text, shows a red dot when the stored
 * privacy-policy marker differs from the remote value, and checks for updates both on open and on
 * demand. Each row tap plays a click sound and opens a screen, a URL or the update check, and
 * clickLocked makes later taps wait until that action ends. Update results arrive through
 * BFYMethod callbacks and may open an AnyLayer dialog, and dismissing that dialog unlocks the
 * rows.
 */
package com.vr9.cv62.tvl.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.AboutNoticeActivity;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SettingActivity;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.remote.core.module.AppConfig;
import app.common.AppUtils;
import app.shared.core.module.EnglishTitle;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * clickLocked blocks further actions after one is started. It is released by onResume, the update
 * dialog's dismissal, or an update check that finds nothing.
 */
public class AboutFragment extends BaseFragment {
    @BindView(R.id.tv_about_version)
    public TextView tv_about_version;
    @BindView(R.id.tv_about_title_en)
    public TextView tv_about_title_en;
    @BindView(R.id.iv_point)
    public ImageView iv_point;

    public boolean clickLocked = false;
    /**
     * The time of the last update-row tap, used only by that row's 500 ms debounce.
     */
    public long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void finishCreateView(Bundle state) {
        //判断显示红点
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }

        tv_about_title_en.setText(EnglishTitle.getTitle());
        // The version line joins the app's version name and the library's rely version, separated
        // by a slash.
        tv_about_version.setText("Version " + AppUtils.getVersionName(requireContext()) + " / " + BFYMethod.getRelyVersion(AppConfig.rely));
        //获取更新类型
        BFYMethod.getUpdateType(false, false, showUpdateType -> {
            // This automatic check can show a dialog without taking clickLocked; dismissing the
            // dialog still clears the lock.
            if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone) {
                //显示更新弹窗
                showUpdateDialog(showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from any launched screen or URL reopens the rows, since those actions set the
        // lock and leave it set.
        clickLocked = false;
    }

    @OnClick({R.id.rl_setting_score, R.id.rl_setting_invited, R.id.rl_about_update, R.id.rl_test_google, R.id.rl_about_notice, R.id.rl_about_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_score:
                if (clickLocked) return;
                AppUtils.playClickSound();
                clickLocked = true;
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
            case R.id.rl_setting_invited:
                if (clickLocked) return;
                AppUtils.playClickSound();
                clickLocked = true;
                // The cast requires the host activity to be a BaseActivity, and the same holds for
                // the privacy row.
                BFYMethod.openUrl((BaseActivity) requireContext(), UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_about_update:
                // The debounce runs before the lock check and updates lastClickTime even when the
                // lock then blocks, so of taps at 1000 ms and 1300 ms only the first goes on.
                if ((System.currentTimeMillis() - lastClickTime ) < 500L) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (clickLocked) {
                    return;
                } else {
                    // The lock is taken before the asynchronous check, so taps while the check is
                    // pending are dropped.
                    clickLocked = true;
                }
                AppUtils.playClickSound();
                //获取更新类型
                BFYMethod.getUpdateType(false, true, showUpdateType -> {
                    // The lock is released only when no update exists. Otherwise it stays set
                    // until the dialog is dismissed or onResume.
                    if (showUpdateType == ShowUpdateType.ShowUpdateTypeNone) {
                        ToastUtils.showShort("It's the Latest Version");
                        clickLocked = false;
                    } else {
                        showUpdateDialog(showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
                    }
                });
                break;
            case R.id.rl_about_notice:
                if (clickLocked) return;
                AppUtils.playClickSound();
                clickLocked = true;
                startActivity(new Intent(requireContext(), AboutNoticeActivity.class));
                break;
            case R.id.rl_about_setting:
                if (clickLocked) return;
                AppUtils.playClickSound();
                clickLocked = true;
                startActivity(new Intent(requireContext(), SettingActivity.class));
                break;
            case R.id.rl_test_google:
                if (clickLocked) return;
                clickLocked = true;
                AppUtils.playClickSound();
                // When the remote value is "0" nothing is stored, so a dot that showed because the
                // stored value differed comes back the next time the view is created.
                if (!BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0").equals("0")) {
                    PreferenceUtil.put("HomeFragment_point", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
                }
                iv_point.setVisibility(View.GONE);
                ((MainActivity) requireActivity()).updateRedPoint();
                BFYMethod.openUrl((BaseActivity) requireContext(), UrlType.UrlTypePrivacy);
                break;
        }
    }

    public final void showUpdateDialog(boolean forceUpdate) {
        // The update callback can arrive after the fragment is detached, and without this guard
        // requireContext would throw.
        if (!isAdded()) {
            return;
        }
        // The back key is disabled for every update dialog; only a non-forced dialog closes on a
        // tap outside.
        AnyLayer.with(requireContext())
                .contentView(R.layout.dialog_update)
                .cancelableOnTouchOutside(!forceUpdate)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(final View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(final View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(layer -> {
                    ImageView iv_data_error_close = layer.getView(R.id.iv_data_error_close);
                    // For a forced update the close button is hidden and the back key and a tap
                    // outside are disabled, so only the update button dismisses the dialog.
                    iv_data_error_close.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
                })
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {
                        // However the dialog goes, a tap outside included, the rows take taps again.
                        clickLocked = false;
                    }
                })
                .onClickToDismiss(R.id.iv_data_error_close, (layer, v) -> clickLocked = false)
                .onClickToDismiss(R.id.btn_update, (layer, v) -> BFYMethod.updateApk(requireContext()))
                .show();
    }
}
