package imagepicker.util;

import android.graphics.Point;

public class DisplayConfig {
    /**
     * Screen size in pixels, filled by BasePickerActivity.onCreate.
     */
    public static Point ScreenSize = new Point();
}
