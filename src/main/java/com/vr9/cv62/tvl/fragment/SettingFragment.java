/*
 * Runs the settings page, which can be hosted by MainActivity or SettingActivity. finishCreateView
 * marks the more-app views with BFYMethod and loads the banner pictures from BFYConfig or by
 * request. It then restores the saved close flag and switch state from PreferenceUtil.
 * onViewClicked drops clicks within 800 ms of the last accepted one and dispatches by view id to
 * links, share, score, the about screen or closing the banner. The preference key
 * is_more_app_close is written by the close click and read both here and in the late request
 * callback, so the banner stays hidden once closed.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.ms.banner.Banner;
import com.sd.lib.switchbutton.FSwitchButton;
import com.vr9.cv62.tvl.AboutActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SettingActivity;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.wighet.ProViewHolder;

import com.sd.lib.switchbutton.SwitchButton;

public class SettingFragment extends BaseFragment {

    /**
     * Time in ms of the last accepted click; starting at 0 lets the first click through.
     */
    public long lastClickTime = 0;
    @BindView(R.id.sb_shock)
    public FSwitchButton sb_shock;
    @BindView(R.id.banner_more)
    public Banner banner_more;
    @BindView(R.id.cl_moreapp)
    public ConstraintLayout cl_moreapp;
    @BindView(R.id.csl_setting_pro)
    public ConstraintLayout csl_setting_pro;
    @BindView(R.id.sv_set)
    public ScrollView sv_set;
    @BindView(R.id.iv_set_back)
    public ImageView iv_set_back;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;

    @Override
    public int getLayoutId() { return R.layout.fragment_setting; }

    @Override
    public void finishCreateView(Bundle state) {

        //显示更多应用
        BFYMethod.setShowMoreApp(iv_close);
        BFYMethod.setShowMoreApp(iv_ad);
        BFYMethod.setShowMoreApp(cl_moreapp);

        // This runs before the close-flag check below, so a banner filled from cached pictures is
        // hidden again right after if the user closed it.
        getMoreAppPic();

        //更多应用关闭按钮
        if (PreferenceUtil.getBoolean("is_more_app_close", false)) {
            iv_close.setVisibility(View.GONE);
            banner_more.setVisibility(View.GONE);
            iv_ad.setVisibility(View.GONE);
        }

        //震动设置
        sb_shock.setChecked(PreferenceUtil.getBoolean("isVoice", false),false,false);

        // The callback is registered after the initial setChecked, so restoring the saved state
        // does not write it back; later toggles store the new value under the same key read above.
        sb_shock.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton view) {
                PreferenceUtil.put("isVoice", checked);
            }
        });

        addScaleTouch(iv_set_back);

        // The back arrow is made visible only inside SettingActivity; in any other host it keeps
        // its layout visibility.
        if (requireContext() instanceof SettingActivity) {
            iv_set_back.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.cl_moreapp, R.id.iv_close, R.id.cl_about, R.id.cl_feedback,
            R.id.cl_share, R.id.cl_score,  R.id.iv_set_back, R.id.csl_setting_pro})

    public void onViewClicked(View view) {
        // Example: with the last accepted click at 10,000 ms, a new click at 10,500 gives 500 <
        // 800 and is ignored; a click at 10,900 passes and becomes the new lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.cl_moreapp: //更多应用
                // The host must be MainActivity or SettingActivity, because the else branch casts
                // to SettingActivity.
                if (requireContext() instanceof MainActivity) {
                    BFYMethod.openUrl((MainActivity) requireContext(), UrlType.UrlTypeMoreApp);
                } else {
                    BFYMethod.openUrl((SettingActivity) requireContext(), UrlType.UrlTypeMoreApp);
                }
                break;
            case R.id.iv_close: //关闭更多应用
                // Saved so that finishCreateView and the request callback keep the strip hidden on
                // later visits.
                PreferenceUtil.put("is_more_app_close", true);
                banner_more.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                iv_ad.setVisibility(View.GONE);
                break;
            case R.id.cl_about: //关于
                Intent intent = new Intent(requireContext(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_feedback: //反馈
                if (requireContext() instanceof MainActivity) {
                    BFYMethod.openUrl((MainActivity) requireContext(), UrlType.UrlTypeFeedBack);
                } else {
                    BFYMethod.openUrl((SettingActivity) requireContext(), UrlType.UrlTypeFeedBack);
                }
                break;
            case R.id.cl_share: //分享
                BFYMethod.share(requireContext());
                break;
            case R.id.cl_score: //评价
                BFYMethod.score(requireContext());
                break;
            case R.id.iv_set_back: //返回
                if (requireContext() instanceof SettingActivity) {
                    ((SettingActivity)requireContext()).finish();
                }
                break;
        }
    }

    /**
     * Uses pictures already held in BFYConfig when there is at least one, otherwise requests them;
     * the callback ignores its own arguments and reads BFYConfig again.
     */
    public final void getMoreAppPic() {
        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
            setupBanner();
            return;
        }

        BFYRequest.getMoreAppPic((success, picArr) -> {
            // The answer can come after the view is gone and its bindings are cleared.
            if (banner_more == null) {
                return;
            }

            if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
                setupBanner();
                // A strip the user closed stays hidden.
                banner_more.setVisibility(PreferenceUtil.getBoolean("is_more_app_close", false) ? View.GONE : View.VISIBLE);
            } else {
                banner_more.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must be called only with a bound banner and a non-empty picture list, as both callers check.
     * The offscreen limit equals the picture count, so with 3 pictures all 3 pages stay loaded.
     * Any page click opens the same more-app URL regardless of position.
     */
    public final void setupBanner() {
        ProViewHolder holderCreator = new ProViewHolder();
        banner_more.setPages(BFYConfig.getMoreAppPics(), holderCreator);
        banner_more.setOffscreenPageLimit(BFYConfig.getMoreAppPics().size());
        banner_more.setCurrentPage(0);
        banner_more.start();
        banner_more.setOnBannerClickListener((bannerList, position) -> {
            if (BaseFragment.isFastClick()) {
                return;
            }
            BFYMethod.openUrl((BaseActivity) requireActivity(), UrlType.UrlTypeMoreApp);
        });

    }
}
