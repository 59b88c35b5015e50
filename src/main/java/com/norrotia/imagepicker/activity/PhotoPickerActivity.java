/*
 * On create, the screen reads the intent's limits, loads the media store into a cursor-backed grid
 * and album list, and starts CameraX in the background. SelectedPhotos over the PhotoAdapter holds
 * the selection, and onSelectionChanged refreshes the done label and, in multi-select, both
 * strips. takePicture writes a DCIM file on cameraExecutor while an alpha animation runs, and the
 * result comes back through setCapturedPath and captureImage for useCapturedPicture to use. A
 * result is returned only through finishWithResult, and onDestroy releases the camera, the
 * executor and both cursors.
 */
package com.norrotia.imagepicker.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.model.Album;
import com.norrotia.imagepicker.model.Photo;
import com.norrotia.imagepicker.util.PickerNestedScrollView;
import com.norrotia.imagepicker.util.PickerRecycleView;

import imagepicker.AppContainer;
import imagepicker.adapter.AlbumAdapter;
import imagepicker.adapter.CameraBottomAdapter;
import imagepicker.adapter.PhotoAdapter;
import imagepicker.adapter.SelectedPhotoAdapter;
import imagepicker.camera.CaptureAnimationListener;
import imagepicker.camera.CaptureSaveCallback;
import imagepicker.selection.SelectedPhotos;
import imagepicker.util.DisplayConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The picker: a camera header over the photo grid of the media store, an album list behind the
 * title, and (multi-select) strips of the selection. "完成" or "使用照片" hands the paths to
 * AppContainer's result listener and closes.
 */
