/*
 * Photo grid over a cursor. Each cell loads its file at a size of screen width divided by the
 * column count and shows a selection mark. Taps change selectedPaths, then call the listener with
 * the path and redraw the whole grid. removeAt and setSelectedPaths let the hosting activity
 * change the same selection from outside.
 */
package imagepicker.adapter;

import android.database.Cursor;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.norrotia.imagepicker.model.Photo;
import com.norrotia.imagepicker.widget.SquareRelativeLayout;

import com.blankj.utilcode.util.ViewUtils;
import imagepicker.AppContainer;
import imagepicker.util.DisplayConfig;

import java.util.ArrayList;

/**
 * Photo grid over a cursor. With maxCount 1 a tap replaces the selection. Above 1 a tap adds a
 * path not yet selected until maxCount is reached.
 */
public class PhotoAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public SelectionListener listener;


    /**
     * Set from the screen width and columnNum; the itemSize constructor argument is not used for
     * it.
     */
    public final int itemSize;
    public PhotoPickerActivity activity;

    public ArrayList<String> selectedPaths;
    /**
     * Chooses the mode: 1 is single-select replace, above 1 is multi-select up to that many paths.
     */
    public int maxCount=1;

    public interface SelectionListener {
        void onSelectionChanged(String photoPath);
    }

    public PhotoAdapter(PhotoPickerActivity activity,Cursor cursor, int itemSize, int columnNum) {
        super(activity,cursor);
        this.activity=activity;
        inflater = LayoutInflater.from(activity);
        // E.g. a 1080-pixel-wide screen with 4 columns gives 270-pixel cells; columnNum must be
        // positive, since 0 throws ArithmeticException.
        this.itemSize = DisplayConfig.ScreenSize.x / columnNum;
        selectedPaths = new ArrayList<>();
    }

    public ArrayList<String> getSelectedPaths() {
        // setSelectedPaths can store null, so this getter rebuilds an empty list on demand.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        return selectedPaths;
    }

    public boolean isSelectionFull() {
        // Uses >=, so with maxCount 3 the selection is full once 3 paths are held.
        return selectedPaths.size() >= maxCount;
    }


    public void showMaxCountToast(){
        ToastUtils toastUtils= ToastUtils.make();
        toastUtils.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toastUtils.show(ViewUtils.layoutId2View(R.layout.img_count_max));
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.picker_photo_item, parent, false);
        SquareRelativeLayout layout= itemView.findViewById(R.id.photo_cell);
        // Each cell gets its image view from the shared image loader, so the loader decides which
        // ImageView type is used.
        layout.setPhotoView(AppContainer.getInstance().getImageLoader().createImageView(parent.getContext()));
        return new PhotoViewHolder(itemView);
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        Photo photo = Photo.fromCursor(cursor);
        if (photoViewHolder.photoCell != null) {
            // In multi-select, multiMark follows selection and singleMark is hidden. In single-select,
            // multiMark is hidden and singleMark is always shown, with its image switched by selection.
            if(maxCount>1){
                if (selectedPaths.contains(photo.getPath())) {
                    photoViewHolder.photoCell.multiMark.setVisibility(View.VISIBLE);
                } else {
                    photoViewHolder.photoCell.multiMark.setVisibility(View.GONE);
                }
                photoViewHolder.photoCell.singleMark.setVisibility(View.GONE);
            }else{
                photoViewHolder.photoCell.multiMark.setVisibility(View.GONE);
                photoViewHolder.photoCell.singleMark.setVisibility(View.VISIBLE);
                if (selectedPaths.contains(photo.getPath())){
                    photoViewHolder.photoCell.singleMark.setImageResource(R.mipmap.picker_photo_select_select);
                }else{
                    photoViewHolder.photoCell.singleMark.setImageResource(R.mipmap.picker_photo_select_normal);
                }
            }

        }

        // The image is decoded at the cell size for both width and height, matching the square
        // cell.
        AppContainer.getInstance().getImageLoader().displayResizedImage(photoViewHolder.photoCell.photoView,
                new Uri.Builder().scheme("file").path(photo.getPath()).build(),
                itemSize,
                itemSize);
        photoViewHolder.photoCell.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhotoAdapter.this.maxCount==1){
                    // The current selection is copied before removal, so the list is not changed
                    // while it is being iterated; the effect is to empty it.
                    ArrayList<String> removeItems=new ArrayList<>();
                    for(String item:selectedPaths){
                        removeItems.add(item);
                    }
                    selectedPaths.removeAll(removeItems);
                    selectedPaths.add(photo.getPath());
                    if (listener != null) {
                        listener.onSelectionChanged(photo.getPath());
                    }
                    // The whole grid is redrawn so the mark on the previously selected cell is
                    // cleared as well.
                    PhotoAdapter.this.notifyDataSetChanged();
                }else{
                    // In multi-select a tap never deselects; paths only leave through removeAt or
                    // setSelectedPaths.
                    if (selectedPaths.contains(photo.getPath())) {
                        // A photo already selected takes no second slot.
                        return;
                    }
                    if (PhotoAdapter.this.isSelectionFull()) {
                        // When full, the tap changes nothing and only shows the toast.
                        PhotoAdapter.this.showMaxCountToast();
                    } else {
                        selectedPaths.add(photo.getPath());
                        if (listener != null) {
                            listener.onSelectionChanged(photo.getPath());
                        }
                        PhotoAdapter.this.notifyDataSetChanged();
                    }
                }

            }

        });
        // The cell's tag holds the photo path, so other code can tell which photo a cell shows.
        photoViewHolder.photoCell.setTag(photo.getPath());
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSelectedPaths(ArrayList<String> filePaths) {
        // Stores the caller's list itself, so later changes through either reference are shared.
        this.selectedPaths = filePaths;
        notifyDataSetChanged();
    }

    public void removeAt(int pos){
        // pos is a list index; an index outside the list throws IndexOutOfBoundsException.
        selectedPaths.remove(pos);
        if(listener!=null){
            // The listener is called with an empty path rather than the removed one.
            listener.onSelectionChanged("");
        }
        notifyDataSetChanged();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public SquareRelativeLayout photoCell;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoCell = itemView.findViewById(R.id.photo_cell);
        }
    }

}
