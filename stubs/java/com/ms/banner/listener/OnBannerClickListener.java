// Stand-in for com.ms.banner.listener.OnBannerClickListener (the ms Banner library, not served): a page tap.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
