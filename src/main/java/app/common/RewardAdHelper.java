/*
 * Drives rewarded-video requests through static state. It skips ads when AppUtils.isAdFree holds,
 * requires a network, shows a wait dialog and starts a 5-second timeout, then lets the ad
 * library's callbacks cancel the timer and report progress. loadState carries a timeout outcome
 * into the next call, and rewardGranted decides whether closing the video counts as completion.
 * Because the dialog, timer and flags are static, each call overwrites what the previous one set.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.umeng.analytics.MobclickAgent;

import app.dialog.DialogFactory;
import app.dialog.WaitDialog;

import java.util.HashMap;

public class RewardAdHelper {

    /**
     * Normally 0; it becomes 1 after a timed-out call made with isKeepLoading, which makes the
     * next timeout complete instead of fail.
     */
    public static int loadState = 0;
    public static CountDownTimer timeoutTimer;
    public static WaitDialog waitDialog;
    /**
     * Set true when playback starts; onCloseRewardVideo completes only while it is true.
     */
    public static boolean rewardGranted = false;

    /**
     * 隐藏等待对话框
     */
    public static void hideWaitDialog() {
        dismissWaitDialog();
    }

    /**
     * 获取当前加载状态
     */
    public static int getLoadState() {
        return loadState;
    }

    /**
     * 获取超时倒计时器
     */
    public static CountDownTimer getTimeoutTimer() {
        return timeoutTimer;
    }

    /**
     * 激励视频是否已开始播放，关闭时据此回调完成
     */
    public static boolean isRewardGranted() {
        return rewardGranted;
    }

    // 奖励回调接口
    public interface RewardCallback {

        void onShown();

        void onComplete();

    }

    /**
     * Exceptions are caught and logged because the dialog's context may already have been
     * destroyed when this runs.
     */
    public static void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("myMsg", "2.初始化mWaitDialog的context所在的类被销毁了");
        }
    }

    public static void showWaitDialog() {
        try {
            if (waitDialog != null && !waitDialog.isShowing()) {
                waitDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("myMsg", "1.初始化mWaitDialog的context所在的类被销毁了");
        }
    }

    /**
     * 设置加载状态
     */
    public static int setLoadState(int loadState) {
        return RewardAdHelper.loadState = loadState;
    }

    /**
     * 设置激励视频是否已开始播放
     */
    public static boolean setRewardGranted(boolean rewardGranted) {
        return RewardAdHelper.rewardGranted = rewardGranted;
    }

    /**
     * 展示激励视频广告
     *
     * @param context      上下文
     * @param isKeepLoading 超时失败后是否将加载状态置为1，下次超时即直接回调完成
     * @param callback      回调接口
     */
    public static void showRewardVideo(Context context, boolean isKeepLoading, RewardCallback callback) {

        // Ad-free users get onComplete at once, with no dialog, timer or ad request.
        if (AppUtils.isAdFree()) { // 不显示广告
            callback.onComplete();
            return;
        }

        // Offline callers see only a toast; neither callback fires.
        if (!AppUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "当前网络不可用，请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        waitDialog = DialogFactory.createLoadingDialog(context, "loading...");

        showWaitDialog();

        // Counts down 5 s in 1 s ticks, and the ticks only log. If playback starts first, the
        // timer is cancelled and onFinish never runs.
        timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("1910", "l: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                hideWaitDialog();
                // Example with isKeepLoading true: the first call times out, shows the error toast
                // and sets the state to 1; the next call's timeout then resets it to 0 and calls
                // onComplete.
                if (getLoadState() == 1) {
                    setLoadState(0);
                    callback.onComplete();
                } else {
                    AppUtils.showToast(context, "数据异常，请重试！");
                    if (isKeepLoading) {
                        setLoadState(1);
                    } else {
                        setLoadState(0);
                    }
                }
            }
        }.start();

        // Cleared before the request, so a grant from an earlier video cannot make this one's
        // close count as complete.
        rewardGranted = false;

        // 打开奖励视频
        BFYAdMethod.showRewardVideoAd((Activity) context, true, BFYConfig.getAdServer(), AppUtils.getAdJson(), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo(boolean inited) {
                // 视频播放开始
                setLoadState(0);
                hideWaitDialog();
                // Cancelling here keeps the timeout's toast and state change from following a
                // video that did start.
                getTimeoutTimer().cancel();
                setRewardGranted(true);
                callback.onShown();
            }

            @Override
            public void onGetReward(boolean everyReward, int amount, String name, int errorCode, String message) {

            }

            @Override
            public void onCloseRewardVideo(boolean show) {
                if (isRewardGranted()) {
                    callback.onComplete();
                }
            }

            @Override
            public void onErrorRewardVideo(boolean inited, String channel, int errCode, boolean isRetry) {
                // Errors before initialization are not reported; the others log an "ad_error"
                // event whose key depends on the channel and whose value is the error code.
                if (!inited) return;
                HashMap<String, String> map = new HashMap<>();
                String eventId;
                if (channel.equals("tt")) {
                    eventId = "chuanshanjia";
                } else {
                    eventId = "youlianghui";
                }
                map.put(eventId, String.valueOf(errCode));
                MobclickAgent.onEvent(context, "ad_error", map);
            }
        });
    }

}
