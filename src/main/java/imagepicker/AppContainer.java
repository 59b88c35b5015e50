/*
 * Keeps the picker's settings and result hook in one shared instance. with(fragment) replaces that
 * instance, the chained setters fill it in, and start packs the settings into extras and launches
 * PhotoPickerActivity for a result from the fragment. The picker side reaches the same object
 * through getInstance, sends the confirmed paths to the listener through deliverResult, and reuses
 * its ImageLoader for grid cells. Any setting left unset keeps the default given below.
 */
package imagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import java.util.List;

/**
 * Entry point of the picker: with(fragment), the settings, then start(requestCode). The picked
 * paths go to the result listener when the user confirms in PhotoPickerActivity.
 */
public class AppContainer {
    public static final String EXTRA_SELECT_MODE = "select_mode";
    public static final String EXTRA_COLUMN_COUNT = "column_count";
    public static final String EXTRA_MEDIA_TYPE = "media_type";
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_PATHS = "paths";

    /**
     * Shared by the caller and the picker screen. Calling with again drops the settings and
     * listener from any earlier call.
     */
    private static AppContainer instance;

    public Fragment fragment;
    /** 1 picks a single photo; any other mode picks up to maxCount. */
    public int selectMode = 1;
    public int columnCount = 4;
    /** MediaStore.Files media_type to list, 1 = images. */
    public int mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    public int maxCount = 1;
    public ResultListener resultListener;
    private final ImageLoader imageLoader = new ImageLoader();

    public interface ResultListener {
        void onResult(List<String> list);
    }

    /**
     * Must come before start, because start reads fragment. getInstance on its own leaves fragment
     * null.
     */
    public static AppContainer with(Fragment fragment) {
        instance = new AppContainer();
        instance.fragment = fragment;
        return instance;
    }

    /**
     * With no earlier call to with, this creates a bare instance with the default settings and no
     * fragment or listener.
     */
    public static AppContainer getInstance() {
        if (instance == null) {
            instance = new AppContainer();
        }
        return instance;
    }

    public AppContainer setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public AppContainer setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public AppContainer setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public AppContainer setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public AppContainer setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * requireContext throws if the fragment is no longer attached. The request code comes back to
     * the fragment, apart from the listener path through deliverResult.
     */
    public void start(int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), PhotoPickerActivity.class);
        intent.putExtra(EXTRA_SELECT_MODE, selectMode);
        intent.putExtra(EXTRA_COLUMN_COUNT, columnCount);
        intent.putExtra(EXTRA_MEDIA_TYPE, mediaType);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Called by the picker with the confirmed paths.
     */
    public void deliverResult(List<String> paths) {
        // When no listener was set, the paths are dropped without notice.
        if (resultListener != null) {
            resultListener.onResult(paths);
        }
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Glide-backed image loading for the picker's cells.
     */
    public static class ImageLoader {
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        public void displayImage(ImageView imageView, Uri uri) {
            Glide.with(imageView.getContext()).load(uri).centerCrop().into(imageView);
        }

        public void displayResizedImage(ImageView imageView, Uri uri, int width, int height) {
            // override asks Glide for an image of width by height pixels before the centre crop,
            // so each cell decodes only the size it shows.
            Glide.with(imageView.getContext()).load(uri).override(width, height).centerCrop().into(imageView);
        }
    }
}
