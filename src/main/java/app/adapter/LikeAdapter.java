/*
 * Lists the user's favourite idioms as swipeable rows, opening an idiom's detail screen on tap and
 * removing it from the Realm store on delete. The words list is shared by reference with the
 * caller through the constructor or setWords, and deletions remove entries from it in place. After
 * each delete the adapter counts what is left in the store and reports through EmptyListener
 * whether any favourites remain. The Realm instance is opened when the adapter is built and is
 * used for both queries and the delete transaction.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.dictionaries.activity.DetailActivity;
import com.vr9.cv62.tvl.dictionaries.bean.LikeIdiomBean;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LikeAdapter extends RecyclerSwipeAdapter<LikeAdapter.LikeHolder> {

    public long lastClickTime;
    public Context context;
    public ArrayList<String> words;
    /**
     * Obtained once when the adapter is created; every query and transaction here goes through
     * this instance.
     */
    public Realm realm = Realm.getDefaultInstance();
    public EmptyListener listener;

    public LikeAdapter(Context context, ArrayList<String> words, EmptyListener listener) {
        this.context = context;
        this.words = words;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * 查询所有收藏的内容
     *
     * @return List
     */
    public final List<LikeIdiomBean> queryLikes() {
        // copyFromRealm returns detached copies, so callers get plain objects rather than live
        // results tied to the open Realm.
        RealmResults<LikeIdiomBean> results = realm.where(LikeIdiomBean.class).findAll();
        return realm.copyFromRealm(results);
    }

    /**
     * 在holder中生成列表条目视图
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public LikeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.like_list_item, parent, false);
        return new LikeHolder(view);
    }

    /**
     * 处理快速点击
     *
     * @return
     */
    public final boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Stores the given list itself, not a copy, and does not refresh the view; the caller must
     * notify the adapter after swapping lists.
     */
    public void setWords(ArrayList<String> words) {
        this.words = words;
    }

    /**
     * 为列表条目填充数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(LikeHolder holder, int position) {
        // 左滑
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        holder.idiomView.setText(words.get(position));

        // 点击跳转到成语详情
        holder.idiomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap while a detail screen is already on top, which keeps repeated
                // taps from stacking detail screens.
                if (ActivityUtils.getTopActivity() instanceof DetailActivity) {
                    return;
                }
                TextView textView = (TextView) view;
                Intent intent = new Intent(context, DetailActivity.class);
                // Passes the CharSequence taken from the row's text under the "idiom" key.
                intent.putExtra("idiom", textView.getText());
                context.startActivity(intent);
            }
        });

        // 删除按钮点击监听
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same 500 ms window as the other adapters to drop repeated delete taps.
                if (isRapidClick()) {
                    return;
                }
                // 先获取点击的成语
                String idiom = words.get(position);
                // 删除这个成语
                deleteIdiom(idiom);
                // 从列表移除
                words.remove(position);
                // 刷新数据
                notifyDataSetChanged();
                // 删除完通知监听者是否还有收藏
                boolean hasLikes = queryLikes().size() > 0 ? true : false;
                listener.onEmptyChanged(hasLikes);
            }
        });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * 实现自定义view holder
     */
    public static class LikeHolder extends RecyclerView.ViewHolder {

        public SwipeLayout swipeLayout;
        public TextView idiomView;
        public Button deleteButton;

        public LikeHolder(@NonNull View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            idiomView = itemView.findViewById(R.id.tv_like_idiom);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }

    /**
     * 数据库查询删除
     *
     * @param idiom
     */
    public final void deleteIdiom(String idiom) {
        // Matches every stored favourite whose idiom field equals the text, so duplicate entries
        // for the same idiom are all removed.
        RealmQuery<LikeIdiomBean> query = realm.where(LikeIdiomBean.class);
        query.equalTo("idiom", idiom);
        RealmResults<LikeIdiomBean> results = query.findAll();
        // 执行删除
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        // 提示内容
        ToastUtils.showShort("已删除");
    }

    /**
     * Told after each delete whether favourites remain, so the host can switch to its empty state.
     */
    public interface EmptyListener {
        void onEmptyChanged(boolean hasLikes);
    }
}
