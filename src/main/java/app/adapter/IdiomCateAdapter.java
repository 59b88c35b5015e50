/*
 * Shows up to eight subcategory tiles, each a short title with its formatted idiom count, and
 * opens a detail screen listing that subcategory's idioms when a tile is tapped. showCates fills
 * the parallel titles and counts lists from the beans and keeps the full bean list in cates.
 * onBindViewHolder reads both lists at the same index, and its click handler matches the tapped
 * title back against cates to find the idioms. showCates must run before any tap, because the
 * lookup walks cates.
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

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.dictionaries.activity.StoryIdiomsDetailActivity;
import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;

import app.util.CountFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 故事成语主界面内容适配器
public class IdiomCateAdapter extends RecyclerView.Adapter<IdiomCateAdapter.BaseCateHolder> {

    public Context context;
    /**
     * Holds one entry per shown row. counts holds the label for the same row at the same index, so
     * both lists must stay the same length.
     */
    public List<String> titles = new ArrayList<>();
    public List<String> counts = new ArrayList<>();
    public CountFormatter countFormatter = new CountFormatter();
    /**
     * Keeps every bean passed to showCates, including those whose titles were left out of the
     * grid; taps search this list by title.
     */
    public List<IdiomTypeBean.IdiomCatesBean> cates;
    public long lastClickTime;

    public IdiomCateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return titles != null ? titles.size() : 0;
    }

    @NonNull
    @Override
    public BaseCateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_story_type_item, parent, false);
        return new CateHolder(view);
    }

    /**
     * 处理快速点击
     *
     * @return
     */
    public final boolean isRapidClick() {
        // Only an accepted click moves lastClickTime, so a burst cannot keep pushing the window
        // forward. With clicks at 0, 300 and 600 ms, the second is rejected (300 < 500) and the
        // third is accepted (600 − 0 ≥ 500).
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 显示子类列表
     *
     * @param data
     */
    public void showCates(List<IdiomTypeBean.IdiomCatesBean> data) {
        titles.clear();
        counts.clear();
        cates = data;
        if (data != null && data.size() > 0) {
            int count = 0;
            // count rises with i but is undone for each skipped title, so it counts kept titles
            // only. For example, with ten beans whose third title has five characters, the loop
            // keeps the first, second and fourth through ninth, and stops once eight are kept.
            for (int i = 0; i < data.size() && count < 8; i++, count++) {
                if (data.get(i).getTitle().length() > 4) {
                    count--;
                    continue;
                }
                titles.add(data.get(i).getTitle());
                // Appends the Chinese unit for "items" to the formatted size of the category's
                // idiom list.
                counts.add(CountFormatter.format(data.get(i).getIdiom().size()) + "个");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCateHolder holder, int position) {
        holder.bind(titles.get(position), counts.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRapidClick()) {
                    return;
                }
                // Stays an empty list if no category title matches the tapped row, so the next
                // screen then gets no idioms.
                List<String> data = new ArrayList<>();
                // 获取标题内容
                TextView textView = view.findViewById(R.id.tv_type_title);
                String title = textView.getText().toString();
                for (int i = 0; i < cates.size(); i++) {
                    if (title.equals(cates.get(i).getTitle())) {
                        data = cates.get(i).getIdiom();
                        break;
                    }
                }
                // 跳转到StoryIdiomsDetail页面
                Intent intent = new Intent(context, StoryIdiomsDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("data", (Serializable) data);
                context.startActivity(intent);
            }
        });
    }

    public class BaseCateHolder extends RecyclerView.ViewHolder {

        public BaseCateHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(String title, String count) {

        }
    }

    public class CateHolder extends BaseCateHolder {
        public TextView titleView;
        public TextView countView;

        public CateHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_title);
            countView = itemView.findViewById(R.id.tv_type_number);
        }

        public void bind(String title, String count) {
            titleView.setText(title);
            countView.setText(count);
        }
    }
}
