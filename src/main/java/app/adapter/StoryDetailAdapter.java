/*
 * Shows a flat list of idiom strings and reports the tapped idiom to an OnSelectListener, leaving
 * navigation to the host. updateItems copies the given strings into items and redraws. Each bind
 * sets a row click handler that reads the idiom back from the row's text view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.ArrayList;
import java.util.List;

// 各子类成语内容的适配器
public class StoryDetailAdapter extends RecyclerView.Adapter<StoryDetailAdapter.BaseDetailHolder> {

    public List<String> items = new ArrayList<>();
    public OnSelectListener listener;

    public StoryDetailAdapter(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public BaseDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_story_detail_item, parent, false);
        return new DetailHolder(view);
    }

    /**
     * 更新成语
     *
     * @param data
     */
    public void updateItems(List<String> data) {
        // Copies rather than keeps the caller's list, so later changes to that list do not reach
        // the adapter; null or empty input leaves no rows.
        items.clear();
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDetailHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The idiom is taken from the displayed text, so the listener receives whatever
                // bind last put in this recycled row.
                TextView textView = view.findViewById(R.id.tv_story_detail_data);
                String idiom = textView.getText().toString();
                // 调用监听
                listener.onSelect(idiom);
            }
        });

        holder.bind(items.get(position));
    }

    /**
     * Base holder with an empty bind; onCreateViewHolder returns the DetailHolder subclass, which
     * overrides it.
     */
    public class BaseDetailHolder extends RecyclerView.ViewHolder {

        public BaseDetailHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(String idiom) {

        }
    }

    public class DetailHolder extends BaseDetailHolder {

        public TextView dataView;

        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            dataView = itemView.findViewById(R.id.tv_story_detail_data);
        }

        public void bind(String idiom) {
            // A null entry leaves the recycled row showing its previous text.
            if (idiom == null) {
                return;
            }
            dataView.setText(idiom);
        }
    }

    public interface OnSelectListener {
        void onSelect(String idiom);
    }
}
