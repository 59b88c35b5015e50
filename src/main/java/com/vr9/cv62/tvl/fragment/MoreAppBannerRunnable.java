/*
 * Shows and starts the more-app picture banner of the fragment reached through the callback,
 * filling it with the given page list. It first checks that the banner is still bound and does
 * nothing if it is null.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.wighet.ProViewHolder;

import app.code.setting.moreapp.callback.MoreAppPicCallback;

import java.util.ArrayList;
import java.util.List;

public class MoreAppBannerRunnable implements Runnable {
    public final MoreAppPicCallback callback;
    public final List bannerBeanList;
    public final ArrayList picArr;

    public MoreAppBannerRunnable(MoreAppPicCallback callback, List bannerBeanList, ArrayList picArr) {
        this.callback = callback;
        this.bannerBeanList = bannerBeanList;
        this.picArr = picArr;
    }

    @Override
    public void run() {
        if (this.callback.fragment.banner_more != null) {
            this.callback.fragment.banner_more.setVisibility(View.VISIBLE);
            Banner banner = this.callback.fragment.banner_more;
            banner.setPages(this.bannerBeanList, new ProViewHolder());
            // Keeping as many offscreen pages as there are pictures holds every page in memory;
            // with 4 pictures the limit is 4.
            banner.setOffscreenPageLimit(this.picArr.size());
            banner.setCurrentPage(0);
            banner.start();
        }
    }
}
