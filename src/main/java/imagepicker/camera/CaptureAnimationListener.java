package imagepicker.camera;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

/**
 * Animation listener that swaps shootPanel and confirmPanel once the capture animation ends.
 * shootButton becomes clickable again only after a delay.
 */
public class CaptureAnimationListener implements Animation.AnimationListener {
    public final PhotoPickerActivity activity;

    public CaptureAnimationListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.shootPanel.setVisibility(View.GONE);
        activity.confirmPanel.setVisibility(View.VISIBLE);

        // shootButton turns clickable 100 ms after the end, not at once. new Handler() binds to the
        // calling thread's looper, which is the thread running the animation callback.
        new Handler().postDelayed(() -> activity.shootButton.setClickable(true), 100);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
