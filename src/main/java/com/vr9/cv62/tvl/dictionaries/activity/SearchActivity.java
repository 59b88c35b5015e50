/*
 * Searches the idioms by a typed word and shows the matches in a two-column grid, falling back to
 * the history of opened idioms whenever there are no results. Results and history are two separate
 * adapters that share one tap handler. showResults is the single place that decides which of the
 * two lists is visible, and search, the text watcher and an empty query all go through it. The
 * history is rebuilt in onResume, so idioms opened on the detail screen appear on return.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.bean.UserIdiomBean;
import com.vr9.cv62.tvl.dictionaries.service.InfoService;
import com.vr9.cv62.tvl.dictionaries.view.ClearEditText;

import app.adapter.TypeRightAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: lists the idioms containing the typed word (first page from the service); the idioms the
 * user opened before (UserIdiomBean, newest first) show while the box is empty. A tap opens the
 * detail through its free-view gate.
 */
public class SearchActivity extends BaseActivity {

    public ClearEditText et_search;
    public TypeRightAdapter historyAdapter;
    public TypeRightAdapter resultAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_screen));
        et_search = findViewById(R.id.et_search);
        // One handler serves both grids, so a history item and a result open the detail the same
        // way.
        TypeRightAdapter.ItemSelectListener open = idiom -> DetailActivity.launchIfAllowed(this, idiom);
        historyAdapter = new TypeRightAdapter(open);
        resultAdapter = new TypeRightAdapter(open);
        RecyclerView history = findViewById(R.id.rlv_search_history);
        history.setLayoutManager(new GridLayoutManager(this, 2));
        history.setAdapter(historyAdapter);
        RecyclerView result = findViewById(R.id.rlv_search_result);
        result.setLayoutManager(new GridLayoutManager(this, 2));
        result.setAdapter(resultAdapter);

        // The keyboard's search key runs the query, and returning true consumes the action so
        // nothing else handles it.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Typing does not search live; only clearing the box, or leaving just blanks in it,
            // switches back to the history.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().isEmpty()) {
                    showResults(null);
                }
            }
        });
        addClick(new int[]{R.id.tv_search, R.id.img_search_back}, v -> {
            if (v.getId() == R.id.img_search_back) {
                finish();
            } else if (!isFastClick()) {
                search();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> words = new ArrayList<>();
        for (UserIdiomBean bean : realm.where(UserIdiomBean.class).findAll()) {
            // Inserting at index 0 reverses the stored order: records A, B, C become C, B, A.
            words.add(0, bean.getIdiom());
        }
        historyAdapter.updateWords(words);
        findViewById(R.id.tv_search_history).setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * An empty query is refused and shows nothing.
     */
    public void search() {
        String word = et_search.getText() == null ? "" : et_search.getText().toString().trim();
        if (word.isEmpty()) {
            ToastUtils.showShort("请输入要搜索的成语");
            showResults(null);
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // The callback may receive null or an empty list; either case shows a toast and then goes
        // through showResults like a hit.
        InfoService.getIdioms(this, word, "1", idioms -> {
            if (idioms == null || idioms.isEmpty()) {
                ToastUtils.showShort("没有找到相关成语");
            }
            showResults(idioms);
        });
    }

    /**
     * With results the list shows them; without, the history shows again.
     */
    public void showResults(List<String> idioms) {
        resultAdapter.updateWords(idioms);
        // Visibility is decided from the adapter's count after the update rather than from the
        // argument.
        boolean any = resultAdapter.getItemCount() > 0;
        findViewById(R.id.rlv_search_result).setVisibility(any ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_search_history).setVisibility(any ? View.GONE : View.VISIBLE);
    }
}
