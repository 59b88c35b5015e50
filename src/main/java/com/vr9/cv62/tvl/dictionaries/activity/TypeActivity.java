/*
 * Two-pane browser: the left pane is a sticky section list built from TypeDataBean's titles and
 * each title's idioms, and the right pane is a two-column grid of words fetched through
 * InfoService for the current category. Choosing a left entry resets paging and reloads page 1,
 * and pulling up on the refresh layout appends the next page. The fields category, page, hasMore
 * and idioms are shared by the first load, the paging path and the grid's span lookup. dialogLayer
 * holds whichever loading or error dialog is current.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.bean.IdiomDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.TypeDataBean;
import com.vr9.cv62.tvl.dictionaries.service.InfoService;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.anim.TypeAnim;
import app.adapter.TypeRightAdapter;
import app.adapter.TypeLeftAdapter;
import app.remote.core.module.dictionary.callback.IdiomListCallback;
import app.section.IdiomItem;
import app.section.IdiomSectionItem;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

public class TypeActivity extends BaseActivity {

    @BindView(R.id.ql_left)
    public QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.rlv_right)
    public RecyclerView mRecyclerViewRight;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.img_type_back)
    public ImageView img_type_back;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    public TypeLeftAdapter leftAdapter;
    public LinearLayoutManager leftLayoutManager;
    public TypeRightAdapter rightAdapter;
    /**
     * Only one dialog reference is kept; each new loading or error dialog overwrites it.
     */
    public AnyLayer dialogLayer;


    @Override
    public int getLayout() {
        return R.layout.activity_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        initLeftList();
        initRefresh();
        loadIdioms(category, "1");
        img_type_back.setOnClickListener(v -> finish());
    }

    public List<String> idioms = new ArrayList<>();
    /**
     * Category that is loaded at start, before the user picks one.
     */
    public String category = "春天";

    public final void initRefresh() {
        // Only pull-up loading is enabled; pull-down refresh is turned off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * The layer is stored in dialogLayer so dismissDialog and showErrorDialog can close it;
     * neither a touch outside nor the back key dismisses it.
     */
    public final void showLoadingDialog() {
        (dialogLayer = AnyLayer.with(this))
                .contentView(R.layout.dialog_paste)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_black_30))
                .gravity(Gravity.CENTER)
                .bindData(layer -> ((TextView) layer.getView(R.id.tv_loading)).setText("正在加载中"))
                .show();
    }

    public final void showErrorDialog() {
        // Waits 500 ms, then replaces the loading dialog with the error dialog; its refresh button
        // retries page "1" of the current category, and its close button only dismisses it.
        new Handler().postDelayed(() -> {
            if (dialogLayer != null) dismissDialog();
            (dialogLayer = AnyLayer.with(this))
                    .contentView(R.layout.dialog_err_web)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.color_black_30))
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(100)
                    .contentAnim(new TypeAnim(TypeActivity.this))
                    .onClickToDismiss(R.id.tv_err_web_refresh, (layer, v) -> loadIdioms(category, "1"))
                    .onClickToDismiss(R.id.img_web_close)
                    .show();
        }, 500);
    }

    //初始化目录
    public final void initLeftList() {
        leftLayoutManager = new LinearLayoutManager(this);
        leftLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSectionLayout.setLayoutManager(leftLayoutManager);

        List<QMUISection<IdiomSectionItem, IdiomItem>> sectionList = new ArrayList<>();
        TypeDataBean typeDataBean = new TypeDataBean();
        // Only index 0 is built with false as the section flag; every later title gets true.
        for (int i = 0; i < typeDataBean.getTitles().size(); i++) {
            if (i == 0) {
                sectionList.add(buildCategorySection(typeDataBean.getTitles().get(i), false));
            } else {
                sectionList.add(buildCategorySection(typeDataBean.getTitles().get(i), true));
            }
        }

        leftAdapter = new TypeLeftAdapter(this, sectionList, new TypeLeftAdapter.LeftSelectListener() {
            @Override
            public void onSelect(String category) {
                if (isFastClick()) return;

                // A new choice restarts paging from page 1 with hasMore true, and loadIdioms shows
                // the loading dialog again.
                TypeActivity.this.category = category;
                page = 1;
                hasMore = true;
                needRefresh = false;
                loadIdioms(TypeActivity.this.category, page + "");
            }
        });

        leftAdapter.updateData(sectionList);
        mSectionLayout.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Page number of the last paging request; loadIdioms calls always ask for page 1.
     */
    public int page = 1;
    public Boolean loading;
    public Boolean hasMore = true;
    public Boolean needRefresh;

    //加载更多
    public final void loadMore() {
        // When hasMore is false the page number stays put, so the same page is requested again;
        // after page 3 came back empty, the next pull asks for page 3 again.
        if (hasMore) {
            page = page + 1;
        }

        // The category at request time is kept so the callback can compare it with the current
        // one.
        final String pageCategory = category;
        InfoService.getIdioms(this, category, "" + page, new IdiomListCallback() {
            @Override
            public void onIdiomsLoaded(List<String> data) {
                // The page can come after the screen is closed and its bindings are cleared.
                if (mRefreshLayout == null) {
                    return;
                }
                // A page of a category left meanwhile is dropped.
                if (!pageCategory.equals(category)) {
                    loading = false;
                    mRefreshLayout.finishLoadMore(true);
                    return;
                }
                if (data != null && data.size() > 0) {
                    // After a failed load there may be no list or grid yet; this page starts them.
                    if (idioms == null || rightAdapter == null) {
                        // Assigning the new list to idioms before initRightList hands the same
                        // object to the span lookup and the adapter, so the addAll that follows is
                        // visible to both.
                        initRightList(idioms = new ArrayList<>());
                    }
                    idioms.addAll(data);
                } else {
                    hasMore = false;
                }
                loading = false;
                mRefreshLayout.finishLoadMore(true);
                // An empty page only ends the load-more spinner; the grid is redrawn only when new
                // words arrived.
                if (hasMore) {
                    rightAdapter.updateWords(idioms);
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the section for one title; within it, only the first idiom gets true as its IdiomItem
     * flag.
     */
    public final QMUISection<IdiomSectionItem, IdiomItem> buildCategorySection(String title, boolean expanded) {
        IdiomSectionItem idiomSectionItem = new IdiomSectionItem(title);
        List<IdiomItem> itemList = new ArrayList<>();
        IdiomDataBean dataBean = new IdiomDataBean(title);

        for (int i = 0; i < dataBean.getIdioms().size(); i++) {
            if (i == 0) {
                itemList.add(new IdiomItem(dataBean.getIdioms().get(i), true));
            } else {
                itemList.add(new IdiomItem(dataBean.getIdioms().get(i), false));
            }
        }
        return new QMUISection<>(idiomSectionItem, itemList, expanded);
    }

    public final void initRightList(List<String> words) {
        mRecyclerViewRight.setHasFixedSize(true);
        // The GridLayoutManager set below replaces this one, so its span rules govern the layout.
        mRecyclerViewRight.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Words longer than four characters take both columns: a 4-character word spans 1
                // column and a 5-character word spans 2. Positions outside the list get one
                // column.
                if (position < words.size()) {
                    return words.get(position).length() > 4 ? 2 : 1;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerViewRight.setLayoutManager(layoutManager);
        rightAdapter = new TypeRightAdapter(new TypeRightAdapter.ItemSelectListener() {
            @Override
            public void onSelect(String word) {
                DetailActivity.launchIfAllowed(TypeActivity.this, word);
            }
        });
        mRecyclerViewRight.setAdapter(rightAdapter);
        rightAdapter.updateWords(words);
    }

    /**
     * page is the page number as a string. This path replaces idioms with the fetched list instead
     * of appending to it. A null or empty result leaves the loading dialog up until the error
     * dialog replaces it.
     */
    public final void loadIdioms(String category, String page) {
        showLoadingDialog();
        InfoService.getIdioms(this, category, page, new IdiomListCallback() {
            @Override
            public void onIdiomsLoaded(List<String> data) {
                idioms = data;
                if (idioms != null && idioms.size() > 0) {
                    initRightList(idioms);
                    dismissDialog();
                } else {
                    showErrorDialog();
                }
            }
        });
    }

    public final void dismissDialog() {
        // Does nothing when no dialog was made or it is already closed.
        if (dialogLayer != null && dialogLayer.isShow()) {
            dialogLayer.dismiss();
        }
    }


}
