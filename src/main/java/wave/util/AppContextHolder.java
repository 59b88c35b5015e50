package wave.util;

import android.content.Context;

/**
 * Keeps the application context for the wave view's helpers.
 */
public class AppContextHolder {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
