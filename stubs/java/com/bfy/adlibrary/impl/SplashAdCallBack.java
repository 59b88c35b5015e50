// Stand-in for the maker's ad library (adlibrary SplashAdCallBack): splash ad events.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void onShowSplashAd();

    void onClickSplashAd();

    void onFinishSplashAd();

    void onErrorSplashAd(String message);
}
