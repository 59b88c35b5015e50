/*
 * Builds the main story screen. Each row shows a top-level category title, a nested four-column
 * grid of its subcategories, and a "more" view that opens the category's full subcategory list.
 * updateTotals fills titles and totalBeans as parallel lists, and binding passes each total's
 * cates to a fresh IdiomCateAdapter in the row's inner RecyclerView. Tapping "more" matches the
 * row's displayed title against totalBeans and sends that category's cates to
 * StoryTypeDetailActivity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.dictionaries.activity.StoryTypeDetailActivity;
import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 故事成语主界面的适配器
public class StoryTitleAdapter extends RecyclerView.Adapter<StoryTitleAdapter.BaseTitleHolder> {

    public Context context;
    /**
     * Holds one title per entry of totalBeans at the same index. getItemCount uses this list,
     * while binding also indexes totalBeans.
     */
    public List<String> titles = new ArrayList<>();
    public List<IdiomTypeBean.IdiomTotalBean> totalBeans = new ArrayList<>();
    /**
     * Set on each "more" tap to the matched category's subcategories and sent as the intent's
     * "data" extra.
     */
    public List<IdiomTypeBean.IdiomCatesBean> cates = new ArrayList<>();
    public long lastClickTime;

    public StoryTitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return titles != null ? titles.size() : 0;
    }

    @NonNull
    @Override
    public BaseTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_story_title_item, parent, false);
        return new TitleHolder(view);
    }

    /**
     * 更新标题列表
     *
     * @param data
     */
    public void updateTotals(List<IdiomTypeBean.IdiomTotalBean> data) {
        titles.clear();
        totalBeans.clear();
        if (data != null && data.size() > 0) {
            // After a non-empty call, totalBeans is a copy of the caller's list, so the next call's
            // clear leaves the caller's list alone. After null or empty input, both lists end
            // empty and no rows show.
            totalBeans = new ArrayList<>(data);
            for (int i = 0; i < totalBeans.size(); i++) {
                titles.add(totalBeans.get(i).getTitle());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 处理快速点击
     *
     * @return
     */
    public final boolean isRapidClick() {
        // Uses the same 500 ms guard as the other adapters; only accepted clicks update
        // lastClickTime.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTitleHolder holder, int position) {
        // The listener is attached to the "more" view only, so taps elsewhere in the row reach the
        // nested grid's own tiles instead.
        holder.itemView.findViewById(R.id.tv_story_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRapidClick()) {
                    return;
                }
                // 获取标题内容
                TextView textView = holder.itemView.findViewById(R.id.tv_title_item);
                String title = textView.getText().toString();
                // 获取所有子类列表
                for (int i = 0; i < totalBeans.size(); i++) {
                    if (title.equals(totalBeans.get(i).getTitle())) {
                        cates = totalBeans.get(i).getCates();
                        break;
                    }
                }
                // 跳转到StoryTypeDetail页面
                Intent intent = new Intent(context, StoryTypeDetailActivity.class);
                intent.putExtra("title", title);
                // The matched list is passed under "data"; the cast lets it travel as a
                // Serializable extra.
                intent.putExtra("data", (Serializable) cates);
                context.startActivity(intent);
            }
        });

        // position must be valid in both titles and totalBeans, which updateTotals ensures by
        // filling them together.
        holder.bind(titles.get(position), totalBeans.get(position).getCates());
    }

    public class BaseTitleHolder extends RecyclerView.ViewHolder {

        public BaseTitleHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(String title, List<IdiomTypeBean.IdiomCatesBean> cates) {

        }
    }

    public class TitleHolder extends BaseTitleHolder {

        public TextView titleView;
        public RecyclerView cateList;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_item);
            cateList = itemView.findViewById(R.id.rlv_item_type_item);
        }

        public void bind(String title, List<IdiomTypeBean.IdiomCatesBean> cates) {
            if (title == null) {
                return;
            }
            titleView.setText(title);
            // 创建IdiomCateAdapter，并传入子类列表
            IdiomCateAdapter idiomCateAdapter = new IdiomCateAdapter(context);
            cateList.setHasFixedSize(true);
            // Four columns in a vertical staggered grid. IdiomCateAdapter caps the tiles at eight.
            cateList.setLayoutManager(new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL));
            cateList.setAdapter(idiomCateAdapter);
            idiomCateAdapter.showCates(cates);
        }
    }
}
