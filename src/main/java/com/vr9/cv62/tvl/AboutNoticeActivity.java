package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * The notices page: the server's "notice" parameter, or a default text when it is not set.
 */
public class AboutNoticeActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_about_notice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.v_notice_top));
        ((TextView) findViewById(R.id.tv_notice_content))
                .setText(BFYConfig.getOtherParamsForKey("notice", getString(R.string.notice_default)));
        addScaleTouch(findViewById(R.id.tv_notice_back));
        addClick(new int[]{R.id.tv_notice_back}, v -> finish());
    }
}
