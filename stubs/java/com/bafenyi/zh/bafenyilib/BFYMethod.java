// Stand-in for the maker's library (bafenyilib BFYMethod): states from the local "bfy_config" store, pages and shares as plain intents, no server.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;

/**
 * Keys read from the SharedPreferences file "bfy_config" (absent -> default):
 * "bfy.showAd" boolean (true), "bfy.review" boolean (false), "bfy.showMoreApp" boolean (false),
 * "bfy.updateType" String, a ShowUpdateType name (ShowUpdateTypeNone),
 * "bfy.url.&lt;UrlType name&gt;" String, the page openUrl opens ("about:blank").
 */
public class BFYMethod {
    private static boolean phoneState;

    public interface UpdateTypeListener {
        void onResult(ShowUpdateType type);
    }

    /** Gets whether the ad SDK initialises with the server's reward callback. */
    public interface InitAdListener {
        void onInitAd(boolean callback);
    }

    public interface SplashReportListener {
        void onResult(boolean isFailure, String adServer, String adJson);
    }

    private static boolean flag(String key, boolean defValue) {
        SharedPreferences store = BFYConfig.store();
        return store == null ? defValue : store.getBoolean(key, defValue);
    }

    public static boolean isShowAdState() {
        return flag("bfy.showAd", true);
    }

    public static boolean isReviewState() {
        return flag("bfy.review", false);
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static String getRelyVersion(String version) {
        return version;
    }

    /** Answers at once from the store; the two flags (at start / asked by the user) change nothing here. */
    public static void getUpdateType(boolean isMain, boolean isManual, UpdateTypeListener listener) {
        ShowUpdateType type = ShowUpdateType.ShowUpdateTypeNone;
        String name = BFYConfig.getOtherParamsForKey("bfy.updateType", "");
        for (ShowUpdateType t : ShowUpdateType.values()) {
            if (t.name().equals(name)) {
                type = t;
            }
        }
        listener.onResult(type);
    }

    /** The maker's server can't be reached: reports failure on the main thread, no ad init. */
    public static void splashReportStatistical(Activity activity, InitAdListener initAdListener, SplashReportListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(true, "", ""));
    }

    public static void openUrl(Activity activity, UrlType type) {
        String url = BFYConfig.getOtherParamsForKey("bfy.url." + type.name(), "about:blank");
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Hidden unless the store enables more-apps. */
    public static void setShowMoreApp(View view) {
        view.setVisibility(flag("bfy.showMoreApp", false) ? View.VISIBLE : View.GONE);
    }

    public static void share(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getApplicationInfo().loadLabel(context.getPackageManager())
                + " market://details?id=" + context.getPackageName());
        start(context, Intent.createChooser(send, null));
    }

    public static void score(Context context) {
        start(context, marketIntent(context));
    }

    public static void updateApk(Context context) {
        start(context, marketIntent(context));
    }

    private static Intent marketIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app handles it: nothing opens
        }
    }
}
