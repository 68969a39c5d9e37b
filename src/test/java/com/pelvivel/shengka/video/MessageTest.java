/*
 * Robolectric tests of the message tab and the screens it opens, run against the stub server's
 * State, which the tests both change to set up scenes and read for expected values. setUp logs the
 * IM client out and re-enables ButterKnife's debounced clicks. It then saves a server session for
 * ME as the app's stored login. Most tests call mainOnMessageTab to connect IM and show the
 * message page. Other users act through textFrom (IM texts) and post (HTTP with their own token),
 * and screens are started from the intents that clicks record.
 */
package com.pelvivel.shengka.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvivel.shengka.video.module.jsbridge.WebpageActivity;
import com.pelvivel.shengka.video.module.message.activity.ChatUserDetailActivity;
import com.pelvivel.shengka.video.module.message.activity.CommentMessageActivity;
import com.pelvivel.shengka.video.module.message.activity.FansMessageActivity;
import com.pelvivel.shengka.video.module.message.activity.PraiseMessageActivity;
import com.pelvivel.shengka.video.module.message.activity.ReportActivity;
import com.pelvivel.shengka.video.module.message.activity.UserChatActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.dialog.FastLoginDialog;
import com.pelvivel.shengka.video.module.mine.model.PhoneLoginInfo;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.widget.popupWindow.JoinBlackListPopup;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.module.welcome.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab and its screens: M1-M9 and the IM session (A6), logged in as 萌宠阿喵 (10002). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Id of the logged-in account; 10003 to 10006 serve as the other users in the tests.
     */
    private static final long ME = 10002;
    /**
     * Server state read and changed by both the tests and the stub server; countNotices copies its
     * notices under the server's lock.
     */
    private State st;

    @Before
    public void setUp() throws Exception {
        st = TestSupport.server().getState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each test starts without an IM session, so the connected-as-ME checks pass only on a
        // connect made within the test.
        RongIMClient.getInstance().logout();
        // The debouncer's flag is private and static, so it is set by reflection with a null
        // receiver.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true); // a click the last test left queued does not block this test's clicks
        // The session's token, sign and appId go into a PhoneLoginInfo through its JSON form, so
        // the app's requests carry credentials this server issued.
        State.Session s = st.login(st.user(ME));
        JsonObject info = new JsonObject();
        info.addProperty("userId", ME);
        info.addProperty("token", s.token);
        info.addProperty("sign", s.sign);
        info.addProperty("appId", s.appId);
        info.addProperty("name", st.user(ME).nickName);
        UserInfoUtils.saveUserInfo(JsonUtils.decode(info.toString(), PhoneLoginInfo.class));
    }

    /** Runs what clicks left queued (ButterKnife re-enables clicks through a posted runnable). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The recycler is looked up in TestSupport.laidOut(activity), and getChildAt counts attached
     * rows, not adapter positions.
     */
    private static View row(Activity activity, int recycler, int index) {
        return ((RecyclerView) TestSupport.laidOut(activity).findViewById(recycler)).getChildAt(index);
    }

    /** MainActivity on the message tab, with the IM session logged in as the app does on a login. */
    private MainActivity mainOnMessageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The smsLogin refresh makes the app connect IM as it does after a login; the await below
        // holds until the client's current user is ME.
        EventBus.getDefault().post(new RefreshUserInfoEvent("smsLogin"));
        TestSupport.await(() -> String.valueOf(ME).equals(RongIMClient.getInstance().getCurrentUserId()));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // messageRows stays null until the list exists and is shown, so this waits for the message
        // page to be displayed.
        TestSupport.await(() -> messageRows(main) != null);
        return main;
    }

    private static RecyclerView messageRows(Activity main) {
        RecyclerView r = main.findViewById(R.id.message_recycler);
        // A list that exists but is not on screen counts as absent.
        return r != null && r.isShown() ? r : null;
    }

    /** Another user sends a text to the logged-in user through the IM client, then the IM session is reset. */
    private static void textFrom(String from, String to, String text) {
        // The client connects as from, sends with no callbacks, then logs out, so the later
        // mainOnMessageTab connects as ME and finds the text in the stored conversation.
        RongIMClient.connect(from + "@test", null);
        RongIMClient.getInstance().sendMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE,
                TextMessage.obtain(text)), null, null, (IRongCallback.ISendMessageCallback) null);
        RongIMClient.getInstance().logout();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.await(() -> true);
        return activity;
    }

    private static Intent next(Activity activity) {
        // Each call consumes one queued started-activity intent and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int rows(Activity a, int recycler) {
        RecyclerView r = a.findViewById(recycler);
        // Counts adapter items rather than attached rows, and gives 0 while no adapter is set.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** Another user's request with their own session, as their app sends it. */
    private String post(long user, String path, String json) throws Exception {
        // substring(1) drops the path's leading slash before the path is appended to the base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.server().getBaseUrl() + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // A fresh login of that user supplies the token, so the server takes the request as
        // theirs, not ME's.
        c.setRequestProperty("token", st.login(st.user(user)).token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status such as 4xx, which fails the test; the body is
        // read as UTF-8.
        return new String(readAll(c), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(HttpURLConnection c) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // read gives -1 at the end; testing for > 0 also ends the loop there.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void a6_m9_loginEventConnectsTheImSessionAndLoginOutEndsIt() {
        MainActivity main = mainOnMessageTab();
        // The server keeps the IM token it issued to ME, which must begin with ME's id and @.
        assertTrue(st.imTokens.get(String.valueOf(ME)).startsWith(ME + "@"));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
        // loginOut must drop the IM user. Clearing the stored account then makes the praise entry
        // show the fast-login dialog instead of opening a screen.
        EventBus.getDefault().post(new RefreshUserInfoEvent("loginOut"));
        TestSupport.await(() -> RongIMClient.getInstance().getCurrentUserId() == null);
        UserInfoUtils.clearAccount();
        main.findViewById(R.id.message_praise).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FastLoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void m1_m3_conversationListShowsAssistantAndStoredChatThatOpensAndSends() {
        // Sent before the activity starts, so the list must pick the text up from the stored
        // conversation.
        textFrom("10003", String.valueOf(ME), "今晚吃火锅吗");
        MainActivity main = mainOnMessageTab();
        // Waits for the peer's row; row 0 must then be the assistant, and the peer's text must be
        // listed too.
        TestSupport.await(() -> TestSupport.texts(messageRows(main)).contains("吃货老王"));
        List<String> texts = TestSupport.texts(messageRows(main));
        assertEquals("消息助手", texts.get(0));
        assertTrue(texts.contains("今晚吃火锅吗"));

        // A chat opens through a rong-scheme URI. The package manager must resolve it to
        // UserChatActivity, which the test then starts itself.
        rowWith(messageRows(main), "吃货老王").performClick();
        Intent chat = next(main);
        assertEquals("rong", chat.getData().getScheme());
        assertEquals(UserChatActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        UserChatActivity screen = start(UserChatActivity.class, chat);
        assertEquals("吃货老王", ((android.widget.TextView) screen.findViewById(R.id.user_name)).getText().toString());
        TestSupport.await(() -> TestSupport.texts(TestSupport.laidOut(screen)).contains("今晚吃火锅吗"));

        // The first EditText in the decor view is taken as the input, and the view labelled with
        // the send text as the button.
        EditText input = findFirst(screen.getWindow().getDecorView(), EditText.class);
        input.setText("好呀");
        findText(screen.getWindow().getDecorView(), "发送").performClick();
        // Sending must both empty the input and show the text, and the stored conversation's
        // latest message must hold it.
        TestSupport.await(() -> input.length() == 0 && TestSupport.texts(TestSupport.laidOut(screen)).contains("好呀"));
        assertEquals("好呀", ((TextMessage) conversation("10003").getLatestMessage()).getContent());
        // both directions read: the text's colour stands apart from its bubble's
        for (String text : new String[]{"今晚吃火锅吗", "好呀"}) {
            TextView bubble = findText(screen.getWindow().getDecorView(), text);
            int background = ((ColorDrawable) bubble.getBackground()).getColor();
            // Color.luminance runs from 0 to 1, so a gap over 0.4 passes white text (1.0) on a
            // bubble below 0.6 but fails grey text on a grey bubble.
            assertTrue(text, Math.abs(Color.luminance(bubble.getCurrentTextColor()) - Color.luminance(background)) > 0.4f);
        }
    }

    private static Conversation conversation(String target) {
        // The result comes back through a callback, so it is kept in a one-element array and
        // awaited; onError stores nothing.
        Conversation[] c = new Conversation[1];
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, target,
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        c[0] = conversation;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        TestSupport.await(() -> c[0] != null);
        return c[0];
    }

    @Test
    public void m2_assistantRowOpensTheMessageCenterPage() {
        MainActivity main = mainOnMessageTab();
        // Row 0 is the assistant row, and its click must start WebpageActivity by explicit
        // component.
        messageRows(main).getChildAt(0).performClick();
        Intent web = next(main);
        assertEquals(WebpageActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void m4_chatDetailPinsClearsAndBlocksThePeer() throws Exception {
        textFrom("10004", String.valueOf(ME), "在吗");
        mainOnMessageTab();
        // The detail screen is started directly with the peer's id rather than through a click.
        ChatUserDetailActivity detail = start(ChatUserDetailActivity.class,
                new Intent().putExtra("userId", "10004"));
        TestSupport.await(() -> TestSupport.texts(detail.findViewById(android.R.id.content)).contains(st.user(10004).nickName));

        detail.findViewById(R.id.stick_chat).performClick();
        // The selected state marks the chat as pinned. The IM conversation is then checked to be
        // on top and emptied by the clear.
        TestSupport.await(() -> detail.findViewById(R.id.stick_chat).isSelected());
        detail.findViewById(R.id.clear_chat_info).performClick();
        TestSupport.await(() -> true);
        Conversation c = conversation("10004");
        assertTrue(c.isTop());
        assertEquals(null, c.getLatestMessage());

        detail.findViewById(R.id.join_blackList).performClick();
        // The blacklist popup is reachable only through the activity's private field, read by
        // reflection to click its confirm button.
        Field f = ChatUserDetailActivity.class.getDeclaredField("blackListPopup");
        f.setAccessible(true);
        ((JoinBlackListPopup) f.get(detail)).findViewById(R.id.join_black_confirm).performClick();
        TestSupport.await(() -> detail.findViewById(R.id.join_blackList).isSelected());
        // Besides the button turning selected, the server must record ME blocking 10004.
        assertTrue(st.blocked(ME, 10004));

        detail.findViewById(R.id.report_content).performClick();
        ReportActivity report = start(ReportActivity.class, next(detail));
        assertEquals("10004", report.getIntent().getStringExtra("userId"));
        // submitReport gives type:id of the stored report, here user:10004.
        assertEquals("user:10004", submitReport(report));
    }

    /** Ticks the first reason and submits: the screen closes once the server holds the report. */
    private String submitReport(ReportActivity report) {
        // Waits until every reason from the server is listed. before is the report count, so the
        // new report is the one stored at that index.
        TestSupport.await(() -> rows(report, R.id.report_reason_recycler) == st.reportReasons.size());
        int before = st.reports.size();
        row(report, R.id.report_reason_recycler, 0).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: ButterKnife enables clicks again
        report.findViewById(R.id.report_submit).performClick();
        TestSupport.await(report::isFinishing);
        java.util.Map<String, Object> m = st.reports.get(before);
        assertEquals(st.reportReasons.get(0).get("id").getAsString(), m.get("reason"));
        // Joins type and the id under the key type + "Id"; a user report with userId 10004 gives
        // user:10004.
        return m.get("type") + ":" + m.get(m.get("type") + "Id");
    }

    @Test
    public void m5_reportAVideoWithReasonsFromTheServer() {
        // Any video works; the first key of the server's map is used.
        String video = st.videos.keySet().iterator().next();
        ReportActivity report = start(ReportActivity.class, new Intent().putExtra("videoId", video));
        TestSupport.await(() -> rows(report, R.id.report_reason_recycler) == st.reportReasons.size());
        // Submitting with no reason ticked must show a toast asking for one; the same screen then
        // goes through the full submit.
        report.findViewById(R.id.report_submit).performClick();
        assertEquals("[请选择举报原因!]", TestSupport.texts(ShadowToast.getLatestToast().getView()).toString());
        assertEquals("video:" + video, submitReport(report));
    }

    @Test
    public void m6_likeNoticeOfAnotherUsersLikeShowsFirst() throws Exception {
        // Picks a video of ME's that 10005 has not liked; with several matches, the last in
        // iteration order is used.
        State.Video mine = null;
        for (State.Video v : st.videos.values()) {
            if (v.authorId == ME && !v.likedBy.contains(10005L)) {
                mine = v;
            }
        }
        // 10005 likes it with their own token, and the praise list must then show that notice
        // first.
        post(10005, "/skmediacontent/v1/video/likeOrNot", "{\"videoId\":\"" + mine.id + "\",\"likeState\":0}");
        MainActivity main = mainOnMessageTab();
        main.findViewById(R.id.message_praise).performClick();
        PraiseMessageActivity praise = start(PraiseMessageActivity.class, next(main));
        TestSupport.await(() -> rows(praise, R.id.praise_recycler) > 0);
        View first = row(praise, R.id.praise_recycler, 0);
        // The first two texts of the top row must be the liker's nickname and the liked-your-video
        // line.
        assertEquals(Arrays.asList(st.user(10005).nickName, "赞了你的视频"), TestSupport.texts(first).subList(0, 2));
    }

    @Test
    public void m7_commentNoticesSelectOneAndDeleteIt() {
        MainActivity main = mainOnMessageTab();
        main.findViewById(R.id.message_comment).performClick();
        CommentMessageActivity comments = start(CommentMessageActivity.class, next(main));
        TestSupport.await(() -> rows(comments, R.id.comment_recycler) > 0);
        // count is the server's total of comment notices for ME; entering manage mode must leave
        // it unchanged.
        int count = countNotices("comment");
        comments.findViewById(R.id.message_manager).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame, then ButterKnife enables clicks again
        assertEquals(View.VISIBLE, comments.findViewById(R.id.message_del_content).getVisibility());
        assertEquals(count, countNotices("comment"));
        int shown = rows(comments, R.id.comment_recycler);
        // In manage mode, a tap selects the row. Delete must remove one notice on the server and
        // one row on screen, then hide the delete bar.
        row(comments, R.id.comment_recycler, 0).performClick();
        comments.findViewById(R.id.message_del_btn).performClick();
        TestSupport.await(() -> countNotices("comment") == count - 1);
        TestSupport.await(() -> rows(comments, R.id.comment_recycler) == shown - 1);
        assertEquals(View.GONE, comments.findViewById(R.id.message_del_content).getVisibility());
        // a checked row that the list reuses for another comment shows it unchecked
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        comments.findViewById(R.id.message_manager).performClick();
        View first = row(comments, R.id.comment_recycler, 0);
        first.performClick();
        assertTrue(first.findViewById(R.id.comment_message_check).isSelected());
        RecyclerView list = comments.findViewById(R.id.comment_recycler);
        // Rebinding the same holder to position 1 is what a recycled row goes through, so the
        // check must drop the earlier selection.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(first), 1);
        assertFalse(first.findViewById(R.id.comment_message_check).isSelected());
    }

    @Test
    public void m8_newFollowerNoticeFollowsBack() throws Exception {
        // 10006 follows ME through the server with their own token, which must put 10006 at the
        // top of the fans list.
        post(10006, "/skmediauser/v1/fans/attentionOrNot", "{\"attentionUserId\":" + ME + ",\"attentionType\":1}");
        MainActivity main = mainOnMessageTab();
        main.findViewById(R.id.message_fans).performClick();
        FansMessageActivity fans = start(FansMessageActivity.class, next(main));
        TestSupport.await(() -> rows(fans, R.id.message_fans_recycler) > 0);
        View first = row(fans, R.id.message_fans_recycler, 0);
        assertEquals(st.user(10006).nickName, TestSupport.texts(first).get(0));
        // The button's start state is read from whether ME already follows 10006, and the click
        // must flip both the screen and the server.
        boolean followed = st.user(ME).follows.contains(10006L);
        assertEquals(followed, first.findViewById(R.id.fans_follow).isSelected());
        first.findViewById(R.id.fans_follow).performClick();
        TestSupport.await(() -> first.findViewById(R.id.fans_follow).isSelected() != followed);
        assertEquals(!followed, st.user(ME).follows.contains(10006L));
    }

    @Test
    public void noticeEntriesDoNothingWhenLoggedOut() {
        // With no stored account, the praise entry must start nothing and the list must hold only
        // one row.
        UserInfoUtils.clearAccount();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        TestSupport.await(() -> messageRows(main) != null);
        // Intents queued while starting up are dropped, so next() sees only what the click starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.message_praise).performClick();
        assertEquals(null, next(main));
        assertEquals(1, messageRows(main).getAdapter().getItemCount());
    }

    private int countNotices(String kind) {
        int n = 0;
        // The notices are copied under the server object's lock before counting those addressed to
        // ME with the given kind.
        synchronized (TestSupport.server()) {
            for (State.Notice notice : new ArrayList<>(st.notices)) {
                n += notice.to == ME && kind.equals(notice.kind) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Looks only at attached rows and throws AssertionError naming the text, so a missing row
     * fails the test.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Depth-first search returning the first view of the given type at or under view, or null.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
