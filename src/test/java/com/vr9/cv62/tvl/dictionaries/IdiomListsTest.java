/*
 * Exercises the category, story, like and search screens under Robolectric against the idiom
 * service rule, comparing what they show with what WordJsonParser returns for the same query and
 * page. The helpers drive the UI as a user would. find walks the view tree depth-first for the
 * first shown TextView with the given text, tap climbs from it to the nearest clickable ancestor
 * and clicks, and idle and waitFor advance the main looper. Tests that end on a detail opening set
 * free_times to 1 first, since the home test shows that with no free views the detail is gated
 * behind a dialog. store writes rows to the default Realm in one transaction.
 */
package com.vr9.cv62.tvl.dictionaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.activity.DetailActivity;
import com.vr9.cv62.tvl.dictionaries.activity.MyLikeActivity;
import com.vr9.cv62.tvl.dictionaries.activity.SearchActivity;
import com.vr9.cv62.tvl.dictionaries.activity.StoryActivity;
import com.vr9.cv62.tvl.dictionaries.activity.StoryIdiomsDetailActivity;
import com.vr9.cv62.tvl.dictionaries.activity.StoryTypeDetailActivity;
import com.vr9.cv62.tvl.dictionaries.activity.TypeActivity;
import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;
import com.vr9.cv62.tvl.dictionaries.bean.LikeIdiomBean;
import com.vr9.cv62.tvl.dictionaries.bean.UserIdiomBean;
import com.vr9.cv62.tvl.dictionaries.view.ClearEditText;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.IdiomCateAdapter;
import app.remote.core.module.dictionary.parser.WordJsonParser;
import app.util.CountFormatter;
import io.realm.Realm;
import io.realm.RealmObject;

