/*
 * Wraps any adapter set on this list in a HeaderFooterAdapter, together with this view's header
 * and footer lists. dataObserver is handed to each new wrapper through registerInnerObserver. It
 * forwards the inner adapter's change notifications to the wrapper, adding headers.size() to every
 * position so they point past the header rows.
 */
package com.norrotia.imagepicker.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import imagepicker.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickerRecycleView extends RecyclerView {
    public HeaderFooterAdapter wrapperAdapter;
    public List<View> headers = new ArrayList<>();
    public List<View> footers = new ArrayList<>();

    public PickerRecycleView(Context context) {
        super(context);
    }

    public PickerRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Detaching from the previous wrapper first keeps the observer from staying registered
        // through an old wrapper when the adapter is replaced.
        if (wrapperAdapter != null) {
            wrapperAdapter.unregisterInnerObserver(dataObserver);
        }
        wrapperAdapter = new HeaderFooterAdapter(adapter, headers, footers);
        wrapperAdapter.registerInnerObserver(dataObserver);
        super.setAdapter(wrapperAdapter);

    }

    public void addFooter(View footer) {
        footers.add(footer);
        // A footer added before any adapter is set waits in the list and is handed over by the
        // next setAdapter call.
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Positions are shifted past the headers, e.g. with 2 headers, inserting 3 inner items at 0
     * becomes an insert at wrapper positions 2 to 4.
     */
    public AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full refresh needs no position shift.
            wrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends of a move shift by the header count, e.g. 1 to 4 with 2 headers becomes 3
            // to 6.
            wrapperAdapter.notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
        }
    };

}
