package imagepicker.screen;

import android.graphics.Rect;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.norrotia.imagepicker.activity.BasePickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the virtual navigation keys' insets of an activity's window.
 */
public class ScreenInsetManager {
    private static final ScreenInsetManager INSTANCE = new ScreenInsetManager();

    public static ScreenInsetManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls back at once with the navigation bar's insets (left, top, right, bottom in one rect);
     * hasInsets stays false when the window has none or is not attached yet.
     */
    public void getInsetInfo(BasePickerActivity activity, InsetCallback callback) {
        InsetInfo info = new InsetInfo();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets != null) {
            Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            if (nav.left > 0 || nav.top > 0 || nav.right > 0 || nav.bottom > 0) {
                info.hasInsets = true;
                info.insetRects.add(new Rect(nav.left, nav.top, nav.right, nav.bottom));
            }
        }
        callback.onInsetInfo(info);
    }

    public static class InsetInfo {
        public boolean hasInsets;
        public List<Rect> insetRects = new ArrayList<>();
    }

    public interface InsetCallback {
        void onInsetInfo(InsetInfo info);
    }
}
