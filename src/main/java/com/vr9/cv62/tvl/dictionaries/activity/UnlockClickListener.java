/*
 * Click handler for the reward button in the times dialog. It keeps the context and idiom so
 * UnlockCallback can reopen the detail screen once the video completes.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.common.RewardAdHelper;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public final class UnlockClickListener implements LayerManager.OnLayerClickListener {
    public final Context context;
    public final String idiom;

    public UnlockClickListener(Context context, String idiom) {

        this.context = context;
        this.idiom = idiom;
    }

    @Override
    public void onClick(AnyLayer layer, View v) {
        // A rapid repeat tap is dropped so a second video is not requested; the cast below needs
        // an Activity context.
        if (BaseActivity.isFastClick()) return;
        RewardAdHelper.showRewardVideo((Activity) context, false, new UnlockCallback(this, layer));
    }
}
