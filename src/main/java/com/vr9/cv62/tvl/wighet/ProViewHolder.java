/*
 * Builds pages for the banner library, each showing one picture URL. createViewHolder makes a
 * fresh holder for each page, createView gives that holder a full-size, centre-cropped ImageView
 * and keeps it, and onBind loads the URL into that view with Glide.
 */
package com.vr9.cv62.tvl.wighet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;

/**
 * One page of the more-apps banner: the picture at the given URL, filling the page.
 */
public class ProViewHolder implements HolderCreator<ProViewHolder>, BannerViewHolder<String> {
    private ImageView imageView;

    @Override
    public ProViewHolder createViewHolder() {
        // Each call returns a new instance, so every page keeps its own imageView rather than
        // sharing this holder's.
        return new ProViewHolder();
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // createView must have run on this same holder first, or imageView is still null here.
        Glide.with(context).load(data).into(imageView);
    }
}
