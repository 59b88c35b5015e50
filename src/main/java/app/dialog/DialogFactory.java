package app.dialog;

import android.content.Context;

/**
 * Builds the app's small dialogs.
 */
public class DialogFactory {

    public static WaitDialog createLoadingDialog(Context context, String message) {
        return new WaitDialog(context, message);
    }
}
