/*
 * Drives DetailActivity under Robolectric against the idiom service rule, checking the character
 * header, the four pages, likes, pronunciation, sharing, the fallback texts and the
 * error-and-refresh path. The helpers open, click, text and likes serve all three tests. open
 * returns once the load has either succeeded or failed, so each test can tell which happened
 * afterwards. click clears the static BaseActivity.lastClickTime before every tap. The test that
 * stops the service restarts it in finally, so the class-wide rule is up again for whichever test
 * runs next.
 */
package com.vr9.cv62.tvl.dictionaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytador.wave.ui.WaveView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.activity.DetailActivity;
import com.vr9.cv62.tvl.dictionaries.activity.ShareActivity;
import com.vr9.cv62.tvl.dictionaries.bean.HomeIdiomBean;
import com.vr9.cv62.tvl.dictionaries.bean.LikeIdiomBean;
import com.vr9.cv62.tvl.dictionaries.bean.UserIdiomBean;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The idiom detail (DetailActivity and its four pages, like, share, pronunciation) against the
 * idiom service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Class rule, so one service serves every test here; serviceDownShowsErrorLayerAndRefreshLoads
     * stops it and starts it again inside its own body.
     */
    @ClassRule
    public static IdiomServiceRule SERVICE = new IdiomServiceRule();

    @Before
    public void setUp() {
        // Half-second clips prepared with no delay by default; a test that needs to control
        // preparation swaps in a provider with a -1 delay before it opens the screen.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Waits until either the pager adapter is set (load succeeded) or the error layer's refresh
     * view is in the tree (load failed); waitFor then idles a further 300 ms so work posted by
     * that load also runs.
     */
    static DetailActivity open(String idiom) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("idiom", idiom);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        IdiomHomeTest.waitFor(() -> activity.pagerAdapter != null || activity.findViewById(R.id.tv_err_web_refresh) != null);
        return activity;
    }

    static void click(DetailActivity activity, int id) {
        // Static, so a value left by an earlier click on any screen is cleared before this tap.
        BaseActivity.lastClickTime = 0;
        activity.findViewById(id).performClick();
        // 400 ms of main-looper time lets delayed posts from the click, such as a page switch, run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static long likes(DetailActivity activity) {
        // Counts LikeIdiomBean rows for the screen's idiom in the activity's own Realm, so the
        // like toggle can be checked as 1 and then 0.
        return activity.realm.where(LikeIdiomBean.class).equalTo("idiom", activity.idiom).findAll().size();
    }

    @Test
    public void detailShowsPagesLikesSharesAndPlays() throws Exception {
        // The sound is prepared only when the test says so.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, -1));
        DetailActivity activity = open("画蛇添足");
        // One TextView per character: a four-character idiom gives four header views, with the
        // matching pinyin views in pinyin_layout at the same positions.
        assertEquals(4, activity.word_layout.getChildCount());
        assertEquals("画", ((TextView) activity.word_layout.getChildAt(0)).getText().toString());
        assertEquals("huà", ((TextView) activity.pinyin_layout.getChildAt(0)).getText().toString());
        assertTrue(text(activity.basicFragment.requireView(), R.id.tv_interpretation).length() > 1);
        // Viewed: recorded for the search history and, having a story, for the home.
        assertEquals(1, activity.realm.where(UserIdiomBean.class).equalTo("idiom", "画蛇添足").findAll().size());
        assertEquals(1, activity.realm.where(HomeIdiomBean.class).equalTo("idiom", "画蛇添足").findAll().size());

        click(activity, R.id.tv_detail_story);
        // Tabs select pager items: the story tab gives item 1 and the example tab item 3, with the
        // basic page at 0 when the screen opens.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(text(activity.storyFragment.requireView(), R.id.tv_story).contains("蛇"));
        click(activity, R.id.tv_detail_example);
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertTrue(text(activity.exampleFragment.requireView(), R.id.tv_example).contains("画蛇添足"));

        // Like, then like again: no like is left.
        click(activity, R.id.img_like);
        assertEquals(1, likes(activity));
        click(activity, R.id.img_like);
        assertEquals(0, likes(activity));

        // A tap while the sound is still being prepared is let go; once it is prepared, a tap plays.
        click(activity, R.id.img_detail_pay);
        // With the provider's -1 delay, preparation completes only here; the tap just before it
        // came while preparing and did not start playback.
        shadowOf(activity.mediaPlayer).invokePreparedListener();
        click(activity, R.id.img_detail_pay);
        assertTrue(activity.mediaPlayer.isPlaying());

        click(activity, R.id.img_share);
        // getNextStartedActivity pops from the shadow's queue, so each call returns the next
        // recorded start, or null when none is left.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Built from the captured intent, since Robolectric records a start without running the
        // activity.
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        assertEquals("画蛇添足", text(shareActivity.getWindow().getDecorView(), R.id.tv_share_title));
        BaseActivity.lastClickTime = 0;
        shareActivity.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(shareActivity).getNextStartedActivity();
        // Sharing goes through the system chooser; the text of the wrapped intent begins with the
        // idiom.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("画蛇添足"));
    }

    @Test
    public void idiomWithoutDataShowsEmptyTexts() throws Exception {
        // An idiom with no data on any page, so each page shows its own fallback text, and the
        // basic and example pages also make their none-data view visible.
        DetailActivity activity = open("春意盎然");
        View basic = activity.basicFragment.requireView();
        assertEquals("暂无该成语的基本释义", text(basic, R.id.tv_interpretation));
        assertEquals("暂无该成语的解释", text(basic, R.id.tv_explain));
        assertEquals(View.VISIBLE, basic.findViewById(R.id.tv_none_data).getVisibility());
        click(activity, R.id.tv_detail_story);
        assertEquals("暂无该成语的典故", text(activity.storyFragment.requireView(), R.id.tv_story));
        click(activity, R.id.tv_detail_synonym);
        assertEquals("暂无该成语的近义词", text(activity.synonymFragment.requireView(), R.id.tv_synonym));
        click(activity, R.id.tv_detail_example);
        assertEquals("暂无该成语的例句", text(activity.exampleFragment.requireView(), R.id.tv_example));
        assertEquals(View.VISIBLE, activity.exampleFragment.requireView().findViewById(R.id.tv_none_data).getVisibility());
    }

    @Test
    public void serviceDownShowsErrorLayerAndRefreshLoads() throws Exception {
        // Stopped before the activity is built, so its first load fails and shows the error layer.
        SERVICE.stop();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("idiom", "守株待兔");
            ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
            DetailActivity activity = controller.get();
            IdiomHomeTest.waitFor(() -> activity.findViewById(R.id.tv_err_web_refresh) != null);
            assertNull(activity.pagerAdapter);
            // Kept so that, after the refresh, the player from the failed load can be checked as
            // released.
            MediaPlayer failed = activity.mediaPlayer;
            SERVICE.start();
            click(activity, R.id.tv_err_web_refresh);
            // The loading layer's wave takes a faint colour as it is, runs once laid out in the
            // window, and stops when taken out of it.
            ViewGroup paste = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_paste, null);
            WaveView wave = (WaveView) paste.getChildAt(0);
            // A translucent colour with alpha 0x20; the paint must hold it exactly, alpha
            // included.
            wave.setWaveColor(0x2037b3fa);
            assertEquals(0x2037b3fa, wave.paint.getColor());
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(paste);
            // The animator is checked only after measure and layout in the window, since that is
            // when the wave starts.
            paste.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            paste.layout(0, 0, paste.getMeasuredWidth(), paste.getMeasuredHeight());
            assertTrue(wave.animator.isRunning());
            content.removeView(paste);
            // The null check accepts either way of stopping: a dropped animator or one that is no
            // longer running.
            assertFalse(wave.animator != null && wave.animator.isRunning());
            // Waits for the load started by the refresh tap to finish.
            IdiomHomeTest.waitFor(() -> activity.pagerAdapter != null);
            assertNull(activity.findViewById(R.id.tv_err_web_refresh));
            assertNotNull(activity.basicFragment.getView());
            // The header is built once more, not added to.
            assertEquals(4, activity.word_layout.getChildCount());
            // Each load's player replaces the last, which is released; the screen's end releases its own.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed).getState());
            MediaPlayer loaded = activity.mediaPlayer;
            // Driving the lifecycle through to destroy is what releases the second player.
            controller.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(loaded).getState());
        } finally {
            // Started again in finally so a failed assertion never leaves the class-wide service
            // down for other tests.
            SERVICE.start();
        }
    }
}
