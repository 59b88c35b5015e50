/*
 * End-to-end tests of the nine-grid cutter. On MainActivity's second tab the tile either shows a
 * camera-permission tip or opens PhotoPickerActivity; the picked path then reaches CutPicActivity
 * as "FILE_PATH", and saving writes nine pieces under DCIM/NineGrid. The media store is replaced
 * by an in-memory SQLite provider registered under MediaStore.AUTHORITY, and addPhoto writes a
 * JPEG and inserts a matching row so that the picker lists the photo. Native graphics mode really
 * encodes and decodes the images, so the saved pieces can be measured. Permissions are granted on
 * the shadow application before the tile is clicked.
 */
package com.vr9.cv62.tvl.cutpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.cutpic.activity.CutPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import imagepicker.AppContainer;
import imagepicker.adapter.PhotoAdapter;

/**
 * Tools tab -> nine-grid tile -> picker (a photo of the media store) -> CutPicActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NineGridTest {
    /**
     * Every MainActivity test grants storage, while camera is granted only in the test that
     * reaches the picker.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Application app;

    /** The media store: one files table, whatever the media URI. */
    public static class MediaProvider extends ContentProvider {
        /**
         * An in-memory database created in onCreate; every URI maps to its single files table, so
         * rows inserted under the image URI come back from any media query.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The _id column autoincrements, so the photos get ids 1, 2 and 3 in the order they
            // are inserted.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, bucket_id TEXT,"
                    + " bucket_display_name TEXT, media_type INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored, and the caller's projection, selection and sort order run
            // directly against the one table.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the given URI; SQLiteDatabase.insert returns -1 when the
            // insert fails.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Routes MediaStore URIs on the content resolver to the provider above, and marks external
        // storage as mounted for the code that lists and saves photos.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private File addPhoto(String name, int width, int height) throws Exception {
        // The file sits in the app's files directory, and only the _data path stored below links
        // the row to it.
        File file = new File(app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put("bucket_id", "1");
        values.put("bucket_display_name", "Camera");
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        // DATE_MODIFIED is in seconds, so the millisecond lastModified value is divided by 1000.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        assertNotNull(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        return file;
    }

    private MainActivity openToolsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile belongs to the second tab's fragment, so that tab must be shown before the tile
        // can be found.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_main_hw).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private void clickTile(MainActivity main) {
        main.remoteFragment.requireView().findViewById(R.id.cl_jiu).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the grid cell and gives its photo's path. */
    private String tapPhoto(PhotoPickerActivity picker, int position) {
        // Finds the holder by adapter position, so the position must be laid out; the photo's path
        // is read back from the cell's tag.
        PhotoAdapter.PhotoViewHolder holder = (PhotoAdapter.PhotoViewHolder) picker.photoList.findViewHolderForAdapterPosition(position);
        holder.photoCell.photoView.performClick();
        ShadowLooper.idleMainLooper();
        return (String) holder.photoCell.getTag();
    }

    @Test
    public void pickedPhotoIsCutIntoNineSavedSquares() throws Exception {
        // A 300 by 450 photo yields nine 100 by 100 pieces, which together cover a 300-pixel
        // square, so the 450-pixel side is cut down to the width.
        File photo = addPhoto("photo.jpg", 300, 450);
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openToolsTab();
        clickTile(main);

        Intent pick = shadowOf(main).getNextStartedActivity();
        // With storage and camera both granted, the tile opens the picker without any tip.
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        tapPhoto(picker, 0);
        picker.doneView.performClick();
        assertTrue(picker.isFinishing());

        // Tapping done finishes the picker, and the next launch recorded on main is CutPicActivity
        // carrying the picked path.
        Intent cut = shadowOf(main).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), cut.getStringExtra("FILE_PATH"));
        CutPicActivity cutPic = Robolectric.buildActivity(CutPicActivity.class, cut).setup().get();
        ShadowLooper.idleMainLooper();
        // The files are listed without idling, so saving writes all the pieces within the click
        // itself.
        cutPic.findViewById(R.id.tv_save).performClick();

        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/NineGrid");
        File[] pieces = dir.listFiles();
        assertEquals(9, pieces.length);
        for (File piece : pieces) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes the decode read only the image size, not the pixels.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(piece)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            assertEquals(100, options.outWidth);
            assertEquals(100, options.outHeight);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains(dir.getAbsolutePath()));
    }

    @Test
    public void deniedPermissionToastNamesWhatIsMissingAndTipShowsOnce() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = openToolsTab();
        clickTile(main);
        // With only storage granted, the tile shows the tip with tvDeny and tvAllow, and denying
        // toasts what is missing.
        View deny = main.findViewById(R.id.tvDeny);
        assertNotNull(deny);
        deny.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请到设置-应用-权限管理中开启相机权限", ShadowToast.getTextOfLatestToast());

        // The toast is reset so the check sees only the second tap, which shows no tip, toasts the
        // same text and opens no picker, so the tip appears only once.
        ShadowToast.reset();
        clickTile(main);
        assertNull(main.findViewById(R.id.tvDeny));
        assertEquals("请到设置-应用-权限管理中开启相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void allowedTipThenDeniedPromptToastsWhatIsMissing() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = openToolsTab();
        clickTile(main);
        main.findViewById(R.id.tvAllow).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1013, request.requestCode);
        // The results array is all zeros, PERMISSION_GRANTED, yet camera was never granted on the
        // shadow application, and the missing-permission toast still appears.
        main.onRequestPermissionsResult(1013, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
        assertEquals("请到设置-应用-权限管理中开启相机权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerListShowsEachHeaderAndFooter() {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, new Intent(app, PhotoPickerActivity.class)).setup().get();
        View[] fixed = new View[4];
        for (int i = 0; i < 4; i++) {
            fixed[i] = new View(picker);
        }
        // Headers are added to the list directly and footers through addFooter.
        picker.photoList.headers.add(fixed[0]);
        picker.photoList.headers.add(fixed[1]);
        picker.photoList.addFooter(fixed[2]);
        picker.photoList.addFooter(fixed[3]);
        ShadowLooper.idleMainLooper();
        int rows = picker.photoList.wrapperAdapter.getItemCount();
        // Headers take the first adapter positions and footers the last, so two of each sit at 0,
        // 1, rows-2 and rows-1.
        int[] positions = {0, 1, rows - 2, rows - 1};
        for (int i = 0; i < 4; i++) {
            assertEquals(fixed[i], picker.photoList.findViewHolderForAdapterPosition(positions[i]).itemView);
        }
    }

    @Test
    public void fullMultiSelectionRefusesAnotherPhoto() throws Exception {
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            addPhoto(name, 60, 60);
        }
        // Three photos are added, but select mode 2 with a maximum of 2 allows only two to be
        // selected.
        Intent intent = new Intent(app, PhotoPickerActivity.class)
                .putExtra(AppContainer.EXTRA_SELECT_MODE, 2)
                .putExtra(AppContainer.EXTRA_MAX_COUNT, 2);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        tapPhoto(picker, 0);
        tapPhoto(picker, 0); // a second tap takes no second slot
        assertEquals(1, picker.selectedPhotos.getPaths().size());
        tapPhoto(picker, 1);
        // The toast count is taken before the third tap, so the refusal must add exactly one
        // toast.
        int toasts = ShadowToast.shownToastCount();
        String third = tapPhoto(picker, 2);

        // The third photo is refused: the selection and the selected-photo adapter keep two items,
        // the third path is absent, and the done label shows 2 of 2.
        assertEquals(2, picker.selectedPhotos.getPaths().size());
        assertEquals(2, picker.selectedPhotoAdapter.getItemCount());
        assertFalse(picker.selectedPhotos.getPaths().contains(third));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("完成(2/2)", picker.doneView.getText().toString());
    }
}
