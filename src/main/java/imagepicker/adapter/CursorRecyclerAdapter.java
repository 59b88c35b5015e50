/*
 * Adapts a database cursor to a RecyclerView. The item count follows the cursor's row count, or 0
 * with no cursor. Each bind first moves the cursor to the row and then hands it to the subclass's
 * bindViewHolder. changeCursor swaps in a new cursor, refreshes the list and closes the one it
 * replaced.
 */
package imagepicker.adapter;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over a cursor: one row per cursor row, bound with the cursor moved there.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public Cursor cursor;

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    public abstract void bindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // A failed move means the position is outside the cursor's rows, so binding stops with an
        // exception instead of reading a wrong row.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        bindViewHolder(holder, cursor);
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    public Cursor getCursor() {
        return cursor;
    }

    /**
     * Shows the new cursor and closes the old one.
     */
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        cursor = newCursor;
        // The list refreshes before the old cursor is closed. Passing the current cursor again
        // leaves it open.
        notifyDataSetChanged();
        if (old != null && old != newCursor) {
            old.close();
        }
    }
}
