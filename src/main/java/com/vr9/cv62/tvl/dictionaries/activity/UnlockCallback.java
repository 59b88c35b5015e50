/*
 * Handles the reward video started from the times dialog. On completion it dismisses that dialog
 * and adds one free view. It then calls launchIfAllowed, which spends that view to open the idiom
 * unless the feature is unlocked.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.app.Activity;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import app.common.RewardAdHelper;

import per.goweii.anylayer.AnyLayer;

public class UnlockCallback implements RewardAdHelper.RewardCallback {
    public final UnlockClickListener listener;
    public final AnyLayer layer;

    public UnlockCallback(UnlockClickListener listener, AnyLayer layer) {
        this.listener = listener;
        this.layer = layer;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onComplete() {
        // The cast needs an Activity context. When that activity is finishing, no free view is
        // added and nothing opens.
        if (((Activity) listener.context).isFinishing()) {
            return;
        }
        layer.dismiss();
        PreferenceUtil.put("free_times", PreferenceUtil.getInt("free_times", 0) + 1);
        DetailActivity.launchIfAllowed(listener.context, listener.idiom);
    }
}
