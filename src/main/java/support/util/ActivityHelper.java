package support.util;

import android.content.Intent;

import com.vr9.cv62.tvl.application.App;

/**
 * Starts an activity from the application context; the intent carries FLAG_ACTIVITY_NEW_TASK.
 */
public class ActivityHelper {

    public static void startActivity(Intent intent) {
        App.getContext().startActivity(intent);
    }
}
