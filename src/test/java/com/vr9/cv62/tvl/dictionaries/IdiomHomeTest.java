/*
 * Drives DictionariesActivity and its DictionariesFragment under Robolectric: the random home
 * idiom, its pronunciation, switching, the search and type screens, the free-view gate before the
 * detail, and the error layer while the service is down. waitFor, also used by DetailTest, polls a
 * condition while advancing the main looper. loaded counts the home as ready when the title grid
 * has an adapter and the loading layer is hidden. Tests read the fragment's fields directly rather
 * than searching the views.
 */
package com.vr9.cv62.tvl.dictionaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.DictionariesActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.activity.DetailActivity;
import com.vr9.cv62.tvl.dictionaries.activity.SearchActivity;
import com.vr9.cv62.tvl.dictionaries.activity.TypeActivity;
import com.vr9.cv62.tvl.dictionaries.fragment.DictionariesFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The idiom home (DictionariesActivity hosting DictionariesFragment) against the idiom service
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IdiomHomeTest {
    /**
     * One service for the class; the error-path test stops it and restarts it in finally.
     */
    @ClassRule
    public static IdiomServiceRule SERVICE = new IdiomServiceRule();

    @Before
    public void setUp() {
        // The host's part for media: every sound is a half-second clip, prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Runs the main looper (clock included) until the condition holds, for at most 15 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass advances the main looper 50 ms of virtual time, then sleeps 20 ms of real time
        // so background work such as a network call can finish; a condition already true skips the
        // loop entirely.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
            // Fails with "timed out" once 15 s of real time passes without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // 300 ms more after success, so callbacks posted by the work that satisfied the condition
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void click(DictionariesActivity activity, int id) {
        // Reset so the static click debounce value left by an earlier tap is cleared before this
        // one.
        BaseActivity.lastClickTime = 0;
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static DictionariesFragment fragment(DictionariesActivity activity) {
        // The home fragment is whatever sits in the fl_dictionaries container.
        return (DictionariesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_dictionaries);
    }

    static boolean loaded(DictionariesFragment f) {
        // A failed load leaves the grid's adapter null, so it never counts as loaded.
        return f.gv_title.getAdapter() != null && !f.loadingLayer.isShow();
    }

    @Test
    public void homeShowsRandomIdiomAndOpensScreens() throws Exception {
        DictionariesActivity activity = Robolectric.buildActivity(DictionariesActivity.class).setup().get();
        DictionariesFragment f = fragment(activity);
        waitFor(() -> loaded(f));

        // First run seeded the home idioms; one of them shows as a grid with its story.
        String[] home = activity.getResources().getStringArray(R.array.home_idioms);
        // currentIdiom must come from the seeded home_idioms array, and a switch must pick from
        // the same array.
        assertTrue(Arrays.asList(home).contains(f.currentIdiom));
        // One grid cell per character: a four-character idiom gives an adapter count of 4.
        assertEquals(f.currentIdiom.length(), f.gv_title.getAdapter().getCount());
        assertTrue(f.tv_home_main.getText().length() > 1);

        // Pronunciation: prepared, then played on tap.
        waitFor(() -> f.isAudioPrepared);
        // Tapped only after isAudioPrepared holds, so the tap plays rather than waiting on
        // preparation.
        click(activity, R.id.tv_home_pay);
        assertTrue(f.mediaPlayer.isPlaying());

        // Switching reloads, so the test waits for loaded again before checking the new idiom.
        click(activity, R.id.tv_home_switch);
        waitFor(() -> loaded(f));
        assertTrue(Arrays.asList(home).contains(f.currentIdiom));

        click(activity, R.id.search);
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.tv_home_tab_type);
        assertEquals(TypeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Tap -> detail, through the free-view gate: first run leaves no free views, so the times
        // dialog shows; its reward video opens the detail once.
        click(activity, R.id.home_main);
        // Gate shown: no activity starts, and the dialog's cl_no view appears instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(activity.findViewById(R.id.cl_no));
        // cl_no runs the reward video here; the dialog then leaves the tree and the detail starts.
        click(activity, R.id.cl_no);
        waitFor(() -> activity.findViewById(R.id.cl_no) == null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(f.currentIdiom, detail.getStringExtra("idiom"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The view granted by the reward was spent on that opening.
        assertEquals(0, PreferenceUtil.getInt("free_times", 0));
    }

    @Test
    public void serviceDownShowsErrorLayerAndRefreshRetries() throws Exception {
        SERVICE.stop();
        try {
            // Leaving before the error layer's half-second delay ends closes the screen quietly.
            ActivityController<DictionariesActivity> left = Robolectric.buildActivity(DictionariesActivity.class).setup();
            // Waits only until the loading layer hides, which comes before the error layer's
            // delayed appearance, and destroys the activity inside that window.
            waitFor(() -> !fragment(left.get()).loadingLayer.isShow());
            left.pause().stop().destroy();
            // 600 ms passes the half-second delay, so the posted work runs against the destroyed
            // activity; the test passes if nothing throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            DictionariesActivity activity = Robolectric.buildActivity(DictionariesActivity.class).setup().get();
            DictionariesFragment f = fragment(activity);
            waitFor(() -> activity.findViewById(R.id.tv_err_web_refresh) != null);
            // Failure hides the loading layer and leaves the grid without an adapter.
            assertFalse(f.loadingLayer.isShow());
            assertNull(f.gv_title.getAdapter());

            SERVICE.start();
            // Service is back up, so the retry from the refresh view succeeds.
            click(activity, R.id.tv_err_web_refresh);
            waitFor(() -> loaded(f));
            // A successful refresh removes the error layer from the tree.
            assertNull(activity.findViewById(R.id.tv_err_web_refresh));
            assertEquals(f.currentIdiom.length(), f.gv_title.getAdapter().getCount());
            assertTrue(((TextView) activity.findViewById(R.id.tv_home_main)).getText().length() > 1);
        } finally {
            // Restarted in finally so the class-wide service is up for other tests even after a
            // failed assertion.
            SERVICE.start();
        }
    }
}
