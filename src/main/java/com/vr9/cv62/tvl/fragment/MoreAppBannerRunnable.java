package com.vr9.cv62.tvl.fragment;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.wighet.ProViewHolder;

import app.code.setting.moreapp.callback.MoreAppPicCallback;

/**
 * Posted work that fills banner_more with the given list once pictures arrive.
 */
public class MoreAppBannerRunnable implements java.lang.Runnable {
    public final MoreAppPicCallback this$1;
    public final java.util.List val$bannerBeanList;
    public final java.util.ArrayList val$picArr;

    public MoreAppBannerRunnable(MoreAppPicCallback outer, java.util.List bannerBeanList, java.util.ArrayList picArr) {
        this.this$1 = outer;
        this.val$bannerBeanList = bannerBeanList;
        this.val$picArr = picArr;
    }

    @Override
    public void run() {
        // Skipped when the banner field is null, for example after the bindings were cleared.
        if (this.this$1.fragment.banner_more != null) {
            // 0 is View.VISIBLE.
            this.this$1.fragment.banner_more.setVisibility(0);
            ProViewHolder holder = new ProViewHolder();
            Banner banner = this.this$1.fragment.banner_more;
            banner.setPages(this.val$bannerBeanList, holder);
            // The count comes from picArr, not the list being shown, so the two must be the same
            // size.
            banner.setOffscreenPageLimit(this.val$picArr.size());
            banner.setCurrentPage(0);
            banner.start();
        }
    }
}
