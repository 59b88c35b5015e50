/*
 * Shows the sub-categories passed in through the launching Intent as a one-column list, with each
 * row showing its title and a count of its entries, and opens StoryIdiomsDetailActivity for the
 * row that is tapped. A tap stores the chosen title and its entry list in the fields title and
 * idioms. It then posts a message with what 1 to handler, which reads those two fields when it
 * starts the next screen. The Intent's "data" extra is expected to hold a list of
 * IdiomTypeBean.IdiomCatesBean; without it the list stays empty.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;

import app.adapter.TypeDetailAdapter;
import app.util.CountFormatter;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoryTypeDetailActivity extends BaseActivity {


    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_story_detail_title)
    public TextView tv_story_detail_title;
    @BindView(R.id.rlv_story_detail_data)
    public RecyclerView rlv_story_detail_data;

    public String title;
    public List<String> idioms = new ArrayList<>();
    public Handler handler = new Handler();

    @Override
    public int getLayout() {
        return R.layout.activity_story_type_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        // A screen started without an Intent closes itself before any view is filled.
        if (getIntent() == null) {
            finish();
            return;
        }
        // This local title only sets the header; the field title stays unset until a row is
        // tapped.
        String title = getIntent().getStringExtra("title");
        List<IdiomTypeBean.IdiomCatesBean> categories = (List<IdiomTypeBean.IdiomCatesBean>) getIntent().getSerializableExtra("data");

        tv_story_detail_title.setText(title);

        showCategories(categories);

        initBackButton();

        // The handler assigned here replaces the one made at construction; row taps read the field
        // at tap time, so they post to this one.
        handler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // the detail screen is already on top
                    if (ActivityUtils.getTopActivity() instanceof StoryIdiomsDetailActivity) return;

                    // Skips the launch when the screen is already closing, for example after the
                    // back button was pressed.
                    if (isFinishing()) return;

                    Intent intent = new Intent(StoryTypeDetailActivity.this, StoryIdiomsDetailActivity.class);
                    intent.putExtra("title", StoryTypeDetailActivity.this.title);
                    // The list is cast to Serializable so it can travel as an extra, under the
                    // same "title" and "data" keys this screen reads.
                    intent.putExtra("data", (Serializable) idioms);
                    startActivity(intent);
                }
            }
        };

    }

    /**
     * Builds two parallel lists, one entry per category in input order, so titles[i] and nums[i]
     * describe the same row; a category holding 12 entries gets CountFormatter.format(12) followed
     * by the fixed suffix text. Returns without creating an adapter when categories is null.
     */
    public final void showCategories(List<IdiomTypeBean.IdiomCatesBean> categories) {
        if (categories == null) return;

        List<String> titles = new ArrayList<>();
        List<String> nums = new ArrayList<>();
        for (IdiomTypeBean.IdiomCatesBean idiomCatesBean : categories) {
            String title = idiomCatesBean.getTitle();
            String num = CountFormatter.format(idiomCatesBean.getIdiom().size()) + "个典故";
            titles.add(title);
            nums.add(num);
        }
        TypeDetailAdapter adapter = new TypeDetailAdapter(new TypeDetailAdapter.TypeSelectListener() {
            @Override
            public void onSelect(String category) {
                if (isFastClick()) return;

                title = category;
                // Scans every category without breaking, so if two share a title the last one's
                // list wins; if none matches, idioms keeps its previous value.
                for (IdiomTypeBean.IdiomCatesBean idiomCatesBean : categories) {
                    if (category.equals(idiomCatesBean.getTitle())) {
                        idioms = idiomCatesBean.getIdiom();
                    }
                }
                //跳转详情
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });

        rlv_story_detail_data.setHasFixedSize(true);
        // With one span, the staggered grid behaves as a single vertical column.
        rlv_story_detail_data.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rlv_story_detail_data.setAdapter(adapter);

        adapter.updateData(titles, nums);
    }

    public void initBackButton() {
        addClick(new int[]{R.id.img_story_detail_back}, new ClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored through isFastClick(), as with row taps.
                if (isFastClick()) return;

                finish();
            }
        });

    }


}
