// Stand-in for com.ms.banner.holder.BannerViewHolder (the ms Banner library, not served): one banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
