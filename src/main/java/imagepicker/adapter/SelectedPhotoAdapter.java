/*
 * Shows the chosen photos as a list of thumbnails, each with a delete button. update hands in a
 * SelectedPhotos list and redraws all rows. Each row loads its image file by path with Glide. A
 * delete tap calls removeAt on that shared list at the row position recorded at bind time.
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

public class SelectedPhotoAdapter extends RecyclerView.Adapter<SelectedPhotoAdapter.SelectedPhotoViewHolder> {

    public Context context;
    /**
     * Null until update is called; getItemCount reports 0 until then, so no row binds before a
     * list exists.
     */
    public SelectedPhotos photoList;


    public SelectedPhotoAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPhotoViewHolder holder, int position) {
        Glide.with(context).load(new File(photoList.getPaths().get(position))).into(holder.photoImage);
        // The bound position rides on the button's tag, letting one listener shape serve every
        // row.
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(v -> {
            int pos=(int)v.getTag();
            // Changes the shared SelectedPhotos list directly; this adapter does not notify itself
            // at this point.
            photoList.removeAt(pos);
        });
    }

    @Override
    public int getItemCount() {
        return photoList == null ? 0 : photoList.getPaths().size();
    }

    public void update(SelectedPhotos photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectedPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row logic as the camera strip adapter, inflated from the picker_bottom_item layout.
        View view = LayoutInflater.from(context).inflate(R.layout.picker_bottom_item, parent, false);
        return new SelectedPhotoViewHolder(view);
    }

    public static class SelectedPhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;
        public ImageView deleteButton;

        public SelectedPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_photo);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }
}
