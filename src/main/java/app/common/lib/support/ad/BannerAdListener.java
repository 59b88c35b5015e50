package app.common.lib.support.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bfy.adlibrary.impl.BannerAdCallback;

/**
 * Shows or hides a banner container and its close button together, as the banner reports.
 */
public class BannerAdListener implements BannerAdCallback {
    public Fragment fragment;
    public FrameLayout container;
    public ImageView closeView;

    public BannerAdListener(Fragment fragment, FrameLayout container, ImageView closeView) {
        this.fragment = fragment;
        this.container = container;
        this.closeView = closeView;
    }

    @Override
    public void onHide() {
        setBannerVisibility(View.GONE);
    }

    @Override
    public void onShow() {
        setBannerVisibility(View.VISIBLE);
    }

    public void setBannerVisibility(int visibility) {
        // A report that arrives after the fragment has left its activity changes nothing.
        if (!fragment.isAdded()) return;
        container.setVisibility(visibility);
        closeView.setVisibility(visibility);
    }
}
