// Stand-in for the maker's ad library (adlibrary HomePopAdCallback): home pop ad events.
package com.bfy.adlibrary.impl;

public interface HomePopAdCallback {
    void onShowHomePopAd();

    void getPopAdSuccess(boolean isSuccess);

    void onCompleteHomePopAd();

    void onClickClose();

    void onRequestAd();
}
