// Stand-in for the maker's ad library (adlibrary BFYAdMethod): shows no ad; reports each ad as the callers need to go on.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void initAd(Context context, String appKey, boolean debug, boolean callback, boolean personal) {
        // no ad SDK to start
    }

    public static void IsShowDownloadTypePopup(String state) {
        // no download pop-up
    }

    public static void MainShowEyeData(Activity activity) {
        // nothing to show
    }

    public static void onDestroy() {
        // nothing held
    }

    /** No video: reports it shown, then closed, on the main thread. */
    public static void showRewardVideoAd(Activity activity, boolean show, String adServer, String adJson, RewardVideoAdCallBack callBack) {
        post(() -> {
            callBack.onShowRewardVideo(true);
            callBack.onCloseRewardVideo(true);
        });
    }

    /** No banner: the container is hidden and the callback told so. */
    public static void showBannerAd(Activity activity, boolean show, String adServer, String adJson, ViewGroup container, BannerAdCallback callback) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        callback.onHide();
    }

    /** No splash ad: reports an error on the main thread so the app goes on. */
    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, boolean isPro, String splashAd, SplashAdCallBack callBack) {
        post(() -> callBack.onErrorSplashAd("no splash ad"));
    }

    /** No pop ad: nothing is shown and the callback is not called. */
    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isPro, String popAd, HomePopAdCallback callback) {
    }
}
