// Stand-in for the maker's library (bafenyilib BFYConfig): server parameters read from a local store.
package com.bafenyi.zh.bafenyilib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers from the SharedPreferences file "bfy_config" (a test writes values there with the plain
 * Android API) and falls back to the caller's default when a key is absent. Keys: any parameter name
 * as a String (e.g. "buyUrl", "PrivacyPolicy", "adJson"); "adServer" (String, default "");
 * "moreAppPics" (picture URLs joined by ',', default none).
 */
public class BFYConfig {

    /** The "bfy_config" store, or null before PreferenceUtil.init. */
    public static SharedPreferences store() {
        Context context = PreferenceUtil.context();
        return context == null ? null : context.getSharedPreferences("bfy_config", Context.MODE_PRIVATE);
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        SharedPreferences store = store();
        return store == null ? defValue : store.getString(key, defValue);
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static List<String> getMoreAppPics() {
        String pics = getOtherParamsForKey("moreAppPics", "");
        if (TextUtils.isEmpty(pics)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(pics.split(",")));
    }
}
