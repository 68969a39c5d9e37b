/*
 * Exercises the search screens under Robolectric against the stub server: the search home (hot
 * tags, ranks, today-hot, and a paged find-wonderful grid), the result pager's video, user and
 * topic tabs, search history kept in the GreenDao store, the hot and rank lists, and topic detail.
 * setUp re-arms ButterKnife's static click flag and empties the stored history, because both
 * outlive a single test. login() creates a session directly in State and stores its token and user
 * id where UserInfoUtils reads them. Tests that add videos to the shared State remove them in
 * finally, so later tests see the seeded set.
 */
package com.pelvivel.shengka.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvivel.shengka.video.module.db.GreenDaoManager;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.LoginActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.pelvivel.shengka.video.module.search.ui.activity.HotSearchActivity;
import com.pelvivel.shengka.video.module.search.ui.activity.PopularRankActivity;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchActivity;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchResultActivity;
import com.pelvivel.shengka.video.module.search.ui.activity.TodayHotVideoActivity;
import com.pelvivel.shengka.video.module.search.ui.activity.TopicDetailActivity;
import com.pelvivel.shengka.video.module.search.ui.adapter.RcFindFascinatingAdapter;
import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.utils.SPUtils;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search screens: S1-S11 (search home, results, hot list, today-hot, ranks, topic detail). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The stub server's shared state; tests read it for expected values and lock it when adding or
     * removing videos.
     */
    private State st;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debounce is a static flag, re-armed by a post the last test's looper dropped
        java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
        // The server and its State are shared by the tests.
        st = TestSupport.server().getState();
        // the DB manager is a singleton that outlives one test's app
        GreenDaoManager.getInstance().delSearchHistory();
    }

    /**
     * Skips the SMS flow: the server session comes straight from State, and its token and the user
     * id are written to the preferences that the app's requests read.
     */
    private void login(long userId) {
        State.Session s = st.login(st.user(userId));
        SPUtils.putString(UserInfoUtils.KEY_TOKEN, s.token);
        SPUtils.putLong(UserInfoUtils.KEY_USER_ID, userId);
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns 0 while no adapter is set, so await conditions can poll before a list is wired up
     * without throwing.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String text(View v) {
        return TestSupport.texts(v).toString();
    }

    /** Lets the paused Choreographer run a few frames, so new rows get laid out. */
    private static void frames() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /**
     * The total number of follow relations over all users, so that a follow by any user changes
     * it.
     */
    private int follows() {
        return st.users.values().stream().mapToInt(u -> u.follows.size()).sum();
    }

    /** Which of the names the list shows. */
    private static String hits(View list, java.util.stream.Stream<String> names) {
        String shown = text(list);
        return names.filter(shown::contains).collect(java.util.stream.Collectors.toList()).toString();
    }

    private static Intent next(Activity a) {
        // Takes the next started intent off the shadow's queue, or null when nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Fires the keyboard's search action on the input box, the same path a user's search key
     * takes.
     */
    private static void search(Activity a, String word) {
        TextView box = a.findViewById(R.id.activity_main_input_edittext);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Both the grid and the popularity list load asynchronously; waiting for both and then running
     * frames lets later lookups find laid-out children.
     */
    private SearchActivity home() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestSupport.await(() -> count(list(a, R.id.rc_find_fascinating)) > 0 && count(list(a, R.id.rc_popularity_list)) > 0);
        frames();
        return a;
    }

    private SearchResultActivity results(String word) {
        // The keyword goes in the "searchContent" extra.
        return Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("searchContent", word)).setup().get();
    }

    /** The result list of the pager's page, once that page is shown and loaded. */
    private RecyclerView page(SearchResultActivity a, int index) {
        // Every tab's list uses the same id, rc_search_user; the wait needs both the fragment's
        // view and at least one loaded row.
        ViewPager pager = a.findViewById(R.id.search_view_pager);
        pager.setCurrentItem(index);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        TestSupport.await(() -> f.getView() != null && count(f.getView().findViewById(R.id.rc_search_user)) > 0);
        frames();
        return f.getView().findViewById(R.id.rc_search_user);
    }

    @Test
    public void s1_homeShowsHotSearchesRanksTodayHotAndFindWonderful() {
        // MainActivity is built here, so it needs the storage grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames();
        main.findViewById(R.id.home_search_img).performClick();
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        SearchActivity a = home();
        ViewGroup tags = a.findViewById(R.id.id_flowlayout);
        // Six hot-search tags, three ranks and ten today-hot videos are the counts shown with the
        // seeded data.
        assertEquals(6, tags.getChildCount());
        assertEquals(3, count(list(a, R.id.rc_popularity_list)));
        assertTrue(text(a.findViewById(R.id.rc_popularity_list)).contains("达人榜"));
        assertEquals(10, count(list(a, R.id.rc_today_hot_video)));
        // With the seeded videos, one page of the grid holds all of them.
        assertEquals(st.videos.size(), count(list(a, R.id.rc_find_fascinating)));
        // today-hot comes from the server ordered by plays: the most played seeded video leads
        assertTrue(text(list(a, R.id.rc_today_hot_video).getChildAt(0)).contains("当你上课偷吃零食被发现"));
    }

    /** A video by the first video's author in its channel, put in the server's state; its id goes to added. */
    private State.Video newVideo(List<String> added) {
        // Copies author and channel from whichever video the map yields first.
        State.Video first = st.videos.values().iterator().next();
        State.Video v = new State.Video();
        v.id = String.valueOf(st.newId());
        // Each new video gets a fresh id and sequence number from State.
        v.seq = st.newSeq();
        v.title = "视频" + v.id;
        v.authorId = first.authorId;
        v.channelId = first.channelId;
        st.videos.put(v.id, v);
        added.add(v.id);
        return v;
    }

    @Test
    public void s2_scrollingDownLoadsMoreFindWonderfulUntilTheLastPage() {
        // 36 videos: the home's 20, then one more page of 16
        List<String> added = new ArrayList<>();
        synchronized (st) {
            // Adds videos until there are 36.
            while (st.videos.size() < 36) {
                newVideo(added);
            }
        }
        try {
            SearchActivity a = home();
            // The home loads only its first page of 20.
            assertEquals(20, count(list(a, R.id.rc_find_fascinating)));
            NestedScrollView scroll = a.findViewById(R.id.nested_scroll_view);
            TextView footer = a.findViewById(R.id.tv_loadmore);
            // keeps scrolling to the end, as a user would, until the last page
            TestSupport.await(() -> {
                // Moving up one pixel first means that each jump to the bottom changes the scroll
                // position, so the scroll is seen again and the next page is requested.
                scroll.scrollTo(0, scroll.getScrollY() - 1);
                scroll.scrollTo(0, 100000);
                // This footer text marks the last page.
                return "没有更多数据".equals(footer.getText().toString());
            });
            Set<String> shown = new TreeSet<>();
            for (SourceListBean b : ((RcFindFascinatingAdapter) list(a, R.id.rc_find_fascinating).getAdapter()).getInfos()) {
                shown.add(b.getSourceId());
            }
            assertEquals(36, count(list(a, R.id.rc_find_fascinating)));
            // Matching all 36 ids, with 36 rows, shows that the pages added no duplicates and
            // skipped none.
            assertEquals(new TreeSet<>(st.videos.keySet()), shown);
        } finally {
            synchronized (st) {
                // Removes this test's videos even if an assertion failed, so later tests see the
                // seeded count.
                st.videos.keySet().removeAll(added);
            }
        }
    }

    @Test
    public void s3_tappingAHotTagOrACoverOpensThatVideo() {
        SearchActivity a = home();
        ((ViewGroup) a.findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
        Intent tag = next(a);
        assertEquals(VideoDetailActivity.class.getName(), tag.getComponent().getClassName());
        // A tag opens the video detail screen, with a videoId extra that names an existing video.
        assertTrue(st.videos.containsKey(tag.getExtras().getString("videoId")));
        RecyclerView grid = list(a, R.id.rc_find_fascinating);
        grid.getChildAt(1).performClick();
        Intent cover = next(a);
        assertEquals(VideoDetailActivity.class.getName(), cover.getComponent().getClassName());
        // The second cell opens the video whose title it shows.
        assertEquals(st.video(cover.getExtras().getString("videoId")).title,
                ((TextView) grid.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void s4_keywordOpensResultsWithTheVideoAndItsAuthor_emptyKeywordToasts() {
        SearchActivity a = home();
        // An empty keyword shows a toast and starts nothing.
        search(a, "");
        assertEquals("[搜索内容不可以为空]", TestSupport.texts(ShadowToast.getLatestToast().getView()).toString());
        assertEquals(null, next(a));
        // This keyword matches one seeded video title and one seeded nickname.
        search(a, "小助手");
        Intent i = next(a);
        assertEquals(SearchResultActivity.class.getName(), i.getComponent().getClassName());
        SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
        RecyclerView videos = page(r, 0);
        assertEquals("[吉他弹唱《晴天》]", hits(videos, st.videos.values().stream().map(v -> v.title)));
        RecyclerView users = page(r, 1);
        assertEquals("[声咖小助手]", hits(users, st.users.values().stream().map(u -> u.nickName)));
    }

    @Test
    public void s5_historyKeepsTenShowsTwoDeletesOneAndClearsAll() {
        SearchActivity a = home();
        // Eleven searches, one more than the history keeps.
        for (int n = 1; n <= 11; n++) {
            search(a, "词" + n);
        }
        // The oldest of the eleven ("词1") has been dropped.
        assertEquals(10, GreenDaoManager.getInstance().getSearchHistory().size());
        search(a, "词2");
        // Searching "词2" again keeps it when "词12" arrives, so the oldest entry, "词3", is the one
        // dropped.
        search(a, "词12");
        List<String> kept = new ArrayList<>();
        GreenDaoManager.getInstance().getSearchHistory().forEach(h -> kept.add(h.getContent()));
        assertTrue(kept.contains("词2"));
        assertFalse(kept.contains("词3"));
        View box = a.findViewById(R.id.activity_main_input_edittext);
        // the editor actions' Enter keys, still queued, would move the focus on
        frames();
        box.requestFocus();
        frames();
        assertTrue(box.hasFocus());
        // The history panel shows while the box has focus.
        assertEquals(View.VISIBLE, a.findViewById(R.id.nested_search_history).getVisibility());
        RecyclerView rows = list(a, R.id.rc_search_history);
        // Collapsed, the history shows two rows.
        assertEquals(2, count(rows));
        TextView toggle = a.findViewById(R.id.tv_show_and_dele);
        assertEquals("全部搜索记录", toggle.getText().toString());
        toggle.performClick();
        // Expanding shows all ten entries.
        TestSupport.await(() -> rows.getChildCount() == 10);
        String first = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_search_content)).getText().toString();
        rows.getChildAt(0).findViewById(R.id.del_history).performClick();
        TestSupport.await(() -> count(rows) == 9);
        assertFalse(GreenDaoManager.getInstance().getSearchHistory().stream().anyMatch(h -> h.getContent().equals(first)));
        // Once expanded, the toggle becomes the clear-all button.
        assertEquals("清空搜索记录", toggle.getText().toString());
        toggle.performClick();
        TestSupport.await(() -> count(rows) == 0);
        assertTrue(GreenDaoManager.getInstance().getSearchHistory().isEmpty());
    }

    @Test
    public void s6_tabsShowVideosUsersTopics_andSearchingAgainReloads() {
        SearchResultActivity r = results("萌宠");
        // The indicator's tab titles, in order.
        assertEquals("[视频, 用户, 话题]", text(r.findViewById(R.id.magic_indicator)));
        RecyclerView topics = page(r, 2);
        assertTrue(text(topics).contains("萌宠日常"));
        // Searching again from the results screen reloads the open topic tab: the old match goes
        // and the new one appears.
        search(r, "燃脂");
        TestSupport.await(() -> text(topics).contains("燃脂计划"));
        assertFalse(text(topics).contains("萌宠日常"));
        RecyclerView videos = page(r, 0);
        assertTrue(text(videos).contains("十分钟燃脂跳操"));
        // Opening results through an extra records no history, so the one entry is the search made
        // on this screen.
        assertEquals(1, GreenDaoManager.getInstance().getSearchHistory().size());
    }

    @Test
    public void s7_followAUserAndOpenTheirPage() {
        login(10001);
        SearchResultActivity r = results("吃货");
        RecyclerView users = page(r, 1);
        TextView follow = users.getChildAt(0).findViewById(R.id.bt_attention);
        // Follow works as a toggle, so the test checks for a change from the current state
        // whichever way it goes.
        boolean was = st.user(10001).follows.contains(10003L);
        follow.performClick();
        TestSupport.await(() -> st.user(10001).follows.contains(10003L) != was);
        TestSupport.await(() -> follow.getText().toString().equals(was ? "关注" : "已关注"));
        users.getChildAt(0).performClick();
        Intent i = next(r);
        assertEquals(MineAuthorActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void s7_likeAVideoAndOpenATopic() {
        login(10001);
        SearchResultActivity r = results("燃脂");
        RecyclerView videos = page(r, 0);
        State.Video v = st.video("20006");
        boolean was = v.likedBy.contains(10001L);
        // The matching video is in one of the first two rows; this picks whichever shows its
        // title.
        int at = text(videos.getChildAt(0)).contains(v.title) ? 0 : 1;
        videos.getChildAt(at).findViewById(R.id.tv_like).performClick();
        TestSupport.await(() -> v.likedBy.contains(10001L) != was);
        RecyclerView topics = page(r, 2);
        topics.getChildAt(0).performClick();
        Intent i = next(r);
        assertEquals(TopicDetailActivity.class.getName(), i.getComponent().getClassName());
        // The topic detail takes the topic id in the "sourceID" extra.
        assertEquals("30005", i.getStringExtra("sourceID"));
    }

    @Test
    public void s7_followingNeedsALogin() {
        SearchResultActivity r = results("吃货");
        RecyclerView users = page(r, 1);
        int before = follows();
        // Without a logged-in user, tapping follow opens the login screen instead.
        users.getChildAt(0).findViewById(R.id.bt_attention).performClick();
        assertEquals(LoginActivity.class.getName(), next(r).getComponent().getClassName());
        frames();
        // Running frames lets any follow request that was queued go through, before checking that
        // no relation changed.
        assertEquals(before, follows());
    }

    @Test
    public void s8_fullHotSearchListAndItsRules() {
        // The list is chosen by the "moduleCode" extra.
        HotSearchActivity a = Robolectric.buildActivity(HotSearchActivity.class,
                new Intent().putExtra("moduleCode", "hot_search")).setup().get();
        RecyclerView rows = list(a, R.id.rc_today_hot_video);
        TestSupport.await(() -> count(rows) == st.videos.size());
        frames();
        // Rows start with their rank, e.g. "1." for the first.
        assertTrue(text(rows.getChildAt(0)).startsWith("[1."));
        rows.getChildAt(0).performClick();
        assertEquals(VideoDetailActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.tv_rules).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void s9_todaysHottestVideosByPlays() {
        TodayHotVideoActivity a = Robolectric.buildActivity(TodayHotVideoActivity.class, new Intent()
                .putExtra("moduleCode", "hotest_video").putExtra("data", System.currentTimeMillis())).setup().get();
        RecyclerView rows = list(a, R.id.rc_today_hot_video);
        TestSupport.await(() -> count(rows) > 0);
        frames();
        assertTrue(text(rows.getChildAt(0)).contains("当你上课偷吃零食被发现"));
        assertTrue(((TextView) a.findViewById(R.id.tv_time)).getText().toString().startsWith("更新于"));
    }

    @Test
    public void s10_popularityRanksOfUsersAndTopics() {
        login(10001);
        PopularRankActivity a = Robolectric.buildActivity(PopularRankActivity.class, new Intent()
                .putExtra("sourceId", "2").putExtra("sourceType", 2).putExtra("name", "达人榜")).setup().get();
        RecyclerView rows = list(a, R.id.rc_today_hot_video);
        TestSupport.await(() -> count(rows) > 1);
        frames();
        int at = 0;
        // Skips rows for the account with this nickname, to pick a user to follow.
        while (text(rows.getChildAt(at)).contains("声咖小助手")) {
            at++;
        }
        View row = rows.getChildAt(at);
        // Finds the user whose nickname the row shows, to check that user's follow relation on the
        // server.
        long target = st.users.values().stream().filter(u -> text(row).contains(u.nickName)).findFirst().get().id;
        boolean was = st.user(10001).follows.contains(target);
        row.findViewById(R.id.tv_attention).performClick();
        TestSupport.await(() -> st.user(10001).follows.contains(target) != was);

        PopularRankActivity t = Robolectric.buildActivity(PopularRankActivity.class, new Intent()
                .putExtra("sourceId", "3").putExtra("sourceType", 3).putExtra("name", "话题榜")).setup().get();
        RecyclerView topics = list(t, R.id.rc_today_hot_video);
        TestSupport.await(() -> count(topics) == st.topics.size());
        frames();
        topics.getChildAt(0).performClick();
        assertEquals(TopicDetailActivity.class.getName(), next(t).getComponent().getClassName());
    }

    @Test
    public void s11_theNextPageOfATopicsVideosIsInsertedUnderTheRowsShown() {
        List<String> added = new ArrayList<>();
        synchronized (st) {
            for (int k = 0; k < 12; k++) {
                // Twelve new videos tagged with topic 30005, so that its videos fill more than one
                // page.
                newVideo(added).topicIds.add(30005L);
            }
        }
        try {
            TopicDetailActivity a = Robolectric.buildActivity(TopicDetailActivity.class,
                    new Intent().putExtra("sourceID", "30005")).setup().get();
            RecyclerView grid = list(a, R.id.topic_recycler);
            // the topic row, a page of 10 and the footer
            TestSupport.await(() -> a.findViewById(R.id.topic_name) != null && count(grid) == 12);
            List<Integer> inserted = new ArrayList<>();
            // Records where new rows are inserted, to check where the next page goes.
            grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.add(positionStart);
                }
            });
            // what the refresh view calls when the grid nears its end
            org.robolectric.util.ReflectionHelpers.<com.andview.refreshview.XRefreshView.XRefreshViewListener>getField(a, "myXRefreshViewListener").onLoadMore(true);
            TestSupport.await(() -> !inserted.isEmpty());
            // Rows 1 to 10 hold the first page and the footer is at 11, so inserting at 11 puts
            // the new page under the shown rows and above the footer.
            assertEquals(java.util.Collections.singletonList(11), inserted);
        } finally {
            synchronized (st) {
                st.videos.keySet().removeAll(added);
            }
        }
    }

    @Test
    public void s11_topicDetailCollectAndTakePart() {
        login(10001);
        TopicDetailActivity a = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("sourceID", "30005")).setup().get();
        RecyclerView grid = list(a, R.id.topic_recycler);
        TestSupport.await(() -> a.findViewById(R.id.topic_name) != null);
        frames();
        assertEquals("#燃脂计划", ((TextView) a.findViewById(R.id.topic_name)).getText().toString());
        TextView collect = a.findViewById(R.id.tv_attention);
        TestSupport.laidOut(a);
        // the header row spans the grid's three columns
        assertEquals(grid.getWidth(), grid.getLayoutManager().findViewByPosition(0).getWidth());
        assertTrue(collect.getWidth() > 0);
        // Collecting is a toggle, so the expected label and the server state are worked out from
        // the starting state.
        boolean was = st.topics.get(30005L).subscribers.contains(10001L);
        assertEquals(was ? "已收藏" : "收藏", collect.getText().toString());
        a.findViewById(R.id.topic_collect).performClick();
        TestSupport.await(() -> collect.getText().toString().equals(was ? "收藏" : "已收藏"));
        assertEquals(!was, st.topics.get(30005L).subscribers.contains(10001L));
        // A second tap puts the label and the server state back where they started.
        a.findViewById(R.id.topic_collect).performClick();
        TestSupport.await(() -> collect.getText().toString().equals(was ? "已收藏" : "收藏"));
        assertEquals(was, st.topics.get(30005L).subscribers.contains(10001L));
        // The topic row plus at least one more row, video or footer.
        assertTrue(grid.getAdapter().getItemCount() >= 2);

        a.findViewById(R.id.iv_topic_details_participation).performClick();
        Intent rec = next(a);
        assertEquals(RecordedActivity.class.getName(), rec.getComponent().getClassName());
        Activity recorder = Robolectric.buildActivity(RecordedActivity.class, rec).setup().get();
        // Hands the recorder's result back to the topic screen, which then opens the publish
        // screen.
        shadowOf(a).receiveResult(rec, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        Intent publish = next(a);
        assertEquals(PublishVideoActivity.class.getName(), publish.getComponent().getClassName());
    }
}
