/*
 * Shows two three-column grids of brand names above an optional banner ad. Each list goes to
 * BrandAdapter with a different boolean flag and the screen width. finishCreateView needs the view
 * fields already filled by the ButterKnife binding. showBannerAd reads a stored preference and
 * writes it when the close icon is tapped, so one tap hides the banner for this visit and every
 * later one.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.common.AppUtils;
import extra.support.app.common.adapter.BrandAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandFanFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_fan;
    }

    /**
     * Double-brace initialization builds an anonymous ArrayList subclass holding eleven entries.
     * The list is handed to the first adapter as-is, so editing it changes the first grid.
     */
    public List<String> allowBrands = new ArrayList<String>() {{
        add("白朗");
        add("灿坤");
        add("长城");
        add("华生");
        add("汇成");
        add("科隆");
        add("富士宝");
        add("丝雨");
        add("远东");
        add("嘉仪");
        add("顺光");
    }};

    /**
     * Twelve entries, given to the second adapter with the flag set to false.
     */
    public List<String> banBrands = new ArrayList<String>() {{
        add("美的");
        add("奥克斯");
        add("格力");
        add("松下");
        add("海尔");
        add("长虹");
        add("小天鹅");
        add("三菱");
        add("飞利浦");
        add("先锋");
        add("康佳");
        add("海信");
    }};
    public BrandAdapter allowAdapter, banAdapter;

    @BindView(R.id.fl_banner_ad)
    public FrameLayout fl_banner_ad;
    @BindView(R.id.iv_close_fan)
    public ImageView iv_ad_close;
    @BindView(R.id.rv_allow)
    public RecyclerView rv_allow;
    @BindView(R.id.rv_ban)
    public RecyclerView rv_ban;

    @Override
    public void finishCreateView(Bundle state) {
        // When the app is ad-free, showBannerAd is skipped, and the banner container keeps
        // whatever visibility the layout gives it.
        if (!AppUtils.isAdFree()) {
            showBannerAd();
        }
        // Both grids use three columns: eleven entries make three full rows plus a row of two, and
        // twelve make four full rows.
        rv_allow.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        rv_ban.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // requireContext and requireActivity throw if the fragment is detached, so this code only
        // works while it is attached.
        allowAdapter = new BrandAdapter(requireContext(), allowBrands, true, AppUtils.getScreenWidth(requireActivity()));
        banAdapter = new BrandAdapter(requireContext(), banBrands, false, AppUtils.getScreenWidth(requireActivity()));
        rv_allow.setAdapter(allowAdapter);
        rv_ban.setAdapter(banAdapter);
    }

    public final void showBannerAd() {
        // requireActivity below would throw when the fragment is not attached, so the method
        // returns quietly instead.
        if (!isAdded()) return;
        // The key defaults to true, so the banner is requested until the close icon is tapped;
        // after that the stored false skips the whole block on every later call.
        if (PreferenceUtil.getBoolean("is_close_show_fan", true)) {
            fl_banner_ad.setVisibility(View.VISIBLE);
            iv_ad_close.setOnClickListener(v -> {
                PreferenceUtil.put("is_close_show_fan", false);
                fl_banner_ad.setVisibility(View.GONE);
                iv_ad_close.setVisibility(View.GONE);
            });
            // The ad library drives visibility through the callbacks below, showing or hiding the
            // container and the close icon together.
            BFYAdMethod.showBannerAd(requireActivity(), true, BFYConfig.getAdServer(), AppUtils.getAdJson(), fl_banner_ad, new BannerAdCallback() {
                @Override
                public void onHide() {
                    // A callback may arrive after unbind has set the view fields to null; both
                    // fields are cleared together, so checking one also guards the other.
                    if (fl_banner_ad != null) {
                        fl_banner_ad.setVisibility(View.GONE);
                        iv_ad_close.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onShow() {
                    if (fl_banner_ad != null) {
                        fl_banner_ad.setVisibility(View.VISIBLE);
                        iv_ad_close.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
