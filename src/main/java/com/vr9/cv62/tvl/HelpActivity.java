/*
 * Shows a static help layout whose back icon finishes the screen. initView pads the top view for
 * the status bar and passes the back icon to addScaleTouch before setting its click handler.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.cl_top)
    public ImageView cl_top;
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(cl_top);
        addScaleTouch(iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_help;
    }
}
