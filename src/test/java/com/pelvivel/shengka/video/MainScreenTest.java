/*
 * Robolectric tests drive MainActivity against the stub server that TestSupport.server() prepares.
 * They check the tab pager, the slide menus opened by MainEventBus actions, the version-check
 * dialog and the double-back exit. setUp fully starts a fresh activity for each test, then
 * registers the test on the default simple EventBus so onMainEvent collects posted actions into
 * voiceActions; tearDown unregisters it. Events go out through EventBusManager, and the main
 * looper is idled after each post so queued main-thread work runs before the asserts.
 */
package com.pelvivel.shengka.video;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.base.http.ApiManage;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;
import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.module.welcome.model.TabEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: A1 (tabs and the filled home feed), A2 tabs, A3 slide menus, A4 version, A5 exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Actions of the MainEventBus events delivered to this test, in arrival order; a2 looks in it
     * for pause_voice.
     */
    private final List<String> voiceActions = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // The stub server is prepared before the activity is built, so the requests made while it
        // starts can reach it.
        TestSupport.server();
        // Granted before setup(), so the activity already holds these permissions from its first
        // lifecycle call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs create, start and resume and makes the activity visible, so its views can
        // be found and clicked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Registering only after setup means events posted while the activity was starting are not
        // collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus instance outlives each test, so without this, old test instances
        // would keep collecting events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With ThreadMode.MAIN, delivery can be queued on the main looper, which is why a2 idles the
     * looper before reading voiceActions.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMainEvent(MainEventBus event) {
        voiceActions.add(event.action);
    }

    private ViewPager pager() {
        return main.findViewById(R.id.view_pager);
    }

    @Test
    public void a1_fourTabsAndTheHomeFeedFilledFromTheServer() {
        // The indicator's titles are read in view order, and the pager must hold one page per
        // title.
        assertEquals("[首页, 频道, 消息, 我的]", TestSupport.texts(main.findViewById(R.id.magic_indicator)).toString());
        assertEquals(4, pager().getAdapter().getCount());
        // The feed arrives over HTTP, so the check goes through TestSupport.await. It searches the
        // first pager child depth-first for a RecyclerView whose adapter holds at least one item.
        TestSupport.await(() -> {
            RecyclerView feed = findRecycler(pager().getChildAt(0));
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void a2_tabTitleAndTabEventSwitchPagesAndLeavingHomePausesVoices() {
        ViewGroup titles = main.findViewById(R.id.magic_indicator);
        // The second title selects page 1, and because that leaves the home page, pause_voice must
        // have been posted as well.
        clickText(titles, "频道");
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager().getCurrentItem());
        assertTrue(voiceActions.contains("pause_voice"));
        // TabEvent names pick pages directly: mine is index 3 and home is index 0.
        EventBusManager.getInstance().post(new TabEvent("mine"));
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager().getCurrentItem());
        EventBusManager.getInstance().post(new TabEvent("home"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void a3_mainEventsOpenAndCloseTheSlideMenus() {
        View left = main.findViewById(R.id.main_left_fragment);
        View right = main.findViewById(R.id.main_right_fragment);
        // open_author must show only the right menu and record_video only the left;
        // close_record_video hides whichever one is showing.
        post("open_author");
        assertTrue(right.isShown() && !left.isShown());
        post("close_record_video");
        assertFalse(main.getSlidingMenu().isMenuShowing());
        post("record_video");
        assertTrue(left.isShown() && !right.isShown());
        post("close_record_video");
        assertFalse(main.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void a4_newerVersionShowsTheDialogAndAnEqualOneNothing() {
        // Against the default stub server, the check after start must show no dialog.
        waitForVersionAnswer();
        assertNull(ShadowDialog.getLatestDialog());

        // A second server whose last version is newer answers the version check.
        StubServer newer = StubServer.start(0);
        // versionCode 2 is set on the new server's state before any activity asks it.
        newer.getState().appVersion.addProperty("versionCode", 2);
        // Only the user_config domain is redirected, so other requests still reach the default
        // server.
        RetrofitUrlManager.getInstance().putDomain("user_config", newer.getBaseUrl());
        try {
            // A fresh activity is needed because the check runs only after an activity starts.
            Robolectric.buildActivity(MainActivity.class).setup();
            waitForVersionAnswer();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // 立即升级 downloads the APK and hands it to the installer through the FileProvider
            ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_btn).performClick();
            // A one-element array lets the lambda hand the matched intent out, because captured
            // locals must be effectively final.
            Intent[] install = new Intent[1];
            TestSupport.await(() -> {
                // Each call pops one started activity, so intents that are not ACTION_VIEW are
                // passed over until the installer intent turns up.
                install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
            });
            assertEquals("content", install[0].getData().getScheme());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
        } finally {
            // The URL manager is a shared instance, so the domain is restored even when an assert
            // above fails.
            RetrofitUrlManager.getInstance().putDomain("user_config", ApiManage.getUserOperation());
            newer.stop();
        }
    }

    @Test
    public void a5_backTwiceWithinTwoSecondsExits() {
        // The first back press only shows the exit toast and leaves the activity running. The
        // second is sent at once, well inside the two seconds, and finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The check runs 1.5 s after the start; then its answer comes back over HTTP. */
    private void waitForVersionAnswer() {
        // Advancing the looper 1.6 s runs the delayed check 100 ms past its 1.5 s delay. The
        // wall-clock wait after it gives the HTTP answer 1.5 s to arrive.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        long end = System.currentTimeMillis() + 1500;
        TestSupport.await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Builds a MainEventBus with the given action, posts it and idles the main looper so the
     * activity has handled it before the caller asserts.
     */
    private void post(String action) {
        MainEventBus event = new MainEventBus();
        event.action = action;
        EventBusManager.getInstance().post(event);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the given string and
     * reports whether one was found. a2 ignores the result, so its page assert is what catches a
     * miss.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first RecyclerView at or under view, or null; a null view also gives null, since
     * instanceof fails.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
