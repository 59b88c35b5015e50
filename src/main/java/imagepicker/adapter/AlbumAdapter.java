/*
 * Lists photo albums from a cursor, one row per album, with its name, photo count, cover and a
 * select mark. getView moves the cursor to the asked position, builds an Album from that row and
 * marks it if it matches currentAlbum, which setCurrentAlbum sets. newView and bindView work
 * together on a second path: newView stores an AlbumViewHolder as the view's tag and bindView
 * reads it back. Covers load as file URIs through the image loader held by AppContainer.
 */
package imagepicker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.model.Album;

import imagepicker.AppContainer;

public class AlbumAdapter extends CursorAdapter {

    /**
     * Built once from the constructor's context and used by newView; getView inflates through its
     * parent's context instead.
     */
    public final LayoutInflater inflater;
    public Album currentAlbum;

    public AlbumAdapter(Context context, Cursor c) {
        // The false is CursorAdapter's autoRequery flag, so the adapter never requeries on its
        // own; new data comes only from a new or refreshed cursor.
        super(context, c, false);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the album and does not notify, so the mark moves on the next getView call.
     */
    public void setCurrentAlbum(Album album) {
        currentAlbum = album;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        AlbumViewHolder holder = (AlbumViewHolder) view.getTag();
        Album album = Album.fromCursor(cursor);
        holder.albumName.setText(album.getName());
        // The count is formatted through the bracket_num string resource rather than concatenated
        // as in getView.
        holder.photoCount.setText(context.getResources().getString(R.string.bracket_num, album.getCount()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Album.fromCursor reads the cursor's current row, so the cursor must be moved first. A failed move
        // is treated as a broken cursor rather than an empty row.
        if(!getCursor().moveToPosition(position) ) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        View itemView;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it; the ListView adds it itself.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_album, parent, false);
        } else {
            itemView = convertView;
        }

        TextView textView = itemView.findViewById(R.id.tv_album);
        ImageView selectView = itemView.findViewById(R.id.img_select);
        ImageView albumImageView = itemView.findViewById(R.id.ic_album);
        Album album=Album.fromCursor(getCursor());
        // Name and count are joined with plain brackets, e.g. an album named "Camera" holding 12
        // photos shows "Camera(12)".
        textView.setText(album.getName()+"("+album.getCount()+")");
        // With no album chosen, the mark goes on the row whose name equals the literal below.
        // Otherwise it goes on rows whose getName() equals the current album's. The match is by value,
        // so equal getName() values all get marked.
        if(currentAlbum==null){
            if("所有照片".equals(album.getName())){
                selectView.setVisibility(View.VISIBLE);
            }else{
                selectView.setVisibility(View.GONE);
            }
        }else{
            // Assumes currentAlbum.getName() is non-null; album.getName() may be null here, since
            // equals then just returns false.
            if(currentAlbum.getName().equals(album.getName())){
                selectView.setVisibility(View.VISIBLE);
            }else{
                selectView.setVisibility(View.GONE);
            }
        }
        AppContainer.getInstance().getImageLoader().displayImage(albumImageView,new Uri.Builder().scheme("file").path(album.getCover()).build());
        return itemView;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_system_album, parent, false);
        // The holder is stored as the view's tag so that bindView can fetch the child views
        // without looking them up again.
        AlbumViewHolder holder = new AlbumViewHolder(itemView);
        itemView.setTag(holder);
        return itemView;
    }

    public static class AlbumViewHolder {
        public TextView albumName;
        public TextView photoCount;
        public ImageView selectIcon;

        public AlbumViewHolder(View itemView) {
            albumName = itemView.findViewById(R.id.album_name);
            photoCount = itemView.findViewById(R.id.photo_count);
            selectIcon = itemView.findViewById(R.id.img_select);
        }
    }
}
