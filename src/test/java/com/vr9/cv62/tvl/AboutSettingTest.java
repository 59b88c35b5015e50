/*
 * Drives MainActivity, its About tab and the settings page under Robolectric. It checks which
 * activity or intent each row starts, the red dot, the update dialog and its click lock, the sound
 * switch and the more-apps banner. The helpers run the main looper after each click so that posted
 * work finishes first. They also write values straight into the bfy_config preferences, and they
 * read the next started intent as a class name or, for implicit intents, as an action.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.AboutFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The About tab and its pages; SettingActivity with SettingFragment, from the About tab's row. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingTest {

    /**
     * Runs every task queued on the main looper, so clicks and posted callbacks take effect before
     * the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * ShadowToast.getLatestToast returns null when no toast has been shown, so this throws in that
     * case.
     */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Handles only Boolean and String values; any other type fails the cast to String. commit
     * writes synchronously, so the next read sees the value.
     */
    private static void config(String key, Object value) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("bfy_config", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, (String) value);
        editor.commit();
    }

    /**
     * Takes the intent off the shadow's queue, so the next call sees the following one. Explicit
     * intents give the target class name, and implicit ones, such as a browser link or a chooser,
     * give their action.
     */
    private static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /**
     * setup takes the activity through create, start and resume. The click on rl_main_setting then
     * switches to the About tab, whose fragment the activity keeps in aboutFragment.
     */
    private static AboutFragment aboutTab(ActivityController<MainActivity> controller) {
        controller.setup();
        idle();
        click(controller.get().findViewById(R.id.rl_main_setting));
        return controller.get().aboutFragment;
    }

    /** As the user opens the settings: the About tab's 设置 row. */
    private static SettingActivity openSettings(ActivityController<MainActivity> main) {
        // Robolectric records started activities but does not launch them, so the recorded intent
        // is checked and then used to build SettingActivity directly.
        click(main.get().aboutFragment.requireView().findViewById(R.id.rl_about_setting));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void aboutTabShowsVersionAndOpensItsPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AboutFragment about = aboutTab(controller);
        MainActivity activity = controller.get();
        assertEquals("Version 1.0.0 / 1.0.0", about.tv_about_version.getText().toString());
        assertEquals("Universal Remote Control", about.tv_about_title_en.getText().toString());

        click(about.requireView().findViewById(R.id.rl_setting_score));
        assertEquals(ContactUsActivity.class.getName(), started(activity));
        // Right after the score row has started an activity, another row click starts nothing
        // while the main activity stays resumed.
        click(about.requireView().findViewById(R.id.rl_about_notice));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Pausing and resuming the main activity lets the About rows start activities again.
        controller.pause().resume();
        click(about.requireView().findViewById(R.id.rl_about_notice));
        assertEquals(AboutNoticeActivity.class.getName(), started(activity));
        controller.pause().resume();
        click(about.requireView().findViewById(R.id.rl_setting_invited));
        assertEquals(Intent.ACTION_VIEW, started(activity));
    }

    @Test
    public void privacyClearsTheRedDot() {
        // With PrivacyPolicy at "3" before launch, both the tab's red dot and the activity's red
        // dot show. Tapping the privacy row stores the same "3" as HomeFragment_point and hides
        // both dots.
        config("PrivacyPolicy", "3");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AboutFragment about = aboutTab(controller);
        assertEquals(View.VISIBLE, about.iv_point.getVisibility());
        assertEquals(View.VISIBLE, controller.get().iv_point.getVisibility());
        click(about.requireView().findViewById(R.id.rl_test_google));
        assertEquals(View.GONE, about.iv_point.getVisibility());
        assertEquals(View.GONE, controller.get().iv_point.getVisibility());
        assertEquals("3", PreferenceUtil.getString("HomeFragment_point", "0"));
        assertEquals(Intent.ACTION_VIEW, started(controller.get()));
    }

    @Test
    public void updateCheckWithNoUpdateReleasesTheLock() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AboutFragment about = aboutTab(controller);
        // With no update type stored, the check ends at once: the lock is released, no update
        // button exists and a toast reports the latest version.
        click(about.requireView().findViewById(R.id.rl_about_update));
        assertFalse(about.clickLocked);
        assertNull(controller.get().findViewById(R.id.btn_update));
        assertEquals("It's the Latest Version", lastToast());
        // A later row click works, which shows the lock really was released.
        click(about.requireView().findViewById(R.id.rl_about_notice));
        assertEquals(AboutNoticeActivity.class.getName(), started(controller.get()));
    }

    @Test
    public void updateCheckWithAnUpdateShowsTheDialogUntilClosed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AboutFragment about = aboutTab(controller);
        // The update type is stored after the tab is open, so the dialog comes from the update
        // row's click. The forced case below stores it before launch and gets the dialog at
        // startup.
        config("bfy.updateType", "ShowUpdateTypeNormalUpdate");
        click(about.requireView().findViewById(R.id.rl_about_update));
        assertTrue(about.clickLocked);
        View close = controller.get().findViewById(R.id.iv_data_error_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        click(close);
        assertFalse(about.clickLocked);
        assertNull(controller.get().findViewById(R.id.btn_update));
    }

    /** The layer over the screen, where a tap lands outside the dialog. */
    private static View outside(MainActivity activity) {
        // Takes the view added last to the content frame, which the test treats as the layer
        // outside the dialog.
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void updateDialogTappedOutsideReleasesTheLockUnlessForced() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AboutFragment about = aboutTab(controller);
        config("bfy.updateType", "ShowUpdateTypeNormalUpdate");
        click(about.requireView().findViewById(R.id.rl_about_update));
        // A normal update dialog closes on an outside tap and frees the lock, so the notice row
        // works again afterwards.
        click(outside(controller.get()));
        assertNull(controller.get().findViewById(R.id.btn_update));
        click(about.requireView().findViewById(R.id.rl_about_notice));
        assertEquals(AboutNoticeActivity.class.getName(), started(controller.get()));

        // A forced update type stored before launch shows the dialog at startup with its close
        // button gone, and an outside tap leaves the update button in place.
        config("bfy.updateType", "ShowUpdateTypeForceUpdate");
        ActivityController<MainActivity> forced = Robolectric.buildActivity(MainActivity.class);
        aboutTab(forced);
        assertEquals(View.GONE, forced.get().findViewById(R.id.iv_data_error_close).getVisibility());
        click(outside(forced.get()));
        assertNotNull(forced.get().findViewById(R.id.btn_update));
    }

    @Test
    public void aboutPagesShowTheirTexts() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.tv_about_app_version)).getText().toString());
        click(about.findViewById(R.id.tv_about_back));
        assertTrue(about.isFinishing());

        AboutNoticeActivity notice = Robolectric.buildActivity(AboutNoticeActivity.class).setup().get();
        assertEquals(notice.getString(R.string.notice_default),
                ((TextView) notice.findViewById(R.id.tv_notice_content)).getText().toString());

        // Cleared before the click so that the click is handled. Later steps do the same with the
        // fragment's own lastClickTime.
        BaseActivity.lastClickTime = 0;
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        click(contact.findViewById(R.id.tv_contact_copy));
        assertEquals(contact.getString(R.string.contact_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingSwitchRowsAndBack() {
        // sounds counts every clip the shadow player is asked about, and players keeps each
        // MediaPlayer created so the state of the last one can be checked.
        AtomicInteger sounds = new AtomicInteger();
        List<android.media.MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.incrementAndGet();
            // MediaInfo(100, 0) is a 100 ms clip with no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        AboutFragment about = aboutTab(main);
        SettingActivity activity = openSettings(main);
        SettingFragment setting = activity.settingFragment;
        assertEquals(View.VISIBLE, setting.iv_set_back.getVisibility());
        assertFalse(setting.sb_shock.isChecked());
        // The switch starts off and nothing has played yet.
        assertEquals(0, sounds.get());
        click(setting.sb_shock);
        assertTrue(PreferenceUtil.getBoolean("isVoice", false));

        click(setting.requireView().findViewById(R.id.cl_about));
        assertEquals(AboutActivity.class.getName(), started(activity));
        // Each of the rows below starts something, and lastClickTime is cleared between them so
        // that every click is handled.
        setting.lastClickTime = 0;
        click(setting.requireView().findViewById(R.id.cl_feedback));
        assertEquals(Intent.ACTION_VIEW, started(activity));
        setting.lastClickTime = 0;
        click(setting.requireView().findViewById(R.id.cl_share));
        assertEquals(Intent.ACTION_CHOOSER, started(activity));
        setting.lastClickTime = 0;
        click(setting.requireView().findViewById(R.id.cl_score));
        assertEquals(Intent.ACTION_VIEW, started(activity));
        setting.lastClickTime = 0;
        click(setting.iv_set_back);
        assertTrue(activity.isFinishing());

        main.pause().resume(); // back on the About tab, a click there now sounds
        click(about.requireView().findViewById(R.id.rl_about_notice));
        assertEquals(1, sounds.get());
        // One notice click plays one sound. After 200 ms the 100 ms clip has finished and its
        // player has reached END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
        main.pause().resume();
        // The About row click that opens settings is the second sound, and the switch reloads
        // isVoice as on.
        SettingActivity again = openSettings(main);
        assertEquals(2, sounds.get());
        assertTrue(again.settingFragment.sb_shock.isChecked());
        // Turning the switch off stores false, and after that a notice click adds no sound.
        click(again.settingFragment.sb_shock);
        assertFalse(PreferenceUtil.getBoolean("isVoice", true));
        main.pause().resume();
        click(about.requireView().findViewById(R.id.rl_about_notice));
        assertEquals(2, sounds.get());
    }

    @Test
    public void moreAppBannerShowsAndClosesForGood() {
        // The banner is switched on and given two picture URLs joined by a comma.
        config("bfy.showMoreApp", true);
        config("moreAppPics", "file:///a.png,file:///b.png");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        aboutTab(main);
        SettingActivity activity = openSettings(main);
        SettingFragment setting = activity.settingFragment;
        assertEquals(View.VISIBLE, setting.banner_more.getVisibility());
        // The banner's first child is taken as its pager, which must hold at least one page view.
        android.view.ViewGroup pager = (android.view.ViewGroup) setting.banner_more.getChildAt(0);
        assertTrue(pager.getChildCount() > 0);
        BaseActivity.lastClickTime = 0;
        // Tapping a page opens its link through an ACTION_VIEW intent.
        click(pager.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW, started(activity));
        setting.lastClickTime = 0;
        // Closing hides the banner and the ad image and stores is_more_app_close, which keeps the
        // banner hidden on the next visit below.
        click(setting.iv_close);
        assertEquals(View.GONE, setting.banner_more.getVisibility());
        assertEquals(View.GONE, setting.iv_ad.getVisibility());
        assertTrue(PreferenceUtil.getBoolean("is_more_app_close", false));

        main.pause().resume();
        SettingFragment next = openSettings(main).settingFragment;
        assertEquals(View.GONE, next.banner_more.getVisibility());
        assertEquals(View.GONE, next.iv_close.getVisibility());

        // No pictures kept at the visit, and the request's answer brings some: the strip stays closed.
        config("moreAppPics", "");
        main.pause().resume();
        SettingFragment late = openSettings(main).settingFragment;
        late.getMoreAppPic(); // the request, answered once the pictures are in
        config("moreAppPics", "file:///a.png");
        // Running the looper lets the request's answer arrive before the visibility check.
        idle();
        assertEquals(View.GONE, late.banner_more.getVisibility());
    }
}
