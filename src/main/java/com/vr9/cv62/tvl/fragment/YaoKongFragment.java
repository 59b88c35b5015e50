/*
 * Shows a menu of four tiles: two open other screens, and one asks for storage and camera
 * permissions and then opens a single-image picker whose result goes to CutPicActivity. The fourth
 * shows a notice. clickEnabled is set in onResume and cleared just before a screen is launched, so
 * repeated taps launch at most one screen until the fragment resumes again. The permission path
 * runs requestCameraPermissions, then pickPicture from its callback, then the picker's result
 * listener.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.DictionariesActivity;
import com.vr9.cv62.tvl.InputActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.cutpic.activity.CutPicActivity;

import app.common.AppUtils;
import app.common.PrivacyDialog;
import imagepicker.AppContainer;

public class YaoKongFragment extends BaseFragment {
    @BindView(R.id.cl_idiom)
    ConstraintLayout cl_idiom;

    @BindView(R.id.cl_input)
    ConstraintLayout cl_input;

    @BindView(R.id.cl_jiu)
    ConstraintLayout cl_jiu;

    @BindView(R.id.cl_more)
    ConstraintLayout cl_more;

    /**
     * False until the first onResume; each launch clears it and onResume sets it again on return.
     */
    private boolean clickEnabled;
    private void pickPicture() {
        AppContainer gallery = AppContainer.with(this);
        gallery.setSelectMode(1);
        gallery.setColumnCount(4);
        gallery.setMediaType(1);
        gallery.setMaxCount(1);
        // The result listener uses the same clickEnabled guard, so a second result before resuming
        // launches nothing; the first list entry is passed as the file path.
        gallery.setResultListener(list -> {
            if (!clickEnabled) return;
            clickEnabled = false;
            Intent intent = new Intent(requireActivity(), CutPicActivity.class);
            intent.putExtra("FILE_PATH", list.get(0));
            startActivity(intent);
        });
        gallery.start(0);
    }

    private String[] cameraPermissions;
    private void requestCameraPermissions() {
        // Rebuilt on each call and holds the full set to request; the two local arrays are only
        // used to test each group.
        cameraPermissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"};
        String[] storagePermissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",};

        String[] cameraOnlyPermissions = new String[]{
                "android.permission.CAMERA",};

        // Picks the tip by what is missing. Both groups missing gives the combined text, only
        // storage gives the storage text, and only camera gives the camera text; with both granted
        // no tip text is set.
        String tip = "";
        if (!PrivacyDialog.hasPermissions(requireContext(), storagePermissions) && !PrivacyDialog.hasPermissions(requireContext(), cameraOnlyPermissions)) {
            tip = "存储权限:用于您从相册选取照片以及将图片保存至系统相册\n\n相机权限：用于拍摄照片！";
        } else {
            if (!PrivacyDialog.hasPermissions(requireContext(), storagePermissions)) {
                tip = "存储权限:用于您从相册选取照片以及将图片保存至系统相册";
            }
            if (!PrivacyDialog.hasPermissions(requireContext(), cameraOnlyPermissions)) {
                tip = "相机权限：用于拍摄照片！";
            }
        }

        // On grant the callback opens the picker; on denial it checks each group again and shows a
        // toast naming what to enable in system settings, using the same three cases as the tip.
        PrivacyDialog.requestPermissionWithTip(requireContext(),"camera5", 1013, tip, cameraPermissions, new PrivacyDialog.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                     pickPicture();
                } else {
                    if (!PrivacyDialog.hasPermissions(requireContext(), storagePermissions) && !PrivacyDialog.hasPermissions(requireContext(), cameraOnlyPermissions)) {
                        AppUtils.showToast(requireContext(), "请到设置-应用-权限管理中开启存储相机权限");
                    } else {
                        if (!PrivacyDialog.hasPermissions(requireContext(), storagePermissions)) {
                            AppUtils.showToast(requireContext(), "请到设置-应用-权限管理中开启存储权限");
                        }
                        if (!PrivacyDialog.hasPermissions(requireContext(), cameraOnlyPermissions)) {
                            AppUtils.showToast(requireContext(), "请到设置-应用-权限管理中开启相机权限");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yao_kong;
    }

    @Override
    protected void finishCreateView(Bundle savedInstanceState) {
        addLightScaleTouch(cl_idiom);
        addLightScaleTouch(cl_jiu);
        addLightScaleTouch(cl_input);
        addLightScaleTouch(cl_more);
    }

    @Override
    public void onResume() {
        super.onResume();
        clickEnabled = true;
    }

    @OnClick({R.id.cl_idiom,  R.id.cl_input,  R.id.cl_jiu, R.id.cl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_idiom:
                // Check, then clear before startActivity, so a double tap starts
                // DictionariesActivity once.
                if (!clickEnabled) return;
                clickEnabled = false;
                startActivity(new Intent(requireContext(), DictionariesActivity.class));
                break;
            case R.id.cl_input:
                if (!clickEnabled) return;
                clickEnabled = false;
                startActivity(new Intent(requireContext(), InputActivity.class));
                break;
            // No clickEnabled check here; the guard is applied in the picker's result listener
            // instead.
            case R.id.cl_jiu:
                requestCameraPermissions();
                break;
            case R.id.cl_more:
                AppUtils.showToast(requireContext(), "更多功能开发中...");
                break;

        }
    }
}
