/*
 * Shows an idiom's example sentences in a scroll view, or a no-data label when there are none. The
 * sentences come from the fragment's arguments, not from a service call.
 */
package com.vr9.cv62.tvl.dictionaries.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.dictionaries.bean.DetailDataBean;

/**
 * Shows one idiom's example sentences (例句), from the "detailData" argument.
 */
public class ExampleFragment extends BaseFragment {

    @BindView(R.id.scroll_example)
    public ScrollView scroll_example;
    @BindView(R.id.tv_example)
    public TextView tv_example;
    @BindView(R.id.tv_none_data)
    public TextView none_data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_example;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        DetailDataBean detailData = null;
        if (getArguments() != null) {
            detailData = (DetailDataBean) getArguments().getSerializable("detailData");
        }
        // One sentence a paragraph.
        String example = detailData == null ? "" : TextUtils.join("\n\n", detailData.getExamples());
        // The text needs more than one character. No examples give "" and fall to the placeholder,
        // and a single one-letter example "a" also counts as absent, while two examples "x" and
        // "y" give "x\n\ny" and are shown.
        if (example.length() > 1) {
            tv_example.setText(example);
        } else {
            tv_example.setText("暂无该成语的例句");
            none_data.setVisibility(View.VISIBLE);
            scroll_example.setVisibility(View.GONE);
        }
    }
}
