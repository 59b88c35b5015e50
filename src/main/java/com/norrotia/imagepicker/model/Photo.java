package com.norrotia.imagepicker.model;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * One picture of the media store: its file path.
 */
public class Photo {
    public final String path;

    public Photo(String path) {
        this.path = path;
    }

    /**
     * The photo at the cursor's current row.
     */
    public static Photo fromCursor(Cursor cursor) {
        return new Photo(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
    }

    /**
     * The file path.
     */
    public String getPath() {
        return path;
    }
}
