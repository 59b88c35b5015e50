package imagepicker.selection;

import imagepicker.adapter.PhotoAdapter;

import java.util.List;

/**
 * The picker's current selection, as kept by the photo grid's adapter. Removing here goes through
 * the adapter, so the grid and its listener follow.
 */
public class SelectedPhotos {
    public final PhotoAdapter adapter;

    public SelectedPhotos(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    public List<String> getPaths() {
        return adapter.getSelectedPaths();
    }

    public void removeAt(int pos) {
        adapter.removeAt(pos);
    }
}
