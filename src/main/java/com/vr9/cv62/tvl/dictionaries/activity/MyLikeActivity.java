package com.vr9.cv62.tvl.dictionaries.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.bean.LikeIdiomBean;

import app.adapter.LikeAdapter;

import java.util.ArrayList;

/**
 * 我的收藏: the liked idioms, swipe a row to delete it; an empty state once none is left. The list
 * is read again on every return, since the detail screen likes and unlikes.
 */
public class MyLikeActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public LikeAdapter likeAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_screen));
        recyclerView = findViewById(R.id.rlv_like);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addClick(new int[]{R.id.img_like_back}, v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<String> words = new ArrayList<>();
        for (LikeIdiomBean bean : realm.where(LikeIdiomBean.class).findAll()) {
            words.add(bean.getIdiom());
        }
        likeAdapter = new LikeAdapter(this, words, hasLikes -> showEmpty(!hasLikes));
        recyclerView.setAdapter(likeAdapter);
        showEmpty(words.isEmpty());
    }

    public void showEmpty(boolean empty) {
        findViewById(R.id.ll_like_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
