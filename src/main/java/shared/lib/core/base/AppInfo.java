package shared.lib.core.base;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;

import app.common.AppUtils;

/**
 * The app's own facts: its version name, its name and the key it registers with the ad library.
 */
public class AppInfo {

    public static String getVersion() {
        return AppUtils.getVersionName(App.getContext());
    }

    public static String getAppName() {
        return App.getContext().getString(R.string.app_name);
    }

    /** The ad library's key for this app; the ad stand-in does not check it. */
    public static String getAppKey() {
        return App.getContext().getPackageName();
    }
}
