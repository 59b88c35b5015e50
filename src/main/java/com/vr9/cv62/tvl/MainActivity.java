/*
 * Hosts the three-tab home screen. On setup it places the first fragment in R.id.tb, checks the
 * matching radio button, shows a loading dialog and sets the red dot from preferences. Taps on the
 * tab rows call switchTab, which hides the visible fragment and shows or adds the chosen one,
 * while currentTab tracks which list entry is on screen. When the base class calls
 * initAnylayerShow, the update check runs; its callback may open the update layer and then, unless
 * ads are off, the home pop-up ad. Back must be pressed twice within two seconds to close the
 * activity.
 */
package com.vr9.cv62.tvl;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.AboutFragment;
import com.vr9.cv62.tvl.fragment.FourFragment;
import com.vr9.cv62.tvl.fragment.YaoKongFragment;

import shared.app.core.base.dialog.LoadingDialog;
import shared.app.core.base.dialog.LoadingHelper;
import app.common.AppUtils;

import java.util.ArrayList;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class MainActivity extends BaseActivity {
    @BindView(R.id.rbt_main_beats)
    public RadioButton rbt_main_beats;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.rbt_main_hw)
    public RadioButton rbt_main_hw;
    @BindView(R.id.rl_main_hw)
    public RelativeLayout rl_main_hw;
    @BindView(R.id.cl_top)
    public ImageView cl_top;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    /**
     * Index into fragments of the fragment now visible. switchTab reads it to know which fragment
     * to hide, so it must always match what is on screen. It starts at 0, the first tab.
     */
    public int currentTab = 0;
    public FragmentManager fragmentManager;
    /**
     * Kept in tab order, so an index passed to switchTab means the same tab everywhere: 0
     * fourFragment, 1 remoteFragment, 2 aboutFragment.
     */
    public ArrayList<Fragment> fragments;
    public LoadingDialog loadingDialog;

    /**
     * Each fragment is created once with the activity and then reused, so switching tabs keeps
     * each fragment's state instead of building a new one.
     */
    public FourFragment fourFragment = new FourFragment();
    public YaoKongFragment remoteFragment = new YaoKongFragment();
    public AboutFragment aboutFragment = new AboutFragment();

    /**
     * This must run before any switchTab call, because switchTab uses the fragmentManager and
     * fragments set here. The first fragment goes in with replace, which clears whatever the
     * container held; the other tabs are added later, on demand.
     */
    public final void initFragments() {
        fragments = createFragments();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.tb, fragments.get(currentTab));
        fragmentTransaction.commit();
        setTabChecked(true, false, false);
    }

    /**
     * The dot shows while the string saved under HomeFragment_point differs from the PrivacyPolicy
     * config value. Both fall back to "0", so with neither set the dot is hidden. A stored "0"
     * against a config value of "2" shows it.
     */
    public void updateRedPoint() {
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        } else {
            iv_point.setVisibility(View.GONE);
        }

    }

    public final void checkUpdate() {
        //检测版本更新
        BFYMethod.getUpdateType(true, false, type -> {
            // Any type other than None opens the update layer, and only ForceUpdate makes that
            // layer blocking. The ad step below runs in the same callback, so the ad request waits
            // for the update answer.
            if (type != Enum.ShowUpdateType.ShowUpdateTypeNone) {
                showUpdateDialog(this, type == Enum.ShowUpdateType.ShowUpdateTypeForceUpdate);
            }
            // Ad-free users skip the pop-up. For everyone else the ad is requested whether or not
            // an update dialog was opened.
            if (!AppUtils.isAdFree()) {
                BFYAdMethod.showHomePopAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), false, BFYConfig.getOtherParamsForKey("PopAd", ""), new HomePopAdCallback() {
                    @Override
                    public void onShowHomePopAd() {

                    }

                    @Override
                    public void getPopAdSuccess(boolean isSuccess) {

                    }

                    @Override
                    public void onCompleteHomePopAd() {

                    }


                    @Override
                    public void onClickClose() {

                    }

                    @Override
                    public void onRequestAd() {

                    }

                });
            }
        });
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // This runs after the base hook's own work, so the update check starts each time the base
        // class invokes this hook.
        checkUpdate();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Swipe-to-go-back is turned off here, which leaves the double Back press as the way out.
        getSwipeBackLayout().setEnableGesture(false);
        setStatusHeight(cl_top);

        // The handle is kept in loadingDialog; this method does not close the dialog.
        loadingDialog = LoadingHelper.showLoading(this, "loading...");

        initFragments();
        updateRedPoint();
        BFYAdMethod.MainShowEyeData(this);
    }

    /**
     * Time of the last Back press that showed the toast. Its starting value of 0 puts the first
     * press outside the two-second window.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad library after the activity's own teardown.
        BFYAdMethod.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // The window is 2000 ms. A press at 10000 toasts and stores 10000; a press at 11500 is
            // 1500 ms later and finishes the activity. A press at 12500 instead would toast again
            // and restart the window.
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                finish();
            }
            // Back is consumed in both branches, so the default Back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.cl_ban_click, R.id.rl_main_hw, R.id.rl_main_beats, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        // Each branch swaps the fragment, checks only its own radio button and records the index.
        // A view id with no case here leaves the screen unchanged.
        switch (view.getId()) {
            case R.id.rl_main_beats:
                switchTab(0);
                setTabChecked(true, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_hw:
                switchTab(1);
                setTabChecked(false, true, false);
                currentTab = 1;
                break;
            case R.id.rl_main_setting:
                switchTab(2);
                setTabChecked(false, false, true);
                currentTab = 2;
                break;
        }
    }

    /**
     * The list order defines the tab indexes used by switchTab and onViewClicked.
     */
    public ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(fourFragment);
        fragments.add(remoteFragment);
        fragments.add(aboutFragment);
        return fragments;
    }

    /**
     * Hides the fragment at currentTab before showing the target. A target already in the manager
     * is shown; a new one is added to R.id.tb, so its view is built only once.
     * commitAllowingStateLoss lets a tap made just after the activity saves its state still apply.
     * The method updates currentTab itself.
     */
    public final void switchTab(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment to = fragments.get(position);
        if (to.isAdded()) {
            fragmentTransaction.hide(fragments.get(currentTab)).show(to);
        } else {
            fragmentTransaction.hide(fragments.get(currentTab)).add(R.id.tb, to);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentTab = position;
    }

    /**
     * Callers pass exactly one true value, so a single tab button appears selected.
     */
    public final void setTabChecked(boolean beats, boolean hw, boolean setting) {
        rbt_main_beats.setChecked(beats);
        rbt_main_hw.setChecked(hw);
        rbt_main_setting.setChecked(setting);
    }


    // 显示更新弹窗
    public final void buildUpdateLayer(final boolean isForceUpdate) {
        // A forced update gets a layer that neither an outside tap nor Back can close, with the
        // close icon hidden. Its update button starts the update without dismissing, so the layer
        // stays up.
        if (isForceUpdate) {
            AnyLayer.with(this)
                    .contentView(R.layout.dialog_update)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(1000)
                    .contentAnim(new LayerManager.IAnim() {
                        @Override
                        public Animator inAnim(@NonNull View view) {
                            return AnimHelper.createAlphaInAnim(view);
                        }

                        @Override
                        public Animator outAnim(@NonNull View view) {
                            return AnimHelper.createAlphaOutAnim(view);
                        }
                    })
                    .bindData(layer -> {
                        ImageView ivDataErrorClose = layer.getView(R.id.iv_data_error_close);
                        ivDataErrorClose.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
                        // Only the forced layer adds the press-scale effect to the update button.
                        addScaleTouch(layer.getView(R.id.btn_update));
                    })
                    .onClick(R.id.btn_update, new LayerManager.OnLayerClickListener() {

                        @Override
                        public void onClick(@NonNull AnyLayer layer, @NonNull View v) {
                            AppUtils.playClickSound();
                            BFYMethod.updateApk(MainActivity.this);

                        }
                    })
                    .onClick(R.id.iv_data_error_close, (layer, v) -> {
                        AppUtils.playClickSound();
                            layer.dismiss();
                    })
                    .show();
        } else {
            // An optional update can be closed by tapping outside or by the close icon; Back still
            // cannot close it.
            AnyLayer.with(this)
                    .contentView(R.layout.dialog_update)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(1000)
                    .contentAnim(new LayerManager.IAnim() {
                        @Override
                        public Animator inAnim(@NonNull View view) {
                            return AnimHelper.createAlphaInAnim(view);
                        }

                        @Override
                        public Animator outAnim(@NonNull View view) {
                            return AnimHelper.createAlphaOutAnim(view);
                        }
                    })
                    .bindData(layer -> {
                        ImageView ivDataErrorClose = layer.getView(R.id.iv_data_error_close);
                        ivDataErrorClose.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
                    })
                    .onClickToDismiss(R.id.btn_update, (layer, v) -> {
                        AppUtils.playClickSound();
                        BFYMethod.updateApk(this);
                    })
                    .onClick(R.id.iv_data_error_close, (layer, v) -> {
                        AppUtils.playClickSound();
                            layer.dismiss();
                    })
                    .show();
        }


    }

    // 显示更新弹窗
    public static void showUpdateDialog(final MainActivity activity, final boolean isForceUpdate) {
        // Static entry point used from checkUpdate's callback; it forwards to the instance method.
        activity.buildUpdateLayer(isForceUpdate);
    }
}
