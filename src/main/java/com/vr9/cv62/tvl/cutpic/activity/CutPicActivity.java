/*
 * Cuts a picture into nine square pieces, shows them and saves them. initView reads the path from
 * the intent and calls cut. If cut returns null it shows a toast and closes; otherwise it lays the
 * pieces out three per row. cut decodes the file twice: first for its size only, then downsampled.
 */
package com.vr9.cv62.tvl.cutpic.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.common.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Nine-grid cut: the picture from "FILE_PATH" is cut into a 3 x 3 grid of equal squares (from its
 * centred square), shown, and saved to the gallery under the external storage root.
 */
public class CutPicActivity extends BaseActivity {
    /** Longest side the picture is decoded at, so large photos fit in memory. */
    private static final int MAX_SIDE = 3072;

    public Bitmap[] pieces;

    @Override
    public int getLayout() {
        return R.layout.activity_cut_pic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.v_cut_status));
        pieces = cut(getIntent().getStringExtra("FILE_PATH"));
        if (pieces == null) {
            AppUtils.showToast(this, getString(R.string.cut_pic_read_failed));
            finish();
            return;
        }
        GridLayout grid = findViewById(R.id.gl_pieces);
        // Each cell gets a third of the screen width minus the grid's side padding. For example,
        // 1080 px with 24 px of padding on each side gives (1080 - 48) / 3 = 344 px.
        int size = (AppUtils.getScreenWidth(this) - grid.getPaddingLeft() - grid.getPaddingRight()) / 3;
        for (Bitmap piece : pieces) {
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(piece);
            imageView.setPadding(2, 2, 2, 2);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            grid.addView(imageView, params);
        }
        addScaleTouch(findViewById(R.id.tv_save));
        addClick(new int[]{R.id.tv_cut_back, R.id.tv_save}, v -> {
            if (v.getId() == R.id.tv_cut_back) {
                finish();
            } else {
                save();
            }
        });
    }

    /**
     * The nine pieces, row by row, or null when the file can't be read.
     */
    public static Bitmap[] cut(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass only fills in outWidth and outHeight; no bitmap is kept.
        decode(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For example, 8000 px: 8000 and then
        // 4000 are both above 3072, so inSampleSize becomes 4 and the decoded picture is 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = decode(path, options);
        // A short side under 3 px would give side 0, which createBitmap rejects.
        if (source == null || Math.min(source.getWidth(), source.getHeight()) < 3) {
            return null;
        }
        // Takes the centred square whose side is a multiple of three. For example, 1000 x 750
        // gives side 250, left (1000 - 750) / 2 = 125 and top 0.
        int side = Math.min(source.getWidth(), source.getHeight()) / 3;
        int left = (source.getWidth() - side * 3) / 2;
        int top = (source.getHeight() - side * 3) / 2;
        Bitmap[] result = new Bitmap[9];
        for (int i = 0; i < 9; i++) {
            // i % 3 is the column and i / 3 the row, so index 4 is the middle piece, at (left +
            // side, top + side).
            result[i] = Bitmap.createBitmap(source, left + i % 3 * side, top + i / 3 * side, side, side);
        }
        return result;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the pieces as 1..9 into DCIM/NineGrid of the external storage, lets the media
     * scanner add them to the gallery and tells the user the folder.
     */
    public void save() {
        String root = AppUtils.getExternalStoragePath();
        File dir = new File(root, "DCIM/NineGrid");
        // && binds tighter than ||, so mkdirs runs only when the folder is missing. The method
        // stops when there is no storage root or the folder cannot be created.
        if (root.isEmpty() || !dir.isDirectory() && !dir.mkdirs()) {
            AppUtils.showToast(this, getString(R.string.cut_pic_no_storage));
            return;
        }
        // All nine names share one timestamp, which keeps a set together and apart from earlier
        // saves.
        String stamp = String.valueOf(System.currentTimeMillis());
        String[] paths = new String[9];
        try {
            for (int i = 0; i < 9; i++) {
                File file = new File(dir, "nine_" + stamp + "_" + (i + 1) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    pieces[i].compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                paths[i] = file.getAbsolutePath();
            }
        } catch (IOException e) {
            AppUtils.showToast(this, getString(R.string.cut_pic_save_failed));
            return;
        }
        MediaScannerConnection.scanFile(this, paths, null, null);
        AppUtils.showToast(this, getString(R.string.cut_pic_saved, dir.getAbsolutePath()));
    }
}
