// Stand-in for com.ms.banner.holder.HolderCreator (the ms Banner library, not served): makes a page holder.
package com.ms.banner.holder;

public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
