package imagepicker.camera;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

/**
 * Animation listener that swaps P and N once the capture animation ends. Q becomes clickable again
 * only after a delay.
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
        activity.P.setVisibility(View.GONE);
        activity.N.setVisibility(View.VISIBLE);

        // Q turns clickable 100 ms after the end, not at once. new Handler() binds to the calling
        // thread's looper, which is the thread running the animation callback.
        new Handler().postDelayed(() -> activity.Q.setClickable(true), 100);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
