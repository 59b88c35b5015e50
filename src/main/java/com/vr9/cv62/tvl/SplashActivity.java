/*
 * Runs the launch sequence. On the first start, or whenever the stored app version differs, a
 * privacy dialog must be accepted and the permissions are then requested; on later starts it goes
 * straight to loadSplashAd. loadSplashAd sets analytics and the ad library's phone-state flag from
 * the PhoneState preference, then asks the library whether to show a splash ad in container or
 * move on after a delay. Back and Home are swallowed while this screen is up.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import shared.app.core.base.SplashAdListener;
import app.common.PrivacyCallback;
import app.common.PrivacyDialog;
import shared.lib.core.base.AppInfo;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public ViewGroup container;
    @BindView(R.id.skip_view)
    public TextView skipView;
    @BindView(R.id.view)
    public View view;

    //权限列表
    public final String[] permissions = {
            //外部存储--写入权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            //外部存储--读取权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            //访问手机状态权限
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    public int getLayout() {
        return R.layout.activity_splash_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);


        // Skip leaves at once, without waiting for the ad or the delay to finish.
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainFrom(SplashActivity.this);

            }
        });

        //应用更新后，强制检测一遍权限

        String sVersion = PreferenceUtil.getString("version", "");
        // A stored version equal to the current one means privacy was accepted for this build. An
        // empty or different value shows the dialog again.
        if (!TextUtils.isEmpty(sVersion) && sVersion.equals(AppInfo.getVersion())) {
            loadSplashAd();
        } else {
            PrivacyDialog.showPrivacyDialog(SplashActivity.this, new PrivacyCallback() {
                @Override
                public void onAgree() {
                    //同意隐私
                    PreferenceUtil.put("version", AppInfo.getVersion());
                    // The version is stored before permissions are asked, so next launch skips the
                    // dialog even if the request is interrupted.
                    checkPermissionsFrom(SplashActivity.this);

                }

                @Override
                public void onRefuse() {
                    // Refusing closes the launch screen without going on.
                    finish();
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both keys are consumed, so this screen is left only through goToMain or the privacy
        // refusal.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //禁用返回键和主页键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If the bound container is gone, the method returns without loading anything.
        if (container == null) {
            return;
        }

        if (permissions.length == 0) {
            // 如果permissions.length == 0，返回一个空数组，即返回值不是null
            // 配套的grantResults也是一个空（length == 0）整型数组
            // An interrupted request still goes on to the splash ad, as a refused one does.
            if (requestCode == 1315) {
                loadSplashAd();
            }
            return;
        }


        //请求检测权限
        if (requestCode == 1315) {
            // Only phone-state access sets PhoneState; the storage results are ignored, and the ad
            // loads whether or not anything was granted. A denial leaves any earlier true value in
            // place.
            if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            loadSplashAd();


        }
    }

    //检测权限
    public final void checkPermissions() {
        // If everything is already granted, PhoneState is set and the ad loads at once; otherwise
        // the flow continues in onRequestPermissionsResult.
        if (!PrivacyDialog.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1315);
        } else {
            //权限已授予
            PreferenceUtil.put("PhoneState", true);
            loadSplashAd();
        }
    }

    public final void loadSplashAd() {
        // Analytics starts only once phone-state access has been recorded.
        if (PreferenceUtil.getBoolean("PhoneState", false)) {
            initUmeng();
        }

        BFYAdMethod.IsShowDownloadTypePopup("on");

        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));

        // The first callback initializes the ad library with the app key, and the second receives
        // the outcome. On failure, or when ads are turned off, goToMain runs after 1500 ms;
        // otherwise the splash ad fills container and SplashAdListener handles what follows.
        BFYMethod.splashReportStatistical(this, callback -> {
            BFYAdMethod.initAd(App.getInstance(), AppInfo.getAppKey(), false, callback, false);
        }, (isFailure, adServer, adJson) -> {
            if (isFailure || !BFYMethod.isShowAdState()) {
                new Handler().postDelayed(() -> goToMain(), 1500);
            } else {
                //显示广告SDK开屏
                BFYAdMethod.showSplashAd(this, container, adServer, adJson, PreferenceUtil.getBoolean("isPro", false), BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdListener(this));
            }
        });
    }



    /**
     * Sets up Umeng analytics for a phone device, with automatic page tracking and process events
     * enabled.
     */
    public void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    /**
     * Resets the banner and "is_close_show_*" flags to true on every launch. Until the start page
     * has stored "bzdIsFirst", HomeActivity opens instead of MainActivity. finish keeps Back in
     * MainActivity from returning here. Once the splash is finishing, a later call (the skip
     * view, then the delayed one) does nothing.
     */
    public final void goToMain() {
        if (isFinishing()) {
            return;
        }
        PreferenceUtil.put("isShowBannerAd", true);
        PreferenceUtil.put("is_close_show_projector", true);
        PreferenceUtil.put("is_close_show_tv", true);
        PreferenceUtil.put("is_close_show_fan", true);
        PreferenceUtil.put("is_close_show_air", true);
        Intent intent = new Intent(this, PreferenceUtil.getBoolean("bzdIsFirst", false) ? MainActivity.class : HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * These static helpers let the anonymous listeners reach the instance methods through the
     * activity they are given.
     */
    public static void goToMainFrom(SplashActivity activity) {
        activity.goToMain();
    }

    public static void checkPermissionsFrom(SplashActivity activity) {
        activity.checkPermissions();
    }
}
