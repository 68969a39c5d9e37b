package com.pelvivel.shengka.video;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.app.Application;
import android.content.Intent;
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
        server = TestSupport.server();
        // another run on this machine may hold the server's port for a while
        for (int i = 0; server == null && i < 240; i++) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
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
        LwRequest.getSmsCode(phone, 1, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        TestSupport.await(() -> server.lastSmsCode(phone) != null);
        final PhoneLoginInfo[] info = new PhoneLoginInfo[1];
        LwRequest.smsCodeLogin(phone, server.lastSmsCode(phone), new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                info[0] = JsonUtils.decode(response.getData().toString(), PhoneLoginInfo.class);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        TestSupport.await(() -> info[0] != null);
        UserInfoUtils.saveUserInfo(info[0]);
        return UserInfoUtils.getUserId();
    }

    private State.Video firstVideo() {
        for (State.Video v : server.getState().videos.values()) {
            if (v.conceal == 0) {
                return v;
            }
        }
        throw new AssertionError("no public video");
    }

    private VideoDetailActivity openDetail(State.Video v) {
        Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("videoId", v.id);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        TestSupport.await(() -> v.title.equals(((TextView) detail.findViewById(R.id.home_video_title)).getText().toString()));
        return detail;
    }

    @Test
    public void h11_detailPageShowsTheVideoFromTheServer() {
        State.Video v = firstVideo();
        VideoDetailActivity detail = openDetail(v);
        String name = server.getState().users.get(v.authorId).nickName;
        assertTrue(((TextView) detail.findViewById(R.id.home_user_name)).getText().toString().contains(name));
    }

    @Test
    public void h3_heartOnTheHomeFeedLikesTheVideoOnTheServer() {
        long me = login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        RecyclerView[] feed = new RecyclerView[1];
        TestSupport.await(() -> {
            feed[0] = pager.getChildAt(0) == null ? null : (RecyclerView) pager.getChildAt(0).findViewById(R.id.recycler_view);
            return feed[0] != null && feed[0].getChildCount() > 0;
        });
        int before = likedBy(me);
        feed[0].getChildAt(0).findViewById(R.id.home_praise_view).performClick();
        TestSupport.await(() -> likedBy(me) == before + 1);
    }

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
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.wx).performClick();
        ShadowLooper.idleMainLooper();
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        UMVideo video = (UMVideo) share.getMedia();
        assertEquals(v.title, video.getTitle());
        assertTrue(video.getUrl().endsWith(v.id));
    }

    @Test
    public void h14_mapPickerOpensByItsActionAndWaitsForTheFirstFix() {
        Intent mapIntent = new Intent("com.pelvivel.action.calendar.GMAP").addCategory(Intent.CATEGORY_DEFAULT);
        assertEquals(GdMapActivity.class.getName(),
                app.getPackageManager().resolveActivity(mapIntent, 0).activityInfo.name);
        GdMapActivity map = Robolectric.buildActivity(GdMapActivity.class, mapIntent).setup().get();
        // no GPS and no AMap server here: no fix arrives, the spinner stays and the list is empty
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, map.findViewById(R.id.daode_load_progress).getVisibility());
        assertEquals(0, ((RecyclerView) map.findViewById(R.id.gaode_map_search_result_list)).getAdapter().getItemCount());
    }

    @Test
    public void h15_bridgeCallForHeadersAnswersWithTheAppsHeaders() {
        WebPageEntity entity = new WebPageEntity();
        entity.url = "http://127.0.0.1:8360/h5/index.html";
        Intent intent = new Intent(app, WebpageActivity.class).putExtra("web_page_entity", entity);
        WebpageActivity page = Robolectric.buildActivity(WebpageActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, entity.url);
        JsonObject call = new JsonObject();
        call.addProperty("module", "jsToNative");
        call.addProperty("method", "doAction");
        call.add("args", JsonUtils.decode("[\"{\\\"action\\\":\\\"headers\\\"}\",{\"__callback\":7}]", com.google.gson.JsonArray.class));
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, entity.url, "LWJSBridge:" + call, "", null));
        ShadowLooper.idleMainLooper();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("__callback(7,"));
        assertTrue(js, js.contains("\\\"source\\\":\\\"3\\\"") || js.contains("\"source\":\"3\""));
    }

    @Test
    public void h17_pushesReachMsgReceiverThroughTheManifest() {
        TransmitDataManager.sendPushData(app, BasePushReceiver.ACTION_RECEIVE_COMMAND_RESULT,
                new PushCommand(PushCommand.TYPE_REGISTER, PushCommand.RESULT_REGISTER_AGAIN, null, null));
        ShadowLooper.idleMainLooper();
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        TransmitDataManager.sendPushData(app, BasePushReceiver.ACTION_RECEIVE_COMMAND_RESULT,
                new PushCommand(2020, PushCommand.RESULT_OK, JPushInterface.getRegistrationID(app), ""));
        ShadowLooper.idleMainLooper();
        assertTrue(JPushInterface.getTags().contains(JPushInterface.getUdid(app)));
        TransmitDataManager.sendPushData(app, BasePushReceiver.ACTION_RECEIVE_NOTIFICATION_CLICK,
                new PushMsg("t", "c", null, null, Collections.singletonMap("content", "{\"action\":\"tab1\"}")));
        ShadowLooper.idleMainLooper();
        boolean seen = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            seen |= item.msg.contains("push str:{\"action\":\"tab1\"}");
        }
        assertTrue(seen);
    }

    @Test
    public void h18_detailPageEventsReachTheAnalyticsServer() {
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
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailOfAPrivateVideoOfSomeoneElseShowsNothing() {
        State.Video v = firstVideo();
        v.conceal = 1;
        try {
            Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("videoId", v.id);
            Activity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
            TestSupport.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
            assertEquals("视频不存在", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast()
                    .getView().findViewById(R.id.toast_text)).getText().toString());
            assertEquals("", ((TextView) detail.findViewById(R.id.home_video_title)).getText().toString());
        } finally {
            v.conceal = 0;
        }
    }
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
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            fragment = f instanceof HomeFragment ? (HomeFragment) f : fragment;
        }
        TestSupport.await(() -> currentId() != null);
    }

    private String currentId() {
        return ReflectionHelpers.getField(fragment, "currentId");
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.home_video_title)).getText().toString();
    }

    private int openSide() {
        return ReflectionHelpers.getField(ReflectionHelpers.<SlidingMenu>getField(main, "slidingMenu"), "mOpenSide");
    }

    /** The latest activity the app started for class c (other starts are passed over). */
    private Intent started(Class<?> c) {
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
        assertEquals(server.getState().videos.get(currentId()).title, first);
        feed.smoothScrollToPosition(1);
        TestSupport.await(() -> !title().equals(first));
        assertEquals(server.getState().videos.get(currentId()).title, title());
        int page = feed.getAdapter().getItemCount();
        feed.smoothScrollToPosition(page - 2);
        TestSupport.await(() -> feed.getAdapter().getItemCount() > page);
        assertEquals(server.getState().feed(null).size(), feed.getAdapter().getItemCount());
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        TestSupport.await(() -> feed.getAdapter().getItemCount() == page);
    }

    @Test
    public void h2_playingVideoListsItsVoicesAndATapPlaysOne() {
        openHome();
        RecyclerView voices = home.findViewById(R.id.home_volume_recycle);
        int count = server.getState().voicesOf(currentId()).size();
        TestSupport.await(() -> voices.getAdapter() != null && voices.getChildCount() > 2);
        // two blank rows, the voices, and the end row when fewer than 10
        assertEquals(count + 3, voices.getAdapter().getItemCount());
        voices.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.findViewById(R.id.home_video_info).getVisibility());
    }

    @Test
    public void h4_avatarOpensTheAuthorsPageInTheRightMenu() {
        openHome();
        feed.getChildAt(0).findViewById(R.id.user_icon).performClick();
        ShadowLooper.idleMainLooper();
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
        Intent report = started(ReportActivity.class);
        assertEquals(id, report.getStringExtra("videoId"));
        more.performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.wx).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((UMVideo) ShareAction.getLastShare().getMedia()).getUrl().endsWith(id));
        int before = feed.getAdapter().getItemCount();
        more.performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.unlike).performClick();
        TestSupport.await(() -> feed.getAdapter().getItemCount() == before - 1);
        assertTrue(server.getState().users.get(me).disinterest.contains(id));
    }

    @Test
    public void h8_ownVoiceMentionsFriendsAndDeletes() {
        long me = login("13800000001");
        State st = server.getState();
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
            row = v != null && v.getVisibility() == View.VISIBLE && row == null && isMine(voices.getChildAt(i), me) ? voices.getChildAt(i) : row;
        }
        long friend = 10002;
        row.findViewById(R.id.voice_chat_img).performClick();
        ShadowLooper.idleMainLooper();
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
        row.findViewById(R.id.voice_follow_delete).performClick();
        TestSupport.await(() -> !st.voices.containsKey(mine.id));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        for (VoiceBean v : ReflectionHelpers.<java.util.List<VoiceBean>>getField(fragment, "volumeList")) {
            assertFalse(mine.id.equals(v.getAudioId()));
        }
    }

    private static boolean isMine(View row, long me) {
        View view = row.findViewById(R.id.voice_view);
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
}
