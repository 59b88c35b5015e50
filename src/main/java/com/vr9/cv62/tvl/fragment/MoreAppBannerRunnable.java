package com.vr9.cv62.tvl.fragment;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.wighet.ProViewHolder;

import app.code.setting.moreapp.callback.MoreAppPicCallback;

/**
 * Posted work that fills banner_more with the given list once pictures arrive.
 */
public class MoreAppBannerRunnable implements java.lang.Runnable {
    public final MoreAppPicCallback callback;
    public final java.util.List bannerBeanList;
    public final java.util.ArrayList picArr;

    public MoreAppBannerRunnable(MoreAppPicCallback callback, java.util.List bannerBeanList, java.util.ArrayList picArr) {
        this.callback = callback;
        this.bannerBeanList = bannerBeanList;
        this.picArr = picArr;
    }

    @Override
    public void run() {
        // Skipped when the banner field is null, for example after the bindings were cleared.
        if (this.callback.fragment.banner_more != null) {
            // 0 is View.VISIBLE.
            this.callback.fragment.banner_more.setVisibility(0);
            ProViewHolder holder = new ProViewHolder();
            Banner banner = this.callback.fragment.banner_more;
            banner.setPages(this.bannerBeanList, holder);
            // The count comes from picArr, not the list being shown, so the two must be the same
            // size.
            banner.setOffscreenPageLimit(this.picArr.size());
            banner.setCurrentPage(0);
            banner.start();
        }
    }
}
