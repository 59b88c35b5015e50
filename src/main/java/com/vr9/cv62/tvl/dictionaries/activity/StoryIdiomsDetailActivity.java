/*
 * Shows one story category, with its title on top and its idioms in a two-column grid, plus a
 * label when the grid is empty. Everything comes from the launching intent, so the screen makes no
 * service call.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.adapter.StoryDetailAdapter;

import java.util.List;

/**
 * The idioms of one story category, from the "title" and "data" extras; a tap opens the detail
 * through its free-view gate.
 */
public class StoryIdiomsDetailActivity extends BaseActivity {

    public StoryDetailAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_story_idioms_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_screen));
        // An absent extra yields null here; the empty label below is decided from the adapter's
        // count after the update, not from this list.
        List<String> idioms = (List<String>) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_story_idioms_title)).setText(getIntent().getStringExtra("title"));
        RecyclerView recyclerView = findViewById(R.id.rlv_story_idioms);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new StoryDetailAdapter(idiom -> {
            // Guards repeated taps so that one idiom is not opened twice in quick succession.
            if (isFastClick()) return;
            DetailActivity.launchIfAllowed(this, idiom);
        });
        recyclerView.setAdapter(adapter);
        adapter.updateItems(idioms);
        findViewById(R.id.tv_story_idioms_empty).setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        addClick(new int[]{R.id.img_story_idioms_back}, v -> finish());
    }
}
