/*
 * Lists subcategory titles with their counts and reports the tapped title to a TypeSelectListener.
 * updateData copies two parallel lists, titles and counts, which binding reads at the same index.
 * The click handler reads the title back from the row's text rather than from position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;

import java.util.ArrayList;
import java.util.List;

// 故事成语分类界面的适配器
public class TypeDetailAdapter extends RecyclerView.Adapter<TypeDetailAdapter.BaseTypeDetailHolder> {

    public List<IdiomTypeBean.IdiomCatesBean> cates = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public List<String> counts = new ArrayList<>();
    public TypeSelectListener listener;

    public TypeDetailAdapter(TypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return titles != null ? titles.size() : 0;
    }

    @NonNull
    @Override
    public BaseTypeDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_stroy_type_detail_item, parent, false);
        return new TypeDetailHolder(view);
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void updateData(List<String> data, List<String> num) {
        cates.clear();
        titles.clear();
        counts.clear();
        // With null or empty data both lists stay empty and num is not read. Otherwise num must
        // hold at least as many entries as data, in matching order, because binding reads counts
        // at each title's index.
        if (data != null && data.size() > 0) {
            titles.addAll(data);
            counts.addAll(num);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTypeDetailHolder holder, int position) {
        holder.bind(titles.get(position), counts.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取标题
                TextView textView = view.findViewById(R.id.tv_type_title_item);
                String title = textView.getText().toString();
                // 调用监听
                listener.onSelect(title);
            }
        });
    }

    /**
     * Base holder whose bind does nothing; onCreateViewHolder returns the TypeDetailHolder
     * subclass, which overrides it.
     */
    public class BaseTypeDetailHolder extends RecyclerView.ViewHolder {

        public BaseTypeDetailHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(String title, String count) {

        }
    }

    public class TypeDetailHolder extends BaseTypeDetailHolder {

        public TextView titleView;
        public TextView countView;

        public TypeDetailHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_title_item);
            countView = itemView.findViewById(R.id.tv_type_number_item);
        }

        @Override
        public void bind(String title, String count) {
            // A null title leaves both text views with the recycled row's previous values.
            if(title == null){return;}
            // 设置标题及数量
            titleView.setText(title);
            countView.setText(count);
        }
    }

    public interface TypeSelectListener {
        void onSelect(String title);
    }
}
