/*
 * Builds the contact screen once in initView. The copy button's label depends on whether WeChat is
 * installed. A tap copies the account id to the clipboard, shows a toast and opens WeChat when it
 * is present.
 */
package com.vr9.cv62.tvl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.common.AppUtils;

/**
 * Shows the WeChat account to contact; the button copies it and opens WeChat when it is
 * installed.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.v_contact_top));
        TextView tvCopy = findViewById(R.id.tv_contact_copy);
        // The label is picked only once, at creation, while the tap checks for WeChat again, so
        // the two can disagree if WeChat is installed or removed while the screen is open.
        tvCopy.setText(AppUtils.isWeChatInstalled(this) ? R.string.contact_copy_open : R.string.contact_copy);
        addScaleTouch(tvCopy);
        addScaleTouch(findViewById(R.id.tv_contact_back));
        addClick(new int[]{R.id.tv_contact_back}, v -> finish());
        addClick(new int[]{R.id.tv_contact_copy}, v -> {
            // Ignores taps within 500 ms of the last accepted click. The timestamp is static in
            // BaseActivity, so a click on any screen counts.
            if (isFastClick()) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("wechat", getString(R.string.contact_wechat_id)));
            AppUtils.showToast(this, getString(R.string.contact_copied));
            if (AppUtils.isWeChatInstalled(this)) {
                AppUtils.openWeChat(this);
            }
        });
    }
}
