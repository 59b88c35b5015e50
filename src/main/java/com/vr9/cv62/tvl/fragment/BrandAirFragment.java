/*
 * Shows two three-column grids of brand names, one built from allowBrands and one from banBrands.
 * Unless the app is ad-free, it also shows a banner ad above them that the user can close for
 * good. The closed state is stored under the is_close_show_air preference, which loadBannerAd
 * checks before showing anything. The ad callbacks keep the close button's visibility in step with
 * the banner's.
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

import extra.support.app.common.adapter.BrandAdapter;
import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandAirFragment extends BaseFragment {

    @BindView(R.id.fl_banner_ad)
    public FrameLayout fl_banner_ad;
    @BindView(R.id.iv_close_air)
    public ImageView iv_ad_close;
    @BindView(R.id.rv_allow)
    public RecyclerView rv_allow;
    @BindView(R.id.rv_ban)
    public RecyclerView rv_ban;

    public BrandAdapter allowAdapter;
    public BrandAdapter banAdapter;

    /**
     * Filled in order by an initializer block; list order is grid order at three names per row, so
     * 12 names fill 4 rows.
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

    public List<String> banBrands = new ArrayList<String>() {{
        add("格力");
        add("奥克斯");
        add("海尔");
        add("美的");
        add("志高");
        add("TCL");
        add("LG");
        add("小米");
        add("三菱");
        add("松下");
        add("创维");
        add("海信");
    }};



    /**
     * Returns early when the fragment is not attached, since requireActivity below would throw, or
     * when the user has already closed the banner; the preference default of true means a first
     * run shows it.
     */
    public final void loadBannerAd() {
        if (!isAdded()) return;
        if (!PreferenceUtil.getBoolean("is_close_show_air", true)) return;
        fl_banner_ad.setVisibility(View.VISIBLE);
        // Closing stores false, so later loads return at the preference check, and it hides the
        // container and the button together.
        iv_ad_close.setOnClickListener(view -> {
            PreferenceUtil.put("is_close_show_air", false);
            fl_banner_ad.setVisibility(View.GONE);
            iv_ad_close.setVisibility(View.GONE);
        });
        BFYAdMethod.showBannerAd(requireActivity(), true, BFYConfig.getAdServer(), AppUtils.getAdJson(), fl_banner_ad, new BannerAdCallback() {
            @Override
            public void onHide() {
                // The callback can run after the binding has nulled fl_banner_ad, so the null
                // check keeps it from touching a cleared field.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_air;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        if (!AppUtils.isAdFree()) {
            loadBannerAd(); // 调用方法加载广告
        }

        // Both grids use three columns; each adapter gets the screen width, with true passed for
        // the allowed list and false for the banned list.
        rv_allow.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        rv_ban.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        allowAdapter = new BrandAdapter(requireContext(), allowBrands, true, AppUtils.getScreenWidth(requireActivity()));
        banAdapter = new BrandAdapter(requireContext(),banBrands,false,AppUtils.getScreenWidth(requireActivity()));
        rv_allow.setAdapter(allowAdapter);
        rv_ban.setAdapter(banAdapter);

    }
}
