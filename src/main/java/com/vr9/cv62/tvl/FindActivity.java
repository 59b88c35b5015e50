/*
 * Lets the user pick one of three matching screens, and closes once matching succeeds. Each row
 * starts its screen for a result under REQUEST_FIND. A result code of 111 closes this screen as
 * well, while any other result leaves it open for another try.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Three ways to match the remote: by brand, by method, by service. Each opens for a result; 111
 * means matching is done, so this screen closes back to the remote.
 */
public class FindActivity extends BaseActivity {
    public static final int REQUEST_FIND = 110;

    @Override
    public int getLayout() {
        return R.layout.activity_find;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.cl_top));
        ((TextView) findViewById(R.id.tv_title)).setText("选择匹配方式");
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        View.OnClickListener open = v -> {
            // Service is the default target, so any view given this listener other than the brand
            // and method rows opens FindServiceActivity.
            Class<?> target = FindServiceActivity.class;
            if (v.getId() == R.id.cl_find_brand) {
                target = FindBrandActivity.class;
            } else if (v.getId() == R.id.cl_find_method) {
                target = FindMethodActivity.class;
            }
            startActivityForResult(new Intent(this, target), REQUEST_FIND);
        };
        findViewById(R.id.cl_find_brand).setOnClickListener(open);
        findViewById(R.id.cl_find_method).setOnClickListener(open);
        findViewById(R.id.cl_find_service).setOnClickListener(open);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, so a 111 that arrives under a different request code leaves this
        // screen open.
        if (requestCode == REQUEST_FIND && resultCode == 111) {
            finish();
        }
    }
}
