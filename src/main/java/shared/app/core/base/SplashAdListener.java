package shared.app.core.base;

import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.vr9.cv62.tvl.SplashActivity;

/**
 * Splash-ad events of SplashActivity: once the ad ends, is skipped or fails, the splash goes on to
 * MainActivity (only once).
 */
public class SplashAdListener implements SplashAdCallBack {
    private final SplashActivity activity;
    private boolean done;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    private void goOn() {
        if (done || activity.isFinishing()) {
            return;
        }
        done = true;
        SplashActivity.goToMainFrom(activity);
    }

    @Override
    public void onShowSplashAd() {
    }

    @Override
    public void onClickSplashAd() {
    }

    @Override
    public void onFinishSplashAd() {
        goOn();
    }

    @Override
    public void onErrorSplashAd(String message) {
        goOn();
    }
}
