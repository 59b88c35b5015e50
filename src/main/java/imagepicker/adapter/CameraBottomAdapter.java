/*
 * Horizontal strip of photos that are already chosen, each with a delete button. update hands in a
 * SelectedPhotos list and redraws all rows. Each row loads its image file by path with Glide. A
 * delete tap calls removeAt on that same list with the row position recorded at bind time.
 */
package imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotia.imagepicker.R;

import com.bumptech.glide.Glide;
import imagepicker.selection.SelectedPhotos;

import java.io.File;

public class CameraBottomAdapter extends RecyclerView.Adapter<CameraBottomAdapter.CameraBottomViewHolder> {

    public Context context;
    /**
     * Stays null until update is called; getItemCount reports 0 until then, so no row binds
     * against a null list.
     */
    public SelectedPhotos photoList;


    public CameraBottomAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull CameraBottomViewHolder holder, int position) {
        Glide.with(context).load(new File(photoList.getPaths().get(position))).into(holder.photoImage);
        // The position is kept on the button's tag, so the shared click listener knows which entry
        // to remove.
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(v -> {
            int pos=(int)v.getTag();
            // Removes the entry straight from the shared SelectedPhotos list. This adapter does
            // not notify itself here; its rows change on the next update.
            photoList.removeAt(pos);
        });
    }

    @Override
    public int getItemCount() {
        return photoList == null ? 0 : photoList.getPaths().size();
    }

    public void update(SelectedPhotos photoList) {
        this.photoList = photoList;
        // A full redraw, because the whole list reference may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CameraBottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picker_camera_bottom, parent, false);
        return new CameraBottomViewHolder(view);
    }

    public static class CameraBottomViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;
        public ImageView deleteButton;

        public CameraBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_photo);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }
}
