package com.norrotia.imagepicker.model;

import android.database.Cursor;

/**
 * One album (media store bucket) of the album list. Rows of the album cursor have the columns
 * below; the bucket id "" stands for all photos.
 */
public class Album {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_COUNT = "count";
    public static final String COLUMN_COVER = "cover";
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_BUCKET_ID, COLUMN_NAME, COLUMN_COUNT, COLUMN_COVER};

    public final String bucketId;
    public final long count;
    public final String cover;
    public final String name;

    public Album(String bucketId, long count, String cover, String name) {
        this.bucketId = bucketId;
        this.count = count;
        this.cover = cover;
        this.name = name;
    }

    /**
     * The album at the cursor's current row.
     */
    public static Album fromCursor(Cursor cursor) {
        return new Album(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_ID)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COVER)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)));
    }

    /** Bucket id, "" for all photos. */
    public String getBucketId() {
        return bucketId;
    }

    /** Number of photos. */
    public long getCount() {
        return count;
    }

    /** Path of the cover photo (the newest). */
    public String getCover() {
        return cover;
    }

    /** Display name. */
    public String getName() {
        return name;
    }
}
