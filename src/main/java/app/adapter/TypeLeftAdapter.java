/*
 * Drives the category screen's left list from QMUI sticky sections, with IdiomSectionItem headers
 * and IdiomItem rows in two layouts. The shared field selected links clicks and binding: a row
 * click sets it, redraws the list and then tells the LeftSelectListener, and onBindSectionItem
 * highlights the row whose name equals it. Header clicks only fold or unfold their section, and
 * header binding marks open sections as selected for styling. The first selection comes only from
 * the sections given to the constructor; updateData replaces the data but leaves selected as it
 * was.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.vr9.cv62.tvl.R;

import app.section.IdiomItem;
import app.section.IdiomSectionItem;

import java.util.List;

// 分类界面左侧目录的适配器：标题点击展开/收起，条目点击选中分类
public class TypeLeftAdapter extends QMUIDefaultStickySectionAdapter<IdiomSectionItem, IdiomItem> {

    public Context context;
    public LeftSelectListener listener;
    /**
     * The category shown highlighted: at first the first row of the first open section.
     */
    public String selected;

    public TypeLeftAdapter(Context context, List<QMUISection<IdiomSectionItem, IdiomItem>> sections, LeftSelectListener listener) {
        this.context = context;
        this.listener = listener;
        for (QMUISection<IdiomSectionItem, IdiomItem> section : sections) {
            // The scan stops at the first section that is open, non-empty and whose first row has
            // first set. If no section matches, selected stays null and no row is highlighted
            // until a click.
            if (!section.isFold() && section.getItemCount() > 0 && section.getItemAt(0).first) {
                selected = section.getItemAt(0).name;
                break;
            }
        }
        setCallback(new Callback<IdiomSectionItem, IdiomItem>() {
            @Override
            public void loadMore(QMUISection<IdiomSectionItem, IdiomItem> section, boolean loadBefore) {
            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                // A header click folds or unfolds its section and returns, so it never changes the
                // selection or calls the listener.
                if (getItemIndex(position) == QMUISection.ITEM_INDEX_SECTION_HEADER) {
                    toggleFold(position, false);
                    return;
                }
                IdiomItem item = getSectionItem(position);
                // A position with no row item gives null here and is ignored, so the listener
                // never gets a null name.
                if (item == null) return;
                selected = item.name;
                // The whole list is redrawn because the row highlighted before can be anywhere,
                // and it must lose its selected state.
                notifyDataSetChanged();
                // The listener is used without a null check, so a null listener fails only on the
                // first row click.
                listener.onSelect(item.name);
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void updateData(List<QMUISection<IdiomSectionItem, IdiomItem>> sections) {
        setData(sections);
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_type_left_header, parent, false));
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_type_left_item, parent, false));
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<IdiomSectionItem, IdiomItem> section) {
        TextView title = holder.itemView.findViewById(R.id.tv_type_left_header);
        title.setText(section.getHeader().title);
        // The header text is marked selected while its section is open, so the layout's selectors
        // can style open and folded headers differently.
        title.setSelected(!section.isFold());
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<IdiomSectionItem, IdiomItem> section, int itemIndex) {
        TextView name = holder.itemView.findViewById(R.id.tv_type_left_item);
        String category = section.getItemAt(itemIndex).name;
        name.setText(category);
        // Calling equals on category works even while selected is still null, but it needs each
        // row name to be non-null.
        name.setSelected(category.equals(selected));
    }

    public interface LeftSelectListener {
        void onSelect(String category);
    }
}
