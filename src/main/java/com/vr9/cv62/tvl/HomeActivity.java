/*
 * Start screen that turns off the swipe-back gesture. Its start button stores "bzdIsFirst" as true
 * and then opens MainActivity, and back must be pressed twice within two seconds to leave. Both
 * time fields start at 0, so the first back press always shows the toast and the first click is
 * never dropped.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.tv_start)
    public TextView tv_start;

    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        addScaleTouch(tv_start);
    }

    public long lastBackTime;
    public long lastClickTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Example: a press at time T shows the toast and stores T. A second press at T+1500
            // finishes the screen, while one at T+2500 shows the toast again and stores the new
            // time.
            if (System.currentTimeMillis() - lastBackTime > 2000L) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            }else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also finish
            // the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    @OnClick({R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // Taps less than 500 ms after the last accepted tap are dropped, so a fast double
                // tap cannot start MainActivity twice.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                PreferenceUtil.put("bzdIsFirst",true);
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }


}
