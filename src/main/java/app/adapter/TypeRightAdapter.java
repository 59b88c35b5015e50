/*
 * Shows the idioms of the selected category in the right-hand list of the category screen and
 * reports a tapped idiom to an ItemSelectListener. updateWords copies the strings into words and
 * redraws. Each row's click handler is rate-limited by isRapidClick and reads the idiom from the
 * row's text.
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

// 分类界面右侧列表的适配器
public class TypeRightAdapter extends RecyclerView.Adapter<TypeRightAdapter.BaseTypeRightHolder> {

    public ItemSelectListener listener;
    public ArrayList<String> words = new ArrayList<>();
    public long lastClickTime;

    public TypeRightAdapter(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return words != null ? words.size() : 0;
    }

    @NonNull
    @Override
    public BaseTypeRightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_type_right, parent, false);
        return new TypeRightHolder(view);
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void updateWords(List<String> data) {
        // The list is cleared and refilled rather than replaced, so it stays the same object; null
        // or empty input shows no rows.
        words.clear();
        if (data != null && data.size() > 0) {
            words.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 处理快速点击
     *
     * @return
     */
    public final boolean isRapidClick() {
        // Accepted clicks reset the window, and a tap less than 500 ms after the last accepted one
        // is dropped. For example, taps at 1000 and 1400 ms keep only the first, since 1400 − 1000
        // = 400.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTypeRightHolder holder, int position) {
        holder.bind(words.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One window is shared by all rows, so a quick tap on a different idiom is dropped
                // too.
                if (isRapidClick()) {
                    return;
                }
                // 获取成语文字内容
                TextView textView = view.findViewById(R.id.tv_type_right_idiom);
                String idiom = textView.getText().toString();
                // 调用监听
                listener.onSelect(idiom);
            }
        });
    }

    /**
     * Base holder with an empty bind; onCreateViewHolder returns the TypeRightHolder subclass,
     * which overrides it.
     */
    public class BaseTypeRightHolder extends RecyclerView.ViewHolder {

        public BaseTypeRightHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(String idiom) {

        }
    }

    public class TypeRightHolder extends BaseTypeRightHolder {

        public TextView idiomView;

        public TypeRightHolder(@NonNull View itemView) {
            super(itemView);
            idiomView = itemView.findViewById(R.id.tv_type_right_idiom);
        }

        @Override
        public void bind(String idiom) {
            // A null entry leaves the recycled row's previous text in place.
            if (idiom == null) {
                return;
            }
            if (idiom.length() > 4) {
                idiomView.setText(idiom);
            } else {
                idiomView.setText(idiom);
            }
        }
    }

    public interface ItemSelectListener {
        void onSelect(String idiom);
    }
}
