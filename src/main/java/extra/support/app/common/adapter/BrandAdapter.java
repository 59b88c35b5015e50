/*
 * Turns a list of brand names into cells of equal size. Each cell is inflated from item_brand, and
 * its height is set from the screen width passed in. It is then bound with its name and with a
 * background and text colour picked by the one allowed flag, so an adapter shows either allowed
 * brands or banned brands, never both.
 */
package extra.support.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.List;

/**
 * One cell per brand name for a three-column grid. Allowed brands and banned brands get different
 * colours.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandHolder> {
    public Context context;
    public List<String> names;
    public boolean allowed;
    public int screenWidth;

    public BrandAdapter(Context context, List<String> names, boolean allowed, int screenWidth) {
        this.context = context;
        this.names = names;
        this.allowed = allowed;
        this.screenWidth = screenWidth;
    }

    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params,
        // which the next step edits in place. For example, a 1080 px wide screen makes each cell
        // 180 px tall.
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
        // Three cells share the screen width; each cell is half as tall as it is wide.
        view.getLayoutParams().height = screenWidth / 6;
        return new BrandHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandHolder holder, int position) {
        holder.tv_brand.setText(names.get(position));
        holder.tv_brand.setBackgroundResource(allowed ? R.drawable.bg_brand_allow : R.drawable.bg_brand_ban);
        // Both colours carry alpha 0xFF, so the text is fully opaque whichever state applies.
        holder.tv_brand.setTextColor(allowed ? 0xFF1B5E20 : 0xFF757575);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class BrandHolder extends RecyclerView.ViewHolder {
        public TextView tv_brand;

        public BrandHolder(View itemView) {
            super(itemView);
            tv_brand = itemView.findViewById(R.id.tv_brand);
        }
    }
}
