package shared.app.core.base.dialog;

import android.app.Activity;

/**
 * Shows one "loading..." dialog at a time and closes the last one shown.
 */
public class LoadingHelper {
    private static LoadingDialog current;

    public static LoadingDialog showLoading(Activity activity, String message) {
        hideLoading();
        LoadingDialog dialog = new LoadingDialog(activity, message);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        current = dialog;
        return dialog;
    }

    public static void hideLoading() {
        LoadingDialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window it belonged to is already gone.
            }
        }
    }
}
