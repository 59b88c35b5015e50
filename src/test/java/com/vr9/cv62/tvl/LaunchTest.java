/*
 * Tests the first-run path: the app starts from its launcher intent, SplashActivity shows a
 * consent dialog, and agreeing, refusing, permission results and stored preferences decide whether
 * HomeActivity, MainActivity or nothing follows. The splash's next launch fires after more than
 * one second and by 1.6 seconds. The helpers build each activity with Robolectric and move the
 * paused main looper by hand, so waitMs controls exactly when that delayed launch fires. The
 * preferences "version" (set to AppInfo.getVersion() on agreement), "PhoneState" and "bzdIsFirst"
 * carry state between screens and decide which dialog and start page appear.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.KeyEvent;
import android.text.style.ClickableSpan;
import android.widget.TextView;


import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import shared.lib.core.base.AppInfo;

/** The launch from SplashActivity through the privacy dialog to MainActivity; the start page on a first run. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SplashActivity start() {
        // as the launcher starts the app: the manifest's MAIN/LAUNCHER intent
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early unless the manifest's launcher entry names SplashActivity, so every test
        // starts where a real launch starts.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Building with the launcher intent instead of a bare one gives the splash the same
        // getIntent() that a real start gives it.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void click(SplashActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idleFor moves the looper clock forward by ms and runs every task that falls due, so
     * time-based handlers fire only when a test asks for it.
     */
    private static void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The start page that the splash opened, started as the app starts it. */
    private static HomeActivity startPage(SplashActivity splash) {
        // getNextStartedActivity removes the recorded intent, so each launch can be taken only
        // once; the splash must also be finishing, so it doesn't stay under the start page.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The start page is built from the recorded intent, so any extras that the splash put on
        // it carry over.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void tapStart(HomeActivity home) {
        home.tv_start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeAsksPermissionsThenOpensTheStartPageAfterTheWait() {
        SplashActivity activity = start();
        // Agreeing records consent by storing the current app version under "version".
        click(activity, R.id.tvKnow);
        assertEquals(AppInfo.getVersion(), PreferenceUtil.getString("version", ""));

        // Request code 1315 ties the permission prompt to the callback that the test invokes by
        // hand below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1315, request.requestCode);
        // Popping this launch leaves only the splash's own launch for the later checks.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array holds all zeros, which equals PackageManager.PERMISSION_GRANTED, so
        // every permission is reported as granted.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(1315, request.requestedPermissions, granted);
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));

        // Nothing is launched at 1000 ms, and the start page is launched by 1600 ms, which
        // brackets the splash delay between those two marks.
        waitMs(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitMs(600);
        HomeActivity home = startPage(activity);
        // The start tap opens MainActivity and sets "bzdIsFirst", which a later launch uses to
        // skip the start page.
        tapStart(home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceUtil.getBoolean("bzdIsFirst", false));
    }

    @Test
    public void refuseTwiceClosesTheSplash() {
        SplashActivity activity = start();
        click(activity, R.id.tvRefuse);
        TextView second = activity.findViewById(R.id.tvContent);
        // The first refusal replaces the dialog text with a second message; a second refusal
        // finishes the splash.
        assertTrue(second.getText().toString().startsWith("需同意"));
        click(activity, R.id.tvRefuse);
        assertTrue(activity.isFinishing());
        // Even two seconds later no delayed launch fires and "version" stays empty, so a refusal
        // stores no consent.
        waitMs(2000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", PreferenceUtil.getString("version", ""));
    }

    @Test
    public void agreeInTheSecondDialogGoesOn() {
        // With the permissions granted beforehand, the start page arrives after the wait without
        // any permission callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        SplashActivity activity = start();
        click(activity, R.id.tvRefuse);
        click(activity, R.id.tvKnow);
        // tvKnow no longer being in the tree shows that agreeing in the second dialog removed the
        // dialog.
        assertNull(activity.findViewById(R.id.tvKnow));
        waitMs(1600);
        startPage(activity);
    }

    @Test
    public void storedConsentSkipsTheDialogAndThePassedStartPage() {
        // Stored consent for this version plus "bzdIsFirst" means no dialog and no permission
        // request, and the splash goes straight to MainActivity after the wait.
        PreferenceUtil.put("version", AppInfo.getVersion());
        PreferenceUtil.put("bzdIsFirst", true);
        SplashActivity activity = start();
        assertNull(activity.findViewById(R.id.tvKnow));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        waitMs(1600);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startPageOpensMainOnceAndBackTwiceExits() {
        PreferenceUtil.put("version", AppInfo.getVersion());
        SplashActivity splash = start();
        waitMs(1600);
        HomeActivity home = startPage(splash);
        tapStart(home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapStart(home);
        // A second tap launches nothing, so each start page opens MainActivity only once.
        assertNull(shadowOf(home).getNextStartedActivity());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed without finishing; the second, with no time moved in
        // between, finishes the start page.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void agreementLinksOpenPages() {
        SplashActivity activity = start();
        TextView content = activity.findViewById(R.id.tvContent);
        // The consent text must hold exactly two ClickableSpans, and the test calls onClick on
        // each of them directly.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(page);
        // The first link starts an ACTION_VIEW intent, the second starts some activity, and
        // neither link closes the splash.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        links[1].onClick(content);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
