/*
 * Tests MainActivity's bottom tabs, its update dialog, the red dot and the back-to-exit timing,
 * plus the "more" tile on the second tab. Remote configuration is simulated by writing strings
 * into the "bfy_config" shared preferences before MainActivity is built, because the assertions
 * check their effect right after setup. Tabs are checked through currentTab, the checked state of
 * the radio buttons and whether each of the three fragments is visible or hidden, so switching a
 * tab hides the old fragment rather than removing it.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity tabs, update dialog, red dot and exit; the "more" tile. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * commit() writes synchronously, so the value is already stored when the activity is built.
     */
    private static void config(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bfy_config", Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /**
     * Each call builds a new MainActivity, so a config value written after one call is seen by the
     * next.
     */
    private static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Calls onKeyDown directly with a back-key down event and returns whether the activity
     * consumed it.
     */
    private static boolean pressBack(MainActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchAndTheLoadingDialogGoes() {
        MainActivity activity = main();
        // The latest dialog is the loading dialog created during setup; after idling it must still
        // exist but no longer be showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());
        assertTrue(activity.fourFragment.isVisible());
        assertTrue(activity.rbt_main_beats.isChecked());

        // Tapping the second tab sets currentTab to 1, moves the check to rbt_main_hw and swaps
        // which fragment is visible.
        click(activity.findViewById(R.id.rl_main_hw));
        assertEquals(1, activity.currentTab);
        assertTrue(activity.rbt_main_hw.isChecked());
        assertFalse(activity.rbt_main_beats.isChecked());
        assertTrue(activity.remoteFragment.isVisible());
        assertTrue(activity.fourFragment.isHidden());

        click(activity.findViewById(R.id.rl_main_setting));
        assertTrue(activity.aboutFragment.isVisible());
        assertTrue(activity.remoteFragment.isHidden());

        click(activity.findViewById(R.id.rl_main_beats));
        assertEquals(0, activity.currentTab);
        assertTrue(activity.fourFragment.isVisible());
        // With no update type configured, the update dialog's button is not in the view tree.
        assertNull(activity.findViewById(R.id.btn_update));
    }

    @Test
    public void forcedUpdateHasNoClose() {
        config("bfy.updateType", "ShowUpdateTypeForceUpdate");
        MainActivity activity = main();
        // A forced update hides the close icon, and tapping update starts an activity while the
        // dialog stays in place.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_data_error_close).getVisibility());
        click(activity.findViewById(R.id.btn_update));
        assertNotNull(activity.findViewById(R.id.btn_update));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCloses() {
        config("bfy.updateType", "ShowUpdateTypeNormalUpdate");
        MainActivity activity = main();
        View close = activity.findViewById(R.id.iv_data_error_close);
        // A normal update shows the close icon, and tapping it removes the dialog's button from
        // the tree.
        assertEquals(View.VISIBLE, close.getVisibility());
        click(close);
        assertNull(activity.findViewById(R.id.btn_update));
    }

    @Test
    public void redDotFollowsThePrivacyParameter() {
        // Without "PrivacyPolicy" the dot is GONE; once "2" is stored, a newly built MainActivity
        // shows it.
        assertEquals(View.GONE, main().iv_point.getVisibility());
        config("PrivacyPolicy", "2");
        assertEquals(View.VISIBLE, main().iv_point.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = main();
        // The first back press is consumed, shows the prompt toast and keeps the activity open.
        assertTrue(pressBack(activity));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Moving lastBackPressTime back by 1500 ms makes the gap to the next press about 1.5 s,
        // inside the two-second window, so the second press finishes the activity.
        activity.lastBackPressTime -= 1500;
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondBackAfterTwoSecondsDoesNotExit() {
        MainActivity activity = main();
        pressBack(activity);
        // Moving it back by 2500 ms puts the gap past two seconds, so the second press counts as a
        // first press again: a second toast and no finish.
        activity.lastBackPressTime -= 2500;
        pressBack(activity);
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void moreTileShowsItsToast() {
        MainActivity activity = main();
        click(activity.findViewById(R.id.rl_main_hw));
        // cl_more sits inside remoteFragment's view, so the second tab must be opened first.
        click(activity.remoteFragment.requireView().findViewById(R.id.cl_more));
        assertEquals("更多功能开发中...", ShadowToast.getTextOfLatestToast());
    }
}
