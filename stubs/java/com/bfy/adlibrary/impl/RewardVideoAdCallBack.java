// Stand-in for the maker's ad library (adlibrary RewardVideoAdCallBack): reward video events.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo(boolean inited);

    void onGetReward(boolean everyReward, int amount, String name, int errorCode, String message);

    void onCloseRewardVideo(boolean show);

    void onErrorRewardVideo(boolean inited, String channel, int errCode, boolean isRetry);
}