public class PhotoPickerActivity extends BasePickerActivity implements PhotoAdapter.SelectionListener {
    private static final String TAG = "PhotoPicker";
    /**
     * These are the columns queryPhotos asks for, and also the columns of its empty fallback
     * cursor, so adapters see the same columns either way.
     */
    private static final String[] PHOTO_COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            "bucket_id", "bucket_display_name"};

    /** Shooting panel holding the shutter shootButton; hidden once the capture animation ends. */
    public View shootPanel;
    /** Panel after a capture: retake or use the picture. */
    public View confirmPanel;
    /** The captured picture, filled by CaptureSaveCallback. */
    public ImageView captureImage;
    /** The shutter; unclickable from a press until 100 ms after the capture animation. */
    public View shootButton;

    /** Set from the capture executor by setCapturedPath(activity, path) once the file is written. */
    private volatile String capturedPath;

    public int maxCount;
    public int mediaType;
    public PickerNestedScrollView scrollView;
    public PickerRecycleView photoList;
    public ListView albumList;
    public TextView titleView;
    public TextView doneView;
    public TextureView previewView;
    public PhotoAdapter photoAdapter;
    public AlbumAdapter albumAdapter;
    public SelectedPhotos selectedPhotos;
    public SelectedPhotoAdapter selectedPhotoAdapter;
    public CameraBottomAdapter cameraBottomAdapter;

    public final ImageCapture imageCapture = new ImageCapture.Builder().build();
    public final Preview preview = new Preview.Builder().build();
    /**
     * Capture callbacks run on this single thread, one at a time. capturedPath is written from
     * here, and because it is volatile the main thread reads the latest value.
     */
    public final ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();
    public CameraX cameraX;
    public CameraUseCaseAdapter camera;

    /**
     * A static setter that only writes the field and touches no view, so the capture thread can
     * call it.
     */
    public static void setCapturedPath(PhotoPickerActivity activity, String path) {
        activity.capturedPath = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        Intent intent = getIntent();
        // A select mode of 1 (the default) forces single select whatever the max count. For
        // example, mode 2 with max 9 gives 9, and mode 2 with no max gives 1, which then acts as
        // single select wherever maxCount is compared.
        maxCount = intent.getIntExtra(AppContainer.EXTRA_SELECT_MODE, 1) == 1 ? 1 : intent.getIntExtra(AppContainer.EXTRA_MAX_COUNT, 1);
        mediaType = intent.getIntExtra(AppContainer.EXTRA_MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        int columnCount = intent.getIntExtra(AppContainer.EXTRA_COLUMN_COUNT, 4);

        scrollView = findViewById(R.id.nsv_picker);
        photoList = findViewById(R.id.rv_photos);
        albumList = findViewById(R.id.lv_album);
        titleView = findViewById(R.id.tv_album_title);
        doneView = findViewById(R.id.tv_done);
        previewView = findViewById(R.id.tv_camera_preview);
        shootPanel = findViewById(R.id.ll_shoot);
        confirmPanel = findViewById(R.id.ll_confirm);
        captureImage = findViewById(R.id.iv_capture);
        shootButton = findViewById(R.id.tv_shoot);

        // Cells are the screen width divided by the column count, for example 1080 px / 4 = 270
        // px. ScreenSize is filled in BasePickerActivity.onCreate, so super.onCreate must run
        // first.
        photoAdapter = new PhotoAdapter(this, queryPhotos(""), DisplayConfig.ScreenSize.x / columnCount, columnCount);
        photoAdapter.setMaxCount(maxCount);
        photoAdapter.setListener(this);
        photoList.setLayoutManager(new GridLayoutManager(this, columnCount));
        photoList.setAdapter(photoAdapter);
        selectedPhotos = new SelectedPhotos(photoAdapter);
        scrollView.setPickerRecycleView(photoList);
        scrollView.setTv_title(titleView);

        // Strips exist only in multi-select; a null selectedPhotoAdapter is how onSelectionChanged
        // knows it is single select.
        if (maxCount > 1) {
            selectedPhotoAdapter = new SelectedPhotoAdapter(this);
            cameraBottomAdapter = new CameraBottomAdapter(this);
            showStrip(R.id.rv_selected, selectedPhotoAdapter);
            showStrip(R.id.rv_camera_bottom, cameraBottomAdapter);
        }

        albumAdapter = new AlbumAdapter(this, queryAlbums());
        albumList.setAdapter(albumAdapter);
        albumList.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked row's position picks an Album from the album cursor. Row 0 has bucket id
            // "", so choosing it reloads every photo.
            Cursor albums = albumAdapter.getCursor();
            albums.moveToPosition(position);
            Album album = Album.fromCursor(albums);
            albumAdapter.setCurrentAlbum(album);
            titleView.setText(album.getName());
            photoAdapter.changeCursor(queryPhotos(album.getBucketId()));
            albumList.setVisibility(View.GONE);
        });

        findViewById(R.id.tv_picker_back).setOnClickListener(v -> finish());
        titleView.setOnClickListener(v -> albumList.setVisibility(albumList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        doneView.setOnClickListener(v -> {
            if (selectedPhotos.getPaths().isEmpty()) {
                ToastUtils.showShort(R.string.picker_select_none);
            } else {
                finishWithResult(selectedPhotos.getPaths());
            }
        });
        // Tapping the preview picks scroll state 0 when the content layout is taller than 152 dp,
        // and state 1 otherwise, including before there is a content layout.
        previewView.setOnClickListener(v -> scrollView.scrollToState(scrollView.contentLayout != null
                && scrollView.contentLayout.getHeight() > SizeUtils.dp2px(152) ? 0 : 1));
        shootButton.setOnClickListener(v -> takePicture());
        findViewById(R.id.tv_retake).setOnClickListener(v -> showShootPanel());
        findViewById(R.id.tv_use).setOnClickListener(v -> useCapturedPicture());
        // Called with "" so the done label shows 0 of maxCount before anything is selected.
        onSelectionChanged("");
        // The camera opens last, after every view is found, because the surface provider reads
        // previewView.
        openCamera();
    }

    private void showStrip(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView strip = findViewById(id);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        strip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionChanged(String photoPath) {
        // The label gets the selected count and the limit, for example 2 and 9.
        doneView.setText(getString(R.string.picker_done, selectedPhotos.getPaths().size(), maxCount));
        if (selectedPhotoAdapter != null) {
            selectedPhotoAdapter.update(selectedPhotos);
            cameraBottomAdapter.update(selectedPhotos);
        }
    }

    /**
     * Photos of the given bucket ("" for all), newest first.
     */
    public Cursor queryPhotos(String bucketId) {
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        String[] args = {String.valueOf(mediaType)};
        // An empty bucket id means no album filter. Otherwise a second placeholder is added, and
        // both values go in as bound arguments.
        if (!bucketId.isEmpty()) {
            selection += " AND bucket_id=?";
            args = new String[]{String.valueOf(mediaType), bucketId};
        }
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), PHOTO_COLUMNS,
                selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null from the resolver becomes an empty cursor with the same columns, so callers never
        // get null.
        return cursor != null ? cursor : new MatrixCursor(PHOTO_COLUMNS);
    }

    /**
     * "所有照片" first, then each bucket in the order of its newest photo.
     */
    public Cursor queryAlbums() {
        // Photos arrive newest first, and the LinkedHashMap keeps first-seen order. So buckets are
        // ordered by their newest photo, and that photo becomes the bucket's cover.
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        int total = 0;
        String cover = null;
        try (Cursor cursor = queryPhotos("")) {
            while (cursor.moveToNext()) {
                String path = Photo.fromCursor(cursor).getPath();
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                Object[] row = buckets.get(bucketId);
                if (row == null) {
                    // Row order: id placeholder, bucket id, name, count, cover path, matching the
                    // positions of Album.COLUMNS in the MatrixCursor below.
                    row = new Object[]{0L, bucketId, cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")), 0L, path};
                    buckets.put(bucketId, row);
                }
                row[3] = (Long) row[3] + 1;
                if (cover == null) {
                    // The cover of the all-photos row is the newest photo overall, or null when
                    // the store is empty.
                    cover = path;
                }
                total++;
            }
        }
        MatrixCursor albums = new MatrixCursor(Album.COLUMNS);
        // For example, 3 photos in 2 buckets give the all row (id 0, count 3) and then the buckets
        // with ids 1 and 2.
        albums.addRow(new Object[]{0L, "", getString(R.string.picker_all_photos), (long) total, cover});
        long id = 1;
        for (Object[] row : buckets.values()) {
            row[0] = id++;
            albums.addRow(row);
        }
        return albums;
    }

    /**
     * Binds the preview and capture to the back camera through CameraX. Without a CameraX
     * backend or a camera the screen stays as it is, and a capture reports ERROR_INVALID_CAMERA
     * to CaptureSaveCallback.
     */
    public void openCamera() {
        // The provider is set before binding. If the TextureView has no SurfaceTexture yet, the
        // request is declined; otherwise the Surface is released once CameraX is done with it.
        preview.setSurfaceProvider(request -> {
            SurfaceTexture texture = previewView.getSurfaceTexture();
            if (texture == null) {
                request.willNotProvideSurface();
                return;
            }
            // The buffer size matches the requested resolution, so the texture doesn't rescale the
            // frames.
            texture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
            Surface surface = new Surface(texture);
            request.provideSurface(surface, ContextCompat.getMainExecutor(this), result -> surface.release());
        });
        try {
            // Without a CameraX backend the constructor throws, and the method returns with camera
            // still null.
            cameraX = new CameraX(getApplicationContext(), null);
        } catch (RuntimeException e) {
            Log.i(TAG, "no camera: " + e.getMessage());
            return;
        }
        // Runs on the main thread once setup ends. It checks isDestroyed because the activity may
        // have closed in the meantime.
        cameraX.getInitializeFuture().addListener(() -> {
            if (isDestroyed()) {
                return;
            }
            try {
                // get() rethrows any setup failure, which the catch below logs.
                cameraX.getInitializeFuture().get();
                CameraInternal back = CameraSelector.DEFAULT_BACK_CAMERA.select(cameraX.getCameraRepository().getCameras());
                camera = cameraX.getCameraUseCaseAdapterProvider().provide(back.getCameraInfoInternal().getCameraId());
                // Preview and capture are bound to the same back camera.
                camera.addUseCases(Arrays.asList(preview, imageCapture));
            } catch (Exception e) {
                Log.i(TAG, "no camera: " + e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    public void takePicture() {
        // Blocks a second press while this capture is in progress.
        shootButton.setClickable(false);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera/IMG_" + System.currentTimeMillis() + ".jpg");
        // The DCIM/Camera folder is created if needed so the capture has somewhere to write; the
        // result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), cameraExecutor,
                new CaptureSaveCallback(this, file));
        // The 300 ms fade of the shoot panel runs while the capture is being saved, not after it.
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setAnimationListener(new CaptureAnimationListener(this));
        shootPanel.startAnimation(animation);
    }

    public void showShootPanel() {
        // Clearing the path means a retake can't hand back the old picture.
        capturedPath = null;
        captureImage.setVisibility(View.INVISIBLE);
        confirmPanel.setVisibility(View.GONE);
        shootPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Single-select returns the captured picture at once; multi-select adds it to the selection
     * while there is room.
     */
    public void useCapturedPicture() {
        // The volatile field is read once, so every check and the later use see the same path.
        String path = capturedPath;
        if (path == null) {
            ToastUtils.showShort(R.string.picker_no_capture);
        } else if (maxCount == 1) {
            // Returns before showShootPanel because the activity is finishing.
            finishWithResult(new ArrayList<>(Arrays.asList(path)));
            return;
        } else if (photoAdapter.isSelectionFull()) {
            photoAdapter.showMaxCountToast();
        } else {
            // The path goes straight into the adapter's selected list, even if the current album's
            // grid doesn't show it; then the grid and the label are refreshed.
            photoAdapter.getSelectedPaths().add(path);
            photoAdapter.notifyDataSetChanged();
            onSelectionChanged(path);
        }
        showShootPanel();
    }

    public void finishWithResult(List<String> paths) {
        // putStringArrayListExtra needs an ArrayList. The same copy goes both to the result intent
        // and to AppContainer's listener.
        ArrayList<String> result = new ArrayList<>(paths);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(AppContainer.EXTRA_PATHS, result));
        AppContainer.getInstance().deliverResult(result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open album list first, and only otherwise leaves the screen.
        if (albumList.getVisibility() == View.VISIBLE) {
            albumList.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both camera fields stay null if the camera never came up, hence the checks.
        if (camera != null) {
            camera.removeAllUseCases();
        }
        if (cameraX != null) {
            cameraX.shutdown();
        }
        cameraExecutor.shutdown();
        // Closes the cursors the adapters hold at this moment; an album click has already replaced
        // the first photo cursor.
        photoAdapter.getCursor().close();
        albumAdapter.getCursor().close();
    }
}
