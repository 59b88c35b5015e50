/*
 * Handles the result of a CameraX image capture into a given file. On success it records the file
 * path on the activity, broadcasts a media-scanner intent so the file becomes visible to media
 * queries, and then shows the capture as a center-cropped preview. View work is posted to the UI
 * thread, since the saved callback may run on another thread. A failure is only logged.
 */
package imagepicker.camera;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import com.bumptech.glide.Glide;

import java.io.File;

public class CaptureSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final PhotoPickerActivity activity;
    /**
     * The file the capture was written to, set at construction, so it must match the output file
     * given to ImageCapture.
     */
    public final File file;

    public CaptureSaveCallback(PhotoPickerActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // The path is recorded before the scan broadcast and the preview, so it is already set
        // when the UI updates.
        PhotoPickerActivity.setCapturedPath(activity, file.getAbsolutePath());
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        // The scan intent carries a file URI for the new photo; without it the photo may not
        // appear in cursors over the media store.
        activity.sendBroadcast(mediaScanIntent);
        // View calls must run on the main thread, and this callback may arrive on ImageCapture's
        // executor.
        activity.runOnUiThread(() -> {
            activity.captureImage.setVisibility(View.VISIBLE);
            // The loaded image is sized to captureImage's current width and height, so captureImage
            // must be laid out first.
            Glide.with(activity)
                    .load(Uri.parse("file://" + file.getAbsolutePath()))
                    .centerCrop()
                    .override(activity.captureImage.getWidth(), activity.captureImage.getHeight())
                    .into(activity.captureImage);
        });
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        // The error is only logged; the shoot and confirm panels are not reset here.
        Log.i("weibo", "onError: " + exception.toString());

    }
}