/** Categories, stories, likes, search, against the idiom service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdiomListsTest {
    /**
     * One service for the class; the failed-load test stops it and restarts it in finally.
     */
    @ClassRule
    public static IdiomServiceRule SERVICE = new IdiomServiceRule();

    static void idle() {
        // 600 ms of main-looper time, longer than the 300 or 400 ms the other tests use, so short
        // delayed posts run after each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * The same loop as IdiomHomeTest.waitFor, but it settles with idle's 600 ms instead of 300 ms.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        idle();
    }

    /** Clicks the first view under root showing text, as a user taps it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // Fails with the missing text named, rather than a NullPointerException further down.
        assertTrue("no view shows " + text, view != null);
        BaseActivity.lastClickTime = 0;
        // Text inside a row is often not clickable itself, so the click goes to the nearest
        // clickable ancestor; if there is none, the topmost view reached is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static View find(View root, String text) {
        // contentEquals compares the CharSequence, so styled text matches too; isShown skips views
        // that are hidden themselves or under a hidden parent.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest toast's words (utilcode's toasts carry them in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // Plain toasts give their text through the shadow; otherwise the message is read from the
        // toast's own view, and null means neither carries any text.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    static Intent next(Activity activity) {
        // Pops the next recorded start, so repeated calls walk the queue and end in null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static <A extends Activity> A start(Class<A> cls, Intent intent) {
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Settles the main looper after setup so that load work posted during creation has run.
        idle();
        return activity;
    }

    static void store(RealmObject... objects) {
        // All objects go into the default Realm in one transaction; copyToRealm stores copies, so
        // later edits to the objects passed in do not reach the store.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (RealmObject object : objects) realm.copyToRealm(object);
        realm.commitTransaction();
    }

    /** Pulls pages until an empty one ends paging; the grid then holds every page. */
    static void pageToTheEnd(TypeActivity activity) throws InterruptedException {
        // Each pass sets loading to true, as a pull-up would, calls loadMore and waits for loading
        // to drop; a page that adds items keeps hasMore true, and the empty page that ends paging
        // adds nothing.
        while (activity.hasMore) {
            int shown = activity.rightAdapter.getItemCount();
            activity.loading = true;
            activity.loadMore();
            waitFor(() -> !activity.loading);
            // For example, with 10 items after page 1, page 2 adding 10 and page 3 empty: shown
            // goes 10 and then 20, and on the third call the count stays 20 while hasMore turns
            // false.
            assertTrue(activity.hasMore ? activity.rightAdapter.getItemCount() > shown : activity.rightAdapter.getItemCount() == shown);
        }
    }

    @Test
    public void categoriesShowSectionsAndPageIdioms() throws Exception {
        PreferenceUtil.put("free_times", 1);
        // Page "1" of this category, parsed directly, is what the grid must hold when the screen
        // first opens.
        List<String> spring = new WordJsonParser().parseIdioms("春天", "1");
        TypeActivity activity = Robolectric.buildActivity(TypeActivity.class).setup().get();
        waitFor(() -> activity.rightAdapter != null);
        // "春天", the first category of the first section, shows its first page.
        assertTrue(find(activity.mSectionLayout, "季节") != null);
        assertEquals(spring, activity.rightAdapter.words);
        pageToTheEnd(activity);

        tap(activity.mSectionLayout, "动物");           // the section header opens it
        tapCategory(activity, "动物");                   // then its category row "动物"
        // Waits until the chosen category is set and its loading dialog has closed.
        waitFor(() -> "动物".equals(activity.category) && activity.dialogLayer != null && !activity.dialogLayer.isShow());
        // Choosing a category restarts paging at page 1.
        assertEquals(1, activity.page);
        pageToTheEnd(activity);
        List<String> all = new ArrayList<>();
        // Adds pages 1, 2, and so on until addAll reports no change, which means the first empty
        // page; that empty page ends this loop just as it ends paging in the activity.
        for (int page = 1; all.addAll(new WordJsonParser().parseIdioms("动物", "" + page)); page++) ;
        assertTrue(all.size() > 10);
        assertEquals(all, activity.rightAdapter.words);

        // Taps the first idiom in the grid, which must start the detail with that idiom as its
        // extra.
        tap(activity.mRecyclerViewRight, all.get(0));
        Intent detail = next(activity);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(all.get(0), detail.getStringExtra("idiom"));
    }

    /** Taps the category row showing name in the left list (its section already open). */
    static void tapCategory(TypeActivity activity, String name) {
        // Only rows currently laid out as RecyclerView children are searched; a row scrolled out
        // of view is not found, and then nothing is tapped.
        RecyclerView left = activity.mSectionLayout.getRecyclerView();
        for (int i = 0; i < left.getChildCount(); i++) {
            TextView row = left.getChildAt(i).findViewById(R.id.tv_type_left_item);
            // Children without a tv_type_left_item view are skipped.
            if (row != null && name.contentEquals(row.getText())) {
                tap(row, name);
                return;
            }
        }
    }

    @Test
    public void categoriesLoadMoreAfterFailedLoads() throws Exception {
        SERVICE.stop();
        try {
            TypeActivity activity = Robolectric.buildActivity(TypeActivity.class).setup().get();
            // The first load fails and shows the error layer; closing it leaves the screen with no
            // grid data.
            waitFor(() -> activity.findViewById(R.id.img_web_close) != null);
            activity.findViewById(R.id.img_web_close).performClick();
            idle();
            tap(activity.mSectionLayout, "动物");
            tapCategory(activity, "动物");
            // Choosing a category fails as well and shows the error layer again.
            waitFor(() -> activity.findViewById(R.id.img_web_close) != null);
            activity.findViewById(R.id.img_web_close).performClick();
            idle();
            SERVICE.start();
            // Pulled up: page 2 of the chosen category fills the grid that no load had built.
            activity.loading = true;
            activity.loadMore();
            waitFor(() -> !activity.loading);
            // With no page-1 grid built, the grid holds exactly page 2 of the chosen category.
            assertEquals(new WordJsonParser().parseIdioms("动物", "2"), activity.rightAdapter.words);
        } finally {
            SERVICE.start();
        }
    }

    @Test
    public void storiesLeadToCategoriesIdiomsAndDetail() throws Exception {
        PreferenceUtil.put("free_times", 1);
        StoryActivity stories = Robolectric.buildActivity(StoryActivity.class).setup().get();
        // Waits until all four story groups are listed.
        waitFor(() -> stories.adapter.getItemCount() == 4);
        View firstRow = ((RecyclerView) stories.findViewById(R.id.rlv_story)).getChildAt(0);
        // The more link in the first row starts a screen for that group, with the group's name as
        // its title extra.
        tap(firstRow, "更多 ›");
        Intent intent = next(stories);
        assertEquals("寓言故事", intent.getStringExtra("title"));

        // Started from the captured intent, since Robolectric only records the start.
        StoryTypeDetailActivity types = start(StoryTypeDetailActivity.class, intent);
        tap(types.rlv_story_detail_data, "生活寓言");
        intent = next(types);
        assertEquals(StoryIdiomsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The category's six idioms arrive as a serializable list extra.
        assertEquals(6, ((List<?>) intent.getSerializableExtra("data")).size());

        StoryIdiomsDetailActivity idioms = start(StoryIdiomsDetailActivity.class, intent);
        tap(idioms.findViewById(R.id.rlv_story_idioms), "刻舟求剑");
        // Tapping an idiom starts the detail with that idiom as its extra.
        assertEquals("刻舟求剑", next(idioms).getStringExtra("idiom"));
    }

    @Test
    public void storyAdaptersShowOnlyTheirLatestData() throws Exception {
        StoryActivity stories = Robolectric.buildActivity(StoryActivity.class).setup().get();
        waitFor(() -> stories.adapter.getItemCount() == 4);
        // Given the same list again, the titles stay and the list given is left whole.
        List<IdiomTypeBean.IdiomTotalBean> totals = new ArrayList<>(stories.adapter.totalBeans);
        // Called twice with the same list: afterwards the caller's list still holds four entries
        // and the adapter shows four, neither zero nor eight.
        stories.adapter.updateTotals(totals);
        stories.adapter.updateTotals(totals);
        assertEquals(4, totals.size());
        assertEquals(4, stories.adapter.getItemCount());

        // New categories bring their own counts.
        IdiomCateAdapter cates = new IdiomCateAdapter(stories);
        cates.showCates(totals.get(0).getCates());
        List<IdiomTypeBean.IdiomCatesBean> second = totals.get(1).getCates();
        cates.showCates(second);
        assertEquals(cates.titles.size(), cates.counts.size());
        // Each count is CountFormatter's text for the size of the category's idiom list, followed
        // by 个; for example, 12 idioms give CountFormatter.format(12) and then 个.
        assertEquals(CountFormatter.format(second.get(0).getIdiom().size()) + "个", cates.counts.get(0));
    }

    @Test
    public void aStoryCategoryMatchingNothingSendsAnEmptyList() throws Exception {
        StoryActivity stories = Robolectric.buildActivity(StoryActivity.class).setup().get();
        waitFor(() -> stories.adapter.getItemCount() == 4);
        // Renames a shown category so that tapping it finds no matching category data.
        TextView title = (TextView) find(stories.findViewById(R.id.rlv_story), "动物寓言");
        title.setText("没有的分类");
        tap(title, "没有的分类");
        Intent intent = next(stories);
        assertEquals(StoryIdiomsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra still arrives, as an empty list rather than null.
        assertTrue(((List<?>) intent.getSerializableExtra("data")).isEmpty());
        StoryIdiomsDetailActivity idioms = start(StoryIdiomsDetailActivity.class, intent);
        // An empty list makes the idioms screen show its empty view.
        assertEquals(View.VISIBLE, idioms.findViewById(R.id.tv_story_idioms_empty).getVisibility());
    }

    @Test
    public void likesListOpenAndDeleteToTheEmptyState() throws Exception {
        LikeIdiomBean a = new LikeIdiomBean();
        a.setIdiom("守株待兔");
        LikeIdiomBean b = new LikeIdiomBean();
        b.setIdiom("亡羊补牢");
        store(a, b);
        MyLikeActivity activity = start(MyLikeActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rlv_like);
        // Both stored likes are listed, so the empty state stays hidden.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_like_empty).getVisibility());

        tap(list, "守株待兔");
        assertEquals("守株待兔", next(activity).getStringExtra("idiom"));

        // The first row's delete removes that like from the list.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_like_empty).getVisibility());
        // The list adapter keeps its own lastClickTime; it is reset so the second delete, coming
        // right after the first, goes through.
        activity.likeAdapter.lastClickTime = 0;
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        idle();
        // The last like gone: the empty state shows, and the store holds none.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_like_empty).getVisibility());
        assertEquals(0, activity.realm.where(LikeIdiomBean.class).findAll().size());
    }

    @Test
    public void searchListsMatchesAndTheViewedHistory() throws Exception {
        PreferenceUtil.put("free_times", 1);
        UserIdiomBean viewed = new UserIdiomBean();
        viewed.setIdiom("画龙点睛");
        store(viewed);
        SearchActivity activity = start(SearchActivity.class, null);
        // The stored viewed idiom appears as the single history entry.
        assertEquals(1, activity.historyAdapter.getItemCount());

        // Page 1 of the query, parsed directly, is what the results must equal.
        List<String> found = new WordJsonParser().parseIdioms("春风", "1");
        assertTrue(found.contains("春风得意"));
        activity.et_search.setText("春风");
        // The search button is found by the text it shows.
        tap(activity.getWindow().getDecorView(), "搜索");
        waitFor(() -> activity.resultAdapter.getItemCount() > 0);
        assertEquals(found, activity.resultAdapter.words);
        // The history section hides once results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_history).getVisibility());
        tap(activity.findViewById(R.id.rlv_search_result), "春风得意");
        assertEquals("春风得意", next(activity).getStringExtra("idiom"));
    }

    @Test
    public void anEmptySearchShowsNothing() throws Exception {
        SearchActivity activity = start(SearchActivity.class, null);
        activity.et_search.setText("   ");
        tap(activity.getWindow().getDecorView(), "搜索");
        // Whitespace-only input is rejected with a toast and leaves the results empty and hidden.
        assertEquals("请输入要搜索的成语", toast());
        assertEquals(0, activity.resultAdapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rlv_search_result).getVisibility());

        activity.et_search.setText("不存在的词");
        tap(activity.getWindow().getDecorView(), "搜索");
        // The no-result toast arrives only after the query's load, so the test waits for it.
        waitFor(() -> "没有找到相关成语".equals(toast()));
        assertEquals(0, activity.resultAdapter.getItemCount());
        // isShown is also false when a parent is hidden, so this passes whether the list itself or
        // its container is hidden.
        assertFalse(activity.findViewById(R.id.rlv_search_result).isShown());

        // A search field that its layout gives text builds, its clear icon showing.
        ClearEditText field = new ClearEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "春风").build());
        assertTrue(field.showing);
    }
}
