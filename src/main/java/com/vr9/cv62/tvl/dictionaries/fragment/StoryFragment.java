/*
 * Shows an idiom's story and source in one scroll view, reading both from the fragment's
 * arguments. Each missing text gets its own placeholder. The whole scroll view gives way to the
 * no-data label only when both texts are missing.
 */
package com.vr9.cv62.tvl.dictionaries.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;

/**
 * Shows one idiom's story (典故) and its source (出处), from the "basicData" argument.
 */
public class StoryFragment extends BaseFragment {

    @BindView(R.id.scroll_story)
    public ScrollView scroll_story;
    @BindView(R.id.tv_story)
    public TextView tv_story;
    @BindView(R.id.tv_source)
    public TextView tv_source;
    @BindView(R.id.tv_none_data)
    public TextView none_data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_story;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        BasicDataBean basicData = null;
        if (getArguments() != null) {
            basicData = (BasicDataBean) getArguments().getSerializable("basicData");
        }
        // Without arguments both texts are "", so both placeholders are set and the no-data label
        // shows.
        String story = basicData == null ? "" : basicData.getStory();
        String source = basicData == null ? "" : basicData.getSource();
        // Like BasicFragment: a text of one character or less counts as absent.
        boolean hasStory = story != null && story.length() > 1;
        boolean hasSource = source != null && source.length() > 1;
        tv_story.setText(hasStory ? story : "暂无该成语的典故");
        tv_source.setText(hasSource ? source : "暂无该成语的出处");
        // With only one text present the scroll view stays, showing that text next to the other's
        // placeholder.
        if (!hasStory && !hasSource) {
            none_data.setVisibility(View.VISIBLE);
            scroll_story.setVisibility(View.GONE);
        }
    }
}
