/*
 * Drives the app's profile screens under Robolectric against the stub server, checking both what
 * the screens show and what the server's State records. Before each test, setUp grants storage
 * permissions, logs in a new random phone number through the app's own SMS request path, and
 * registers this instance on EventBus so friend-pick events reach picked. Tests seed State inside
 * change(), which holds the State lock. They open screens with open() or follow(), drive them with
 * click() and clickText(), and wait for asynchronous results with TestSupport.await. list() waits
 * for a non-empty adapter and lays the screen out before row() asks for view holders, so the two
 * are called in that order.
 */
package com.pelvivel.shengka.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.agile.frame.integration.EventBusManager;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.BlackListActivity;
import com.pelvivel.shengka.video.module.mine.activity.ChangeNicknameActivity;
import com.pelvivel.shengka.video.module.mine.activity.ChangeSchoolActivity;
import com.pelvivel.shengka.video.module.mine.activity.ChangeShengKaNumberActivity;
import com.pelvivel.shengka.video.module.mine.activity.ChatFriendActivity;
import com.pelvivel.shengka.video.module.mine.activity.EditAuthorTagActivity;
import com.pelvivel.shengka.video.module.mine.activity.EditMineInformationActivity;
import com.pelvivel.shengka.video.module.mine.activity.FollowListActivity;
import com.pelvivel.shengka.video.module.mine.activity.LikeVideoActivity;
import com.pelvivel.shengka.video.module.mine.activity.LocalVideoActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineFansActivity;
import com.pelvivel.shengka.video.module.mine.activity.PreviewImageActivity;
import com.pelvivel.shengka.video.module.mine.activity.RecentVideoActivity;
import com.pelvivel.shengka.video.module.mine.activity.SendVoiceActivity;
import com.pelvivel.shengka.video.module.mine.model.PhoneLoginInfo;
import com.pelvivel.shengka.video.module.mine.model.SelectedFriendEvent;
import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.module.welcome.model.TabEvent;
import com.pelvivel.shengka.video.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubserver.State;

