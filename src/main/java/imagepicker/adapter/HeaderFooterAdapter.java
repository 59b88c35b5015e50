/*
 * Wraps another RecyclerView adapter and adds fixed header views before its items and footer views
 * after them. Positions are laid out as headers, then inner items, then footers, and each method
 * maps a position into one of these three ranges. Every header and footer gets its own view type,
 * base id plus index, so onCreateViewHolder can find its view again. Grid and staggered layout
 * managers are set up so that headers and footers take the full row width.
 */
package imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public class HeaderFooterAdapter extends RecyclerView.Adapter {

    /**
     * Its view types must stay outside the two base-id ranges, or they would be taken for headers
     * or footers.
     */
    public RecyclerView.Adapter innerAdapter;
    public List<View> headers;
    /**
     * The views are used as given in the list; each one becomes the itemView of its own
     * FixedViewHolder.
     */
    public List<View> footers;

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter, List<View> headers, List<View> footers) {
        this.innerAdapter = innerAdapter;
        this.headers = headers;
        this.footers = footers;
    }

    @Override
    public int getItemCount() {
        int headerCount = headers.size();
        // E.g. 2 headers, 5 inner items and 1 footer give 8 positions: 0–1 headers, 2–6 inner, 7
        // footer.
        return headerCount + footers.size() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // header的范围
        int headerCount = headers.size();
        if (headerCount > position) {
            // With the example above, position 1 gives BASE_ITEM_TYPE_HEADER + 1.
            return BASE_ITEM_TYPE_HEADER + position;
        }
        // 若不是header，判断是不是inner的
        int innerCount = innerAdapter.getItemCount();
        if (position - headerCount < innerCount) {
            // 若是Inner，去掉head的偏移
            return innerAdapter.getItemViewType(position - headerCount);
        } else {
            // Position 7 in the example gives BASE_ITEM_TYPE_FOOTER + (7 - 2 - 5), i.e. footer
            // index 0.
            return BASE_ITEM_TYPE_FOOTER + position - headerCount - innerCount;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; staggered grids are handled per view in
        // onViewAttachedToWindow.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean headerViewHolder = isHeaderPosition(position);
                    boolean footerViewHolder = isFooterPosition(position);
                    // Headers and footers take every span of the row, so they show full width;
                    // inner items take one span each.
                    return headerViewHolder || footerViewHolder ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 跳过head偏移
        int headerCount = headers.size();
        if (position < headerCount) {
            // Header views are fixed, so there is nothing to bind.
            return;
        }

        int innerCount = innerAdapter.getItemCount();
        if (position - headerCount < innerCount) {
            innerAdapter.onBindViewHolder(holder, position - headerCount);
            return;
        }

        // 最后的偏移是FooterAdapter,因此不用做处理
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each header and footer has a view type of its own: the base id plus its index.
        int header = viewType - BASE_ITEM_TYPE_HEADER;
        int footer = viewType - BASE_ITEM_TYPE_FOOTER;
        // Headers are checked first. A type in both ranges counts as a header, since the header
        // base lies above the footer base.
        if (header >= 0 && header < headers.size()) {
            viewType = BASE_ITEM_TYPE_HEADER;
        } else if (footer >= 0 && footer < footers.size()) {
            viewType = BASE_ITEM_TYPE_FOOTER;
        }
        switch (viewType) {
            case BASE_ITEM_TYPE_HEADER:
                // Here header still holds the index worked out above, e.g. 1 for type
                // BASE_ITEM_TYPE_HEADER + 1.
                return new FixedViewHolder(headers.get(header));
            case BASE_ITEM_TYPE_FOOTER:
                return new FixedViewHolder(footers.get(footer));
            default:
                // Any other type belongs to the inner adapter and is passed through unchanged.
                return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Staggered grids have no span lookup, so full-span width is set on each header or
            // footer view's layout params as it attaches.
            if (isFooterPosition(holder.getLayoutPosition()) || isHeaderPosition(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * Base view type ids for headers and footers; header i has type BASE_ITEM_TYPE_HEADER + i. An
     * inner view type in either range would be taken for a header or footer.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 17459216;
    private static final int BASE_ITEM_TYPE_FOOTER = 6689980;

    public static class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This class registers no observer on innerAdapter itself; callers use these two methods to
     * hear about inner data changes.
     */
    public void registerInnerObserver(RecyclerView.AdapterDataObserver observer) {
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(observer);
        }
    }

    public void unregisterInnerObserver(RecyclerView.AdapterDataObserver observer) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
    }

    public final boolean isHeaderPosition(int pos) {
        int headerCount = headers.size();
        return pos < headerCount;
    }

    public final boolean isFooterPosition(int pos) {
        int headerCount = headers.size();
        int footerCount = footers.size();
        int innerCount = innerAdapter.getItemCount();
        // Footers occupy the positions from headers plus inner count up to the total, e.g. only 7
        // in the example.
        return pos >= headerCount + innerCount && pos < headerCount + footerCount + innerCount;
    }

}
