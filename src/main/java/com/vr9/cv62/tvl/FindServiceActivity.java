/*
 * Shows a titled information screen for the device kind stored under "selectType", with only a
 * close icon that finishes it. initView reads the preference, which defaults to 0, and sets the
 * title before wiring the icon. No result is set, so the caller receives the default canceled
 * result.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

public class FindServiceActivity extends BaseActivity {

    public int selectType;

    @BindView(R.id.cl_top)
    public ImageView cl_top;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    /**
     * Maps 0 to 3 to the four remote titles. Any other value skips every case and keeps the
     * layout's text.
     */
    public final void updateTitle() {
        switch (selectType) {
            case 0:
                tv_title.setText("电视遥控");
                break;
            case 1:
                tv_title.setText("空调遥控");
                break;
            case 2:
                tv_title.setText("电风扇遥控");
                break;
            case 3:
                tv_title.setText("投影仪遥控");
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(cl_top);
        selectType = PreferenceUtil.getInt("selectType",0);
        updateTitle();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public int getLayout() {
        return R.layout.activity_find_service;
    }
}
