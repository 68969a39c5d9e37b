/*
 * Runs home-screen scenarios under Robolectric against a stub HTTP server whose State the tests
 * both read and change directly. Most tests log in through login, which gets an SMS code from the
 * server and saves the decoded login info through UserInfoUtils. They then open a page (the video
 * detail, MainActivity's home tab through openHome, the publish page, the map or a web page) and
 * poll with TestSupport.await until the UI or the server State shows the effect. The fields main,
 * home, feed and fragment are set only by openHome, so tests call it before using them. started
 * drains the app's queue of started activities, so every intent it passes over is gone afterwards.
 */
package com.pelvivel.shengka.video;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvivel.push.entity.PushCommand;
import com.pelvivel.push.entity.PushMsg;
import com.pelvivel.push.receiver.BasePushReceiver;
import com.pelvivel.push.receiver.TransmitDataManager;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.home.frgt.HomeFragment;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.home.publishvideo.privacy.mvp.ui.activity.PublishVideoPrivacyActivity;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.module.mine.model.SelectedFriendEvent;
import com.pelvivel.shengka.video.module.message.activity.ReportActivity;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.pelvivel.shengka.video.module.home.gdmap.GdMapActivity;
import com.pelvivel.shengka.video.module.jsbridge.WebpageActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.module.mine.model.PhoneLoginInfo;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.webpage.entity.WebPageEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the detail page, sharing, privacy, map, web page bridge, pushes and analytics. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // A null return means the server could not start; up to 240 retries 500 ms apart give
        // about two minutes before server is left null.
        server = TestSupport.server();
        // another run on this machine may hold the server's port for a while
        for (int i = 0; server == null && i < 240; i++) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupted wait becomes an AssertionError, so setUp fails instead of going
                // on with a possibly null server.
                throw new AssertionError(e);
            }
            server = TestSupport.server();
        }
        app = RuntimeEnvironment.getApplication();
        // ButterKnife drops clicks until a posted reset runs; a test may end before it does
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Logs in the way PhoneVerificationPresenter does: SMS code from the server, then UserInfoUtils. */
    private long login(String phone) {
        // The callbacks are left empty because the result is read from the server: await then
        // polls for the code the server recorded for this phone.
        LwRequest.getSmsCode(phone, 1, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        TestSupport.await(() -> server.lastSmsCode(phone) != null);
        // A one-element array lets the anonymous callback set a value that this method can poll
        // with await.
        final PhoneLoginInfo[] info = new PhoneLoginInfo[1];
        LwRequest.smsCodeLogin(phone, server.lastSmsCode(phone), new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The response data is turned back into a string and decoded into PhoneLoginInfo.
                info[0] = JsonUtils.decode(response.getData().toString(), PhoneLoginInfo.class);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        TestSupport.await(() -> info[0] != null);
        // The info is saved the way the app saves a login, and the id returned is read back from
        // UserInfoUtils, not from info.
        UserInfoUtils.saveUserInfo(info[0]);
        return UserInfoUtils.getUserId();
    }

    private State.Video firstVideo() {
        for (State.Video v : server.getState().videos.values()) {
            // conceal 0 is the public case; the first such video in the map's iteration order is
            // returned, so different tests may share it.
            if (v.conceal == 0) {
                return v;
            }
        }
        throw new AssertionError("no public video");
    }

    private VideoDetailActivity openDetail(State.Video v) {
        Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("videoId", v.id);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // The title view showing the server's title is the sign that the detail request has
        // finished and bound its data.
        TestSupport.await(() -> v.title.equals(((TextView) detail.findViewById(R.id.home_video_title)).getText().toString()));
        return detail;
    }

    @Test
    public void h11_detailPageShowsTheVideoFromTheServerAndItsHeartLikes() {
        long me = login("13800000008");
        State.Video v = firstVideo();
        VideoDetailActivity detail = openDetail(v);
        String name = server.getState().users.get(v.authorId).nickName;
        assertTrue(((TextView) detail.findViewById(R.id.home_user_name)).getText().toString().contains(name));
        // The two taps toggle: the first must add this user to the video's likedBy on the server,
        // the second must remove it.
        detail.findViewById(R.id.praise_view).performClick();
        TestSupport.await(() -> v.likedBy.contains(me));
        detail.findViewById(R.id.praise_view).performClick();
        TestSupport.await(() -> !v.likedBy.contains(me));

        // a video the server does not know leaves no detail: avatar, follow, saving and sharing do nothing
        VideoDetailActivity none = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(app, VideoDetailActivity.class).putExtra("videoId", "0")).setup().get();
        // Id "0" is expected to be unknown to the server; half a second of main-looper time lets
        // the failed load settle before the buttons are tried.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Earlier starts are cleared, so any activity started by the buttons below would show up
        // in the final check.
        shadowOf(app).clearNextStartedActivities();
        for (int id : new int[]{R.id.user_icon, R.id.user_follow_img, R.id.download, R.id.wx}) {
            View button = none.findViewById(id);
            // A button missing from the layout sits in the more popup, which is opened to reach
            // it.
            if (button == null) {
                none.findViewById(R.id.video_detail_more).performClick();
                ShadowLooper.idleMainLooper();
                button = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
            }
            button.performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The page must stay open and start nothing, whichever of the four buttons was tapped.
        assertFalse(none.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void h3_heartOnTheHomeFeedLikesTheVideoOnTheServer() {
        long me = login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        RecyclerView[] feed = new RecyclerView[1];
        TestSupport.await(() -> {
            // The home page is the pager's first child and may not exist yet, so the lookup is
            // redone inside await until its list has rows.
            feed[0] = pager.getChildAt(0) == null ? null : (RecyclerView) pager.getChildAt(0).findViewById(R.id.recycler_view);
            return feed[0] != null && feed[0].getChildCount() > 0;
        });
        // Counting liked videos across the whole State means the test needs no video id; the tap
        // on the first row must raise the count by exactly one.
        int before = likedBy(me);
        feed[0].getChildAt(0).findViewById(R.id.home_praise_view).performClick();
        TestSupport.await(() -> likedBy(me) == before + 1);
    }

    /**
     * Counts the videos whose likedBy set holds me; for example, if the user has liked two videos,
     * it returns 2.
     */
    private int likedBy(long me) {
        int n = 0;
        for (State.Video v : server.getState().videos.values()) {
            n += v.likedBy.contains(me) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void h16_shareToWeChatHandsTheVideosTitleAndLink() {
        State.Video v = firstVideo();
        VideoDetailActivity detail = openDetail(v);
        detail.findViewById(R.id.video_detail_more).performClick();
        ShadowLooper.idleMainLooper();
        // The share choices live in a popup window, so the WeChat button is found in its content
        // view.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.wx).performClick();
        ShadowLooper.idleMainLooper();
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        UMVideo video = (UMVideo) share.getMedia();
        assertEquals(v.title, video.getTitle());
        // The shared link must carry the video's id as its videoId query parameter.
        assertEquals(v.id, Uri.parse(video.getUrl()).getQueryParameter("videoId"));
        // the third choice shares to QQ the same way
        detail.findViewById(R.id.video_detail_more).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.qq).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SHARE_MEDIA.QQ, ShareAction.getLastShare().getPlatform());
        assertEquals(v.id, Uri.parse(((UMVideo) ShareAction.getLastShare().getMedia()).getUrl()).getQueryParameter("videoId"));
    }

    @Test
    public void h14_mapPickerOpensByItsActionAndWaitsForTheFirstFix() {
        // Resolving the implicit action checks that the manifest maps it to GdMapActivity; the
        // activity is then built from that same Intent.
        Intent mapIntent = new Intent("com.pelvivel.action.calendar.GMAP").addCategory(Intent.CATEGORY_DEFAULT);
        assertEquals(GdMapActivity.class.getName(),
                app.getPackageManager().resolveActivity(mapIntent, 0).activityInfo.name);
        GdMapActivity map = Robolectric.buildActivity(GdMapActivity.class, mapIntent).setup().get();
        // no GPS and no AMap server here: no fix arrives, the spinner stays and the list is empty
        ShadowLooper.idleMainLooper();
        // The spinner still shows because no location result ever comes in this environment.
        assertEquals(View.VISIBLE, map.findViewById(R.id.daode_load_progress).getVisibility());
        assertEquals(0, ((RecyclerView) map.findViewById(R.id.gaode_map_search_result_list)).getAdapter().getItemCount());
    }

    @Test
    public void h15_bridgeCallsForHeadersAndShareReachTheApp() {
        WebPageEntity entity = new WebPageEntity();
        entity.url = "http://127.0.0.1:8360/h5/index.html";
        Intent intent = new Intent(app, WebpageActivity.class).putExtra("web_page_entity", entity);
        WebpageActivity page = Robolectric.buildActivity(WebpageActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // Page-finished is called by hand before the bridge calls are made.
        shadowOf(web).getWebViewClient().onPageFinished(web, entity.url);
        // Asks for headers with callback id 7; the answer must come back as JavaScript calling
        // __callback(7, ...).
        callBridge(web, entity.url, "{\"action\":\"headers\"}", 7);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("__callback(7,"));
        // The JSON may come escaped inside a string or raw, so either spelling of source "3" is
        // accepted.
        assertTrue(js, js.contains("\\\"source\\\":\\\"3\\\"") || js.contains("\"source\":\"3\""));
        // A share action with shareType 1; the app must share to WeChat and pass the title and
        // link through unchanged.
        callBridge(web, entity.url, "{\"action\":\"share\",\"data\":{\"title\":\"签到领金币\",\"link\":\"" + entity.url + "\",\"shareType\":1}}", 8);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShare().getPlatform());
        UMVideo shared = (UMVideo) ShareAction.getLastShare().getMedia();
        assertEquals("签到领金币", shared.getTitle());
        assertEquals(entity.url, shared.getUrl());
    }

    /** What the page's script sends: jsToNative.doAction(data, callback) through the prompt channel. */
    private static void callBridge(WebView web, String url, String data, int callback) {
        // Builds {module, method, args: [data, {__callback: n}]} and sends it as the prompt
        // message after the LWJSBridge: prefix.
        JsonObject call = new JsonObject();
        call.addProperty("module", "jsToNative");
        call.addProperty("method", "doAction");
        com.google.gson.JsonArray args = new com.google.gson.JsonArray();
        args.add(data);
        args.add(JsonUtils.decode("{\"__callback\":" + callback + "}", JsonObject.class));
        call.add("args", args);
        // onJsPrompt must return true, meaning the bridge took the prompt.
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, url, "LWJSBridge:" + call, "", null));
        // The bridge's work is posted, so the main looper is run before the caller checks the
        // JavaScript or the share.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void h17_pushesReachMsgReceiverThroughTheManifest() {
        // A register-again command result must leave JPush holding a non-empty registration id.
        TransmitDataManager.sendPushData(app, BasePushReceiver.ACTION_RECEIVE_COMMAND_RESULT,
                new PushCommand(PushCommand.TYPE_REGISTER, PushCommand.RESULT_REGISTER_AGAIN, null, null));
        ShadowLooper.idleMainLooper();
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        // Command type 2020 with that registration id; afterwards the device udid must be among
        // JPush's tags.
        TransmitDataManager.sendPushData(app, BasePushReceiver.ACTION_RECEIVE_COMMAND_RESULT,
                new PushCommand(2020, PushCommand.RESULT_OK, JPushInterface.getRegistrationID(app), ""));
        ShadowLooper.idleMainLooper();
        assertTrue(JPushInterface.getTags().contains(JPushInterface.getUdid(app)));
        // A notification click whose extra content is an action JSON; the effect checked is a log
        // line that contains that content.
        TransmitDataManager.sendPushData(app, BasePushReceiver.ACTION_RECEIVE_NOTIFICATION_CLICK,
                new PushMsg("t", "c", null, null, Collections.singletonMap("content", "{\"action\":\"tab1\"}")));
        ShadowLooper.idleMainLooper();
        boolean seen = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any one matching log entry is enough; |= keeps seen true once it is set.
            seen |= item.msg.contains("push str:{\"action\":\"tab1\"}");
        }
        assertTrue(seen);
    }

    @Test
    public void h18_detailPageEventsReachTheAnalyticsServer() {
        // The number of events is taken first, so only events sent after this point are searched.
        int before = server.getAnalyticsEvents().size();
        VideoDetailActivity detail = openDetail(firstVideo());
        detail.findViewById(R.id.return_btn).performClick();
        TestSupport.await(() -> {
            for (String e : server.getAnalyticsEvents().subList(before, server.getAnalyticsEvents().size())) {
                if (e.contains("return_click")) {
                    return true;
                }
            }
            return false;
        });
        // The return button must also close the page, after the event reaches the server.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailOfAPrivateVideoOfSomeoneElseShowsNothing() {
        State.Video v = firstVideo();
        // The video is marked concealed only for this test; finally sets it back to 0 because the
        // server State is shared with later tests.
        v.conceal = 1;
        try {
            Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("videoId", v.id);
            Activity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
            TestSupport.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
            // The toast's text view must hold the exact message the app shows for a video it
            // cannot show.
            assertEquals("视频不存在", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast()
                    .getView().findViewById(R.id.toast_text)).getText().toString());
            // The title stays empty because nothing is bound to the page.
            assertEquals("", ((TextView) detail.findViewById(R.id.home_video_title)).getText().toString());
        } finally {
            v.conceal = 0;
        }
    }
    /**
     * Set only by openHome and read by the helpers below, so a test must call openHome first.
     */
    private MainActivity main;
    private View home;
    private RecyclerView feed;
    private HomeFragment fragment;

    /** MainActivity on its home tab, once the feed's first page is laid out and its voices asked. */
    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        TestSupport.await(() -> pager.getChildAt(0) != null
                && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recycler_view)).getChildCount() > 0);
        home = pager.getChildAt(0);
        feed = home.findViewById(R.id.recycler_view);
        // Keeps the last HomeFragment among the manager's fragments; non-home fragments leave the
        // field unchanged.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            fragment = f instanceof HomeFragment ? (HomeFragment) f : fragment;
        }
        // currentId is null until a video is current; waiting for it means a test reads the first
        // video's id only after it has been chosen.
        TestSupport.await(() -> currentId() != null);
    }

    private String currentId() {
        // Reads the fragment's private field by reflection; null means no video is current yet.
        return ReflectionHelpers.getField(fragment, "currentId");
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.home_video_title)).getText().toString();
    }

    private int openSide() {
        // The SlidingMenu's private mOpenSide, compared by tests with its SIDE_LEFT or SIDE_RIGHT
        // constants.
        return ReflectionHelpers.getField(ReflectionHelpers.<SlidingMenu>getField(main, "slidingMenu"), "mOpenSide");
    }

    /** The latest activity the app started for class c (other starts are passed over). */
    private Intent started(Class<?> c) {
        // Each getNextStartedActivity call removes that intent, so the starts it passes over are
        // lost; the first match in queue order is returned, or null when the queue runs out.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void h1_feedSwipesLoadsMoreAndRefreshes() {
        openHome();
        String first = title();
        // The title shown must be the server's title for the video the fragment calls current.
        assertEquals(server.getState().videos.get(currentId()).title, first);
        // Scrolling one position is the swipe; a changed title means the next video became
        // current.
        feed.smoothScrollToPosition(1);
        TestSupport.await(() -> !title().equals(first));
        assertEquals(server.getState().videos.get(currentId()).title, title());
        int page = feed.getAdapter().getItemCount();
        // Scrolling to two before the last item asks for the next page; the wait ends once the
        // adapter grows past the first page.
        feed.smoothScrollToPosition(page - 2);
        TestSupport.await(() -> feed.getAdapter().getItemCount() > page);
        // After one more page, the adapter must hold the whole anonymous feed from the server.
        assertEquals(server.getState().feed(null).size(), feed.getAdapter().getItemCount());
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh);
        // The refresh listener is read by reflection and called directly; the count going back to
        // page shows that the feed restarted from its first page.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        TestSupport.await(() -> feed.getAdapter().getItemCount() == page);
    }

    @Test
    public void h2_playingVideoListsItsVoicesAndATapPlaysOne() {
        openHome();
        RecyclerView voices = home.findViewById(R.id.home_volume_recycle);
        int count = server.getState().voicesOf(currentId()).size();
        // More than two children means at least one row past the two blank ones has been laid out.
        TestSupport.await(() -> voices.getAdapter() != null && voices.getChildCount() > 2);
        // two blank rows, the voices, and the end row when fewer than 10
        assertEquals(count + 3, voices.getAdapter().getItemCount());
        // Position 2 is the first voice after the two blank rows; playing it must hide the video
        // info area.
        voices.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.findViewById(R.id.home_video_info).getVisibility());
    }

    @Test
    public void h4_avatarOpensTheAuthorsPageInTheRightMenu() {
        openHome();
        feed.getChildAt(0).findViewById(R.id.user_icon).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the avatar must open the right side of the sliding menu.
        assertEquals((int) ReflectionHelpers.getStaticField(SlidingMenu.class, "SIDE_RIGHT"), openSide());
    }

    @Test
    public void h5_moreSheetReportsSharesAndDropsTheVideo() {
        long me = login("13800000003");
        openHome();
        String id = currentId();
        View more = feed.getChildAt(0).findViewById(R.id.home_video_more);
        more.performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.report).performClick();
        // The report page must get the current video's id as its videoId extra.
        Intent report = started(ReportActivity.class);
        assertEquals(id, report.getStringExtra("videoId"));
        more.performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.wx).performClick();
        ShadowLooper.idleMainLooper();
        // Sharing from the more sheet must link to the current video.
        assertEquals(id, Uri.parse(((UMVideo) ShareAction.getLastShare().getMedia()).getUrl()).getQueryParameter("videoId"));
        int before = feed.getAdapter().getItemCount();
        more.performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.unlike).performClick();
        // Unlike must drop exactly one row from the feed and add the id to this user's disinterest
        // list on the server.
        TestSupport.await(() -> feed.getAdapter().getItemCount() == before - 1);
        assertTrue(server.getState().users.get(me).disinterest.contains(id));
    }

    @Test
    public void h8_ownVoiceMentionsFriendsAndDeletes() {
        long me = login("13800000001");
        State st = server.getState();
        // A voice by this user is put straight into the server State on the first video of the
        // user's feed, so the voice list fetched by openHome includes it.
        String videoId = st.feed(me).get(0).id;
        State.Voice mine = new State.Voice();
        mine.id = String.valueOf(st.newId());
        mine.videoId = videoId;
        mine.userId = me;
        mine.url = st.base + "media/voice/50001.amr";
        mine.createTime = System.currentTimeMillis();
        st.voices.put(mine.id, mine);
        openHome();
        RecyclerView voices = home.findViewById(R.id.home_volume_recycle);
        TestSupport.await(() -> voices.getAdapter() != null && voices.getChildCount() > 2);
        View row = null;
        for (int i = 0; i < voices.getChildCount(); i++) {
            View v = voices.getChildAt(i).findViewById(R.id.voice_follow_delete);
            // Picks the first child whose delete button is visible and whose voice belongs to me;
            // row stays null if none matches.
            row = v != null && v.getVisibility() == View.VISIBLE && row == null && isMine(voices.getChildAt(i), me) ? voices.getChildAt(i) : row;
        }
        // The friend's user id: the wait below looks for a notice with this as its to and the new
        // voice's id.
        long friend = 10002;
        row.findViewById(R.id.voice_chat_img).performClick();
        ShadowLooper.idleMainLooper();
        // The mention button must start the friend picker; the pick itself is then posted on the
        // event bus the way that page does.
        assertNotNull(started(com.pelvivel.shengka.video.module.mine.activity.ChatFriendActivity.class));
        // what ChatFriendActivity posts when the friend is picked
        FollowFriendData pick = new FollowFriendData();
        ReflectionHelpers.setField(pick, "userId", (int) friend);
        EventBusManager.getInstance().post(new SelectedFriendEvent(new java.util.ArrayList<>(Collections.singletonList(pick))));
        TestSupport.await(() -> {
            for (State.Notice n : st.notices) {
                if (n.to == friend && mine.id.equals(n.voiceId)) {
                    return true;
                }
            }
            return false;
        });
        // The fragment's own list object is kept, so its size after the delete shows whether the
        // fragment removed the row.
        java.util.List<VoiceBean> list = ReflectionHelpers.getField(fragment, "volumeList");
        int rows = list.size();
        row.findViewById(R.id.voice_follow_delete).performClick();
        TestSupport.await(() -> !st.voices.containsKey(mine.id));
        // Half a second of main-looper time lets the removal reach the list after the server has
        // dropped the voice.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(rows - 1, list.size());
        for (VoiceBean v : list) {
            assertFalse(mine.id.equals(v.getAudioId()));
        }
    }

    private static boolean isMine(View row, long me) {
        View view = row.findViewById(R.id.voice_view);
        // The voice view keeps its VoiceBean in a private field voice; rows without that view or
        // bean do not count as mine.
        VoiceBean voice = view == null ? null : ReflectionHelpers.getField(view, "voice");
        return voice != null && voice.getUserId() == me;
    }

    @Test
    public void h9_searchIconOpensSearch() {
        login("13800000006");
        openHome();
        home.findViewById(R.id.home_search_img).performClick();
        assertNotNull(started(SearchActivity.class));
    }

    @Test
    public void h6_countdownOpensTheTreasureBoxAndATapClaimsItsCoins() {
        long me = login("13800000004");
        openHome();
        // The treasure box area must be showing before the countdown can be run.
        TestSupport.await(() -> home.findViewById(R.id.treasure_content).getVisibility() == View.VISIBLE);
        // the countdown (re)starts when the next video plays
        String first = currentId();
        feed.smoothScrollToPosition(1);
        TestSupport.await(() -> !first.equals(currentId()));
        // 62 steps of 500 ms move main-looper time forward by 31 seconds for the countdown.
        for (int i = 0; i < 62; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        TestSupport.await(() -> ReflectionHelpers.getField(fragment, "treasureBox") != null);
        // After the countdown, the box count must read 1.
        assertEquals("1", ((TextView) home.findViewById(R.id.treasure_count)).getText().toString());
        long coins = server.getState().users.get(me).coins;
        home.findViewById(R.id.home_treasure).performClick();
        TestSupport.await(() -> server.getState().users.get(me).coins > coins);
        String[] shown = new String[1];
        // The total is read back through the app's own request and compared with the server's
        // coins, so the app must report the updated number.
        LwRequest.goldAccountInfo(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                shown[0] = JsonUtils.decode(response.getData().toString(), com.pelvivel.shengka.video.module.mine.model.MineGoldAccountInfo.class).getTotalGoldCoins();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        TestSupport.await(() -> shown[0] != null);
        assertEquals(String.valueOf(server.getState().users.get(me).coins), shown[0]);
    }

    @Test
    public void h10_publishButtonOpensTheRecordPageInTheLeftMenu() {
        login("13800000005");
        openHome();
        home.findViewById(R.id.video_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals((int) ReflectionHelpers.getStaticField(SlidingMenu.class, "SIDE_LEFT"), openSide());
    }

    /** The publish page as the app opens it for a recorded file. */
    private PublishVideoActivity publishPage(String dir, String name) throws Exception {
        // Writes plain text bytes under a public directory; the file is never decoded, only passed
        // on as a path.
        File video = new File(android.os.Environment.getExternalStoragePublicDirectory(dir), name);
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), "not decoded here".getBytes());
        // A blank Activity serves as the caller for the static starter; the Intent it starts is
        // then used to build the publish page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PublishVideoActivity.startPublishVideoActivity(from, video.getPath());
        return Robolectric.buildActivity(PublishVideoActivity.class, started(PublishVideoActivity.class)).setup().get();
    }

    /** Hands the activity started for a result by page to its own class and back once it finishes. */
    private <T extends Activity> T forResult(Activity page, Class<T> c, java.util.function.Consumer<T> pick) {
        // Takes the next start-for-result, builds that class from its Intent and lets pick act on
        // it. It then requires the page to finish and hands its result code and data back to page.
        ShadowActivity.IntentForResult sent = shadowOf(page).getNextStartedActivityForResult();
        T next = Robolectric.buildActivity(c, sent.intent).setup().get();
        pick.accept(next);
        assertTrue(next.isFinishing());
        shadowOf(page).receiveResult(sent.intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
        return next;
    }

    @Test
    public void h12_publishedVideoReachesTheFeedAndTheAuthorsWorks() throws Exception {
        // pages of earlier tests may still be fetching: let their calls end before this test queues its own
        okhttp3.Dispatcher calls = ReflectionHelpers.<okhttp3.OkHttpClient>getField(
                com.pelvivel.shengka.video.base.http.OkHttpWrapper.getInstance(), "okHttpClient").dispatcher();
        // Waits up to 300 times 50 ms, about 15 seconds, until the OkHttp dispatcher has no queued
        // or running calls.
        for (int i = 0; i < 300 && calls.queuedCallsCount() + calls.runningCallsCount() > 0; i++) {
            Thread.sleep(50);
        }
        long me = login("13800000007");
        PublishVideoActivity page = publishPage(android.os.Environment.DIRECTORY_MOVIES, "h12.mp4");
        File cover = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "h12.jpg");
        cover.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cover)) {
            // An 8x8 JPEG followed by 4 << 20 = 4,194,304 zero bytes, so the cover file is far
            // larger than the video.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            // a cover of a camera photo's size, which takes longer to upload than this video
            out.write(new byte[4 << 20]);
        }
        page.findViewById(R.id.publish_video_pic).performClick();
        // In the gallery, the first item is clicked in the list that is the content view's first
        // child, which picks the cover.
        forResult(page, MediaActivity.class, g -> shadowOf((android.widget.ListView) ((android.view.ViewGroup) TestSupport.laidOut(g).findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0));
        State.Topic topic = server.getState().topics.values().iterator().next();
        ((TextView) page.findViewById(R.id.activity_publish_video_et)).setText("#" + topic.name);
        // The text change is given main-looper time to be handled before release is tapped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        page.findViewById(R.id.publish_video_release_btn).performClick();
        State.Video[] made = new State.Video[1];
        // Keeps the last video by me in the map's iteration; the wait ends once one exists and the
        // page is finishing.
        TestSupport.await(() -> {
            for (State.Video v : server.getState().videos.values()) {
                made[0] = v.authorId == me ? v : made[0];
            }
            return made[0] != null && page.isFinishing();
        });
        State.Video v = made[0];
        // The hashtag text must become exactly that topic's id.
        assertEquals(Collections.singletonList(topic.id), v.topicIds);
        // Both the video URL and the cover URL must end with a path the server recorded as an
        // upload.
        assertTrue(v.url, v.url.endsWith(".mp4") && server.getState().uploads.keySet().stream().anyMatch(v.url::endsWith));
        assertTrue(v.cover, v.cover.endsWith(".jpg") && server.getState().uploads.keySet().stream().anyMatch(v.cover::endsWith));
        assertTrue(server.getState().feed(null).contains(v));
        // After publishing, the app must have started MineAuthorActivity; its works list must then
        // show exactly this one video.
        Intent works = started(com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity.class);
        Activity author = Robolectric.buildActivity(com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity.class, works).setup().get();
        TestSupport.await(() -> {
            RecyclerView list = TestSupport.laidOut(author).findViewById(R.id.work_video_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void h13_privacyChoiceShowsOnThePublishPageAndIsPublished() throws Exception {
        long me = login("13800000009");
        PublishVideoActivity page = publishPage(android.os.Environment.DIRECTORY_MOVIES, "h13.mp4");
        page.findViewById(R.id.publish_video_hot_list_layout).performClick();
        forResult(page, PublishVideoPrivacyActivity.class, p -> {
            RecyclerView rows = TestSupport.laidOut(p).findViewById(R.id.recycler_view);
            // Three privacy choices are laid out and the third is picked.
            assertEquals(3, rows.getChildCount());
            rows.getChildAt(2).findViewById(R.id.privacy_item_layout).performClick();
        });
        // The page must show the picked choice before release.
        assertEquals("私密", ((TextView) page.findViewById(R.id.publish_video_who_can_see)).getText().toString());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        page.findViewById(R.id.publish_video_release_btn).performClick();
        State.Video[] made = new State.Video[1];
        TestSupport.await(() -> {
            server.getState().videos.values().stream().filter(v -> v.authorId == me).forEach(v -> made[0] = v);
            return made[0] != null;
        });
        // The third choice must be published as conceal 2, and the video must be absent from the
        // anonymous feed.
        assertEquals(2, made[0].conceal);
        assertFalse(server.getState().feed(null).contains(made[0]));
    }

    @Test
    public void h7_recordedVoiceIsUploadedPublishedOnTheVideoAndListed() throws Exception {
        long me = login("13800000005");
        openHome();
        String id = currentId();
        State st = server.getState();
        java.util.Set<String> before = new java.util.HashSet<>(st.voices.keySet());
        // Starts with the AMR file header text; the rest is arbitrary, and the whole array is
        // compared byte for byte with the upload.
        byte[] amr = "#!AMR\n home voice".getBytes("UTF-8");
        ChannelTest.record(home.findViewById(R.id.btnAudio), amr);
        // A grown voice count means the upload and publish finished; the new voice is the one
        // whose id was not in the earlier set.
        TestSupport.await(() -> st.voices.size() > before.size());
        State.Voice voice = st.voicesOf(id).stream().filter(v -> !before.contains(v.id)).findFirst().get();
        assertEquals(me, voice.userId);
        // The upload key is the voice URL minus the base except its last character, so a base
        // ending in '/' gives a key that starts with '/'.
        assertTrue(voice.url.startsWith(st.base) && java.util.Arrays.equals(amr, st.uploads.get(voice.url.substring(st.base.length() - 1)).data));
        // the list is fetched again when the video plays again
        feed.smoothScrollToPosition(1);
        TestSupport.await(() -> !id.equals(currentId()));
        feed.smoothScrollToPosition(0);
        // The new voice must show up in the fragment's list fetched after the video plays again.
        TestSupport.await(() -> ReflectionHelpers.<java.util.List<VoiceBean>>getField(fragment, "volumeList").stream()
                .anyMatch(v -> voice.id.equals(v.getAudioId())));
    }
}
