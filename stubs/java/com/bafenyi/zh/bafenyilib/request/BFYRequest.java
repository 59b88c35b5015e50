// Stand-in for the maker's library (bafenyilib BFYRequest): the maker's server can't be reached, so requests report failure.
package com.bafenyi.zh.bafenyilib.request;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BFYRequest {

    /** Result of getMoreAppPic: success and the picture URLs. */
    public interface MoreAppPicListener {
        void onResult(boolean success, ArrayList<String> picArr);
    }

    /** Reports failure with an empty list, posted to the main thread. */
    public static void getMoreAppPic(MoreAppPicListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(false, new ArrayList<>()));
    }
}
