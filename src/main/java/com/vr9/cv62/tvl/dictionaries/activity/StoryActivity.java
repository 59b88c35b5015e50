/*
 * Lists the story-idiom category groups in one vertical list whose rows are built by
 * StoryTitleAdapter.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.service.InfoService;

import app.adapter.StoryTitleAdapter;

/**
 * 故事成语: each group of categories with its first categories; "more" opens the whole group.
 */
public class StoryActivity extends BaseActivity {

    public StoryTitleAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_story;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_screen));
        RecyclerView recyclerView = findViewById(R.id.rlv_story);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoryTitleAdapter(this);
        recyclerView.setAdapter(adapter);
        // The list stays empty until this callback passes the category totals to the adapter.
        InfoService.getIdiomTypes(this, this, types -> adapter.updateTotals(types));
        addClick(new int[]{R.id.img_story_back}, v -> finish());
    }
}
