// Stand-in for the maker's ad library (adlibrary BannerAdCallback): banner shown / hidden.
package com.bfy.adlibrary.impl;

public interface BannerAdCallback {
    void onHide();

    void onShow();
}
