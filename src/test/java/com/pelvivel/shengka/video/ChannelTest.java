/*
 * Exercises the channel tab under Robolectric against a stub server whose State object the tests
 * read and edit directly. A test logs in when it needs a user, starts MainActivity, switches to
 * the channel tab, and then works the real views: it taps rows, menus and dialog buttons, scrolls
 * lists, and waits until both the screen and the server state show the expected change. The
 * helpers find the channel fragment and the comment dialog in the fragment tree, read adapter
 * data, and wait for rows to be bound. Tests that change shared server data put it back in finally
 * blocks.
 */
package com.pelvivel.shengka.video;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.agile.frame.integration.EventBusManager;
import com.google.gson.Gson;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.channel.ui.activity.ChannelManagerActivity;
import com.pelvivel.shengka.video.module.channel.ui.adapter.ChannelVideoAdapter;
import com.pelvivel.shengka.video.module.channel.ui.adapter.ComFragmentAdapter;
import com.pelvivel.shengka.video.module.channel.ui.adapter.CommentAdapter;
import com.pelvivel.shengka.video.module.channel.ui.callback.ItemDragCallback;
import com.pelvivel.shengka.video.module.channel.ui.dialog.CommentDialog;
import com.pelvivel.shengka.video.module.channel.ui.fragment.ChannelFragment;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.message.activity.ReportActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.ChatFriendActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.mine.model.SelectedFriendEvent;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchActivity;
import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel tab (C1-C13): channel feeds, the top video, managing channels, likes, the video menu and voices. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * Server state shared with the app. Many steps lock on it while iterating over or changing its
     * collections.
     */
    private State st;
    /**
     * main and channel are set by open(). channel is assigned inside the wait condition, so it
     * points at the ChannelFragment of the most recent open().
     */
    private MainActivity main;
    private ChannelFragment channel;
    /**
     * Holds every controller started through start(), so that tearDown can reach each screen the
     * test created.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
        st = TestSupport.server().getState();
        // The storage and audio permissions are granted up front, so the recording and file steps
        // need no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Every media source reports a length of 3000 ms. In c11, moving the looper forward 3100
        // ms therefore has to end the playback.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The channel screens of a test would otherwise keep answering the app's events in later tests. */
    @After
    public void tearDown() {
        // For each started screen, the activity, the last channel fragment and any open comment
        // dialog are unregistered from the default simple EventBus. Nulls are skipped, because not
        // every test opens a dialog.
        for (ActivityController<?> c : started) {
            for (Object o : new Object[]{c.get(), channel, find(((android.support.v4.app.FragmentActivity) c.get()).getSupportFragmentManager().getFragments(), CommentDialog.class)}) {
                if (o != null) {
                    org.simple.eventbus.EventBus.getDefault().unregister(o);
                }
            }
        }
    }

    @Test
    public void c1_myChannelsAreTabsEachWithItsOwnFeed() {
        open();
        // With no login, these four tabs are expected.
        assertEquals("[推荐, 搞笑, 萌宠, 美食]", tabs().toString());
        // The third tab, 萌宠, is expected to list exactly the server feed's videos whose channelId
        // is 3, in the same order.
        pager().setCurrentItem(2);
        List<ChannelVideo> feed = feed(0);
        List<String> expected = new ArrayList<>();
        synchronized (st) {
            for (State.Video v : st.feed(null)) {
                if (v.channelId == 3) {
                    expected.add(v.id);
                }
            }
        }
        assertEquals(expected, ids(feed));
        // Row 0 has to actually show its title, not only hold it in the adapter.
        assertTrue(TestSupport.texts(row(0)).toString().contains(feed.get(0).getTitle()));
    }

    @Test
    public void c2_c3_topVideoAndCreatorsRowOpenTheCreatorsPage() {
        open();
        String top = null;
        // The top video is the feed video with the most plays. Because the comparison is strict,
        // the first of several tied videos wins.
        synchronized (st) {
            long plays = -1;
            for (State.Video v : st.feed(null)) {
                if (v.plays > plays) {
                    plays = v.plays;
                    top = v.title;
                }
            }
        }
        assertTrue(TestSupport.texts(channel.getView().findViewById(R.id.video_player)).contains(top));
        RecyclerView ups = channel.getView().findViewById(R.id.rc_channel);
        // The creators row fills in after the fragment's view, so the test waits for its first
        // child.
        TestSupport.await(() -> ups.getChildCount() > 0);
        ups.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MineAuthorActivity.class.getName(), intent.getComponent().getClassName());
        // The default here is true, so if isMine were absent the check would fail.
        assertFalse(intent.getBooleanExtra("isMine", true));
        // userId comes as a string extra. Its server user's nickname has to appear on the row that
        // was tapped.
        String name = st.users.get(Long.parseLong(intent.getStringExtra("userId"))).nickName;
        assertTrue(TestSupport.texts(ups.getChildAt(0)).contains(name));
    }

    @Test
    public void c4_searchBoxOpensSearch() {
        open();
        channel.getView().findViewById(R.id.edit_bg).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void c5_addAndDragChannelsThenTheTabsFollow() throws Exception {
        login(10005);
        open();
        ChannelManagerActivity manager = openManager();
        RecyclerView grid = manager.findViewById(R.id.recyclerView);
        // Before the click, cell 6 shows 旅行 with a '+' prefix. After the click it is expected at
        // cell 5 without the prefix.
        assertEquals("+ 旅行", ((TextView) cell(grid, 6).findViewById(R.id.tv_channel_name)).getText().toString());
        cell(grid, 6).performClick();
        TestSupport.await(() -> "旅行".equals(((TextView) cell(grid, 5).findViewById(R.id.tv_channel_name)).getText().toString()));
        // The drag callback is a private field, so reflection reads it. Calling onMove(5 to 2)
        // directly stands in for a drag and moves 旅行 ahead of the other chosen channels.
        Field f = ChannelManagerActivity.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((ItemDragCallback) f.get(manager)).onMove(grid, grid.findViewHolderForAdapterPosition(5), grid.findViewHolderForAdapterPosition(2));
        // Leaving the manager saves the order. The server then holds channel ids 5, 2, 3, 4, and
        // the tabs show that order after 推荐, which is not part of the saved list.
        manager.onBackPressed();
        TestSupport.await(manager::isFinishing);
        synchronized (st) {
            assertEquals(Arrays.asList(5, 2, 3, 4), st.users.get(10005L).channels);
        }
        TestSupport.await(() -> tabs().toString().equals("[推荐, 旅行, 搞笑, 萌宠, 美食]"));
    }

    @Test
    public void c6_channelListFollowsLoginAndLogout() {
        open();
        synchronized (st) {
            // User 10006 gets channels 6 and 7 before logging in, so the only right tab list after
            // login is 推荐, 运动, 音乐.
            st.users.get(10006L).channels = new ArrayList<>(Arrays.asList(6, 7));
        }
        login(10006);
        // The refresh event is posted by hand after the stored account changes. The tabs are then
        // expected to reload, first for 10006 and, after logout, back to the four default tabs.
        EventBusManager.getInstance().post(new RefreshUserInfoEvent("pwdLogin"));
        TestSupport.await(() -> tabs().toString().equals("[推荐, 运动, 音乐]"));
        UserInfoUtils.clearAccount();
        EventBusManager.getInstance().post(new RefreshUserInfoEvent("loginOut"));
        TestSupport.await(() -> tabs().toString().equals("[推荐, 搞笑, 萌宠, 美食]"));
    }

    @Test
    public void c7_channelFeedLoadsMorePagesOfFive() {
        // 搞笑, the second tab, gets the 5 videos of the channels not shown: 7 in all
        List<State.Video> moved = new ArrayList<>();
        // Every video in channel 5 or above is moved onto channel 2. The old channel ids are kept,
        // index by index, in channels so that the finally block can restore them.
        synchronized (st) {
            for (State.Video v : st.videos.values()) {
                if (v.channelId >= 5) {
                    moved.add(v);
                }
            }
        }
        int[] channels = moved.stream().mapToInt(v -> v.channelId).toArray();
        moved.forEach(v -> v.channelId = 2);
        try {
            open();
            List<ChannelVideo> feed = feed(0);
            // Pages hold five videos. The first load gives 5, and scrolling to row 4, the last
            // one, loads the next page, for 10 in all.
            assertEquals(5, feed.size());
            recycler().scrollToPosition(4);
            TestSupport.await(() -> feed(0).size() == 10);
            List<String> all = new ArrayList<>();
            synchronized (st) {
                for (State.Video v : st.feed(null)) {
                    all.add(v.id);
                }
            }
            // The first tab's ten videos have to match the server feed's first ten, in the same
            // order.
            assertEquals(all.subList(0, 10), ids(feed(0)));

            // the second tab's page, made beside the first, loads nothing while hidden
            Fragment hidden = ((ComFragmentAdapter) pager().getAdapter()).getItem(1);
            // The pager creates the neighbouring page, so its view exists while it is still
            // hidden.
            TestSupport.await(() -> hidden.getView() != null);
            RecyclerView hiddenList = hidden.getView().findViewById(R.id.rcl_channel_video);
            assertEquals(0, ((ChannelVideoAdapter) hiddenList.getAdapter()).getInfos().size());
            pager().setCurrentItem(1);
            // Channel 2 now has 7 videos. The first page shows 5, and scrolling to row 5 loads the
            // remaining 2 for a total of 7, after which the footer row at position 7 reads 没有更多了.
            assertEquals(5, feed(0).size());
            recycler().scrollToPosition(5);
            TestSupport.await(() -> feed(0).size() == 7);
            assertTrue(TestSupport.texts(row(7)).contains("没有更多了"));
        } finally {
            // Runs even when an assertion fails, so later tests see the original channels.
            for (int i = 0; i < channels.length; i++) {
                moved.get(i).channelId = channels[i];
            }
        }
    }

    @Test
    public void c8_playingAFeedVideoCountsAPlayAndEntersTheHistory() {
        login(10003);
        open();
        int i = 0;
        // Rows whose play count is shortened with a 'w' suffix are skipped, because only an exact
        // count can be compared with before + 1 below.
        while (feed(0).get(i).getWatchedTimes().endsWith("w")) {
            i++;
        }
        ChannelVideo v = feed(0).get(i);
        long before = st.videos.get(v.getId()).plays;
        row(i).findViewById(R.id.thumb).performClick();
        // The server records the play in the user's history. Only then are the count and the row's
        // text checked.
        TestSupport.await(() -> st.users.get(10003L).history.contains(v.getId()));
        assertTrue(st.videos.get(v.getId()).plays > before);
        assertEquals(String.valueOf(before + 1), ((TextView) row(i).findViewById(R.id.tv_play_num)).getText().toString());
    }

    @Test
    public void c9_likeAndUnlikeAVideo() {
        login(10006);
        open();
        ChannelVideo v = feed(0).get(1);
        // Baseline from the server. The row text has to go one above it after the like and come
        // back after the unlike.
        long likes = st.likes(st.videos.get(v.getId()));
        row(1).findViewById(R.id.channel_iv_like).performClick();
        TestSupport.await(() -> st.videos.get(v.getId()).likedBy.contains(10006L));
        TestSupport.await(() -> likeText(1).equals(String.valueOf(likes + 1)));
        row(1).findViewById(R.id.channel_iv_like).performClick();
        TestSupport.await(() -> !st.videos.get(v.getId()).likedBy.contains(10006L));
        TestSupport.await(() -> likeText(1).equals(String.valueOf(likes)));
    }

    @Test
    public void c10_menuFollowsTheAuthorHidesTheVideoAndReports() {
        login(10004);
        open();
        // If 10004 wrote the first video, the second row is used, so the menu acts on someone
        // else's video.
        int i = feed(0).get(0).getAuthorId().equals("10004") ? 1 : 0;
        ChannelVideo v = feed(0).get(i);
        long author = Long.parseLong(v.getAuthorId());
        // Following toggles, so the test only checks that the follow has flipped from whatever it
        // was before.
        boolean followed = st.users.get(10004L).follows.contains(author);
        menu(i, R.id.tv_comment_menu_attention_icon);
        TestSupport.await(() -> st.users.get(10004L).follows.contains(author) != followed);
        int size = feed(0).size();
        menu(i, R.id.tv_comment_menu_dare_not_interested);
        // Marking a video as not interesting removes its row at once, shows a toast, and reaches
        // the server's disinterest list afterwards.
        assertEquals(size - 1, feed(0).size());
        assertFalse(ids(feed(0)).contains(v.getId()));
        assertEquals("操作成功 将减少此类视频推荐", toast());
        TestSupport.await(() -> st.users.get(10004L).disinterest.contains(v.getId()));
        // Once the row is removed, row 0 holds another video. Reporting it has to pass that
        // video's id to ReportActivity.
        String other = feed(0).get(0).getId();
        menu(0, R.id.report);
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(other, report.getStringExtra("videoId"));
    }

    @Test
    public void c11_voiceListOfAVideoAndPlayingOne() {
        open();
        int i = withVoices();
        String videoId = feed(0).get(i).getId();
        CommentDialog dialog = openVoices(i);
        List<VoiceBean> voices = voices(dialog);
        assertEquals(st.voicesOf(videoId).size(), voices.size());
        // The header label is the number of loaded voices followed by 条评论, for example 3条评论 for
        // three voices.
        assertEquals(voices.size() + "条评论", ((TextView) dialog.getView().findViewById(R.id.comment_num)).getText().toString());
        voiceRow(dialog, 0).findViewById(R.id.rl_voice).performClick();
        // Playback sets the flag when it starts. Moving the looper forward 3100 ms passes the 3000
        // ms length from setUp, so the flag has to clear.
        TestSupport.await(() -> voices.get(0).isPlaying());
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertFalse(voices.get(0).isPlaying());
    }

    @Test
    public void c11_scrollingTheVoiceListLoadsTheNextPageOnce() {
        open();
        int i = withVoices();
        String videoId = feed(0).get(i).getId();
        List<String> added = new ArrayList<>();
        synchronized (st) {
            // Adds 25 voices by user 10002 with createTime 0 to 24 to the chosen video, so its
            // list needs more than one page of 20.
            for (int k = 0; k < 25; k++) {
                State.Voice v = new State.Voice();
                v.id = String.valueOf(st.newId());
                v.videoId = videoId;
                v.userId = 10002;
                v.url = st.base + "media/voice/50001.amr";
                v.createTime = k;
                st.voices.put(v.id, v);
                added.add(v.id);
            }
        }
        try {
            int total = st.voicesOf(videoId).size();
            CommentDialog dialog = openVoices(i);
            List<VoiceBean> voices = voices(dialog);
            // The first page holds 20 voices.
            assertEquals(20, voices.size());
            ((RecyclerView) dialog.getView().findViewById(R.id.rc_comment_message)).scrollToPosition(19);
            View window = dialog.getDialog().getWindow().getDecorView();
            // The dialog window is measured and laid out by hand at 720 by 578 pixels, which gives
            // the list real bounds for the scroll to row 19.
            window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(578, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 720, 578);
            TestSupport.await(() -> voices.size() > 20);
            // Checking both the server total and the number of distinct audio ids shows that every
            // voice arrived exactly once. A second request for the same page would create
            // duplicate ids.
            assertEquals(total, voices.size());
            assertEquals(total, voices.stream().map(VoiceBean::getAudioId).distinct().count());
        } finally {
            // The added voices are removed even when an assertion fails.
            added.forEach(st.voices::remove);
        }
    }

    @Test
    public void c13_likeFollowAndChatWithAVoicesAuthor() {
        login(10003);
        open();
        int i = withVoices();
        CommentDialog dialog = openVoices(i);
        int r = 0;
        // The user's own voices are skipped. For the author of another voice, the second button
        // follows or unfollows, and the third opens some screen.
        while (voices(dialog).get(r).getUserId() == 10003) {
            r++;
        }
        VoiceBean voice = voices(dialog).get(r);
        long author = voice.getUserId();
        boolean followed = st.users.get(10003L).follows.contains(author);
        voiceRow(dialog, r).findViewById(R.id.iv_comment_give_a_like).performClick();
        TestSupport.await(() -> st.voices.get(voice.getAudioId()).likedBy.contains(10003L));
        voiceRow(dialog, r).findViewById(R.id.iv_comment_collect_dele_and_collect).performClick();
        TestSupport.await(() -> st.users.get(10003L).follows.contains(author) != followed);
        voiceRow(dialog, r).findViewById(R.id.iv_comment_message_and_at).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    @Test
    public void c13_atFriendsOnOwnVoiceThenDeleteIt() {
        login(10004);
        open();
        int i = withVoices();
        String videoId = feed(0).get(i).getId();
        // Adds a voice by 10004 itself. For its owner, the at button opens the friend list and the
        // second button deletes the voice.
        State.Voice own = new State.Voice();
        synchronized (st) {
            own.id = String.valueOf(st.newId());
            own.videoId = videoId;
            own.userId = 10004;
            own.url = st.base + "media/voice/" + own.id + ".amr";
            own.duration = 4;
            own.createTime = System.currentTimeMillis();
            st.voices.put(own.id, own);
        }
        CommentDialog dialog = openVoices(i);
        int r = 0;
        while (!voices(dialog).get(r).getAudioId().equals(own.id)) {
            r++;
        }
        voiceRow(dialog, r).findViewById(R.id.iv_comment_message_and_at).performClick();
        assertEquals(ChatFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The friend choice comes in as a SelectedFriendEvent built from JSON that carries only
        // userId 10005. The server then has to hold a notice for 10005 about this voice.
        ArrayList<FollowFriendData> friends = new ArrayList<>();
        friends.add(new Gson().fromJson("{\"userId\":10005}", FollowFriendData.class));
        EventBusManager.getInstance().post(new SelectedFriendEvent(friends));
        TestSupport.await(() -> {
            synchronized (st) {
                return st.notices.stream().anyMatch(n -> n.to == 10005 && own.id.equals(n.voiceId));
            }
        });
        int count = voices(dialog).size();
        voiceRow(dialog, r).findViewById(R.id.iv_comment_collect_dele_and_collect).performClick();
        // Deleting removes the row from the list and the voice from the server.
        TestSupport.await(() -> voices(dialog).size() == count - 1);
        assertFalse(st.voices.containsKey(own.id));
    }

    @Test
    public void c12_recordAVoiceUploadsItAndPublishesItOnTheVideo() throws Exception {
        login(10003);
        open();
        int i = withVoices();
        String videoId = feed(0).get(i).getId();
        CommentDialog dialog = openVoices(i);
        Set<String> before = new HashSet<>(st.voices.keySet());
        // These bytes are compared byte for byte with what the server received.
        byte[] amr = "#!AMR\n recorded voice".getBytes("UTF-8");
        record(dialog.getView().findViewById(R.id.btnAudio), amr);
        TestSupport.await(() -> ShadowToast.getLatestToast() != null && toast().equals("语音上传成功"));
        State.Voice voice = st.voicesOf(videoId).stream().filter(v -> !before.contains(v.id)).findFirst().get();
        assertEquals(10003, voice.userId);
        // The button is held for 2100 ms, which gives a recorded length of 2 seconds.
        assertEquals(2, voice.duration);
        // st.base ends with a slash, so cutting at length - 1 keeps that slash. The path then has
        // the shape Utils.getOSSFileName gives for ext amr: /shengka/amr/, an 8-digit day, a
        // dash-free id and .amr.
        String path = voice.url.substring(st.base.length() - 1);
        assertTrue(voice.url.startsWith(st.base) && path.matches("/shengka/amr/\\d{8}/\\w+\\.amr"));
        assertTrue(Arrays.equals(amr, st.uploads.get(path).data));
        // The voice list is reopened after dismissing the dialog, so the new voice has to come
        // from the server and not from the earlier screen.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(voices(openVoices(i)).stream().anyMatch(v -> v.getAudioId().equals(voice.id)));
    }

    @Test
    public void likeWhileLoggedOutAsksForLoginAndSendsNothing() {
        open();
        ChannelVideo v = feed(0).get(0);
        // When nobody is logged in, the like has to start a login screen and leave the server's
        // like count as it was.
        int likes = st.videos.get(v.getId()).likedBy.size();
        row(0).findViewById(R.id.channel_iv_like).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName().contains("Login"));
        assertEquals(likes, st.videos.get(v.getId()).likedBy.size());
    }

    // ------------------------------------------------------------------ helpers

    private void login(long userId) {
        // Creates a server session for the user and stores its token and user id under the keys
        // that UserInfoUtils defines.
        State.Session s;
        synchronized (st) {
            s = st.login(st.users.get(userId));
        }
        SPUtils.putString(UserInfoUtils.KEY_TOKEN, s.token);
        SPUtils.putLong(UserInfoUtils.KEY_USER_ID, userId);
    }

    /** Starts the app's main screen and switches to the channel tab. */
    private void open() {
        // start() records the controller so that tearDown can reach this screen.
        main = start(Robolectric.buildActivity(MainActivity.class));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // Waits until the ChannelFragment exists with a view and its pager has at least one page.
        TestSupport.await(() -> (channel = find(main.getSupportFragmentManager().getFragments(), ChannelFragment.class)) != null
                && channel.getView() != null);
        TestSupport.await(() -> pager().getAdapter() != null && pager().getAdapter().getCount() > 0);
    }

    /**
     * Depth-first search through each fragment and its child fragments. It returns the first
     * instance of type, or null.
     */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            T c = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    private static String toast() {
        // Toasts use a custom layout, so the text is read from its toast_text view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private ViewPager pager() {
        return channel.getView().findViewById(R.id.vp_channel);
    }

    private List<String> tabs() {
        return TestSupport.texts(channel.getView().findViewById(R.id.magic_indicator));
    }

    private Fragment page() {
        return ((ComFragmentAdapter) pager().getAdapter()).getItem(pager().getCurrentItem());
    }

    private RecyclerView recycler() {
        return page().getView().findViewById(R.id.rcl_channel_video);
    }

    /** The current channel page's videos, once at least min+1 have come. */
    private List<ChannelVideo> feed(int min) {
        // Waits until the current page's adapter holds more than min videos. With min 0, that
        // means one is enough.
        TestSupport.await(() -> page().getView() != null && recycler().getAdapter() != null
                && ((ChannelVideoAdapter) recycler().getAdapter()).getInfos().size() > min);
        return ((ChannelVideoAdapter) recycler().getAdapter()).getInfos();
    }

    private View row(int i) {
        return cell(recycler(), i);
    }

    private static View cell(RecyclerView rv, int i) {
        // Scrolls first, because a RecyclerView only binds rows near the visible area. It then
        // waits until row i has a holder.
        rv.scrollToPosition(i);
        TestSupport.await(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private String likeText(int i) {
        return ((TextView) row(i).findViewById(R.id.channel_tv_like_num)).getText().toString();
    }

    private static List<String> ids(List<ChannelVideo> videos) {
        List<String> out = new ArrayList<>();
        for (ChannelVideo v : videos) {
            out.add(v.getId());
        }
        return out;
    }

    /**
     * Opens the row's menu, taps an item in the latest popup, and runs the main looper after each
     * tap so that both take effect.
     */
    private void menu(int i, int item) {
        row(i).findViewById(R.id.channel_iv_menu).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
    }

    private ChannelManagerActivity openManager() {
        channel.getView().findViewById(R.id.iv_channel_manager).performClick();
        // The manager is built from the intent the channel screen recorded, which keeps its
        // extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChannelManagerActivity manager = start(Robolectric.buildActivity(ChannelManagerActivity.class, intent));
        RecyclerView grid = manager.findViewById(R.id.recyclerView);
        TestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return manager;
    }

    /** The first video of the first page with at least two voices. */
    private int withVoices() {
        List<ChannelVideo> feed = feed(0);
        int i = 0;
        // commentNums is a string and is parsed as a number.
        while (Integer.parseInt(feed.get(i).getCommentNums()) < 2) {
            i++;
        }
        return i;
    }

    private CommentDialog openVoices(int i) {
        // Tapping the look count opens the CommentDialog. The test then waits until it shows at
        // least one voice.
        row(i).findViewById(R.id.channel_tv_look_num).performClick();
        ShadowLooper.idleMainLooper();
        // A one-element array lets the lambda store the dialog it finds.
        CommentDialog[] dialog = new CommentDialog[1];
        TestSupport.await(() -> (dialog[0] = find(main.getSupportFragmentManager().getFragments(), CommentDialog.class)) != null
                && dialog[0].getView() != null && voices(dialog[0]).size() > 0);
        return dialog[0];
    }

    /** Holds the record button for two seconds; Robolectric's recorder writes nothing, so the test writes the file. */
    static void record(View button, byte[] content) throws Exception {
        // The file is written to mAudioPath only after ACTION_DOWN. The up event is timed 2100 ms
        // after the down, to match the looper's advance.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        Field f = button.getClass().getDeclaredField("mAudioPath");
        f.setAccessible(true);
        java.nio.file.Files.write(java.nio.file.Paths.get((String) f.get(button)), content);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2100, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static List<VoiceBean> voices(CommentDialog dialog) {
        RecyclerView rv = dialog.getView().findViewById(R.id.rc_comment_message);
        return ((CommentAdapter) rv.getAdapter()).getInfos();
    }

    private static View voiceRow(CommentDialog dialog, int i) {
        return cell(dialog.getView().findViewById(R.id.rc_comment_message), i);
    }
}
