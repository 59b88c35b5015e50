package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the page stored as "myUrl", with a back button.
 */
public class UrlActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.cl_top));
        ((TextView) findViewById(R.id.tv_title)).setText("活动详情");
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_url);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of leaving the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }
}
