/*
 * Shows two three-column grids of brand names, one per adapter, with the flag set to true for the
 * first and false for the second, and a dismissable banner ad above them. The ButterKnife binding
 * must fill the view fields before finishCreateView uses them. showBannerAd stores a per-screen
 * preference when the close icon is tapped, which suppresses later banner requests on this screen.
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

public class BrandTvFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_tv;
    }

    /**
     * Twelve entries built through double-brace initialization, an anonymous ArrayList subclass.
     * The list goes to the first adapter with the flag set to true.
     */
    public List<String> allowBrands = new ArrayList<String>() {{
        add("安华");
        add("爱其");
        add("奥图码");
        add("宝声");
        add("长风");
        add("CM");
        add("东宝");
        add("大通");
        add("蒂雅克");
        add("富力");
        add("艾德龙");
        add("彩星");
    }};

    /**
     * Twelve entries for the second grid, passed with the flag set to false.
     */
    public List<String> banBrands = new ArrayList<String>() {{
        add("长虹");
        add("飞利浦");
        add("海尔");
        add("康佳");
        add("小米");
        add("乐视");
        add("LG");
        add("三星");
        add("松下");
        add("索尼");
        add("创维");
        add("海信");
    }};
    public BrandAdapter allowAdapter, banAdapter;

    @BindView(R.id.fl_banner_ad)
    public FrameLayout fl_banner_ad;
    @BindView(R.id.iv_close_tv)
    public ImageView iv_ad_close;
    @BindView(R.id.rv_allow)
    public RecyclerView rv_allow;
    @BindView(R.id.rv_ban)
    public RecyclerView rv_ban;

    @Override
    public void finishCreateView(Bundle state) {
        // Skipping the banner for ad-free users leaves the container as the layout declares it.
        if (!AppUtils.isAdFree()) {
            showBannerAd();
        }
        // Three columns per grid: each list of twelve entries lays out as four full rows.
        rv_allow.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        rv_ban.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Both adapters receive the same screen width, read through requireActivity, which throws
        // when the fragment is detached.
        allowAdapter = new BrandAdapter(requireContext(), allowBrands, true, AppUtils.getScreenWidth(requireActivity()));
        banAdapter = new BrandAdapter(requireContext(), banBrands, false, AppUtils.getScreenWidth(requireActivity()));
        rv_allow.setAdapter(allowAdapter);
        rv_ban.setAdapter(banAdapter);
    }

    public final void showBannerAd() {
        // Returns early because requireActivity would throw if the fragment is not attached.
        if (!isAdded()) return;
        // The key is true by default; once the close icon writes false, this block and its ad
        // request are skipped on every later call.
        if (PreferenceUtil.getBoolean("is_close_show_tv", true)) {
            fl_banner_ad.setVisibility(View.VISIBLE);
            // Hides both views right away and remembers the choice for later visits.
            iv_ad_close.setOnClickListener(v -> {
                PreferenceUtil.put("is_close_show_tv", false);
                fl_banner_ad.setVisibility(View.GONE);
                iv_ad_close.setVisibility(View.GONE);
            });
            BFYAdMethod.showBannerAd(requireActivity(), true, BFYConfig.getAdServer(), AppUtils.getAdJson(), fl_banner_ad, new BannerAdCallback() {
                @Override
                public void onHide() {
                    // Ad callbacks may come after unbind has nulled the fields; both views are
                    // cleared together, so testing fl_banner_ad is enough.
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
