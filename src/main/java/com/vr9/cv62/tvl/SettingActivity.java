/*
 * Full-screen host for SettingFragment: initView puts the single fragment instance, created with
 * the activity, into R.id.tb.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.SettingFragment;

public class SettingActivity extends BaseActivity {


    public FragmentManager fragmentManager;

    @BindView(R.id.tb)
    public FrameLayout tb;

    public SettingFragment settingFragment = new SettingFragment();

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    public final void showSettingFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace clears anything the container already holds, so the setting fragment is the only
        // one shown.
        fragmentTransaction.replace(R.id.tb, settingFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showSettingFragment();
    }
}
