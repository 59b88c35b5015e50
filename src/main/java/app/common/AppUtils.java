/*
 * Static helpers used across the app: device and package queries, connectivity and clipboard
 * reads, toasts, a click sound, launching an external app by explicit component, and ad-state
 * checks. The ad checks combine the ad library's review and show-ad flags with the locally stored
 * "isPro" preference. The methods stand alone, except that isNetworkAvailable caches its
 * ConnectivityManager in a static field and isFeatureUnlocked builds on shouldShowAd.
 */
package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;

import support.util.ActivityHelper;

import java.io.File;
import java.io.IOException;

public class AppUtils {
    /**
     * Filled lazily by isNetworkAvailable from the first non-null context it receives, then reused
     * on every later call.
     */
    public static ConnectivityManager connectivityManager;

    /**
     * Reads the metrics of the window manager's default display, so the width is in pixels, not
     * dp.
     */
    public static int getScreenWidth(Activity context){
        WindowManager wm = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Returns the versionName of this app's own package, or an empty string when the package
     * manager cannot find it.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获得外部存储根目录路径，未挂载时返回空字符串
     */
    public static String getExternalStoragePath() {
        File storageRoot = null;
        // Only the MEDIA_MOUNTED state counts, so read-only or removed storage also yields the
        // empty string.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageRoot = Environment.getExternalStorageDirectory();
        }
        return storageRoot != null ? storageRoot.toString() : "";
    }

    /**
     * 判断是否安装了微信APP
     *
     * @return true 为安装了微信, 否则为未安装
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception in the lookup, not only a missing package, leaves packageInfo null and
        // yields false.
        return packageInfo != null;
    }

    /**
     * 是否显示广告
     */
    public static boolean shouldShowAd() {
        // True only when the app is not in review state and the show-ad flag is on; either
        // condition alone hides ads.
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }

    /**
     * 是否可以使用付费功能
     */
    public static boolean isFeatureUnlocked() {
        // Unlocked whenever ads are hidden, or when the "isPro" preference has been stored as
        // true.
        return !AppUtils.shouldShowAd() || PreferenceUtil.getBoolean("isPro", false);
    }

    //播放按钮音效
    public static void playClickSound() {
        // Sound stays off until the settings switch has stored "isVoice" as true.
        boolean isOpenSound = PreferenceUtil.getBoolean("isVoice", false);
        if (isOpenSound) {
            MediaPlayer buttonPlayer = new MediaPlayer();
            try {
                // Raw resources sit inside the APK, so the descriptor is passed with its start
                // offset and length rather than as a whole file.
                AssetFileDescriptor fd = App.getContext().getResources().openRawResourceFd(R.raw.click);
                buttonPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // The player holds its own reference to the data once setDataSource returns, so
                // the descriptor can be closed here.
                fd.close();
                // prepare() is the blocking variant, so start() below can run without waiting for
                // a prepared callback.
                buttonPlayer.prepare();        //准备
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each click has its own player, released once its sound ends.
            buttonPlayer.setOnCompletionListener(MediaPlayer::release);
            buttonPlayer.start();
        }
    }

    //判断网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            // Cached on first use; after that the passed context matters only for the null check.
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, and that counts as
            // unavailable.
            if (networkInfo != null) {
                return networkInfo.isConnected();
            } else {
                return false;
            }
        }
    }

    //返回粘贴板中的内容
    public static String getClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first clip item; a missing clip, an empty clip or empty text all fall
        // through to the empty string.
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
            CharSequence sequence = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            // 非文本内容时 getText() 为 null
            String content = sequence == null ? "" : String.valueOf(sequence);
            if (!TextUtils.isEmpty(content)) {
                return content;
            }
        }
        return "";
    }

    /**
     * Has the same truth value as isFeatureUnlocked: true when "isPro" is set, ads are switched
     * off, or the app is in review state.
     */
    public static boolean isAdFree() {
        return PreferenceUtil.getBoolean("isPro", false) ||
                !BFYMethod.isShowAdState() || BFYMethod.isReviewState();
    }

    public static final void openWeChat(Context context) {
        if (!isWeChatInstalled(context)) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // Explicit component for the launcher activity of the same package that
                // isWeChatInstalled probes.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK lets the start succeed even from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                ActivityHelper.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // An installed package whose activity cannot be resolved gets the same message as
                // a missing one.
                Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same lookup as getVersionName, but for the integer versionCode; returns 0 when the package
     * is not found.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ad configuration JSON read from the remote params under the key "adJson", or an empty string
     * if absent.
     */
    public static String getAdJson(){
        return BFYConfig.getOtherParamsForKey("adJson", "");
    }

    /**
     * Fixed JSON holding an app id plus splash, video, banner, insert and native slot ids for each
     * of the two key prefixes; every slot id is empty.
     */
    public static String getDefaultAdIds() {
        return "{\"gdt_id\":\"YOUR_GDT_APP_ID\",\"gdt_splash_id\":\"\",\"gdt_video_id\":\"\",\"gdt_banner_id\":\"\",\"gdt_insert_id\":\"\",\"gdt_native_id\":\"\",\"tt_id\":\"YOUR_TT_APP_ID\",\"tt_splash_id\":\"\",\"tt_video_id\":\"\",\"tt_banner_id\":\"\",\"tt_insert_id\":\"\",\"tt_native_id\":\"\"}";
    }

}
