package app.code.setting.moreapp.callback;

import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.MoreAppBannerRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the more-apps picture request for a SettingFragment: the pictures that arrive are put
 * into its banner on the main thread.
 */
public class MoreAppPicCallback implements BFYRequest.MoreAppPicListener {
    public final SettingFragment fragment;

    public MoreAppPicCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, ArrayList<String> picArr) {
        if (!success || picArr == null || picArr.isEmpty() || fragment.getActivity() == null) {
            return;
        }
        List<String> bannerBeanList = new ArrayList<>(picArr);
        fragment.getActivity().runOnUiThread(new MoreAppBannerRunnable(this, bannerBeanList, picArr));
    }
}
