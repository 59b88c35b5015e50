/*
 * Shows the about screen through the BaseActivity hooks: getLayout supplies the layout, and
 * initView fills in the app name and version and wires up the back arrow.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.common.AppUtils;

/**
 * Shows the app's name and version; the back arrow closes it.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sizes the top spacer to the status bar height, so the content starts below the bar.
        setStatusHeight(findViewById(R.id.v_about_top));
        ((TextView) findViewById(R.id.tv_about_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_about_app_version)).setText("Version " + AppUtils.getVersionName(this));
        addScaleTouch(findViewById(R.id.tv_about_back));
        addClick(new int[]{R.id.tv_about_back}, v -> finish());
    }
}
