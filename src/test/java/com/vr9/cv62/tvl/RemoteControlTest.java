/*
 * Tests adding a remote from the main screen, the four remote screens of RemoteControlActivity and
 * the standalone AirTestFragment. The "selectType" preference links them: picking a device in the
 * add dialog stores its number, and RemoteControlActivity reads the number when it is created to
 * choose its title and its fragment. Types 0 to 3 each get a title, and type 4 gets neither a
 * title nor a fragment. Several actions wait on the main looper (the reward video, the pairing
 * timers), so the tests click without idling, check that nothing has happened yet, and then idle
 * or advance the clock. Images are identified by the resource id that the shadow records when a
 * drawable is created.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.fragment.AirTestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Adding a remote (FourFragment), the four remotes (RemoteControlActivity), AirTestFragment. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Pops the next launched activity and returns its class name, or null when nothing was
     * launched, so "no launch" can be checked with assertNull.
     */
    private static String started(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The shadow records which resource a drawable was created from, so an image swap can be
     * checked by id.
     */
    private static int resId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * The type is stored before the activity is built, because the screen reads it during setup.
     */
    private static RemoteControlActivity remote(int type) {
        PreferenceUtil.put("selectType", type);
        RemoteControlActivity activity = Robolectric.buildActivity(RemoteControlActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void addRemoteAfterTheRewardVideoOpensThePickedType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Without "buyUrl" in the config, the promo image stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.iv_double_11).getVisibility());
        main.findViewById(R.id.cl_add).performClick();
        // The add dialog appears only after the reward-video step runs on the looper, so cl_tv is
        // not yet in the tree right after the click.
        assertNull(main.findViewById(R.id.cl_tv)); // the dialog waits for the reward video
        idle();
        ImageView bannerClose = main.findViewById(R.id.iv_close);
        assertTrue(bannerClose.hasOnClickListeners());
        // Closing the dialog's banner stores "isShowBannerAd" as false and hides the banner
        // container.
        click(bannerClose);
        assertFalse(PreferenceUtil.getBoolean("isShowBannerAd", true));
        assertEquals(View.GONE, main.findViewById(R.id.fl_banner_ad).getVisibility());

        // Picking cl_electric_fan stores selectType 2 and launches RemoteControlActivity.
        click(main.findViewById(R.id.cl_electric_fan));
        assertEquals(2, PreferenceUtil.getInt("selectType", 0));
        assertEquals(RemoteControlActivity.class.getName(), started(main));
    }

    @Test
    public void tipsOpenHelpAndThePromoOpensTheBuyLinkOncePerResume() {
        // With "buyUrl" stored in bfy_config before the build, the promo image becomes visible.
        RuntimeEnvironment.getApplication().getSharedPreferences("bfy_config", Context.MODE_PRIVATE)
                .edit().putString("buyUrl", "https://example.com/buy").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        click(main.findViewById(R.id.iv_home_tips));
        assertEquals(HelpActivity.class.getName(), started(main));
        View promo = main.findViewById(R.id.iv_double_11);
        assertEquals(View.VISIBLE, promo.getVisibility());
        click(promo);
        // The promo tap that follows the help launch starts nothing; after pause and resume, a tap
        // copies buyUrl into "myUrl" and opens UrlActivity.
        assertNull(started(main)); // no second screen before this one resumes
        controller.pause().resume();
        click(promo);
        assertEquals("https://example.com/buy", PreferenceUtil.getString("myUrl", ""));
        assertEquals(UrlActivity.class.getName(), started(main));
    }

    @Test
    public void eachRemotePairsThenItsChooseButtonOpensFindAfterTheVideo() {
        // The titles are indexed by type, from 0 to 3.
        String[] titles = {"电视遥控", "空调遥控", "电风扇遥控", "投影仪遥控"};
        for (int type = 0; type < 4; type++) {
            RemoteControlActivity activity = remote(type);
            assertEquals(titles[type], activity.tv_title.getText().toString());
            TextView tips = activity.findViewById(R.id.tv_connect_tips);
            ImageView sign = activity.findViewById(R.id.iv_sign);
            // At 800 ms the tips show the pairing text and the first signal frame; by 3500 ms (800
            // + 2700) pairing has failed and the failure text and icon are shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            assertEquals("正在自动配对 ..", tips.getText().toString());
            assertEquals(R.mipmap.icon_sign_1, resId(sign.getDrawable()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
            assertEquals("红外线未连接", tips.getText().toString());
            assertEquals(R.mipmap.icon_sign_fail, resId(sign.getDrawable()));

            // Once pairing has ended the choose button works, but FindActivity is launched only
            // after the reward-video step runs on idle.
            activity.findViewById(R.id.cl_choose).performClick();
            assertNull(started(activity)); // waits for the reward video
            idle();
            assertEquals(FindActivity.class.getName(), started(activity));
        }
    }

    @Test
    public void clicksDuringPairingAreIgnored() {
        RemoteControlActivity activity = remote(2);
        // A tap while pairing is still running launches nothing, even one second later, and shows
        // the waiting hint instead.
        click(activity.findViewById(R.id.cl_choose));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(started(activity));
        assertEquals("请耐心等待", ((TextView) activity.findViewById(R.id.tv_connect_tips_none)).getText().toString());
    }

    @Test
    public void typeOutsideTheFourLeavesTheTitleUnsetAndNoRemote() {
        RemoteControlActivity activity = remote(4);
        // Type 4 is outside the four handled types, so the title stays empty and no fragment is
        // added.
        assertEquals("", activity.tv_title.getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void airTestTogglesPowerCyclesModesAndStepsTemperature() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AirTestFragment air = new AirTestFragment();
        // The fragment is hosted in a plain FragmentActivity and added with commitNow, so its
        // views exist before the first click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, air).commitNow();
        // Power toggles the middle background between the two oval images, and the first tap
        // switches it to the _s image.
        click(air.tv_air_open);
        assertEquals(R.mipmap.icon_air_oval_bg_s, resId(air.cL_air_mid.getBackground()));
        click(air.tv_air_open);
        assertEquals(R.mipmap.icon_air_oval_bg, resId(air.cL_air_mid.getBackground()));
        // Each tap moves the mode label to the next of these four values, in this order.
        String[] modes = {"除湿", "制热", "自动", "制冷"};
        for (String mode : modes) {
            click(air.tv_air_mode);
            assertEquals(mode, air.tv_mode_t.getText().toString());
        }
        // The temperature moves one degree per tap: one add gives 26, so the start was 25, and two
        // reductions then give 24.
        click(air.iv_temp_add);
        assertEquals("26 ℃", air.tv_temp.getText().toString());
        click(air.iv_temp_reduce);
        click(air.iv_temp_reduce);
        assertEquals("24 ℃", air.tv_temp.getText().toString());
    }
}
