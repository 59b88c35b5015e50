/*
 * Shows an idiom's synonyms and antonyms in one scroll view, both read from the fragment's
 * arguments. Each list is joined into one line and gets its own placeholder when empty. The
 * no-data label replaces the scroll view only when both lists are empty.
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
 * Shows one idiom's synonyms (近义词) and antonyms (反义词), from the "detailData" argument.
 */
public class SynonymFragment extends BaseFragment {

    @BindView(R.id.scroll_synonym)
    public ScrollView scroll_synonym;
    @BindView(R.id.tv_synonym)
    public TextView tv_synonym;
    @BindView(R.id.tv_antonym)
    public TextView tv_antonym;
    @BindView(R.id.tv_none_data)
    public TextView none_data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_synonym;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        DetailDataBean detailData = null;
        if (getArguments() != null) {
            detailData = (DetailDataBean) getArguments().getSerializable("detailData");
        }
        // The words are joined with the enumeration comma, so ["a", "b"] becomes "a、b" and an
        // empty list becomes "".
        String synonym = detailData == null ? "" : TextUtils.join("、", detailData.getSynonyms());
        String antonym = detailData == null ? "" : TextUtils.join("、", detailData.getAntonyms());
        // Unlike the story and example tabs, any non-empty text counts here, so a single
        // one-character synonym is shown.
        boolean hasSynonym = synonym != null && synonym.length() > 0;
        boolean hasAntonym = antonym != null && antonym.length() > 0;
        tv_synonym.setText(hasSynonym ? synonym : "暂无该成语的近义词");
        tv_antonym.setText(hasAntonym ? antonym : "暂无该成语的反义词");
        if (!hasSynonym && !hasAntonym) {
            none_data.setVisibility(View.VISIBLE);
            scroll_synonym.setVisibility(View.GONE);
        }
    }
}
