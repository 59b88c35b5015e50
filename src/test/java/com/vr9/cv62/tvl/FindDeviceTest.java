/*
 * Robolectric tests drive the device-finding screens by building each activity, clicking its views
 * and then draining the main looper so that posted work runs before each assertion. FindActivity
 * must launch three screens for a result and finish only when one of them returns code 111. The
 * tests then check, in turn, the brand screen's two grids, its banner close state kept in
 * PreferenceUtil across launches, the method screen's delayed result, the service title, the help
 * back button and the URL page's WebView. Stored preferences such as "selectType" and "myUrl" are
 * written before the activity is opened, because the assertions check their effect right after
 * setup.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.fragment.BrandAirFragment;
import com.vr9.cv62.tvl.fragment.BrandTvFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Finding the device (Find, FindBrand, FindMethod, FindService), the help and URL pages. */
@RunWith(RobolectricTestRunner.class)
public class FindDeviceTest {

    /**
     * Runs every task queued on the paused main looper that is due at the current clock, so
     * handlers posted by clicks or setup run before the next assertion; tasks delayed past the
     * current time stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click keeps each assertion behind any work that the listener posted.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible; the idle
     * afterwards lets work posted during those steps finish.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    /**
     * Clicks an entry and pops the next for-result launch that the shadow recorded, failing unless
     * it targets the expected class; the popped intent is returned so that a result can be fed
     * back to that same request.
     */
    private static Intent startedForResult(FindActivity find, int entry, Class<?> expected) {
        click(find.findViewById(entry));
        Intent intent = shadowOf(find).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the view that the grid's layout manager placed at that adapter position; this is
     * null for a position that isn't laid out.
     */
    private static TextView cell(RecyclerView grid, int position) {
        return (TextView) grid.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void findOpensEachWayForResultAndClosesOnlyWhenMatchingIsDone() {
        FindActivity find = open(FindActivity.class);
        // Each call consumes one queued launch, so a later assertion never sees an earlier entry's
        // launch.
        startedForResult(find, R.id.cl_find_brand, FindBrandActivity.class);
        startedForResult(find, R.id.cl_find_service, FindServiceActivity.class);
        Intent method = startedForResult(find, R.id.cl_find_method, FindMethodActivity.class);
        // Passing the method intent routes the result to the request that opened
        // FindMethodActivity: a cancel leaves FindActivity open, while code 111 with a data intent
        // finishes it.
        shadowOf(find).receiveResult(method, Activity.RESULT_CANCELED, null);
        assertFalse(find.isFinishing());
        shadowOf(find).receiveResult(method, 111, new Intent());
        assertTrue(find.isFinishing());
    }

    @Test
    public void brandScreenShowsAllowedAndBannedBrandsThreeAcross() {
        // With selectType 1 stored, the screen shows the title checked below and fills
        // airFragment's two lists.
        PreferenceUtil.put("selectType", 1);
        FindBrandActivity brand = open(FindBrandActivity.class);
        assertEquals("空调遥控", brand.tv_title.getText().toString());
        BrandAirFragment air = brand.airFragment;
        assertEquals(12, air.rv_allow.getAdapter().getItemCount());
        assertEquals(12, air.rv_ban.getAdapter().getItemCount());
        assertEquals("安华", cell(air.rv_allow, 0).getText().toString());
        assertEquals("格力", cell(air.rv_ban, 0).getText().toString());
        // Position 2 sits right of position 1, and position 3 starts a lower row than position 0;
        // both hold only when a row has three cells.
        assertTrue(cell(air.rv_allow, 2).getLeft() > cell(air.rv_allow, 1).getLeft());
        assertTrue(cell(air.rv_allow, 3).getTop() > cell(air.rv_allow, 0).getTop());
        // The first allowed cell and the first banned cell must differ in text colour.
        assertTrue(cell(air.rv_allow, 0).getCurrentTextColor() != cell(air.rv_ban, 0).getCurrentTextColor());
        // Closing through iv_close finishes with RESULT_CANCELED, which FindActivity ignores.
        click(brand.iv_close);
        assertTrue(brand.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(brand).getResultCode());
    }

    @Test
    public void brandBannerStaysClosedOnceClosed() {
        BrandTvFragment first = open(FindBrandActivity.class).tvFragment;
        assertTrue(first.iv_ad_close.hasOnClickListeners());
        click(first.iv_ad_close);
        assertEquals(View.GONE, first.fl_banner_ad.getVisibility());
        // The close is stored as false under "is_close_show_tv"; reading it with a default of true
        // proves that it was written.
        assertFalse(PreferenceUtil.getBoolean("is_close_show_tv", true));

        // A second launch reads that flag, so the banner is hidden from the start and its close
        // button gets no listener.
        BrandTvFragment again = open(FindBrandActivity.class).tvFragment;
        assertFalse(again.iv_ad_close.hasOnClickListeners());
        assertEquals(View.GONE, again.fl_banner_ad.getVisibility());
    }

    @Test
    public void methodContinueReturns111AfterTheRewardVideo() {
        FindMethodActivity method = open(FindMethodActivity.class);
        // The click alone doesn't finish the activity: the result is set by work that waits on the
        // main looper until idle() runs it.
        method.tv_continue.performClick();
        assertFalse(method.isFinishing()); // waits for the reward video
        idle();
        assertTrue(method.isFinishing());
        assertEquals(111, shadowOf(method).getResultCode());

        // A fresh instance checks the other exit, where iv_close cancels instead of returning 111.
        FindMethodActivity closed = open(FindMethodActivity.class);
        click(closed.iv_close);
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
    }

    @Test
    public void serviceShowsTheTypeTitleAndCloses() {
        // selectType 3 decides the title that is asserted next.
        PreferenceUtil.put("selectType", 3);
        FindServiceActivity service = open(FindServiceActivity.class);
        assertEquals("投影仪遥控", service.tv_title.getText().toString());
        click(service.iv_close);
        assertTrue(service.isFinishing());
    }

    @Test
    public void helpGoesBackAndUrlShowsTheStoredPage() {
        HelpActivity help = open(HelpActivity.class);
        click(help.iv_back);
        assertTrue(help.isFinishing());

        // UrlActivity loads whatever "myUrl" holds when it opens; the shadow WebView records the
        // last URL passed to it without fetching anything.
        PreferenceUtil.put("myUrl", "https://example.com/buy");
        UrlActivity url = open(UrlActivity.class);
        assertEquals("https://example.com/buy", shadowOf((WebView) url.findViewById(R.id.web_url)).getLastLoadedUrl());
        click(url.findViewById(R.id.iv_close));
        assertTrue(url.isFinishing());
    }
}