/** Profile and lists: U1-U14 through the app's own screens, each with a fresh user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Stub server state shared with the server side; this class locks its monitor in change() and
     * login() when reading or changing its maps.
     */
    private State st;
    /**
     * Server-side record of this test's logged-in user, read directly by assertions (follows,
     * nickName, gender, avatar, history) to check what the screens' requests did.
     */
    private State.User me;
    /**
     * Filled by onPicked; JUnit makes a new instance per test method, so each test starts with an
     * empty list.
     */
    private final List<SelectedFriendEvent> picked = new ArrayList<>();

    @Before
    public void setUp() {
        st = TestSupport.server().getState();
        // The gallery, local-video and file() paths read and write external storage, which needs
        // these grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // nextInt(89999999) yields 0..89999998, so the suffix spans 10000000..99999998 and the
        // number always has 11 digits, e.g. 10000000 + 0 gives "13910000000"; a random number
        // gives each test its own user.
        me = login("139" + (10000000 + new Random().nextInt(89999999)));
        // Must be paired with the unregister in tearDown, since the default bus is shared by every
        // test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this the shared bus would keep delivering events to instances from finished
        // tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onPicked(SelectedFriendEvent event) {
        // Only u9_pickFriendsToMention reads these events.
        picked.add(event);
    }

    /** SMS login the way PhoneVerificationPresenter does it; returns the server's user. */
    private State.User login(String phone) {
        // A one-element array because the lambdas can only capture effectively final locals; the
        // callback sets it and await polls it.
        boolean[] done = {false};
        // The code must be requested first, so that the server has a code for lastSmsCode to
        // return.
        LwRequest.getSmsCode(phone, 1, callback(r -> done[0] = true));
        TestSupport.await(() -> done[0]);
        // Reset before the login request so the next await waits for the login and not the already
        // finished code request.
        done[0] = false;
        LwRequest.smsCodeLogin(phone, TestSupport.server().lastSmsCode(phone), callback(r -> {
            // Storing the login info is what makes getUserId, and the later requests from the
            // screens, belong to this user.
            UserInfoUtils.saveUserInfo(JsonUtils.decode(r.getData().toString(), PhoneLoginInfo.class));
            done[0] = true;
        }));
        TestSupport.await(() -> done[0]);
        // The returned record is the live object in State, so later assertions see every change
        // the server makes to it.
        synchronized (st) {
            return st.users.get(UserInfoUtils.getUserId());
        }
    }

    /**
     * Adapts a lambda to LwCallback: a success is handed to ok, and a failure throws
     * AssertionError carrying the server's message.
     */
    private static LwCallback<BaseResponse> callback(java.util.function.Consumer<BaseResponse> ok) {
        return new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                ok.accept(response);
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        };
    }

    /**
     * Builds the activity from an explicit intent, adds extras only when given, and runs setup()
     * so it is created, started and resumed before it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the intent that from last started, checks its target class, then builds that activity
     * from the same intent so its extras carry over, as a real navigation would.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The wait covers both the adapter being set and the data having arrived; laying out
     * afterwards creates the view holders that row() looks up.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TestSupport.laidOut(a);
        return list;
    }

    /**
     * An id of 0 returns the whole item view, used where the row itself is the click target; the
     * position must already be laid out, or there is no holder.
     */
    private static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /**
     * All visible texts of the freshly laid out activity joined into one string, for contains
     * checks.
     */
    private static String text(Activity a) {
        return TestSupport.texts(TestSupport.laidOut(a)).toString();
    }

    /** ButterKnife lets one click through per main-loop turn; the flag is reset as the next turn would. */
    private static void click(View v) {
        // The flag is a private static field, so it is set through reflection; if the field cannot
        // be found, the test fails with an AssertionError.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        // The condition is already true, so only what await does before checking it matters here.
        TestSupport.await(() -> true);
    }

    /**
     * Creates the file in the public external directory, making parent folders, and writes 7
     * bytes; u5's avatar test checks that the upload has exactly that length.
     */
    private static File file(String dir, String name) throws Exception {
        File f = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return f;
    }

    /**
     * Holds the State lock while seeding, so the changes do not interleave with other code that
     * locks st.
     */
    private void change(Runnable r) {
        synchronized (st) {
            r.run();
        }
    }

    /**
     * Posting TabEvent "mine" switches MainActivity to the mine tab; waiting until the name view
     * shows me.nickName proves the profile has loaded from the server.
     */
    private MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBusManager.getInstance().post(new TabEvent("mine"));
        TestSupport.await(() -> main.findViewById(R.id.mine_name) != null
                && me.nickName.equals(((TextView) main.findViewById(R.id.mine_name)).getText().toString()));
        return main;
    }

    @Test
    public void u1_mineTabShowsTheProfileAndItsCounts() {
        change(() -> {
            st.users.get(10002L).follows.add(me.id);
            st.users.get(10003L).follows.add(me.id);
            me.follows.add(10004L);
        });
        MainActivity main = mineTab();
        assertEquals("2", ((TextView) main.findViewById(R.id.mine_get_fan_count)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.mine_follow_count)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.mine_register_number)).getText().toString().contains(me.skCode));
    }

    @Test
    public void u2_subscribedTopicsListInTheMineTab() {
        // The subscription is recorded on both sides: in the topic's subscribers and in my topics.
        change(() -> {
            st.topics.get(30002L).subscribers.add(me.id);
            me.topics.add(30002L);
        });
        MainActivity main = mineTab();
        TestSupport.await(() -> text(main).contains("街头美食"));
    }

    @Test
    public void u3_u4_authorPageShowsWorksAndFollowsTheAuthor() {
        Bundle b = new Bundle();
        // The author page takes the author's id as a string extra.
        b.putString("userId", "10003");
        MineAuthorActivity page = open(MineAuthorActivity.class, b);
        TestSupport.await(() -> text(page).contains("吃货老王"));
        RecyclerView works = list(page, R.id.work_video_list);
        // The seeded author 10003 has two works.
        assertEquals(2, works.getAdapter().getItemCount());
        TextView followBtn = page.findViewById(R.id.video_author_follow_txt);
        assertEquals(page.getString(R.string.video_author_follow), followBtn.getText().toString());
        click(followBtn);
        // Waits for both the server's follow relation and the button leaving its "follow" label.
        TestSupport.await(() -> me.follows.contains(10003L) && !followBtn.getText().toString().equals(page.getString(R.string.video_author_follow)));
    }

    @Test
    public void u5_newNicknameReachesServerAndMineTab() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.mine_personalized_signature));
        EditMineInformationActivity edit = follow(main, EditMineInformationActivity.class);
        click(edit.findViewById(R.id.edit_mine_nickname_layout));
        ChangeNicknameActivity nick = follow(edit, ChangeNicknameActivity.class);
        ((EditText) nick.findViewById(R.id.change_nickname_edit)).setText("新名字" + me.id % 1000);
        click(nick.findViewById(R.id.title_bar_edit));
        String name = "新名字" + me.id % 1000;
        // The mine tab is still alive behind the editor, so this checks that it refreshed once the
        // save succeeded.
        TestSupport.await(() -> name.equals(((TextView) main.findViewById(R.id.mine_name)).getText().toString()));
        assertEquals(name, me.nickName);
        assertEquals(name, ((TextView) edit.findViewById(R.id.edit_personal_info_nickname_txt)).getText().toString());
    }

    @Test
    public void u5_sexBirthdayAndAreaPickers() {
        Bundle b = new Bundle();
        // The editor reads the user's current profile from the "userinfo" extra as JSON.
        b.putString("userinfo", JsonUtils.encode(st.userView(me, me.id)));
        EditMineInformationActivity edit = open(EditMineInformationActivity.class, b);
        click(edit.findViewById(R.id.author_set_tag_sex_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.set_sex_male));
        TestSupport.await(() -> me.gender == 1);

        click(edit.findViewById(R.id.author_set_birthday_layout));
        Dialog date = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(date.getWindow().getDecorView(), new ArrayList<>());
        // Per the expected "1995-03-10", the wheels take zero-based offsets: year 1995 is offset
        // 76 from 1919, month offset 2 is March and day offset 9 is the 10th.
        wheels.get(0).setValue(1995 - 1919);
        wheels.get(1).setValue(2);
        wheels.get(2).setValue(9);
        clickText(date.getWindow().getDecorView(), "确定");
        TestSupport.await(() -> "1995-03-10".equals(me.birthDay));
        TestSupport.await(() -> "1995-03-10".equals(((TextView) edit.findViewById(R.id.author_set_birthday_txt)).getText().toString()));

        click(edit.findViewById(R.id.author_set_tag_address_layout));
        // The area picker is a new dialog; waiting until the latest dialog is no longer the date
        // dialog avoids finding the date wheels.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != date);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The area picker has two wheels; confirming without turning them saves its default
        // choice, which the server records as the city checked below.
        assertEquals(2, wheels(picker, new ArrayList<>()).size());
        clickText(picker, "确定");
        TestSupport.await(() -> "上海".equals(me.city));

        Bundle school = new Bundle();
        school.putString("school", "复旦大学");
        ChangeSchoolActivity schoolPage = open(ChangeSchoolActivity.class, school);
        // The clear button empties the school field.
        click(schoolPage.findViewById(R.id.change_school_clear));
        assertEquals("", ((EditText) schoolPage.findViewById(R.id.change_school_edit)).getText().toString());

        // the tag editor: its school row opens the school page, its sex row the sex picker
        EditAuthorTagActivity tags = open(EditAuthorTagActivity.class, null);
        click(tags.findViewById(R.id.author_set_tag_school_layout));
        // Only the navigation target is checked; the school page is not built here.
        assertEquals(ChangeSchoolActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());
        click(tags.findViewById(R.id.author_set_tag_sex_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.set_sex_female));
        // Choosing female in the tag editor's dialog updates its sex label straight away.
        assertEquals("女", ((TextView) tags.findViewById(R.id.author_set_tag_sex)).getText().toString());
    }

    @Test
    public void u5_avatarFromTheGalleryIsUploadedAndServedBack() throws Exception {
        // The file name includes the user id, so the gallery can be searched for this test's own
        // photo by name.
        File photo = file(Environment.DIRECTORY_PICTURES, "me_" + me.id + ".png");
        Bundle b = new Bundle();
        b.putString("userinfo", JsonUtils.encode(st.userView(me, me.id)));
        EditMineInformationActivity edit = open(EditMineInformationActivity.class, b);
        click(edit.findViewById(R.id.edit_mine_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_gallery));
        // The editor starts the gallery for a result; the same intent is used to build the gallery
        // and to deliver its result back.
        Intent pickIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        ImageSelectorActivity gallery = Robolectric.buildActivity(ImageSelectorActivity.class, pickIntent).setup().get();
        // Clicking the photo's name selects it, and the gallery finishes with the selection as its
        // result.
        clickText(TestSupport.laidOut(gallery), photo.getName());
        assertTrue(gallery.isFinishing());
        // Delivers the gallery's result to the editor by hand, as the system would after the
        // gallery finishes.
        shadowOf(edit).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        TestSupport.await(() -> me.avatar.contains("/media/upload/"));
        synchronized (st) {
            // Uploads are keyed by the path from "/media/" on; 7 is the number of bytes that
            // file() wrote.
            assertEquals(7, st.uploads.get(me.avatar.substring(me.avatar.indexOf("/media/"))).data.length);
        }
        assertTrue("the original photo stays", photo.exists());
    }

    @Test
    public void u6_headerBackgroundFromTheGallery() throws Exception {
        File photo = file(Environment.DIRECTORY_DCIM, "bg_" + me.id + ".png");
        Bundle b = new Bundle();
        // The "authorHeaderBg" type makes the preview screen change the author header background.
        b.putString("type", "authorHeaderBg");
        PreviewImageActivity preview = open(PreviewImageActivity.class, b);
        click(preview.findViewById(R.id.preview_change_btn));
        Intent pickIntent = shadowOf(preview).getNextStartedActivityForResult().intent;
        ImageSelectorActivity gallery = Robolectric.buildActivity(ImageSelectorActivity.class, pickIntent).setup().get();
        clickText(TestSupport.laidOut(gallery), photo.getName());
        shadowOf(preview).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        // The stored header background is a local file path, so this checks that the file was
        // saved on the device, not uploaded.
        assertTrue(UserInfoUtils.getAuthorHeaderBg().endsWith(".png"));
        assertTrue(new File(UserInfoUtils.getAuthorHeaderBg()).exists());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void u7_followBackAFanAndTheFollowListHoldsThem() {
        // Seeded user 10005 becomes a fan, so it is the only row in my fans list.
        change(() -> st.users.get(10005L).follows.add(me.id));
        MineFansActivity fans = open(MineFansActivity.class, null);
        RecyclerView list = list(fans, R.id.fans_friend_list);
        assertTrue(text(fans).contains("段子手小明"));
        // The follow button on the fan's row follows back.
        click(row(list, 0, R.id.follow_state_btn));
        TestSupport.await(() -> me.follows.contains(10005L));
        FollowListActivity follows = open(FollowListActivity.class, null);
        list(follows, R.id.follow_friend_list);
        assertTrue(text(follows).contains("段子手小明"));
    }

    @Test
    public void u8_searchTheFollowListAndUnfollow() {
        change(() -> {
            me.follows.add(10002L);
            me.follows.add(10003L);
        });
        FollowListActivity follows = open(FollowListActivity.class, null);
        // Two seeded follows give two rows.
        assertEquals(2, list(follows, R.id.follow_friend_list).getAdapter().getItemCount());
        // an empty next page first, then the search replaces the list
        TestSupport.pullUp(follows, R.id.follow_list_refresh);
        ((EditText) follows.findViewById(R.id.follow_search_friend)).setText("吃货");
        RecyclerView list = follows.findViewById(R.id.follow_friend_list);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.laidOut(follows);
        assertTrue(text(follows).contains("吃货老王"));
        click(row(list, 0, R.id.follow_state_btn));
        // Only the matched user is unfollowed; the other follow stays.
        TestSupport.await(() -> !me.follows.contains(10003L));
        assertTrue(me.follows.contains(10002L));
    }

    @Test
    public void u9_pickFriendsToMention() {
        // A single follow, so row 0 is that user.
        change(() -> me.follows.add(10004L));
        ChatFriendActivity chat = open(ChatFriendActivity.class, null);
        RecyclerView list = list(chat, R.id.chat_friend_list);
        // Confirming with no friend selected shows a toast and does not finish.
        click(chat.findViewById(R.id.title_bar_edit));
        assertEquals("请选择好友", toast());
        // Tapping the whole row toggles its selection.
        click(row(list, 0, 0));
        click(chat.findViewById(R.id.title_bar_edit));
        assertEquals(1, picked.size());
        // The event carries the selected users; its first entry is seeded user 10004.
        assertEquals("旅行的小鹿", picked.get(0).data.get(0).getNickName());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void u9_aCheckedFriendStaysOnTheNextPageAndSearchReplacesTheList() {
        change(() -> {
            // Adds 21 new followed users named with k = 0..20, one more than a page of 20.
            for (int k = 0; k < 21; k++) {
                State.User u = st.newUser(null);
                u.nickName = "好友" + k;
                me.follows.add(u.id);
            }
        });
        ChatFriendActivity chat = open(ChatFriendActivity.class, null);
        RecyclerView list = list(chat, R.id.chat_friend_list);
        assertEquals(20, list.getAdapter().getItemCount());
        click(row(list, 0, 0));
        // Scrolls to the last row before pulling up, so the refresh view loads the next page of 1.
        list.scrollToPosition(19);
        TestSupport.pullUp(chat, R.id.chat_friend_refresh);
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        TestSupport.laidOut(chat);
        // The row checked before the second page loaded must still be checked.
        assertTrue(((android.widget.CheckBox) row(list, 0, R.id.chat_friend_checkbox)).isChecked());
        ((EditText) chat.findViewById(R.id.search_chat_friend)).setText("好友20");
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) chat.findViewById(R.id.search_chat_friend)).setText("无此好友");
        // A search with no match empties the list and shows the empty view.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_friend_empty).getVisibility());
    }

    @Test
    public void u10_unblockAUser() {
        change(() -> {
            // A block owned by me that targets seeded user 10006, with its own id from newId.
            State.Block block = new State.Block();
            block.backId = st.newId();
            block.owner = me.id;
            block.target = 10006L;
            st.blocks.add(block);
        });
        BlackListActivity black = open(BlackListActivity.class, null);
        RecyclerView list = list(black, R.id.black_list);
        assertTrue(text(black).contains("健身达人Coco"));
        click(row(list, 0, R.id.block_btn));
        // Unblocking removes the row, clears the server's block and shows the success toast.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(st.blocked(me.id, 10006L));
        assertEquals(black.getString(R.string.mine_black_list_success), toast());
    }

    @Test
    public void u11_likedVideos() {
        // setLike changes both the like relation and the count that the list shows.
        change(() -> st.setLike(me, st.videos.get("20003"), true));
        LikeVideoActivity liked = open(LikeVideoActivity.class, null);
        assertEquals(1, list(liked, R.id.like_video_list).getAdapter().getItemCount());
        // The row shows the video's like count as the server computes it.
        assertTrue(text(liked).contains(String.valueOf(st.likes(st.videos.get("20003")))));
    }

    @Test
    public void u12_deleteTwoHistoryRowsAndTheServerKeepsTheRest() {
        change(() -> {
            me.history.add("20001");
            me.history.add("20002");
            me.history.add("20003");
        });
        RecentVideoActivity recent = open(RecentVideoActivity.class, null);
        RecyclerView list = list(recent, R.id.recent_video_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // The edit button puts the list into selection mode; the following layout pass shows it.
        click(recent.findViewById(R.id.title_bar_edit));
        TestSupport.laidOut(recent);
        // Selects rows 0 and 1 and deletes them.
        click(row(list, 0, 0));
        click(row(list, 1, 0));
        click(recent.findViewById(R.id.recent_delete));
        TestSupport.await(() -> me.history.size() == 1);
        // The server keeps 20001, so rows 0 and 1 held the other two ids.
        assertTrue(me.history.contains("20001"));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void u13_localVideosListAFileInTheVideoFolder() throws Exception {
        // Written to the public Movies directory, which the local video screen lists.
        File video = file(Environment.DIRECTORY_MOVIES, "clip_" + me.id + ".mp4");
        LocalVideoActivity local = open(LocalVideoActivity.class, null);
        list(local, R.id.local_video_list);
        TestSupport.await(() -> text(local).contains(video.getName()));
    }

    @Test
    public void u14_myVoiceClips() {
        change(() -> {
            State.Voice v = new State.Voice();
            // The id is made from the user id so it is unique to this test's user.
            v.id = "v" + me.id;
            v.videoId = "20004";
            v.userId = me.id;
            v.url = st.base + "media/voice/" + v.id + ".amr";
            v.duration = 7;
            v.createTime = System.currentTimeMillis();
            st.voices.put(v.id, v);
        });
        SendVoiceActivity voices = open(SendVoiceActivity.class, null);
        assertEquals(1, list(voices, R.id.mine_voice_list).getAdapter().getItemCount());
        // A duration of 7 is shown as 7''.
        assertTrue(text(voices).contains("7''"));
    }

    @Test
    public void takenShengkaNumberIsRefused() {
        Bundle b = new Bundle();
        b.putString("userinfo", JsonUtils.encode(st.userView(me, me.id)));
        EditMineInformationActivity edit = open(EditMineInformationActivity.class, b);
        click(edit.findViewById(R.id.edit_mine_shengka_number_layout));
        ChangeShengKaNumberActivity sk = follow(edit, ChangeShengKaNumberActivity.class);
        ((EditText) sk.findViewById(R.id.change_shengka_number_edit)).setText("sk10002");
        click(sk.findViewById(R.id.title_bar_edit));
        TestSupport.await(() -> "声咖号已被使用".equals(toast()));
        // A refused number leaves the server's skCode unchanged.
        assertEquals("sk" + me.id, me.skCode);
    }

    /**
     * Depth-first, in child order, so the date dialog's wheels come back in the order u5 uses
     * (year, month, day).
     */
    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The text of the app's latest toast (ToastUtils shows it in its own view). */
    private static String toast() {
        // Returns null when no toast has been shown; otherwise it reads the text view inside the
        // toast's custom view.
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Depth-first search that clicks the first exact text match and returns true, which ends the
     * search. A TextView must match its whole text; an AdapterView's items are compared through
     * String.valueOf and clicked with performItemClick.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            click(v);
            return true;
        }
        if (v instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) v;
            for (int i = 0; i < av.getCount(); i++) {
                if (text.equals(String.valueOf(av.getItemAtPosition(i)))) {
                    av.performItemClick(av.getChildAt(i), i, i);
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
