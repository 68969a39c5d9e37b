/*
 * Robolectric tests that drive the app's login and account screens against a stub server, from the
 * logged-out mine tab through phone, SMS-code, password, WeChat, settings, phone-binding, logout
 * and expired-session flows. Each test builds real activities, types into their fields, clicks
 * through the private helpers and follows the intents each screen starts with next(), which also
 * builds the started screen. Accounts are seeded straight into the server's shared State, and
 * results are checked on both sides: the app's UserInfoUtils session and the server's users and
 * sessions. Most outcomes arrive asynchronously, so the tests wait on conditions with
 * TestSupport.await or awaitToast instead of asserting at once.
 */
package com.pelvivel.shengka.video;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.EditText;
import android.widget.TextView;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.*;
import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.module.welcome.model.TabEvent;
import com.pelvivel.shengka.video.utils.EncryptionUtils;
import com.pelvivel.shengka.video.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.State;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and account: L1-L13 through the login, phone, WeChat and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Meets the uppercase rule that l4 shows the set-password screen enforcing; account() stores
     * it for every seeded user.
     */
    private static final String PWD = "Abc12345";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from TestSupport.server() in setUp; its State is read and changed directly, locked on
     * itself where the test writes to it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // ButterKnife's click debounce is a static flag that a posted runnable sets back; a test
        // that ends right after such a click leaves it off for the next one.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Granted up front for every test, before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void l1_mineTabWhenLoggedOutOpensTheLoginHub() {
        // The pager's fragments must be attached before the tab event is posted, so mainScreen()
        // waits for them first.
        mainScreen();
        EventBusManager.getInstance().post(new TabEvent("mine"));
        LoginActivity login = next(LoginActivity.class);
        assertTrue(TestSupport.texts(login.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("微信登录", "手机号登录")));
        click(login, R.id.login_phone);
        next(PhoneEntranceActivity.class);
    }

    @Test
    public void l2_phoneNumberRoutesToPasswordLoginOrRegister() {
        account("13900000201");
        PhoneEntranceActivity entrance = entrance();
        // Ten digits: the next button is expected to stay disabled until a full eleven-digit
        // number is typed.
        type(entrance, R.id.phone_login_input_number, "1390000020");
        assertFalse(entrance.findViewById(R.id.phone_login_next_btn).isEnabled());
        type(entrance, R.id.phone_login_input_number, "13900000201");
        click(entrance, R.id.phone_login_next_btn);
        assertEquals("13900000201", next(PhonePasswordLoginActivity.class).getIntent().getStringExtra("phoneNumber"));
        // The same entrance screen is reused; next() has already consumed the password-login
        // intent, so only the intent from this second click can match.
        type(entrance, R.id.phone_login_input_number, "13900000202");
        click(entrance, R.id.phone_login_next_btn);
        assertEquals("register", next(PhoneVerificationCodeActivity.class).getIntent().getStringExtra("actionType"));
    }

    @Test
    public void l3_smsCodeLoginWrongCodeShowsTheServerMessageRightCodeLogsIn() throws Exception {
        State.User u = account("13900000301");
        PhoneVerificationCodeActivity code = codeScreenFromPasswordLogin("13900000301", R.id.phone_password_change_sms_code_login);
        String sent = awaitCode("13900000301");
        // Builds a wrong code by changing only the first digit: a sent code of 482913 becomes
        // 082913, and 035117 becomes 135117, so it always differs from the real one.
        enterCode(code, (sent.charAt(0) == '0' ? "1" : "0") + sent.substring(1));
        click(code, R.id.phone_verification_next_btn);
        awaitToast("验证码错误");
        assertFalse(UserInfoUtils.isLogin());
        enterCode(code, sent);
        click(code, R.id.phone_verification_next_btn);
        TestSupport.await(UserInfoUtils::isLogin);
        assertEquals(u.id, UserInfoUtils.getUserId());
        assertEquals(u.id, session().userId);
        MainActivity main = next(MainActivity.class);
        // started again after the login, the one main screen comes back with the screens above it cleared
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager()
                .getActivityInfo(main.getComponentName(), 0).launchMode);
        // Same readiness wait as mainScreen(), so the mine tab exists before the event that
        // selects it is posted.
        TestSupport.await(() -> main.getSupportFragmentManager().getFragments().size() >= 6);
        EventBusManager.getInstance().post(new TabEvent("mine"));
        TestSupport.await(() -> TestSupport.texts(main.getWindow().getDecorView()).contains(u.nickName));
    }

    @Test
    public void l4_newNumberRegistersWithCodeThenPassword() {
        PhoneEntranceActivity entrance = entrance();
        type(entrance, R.id.phone_login_input_number, "13900000401");
        click(entrance, R.id.phone_login_next_btn);
        PhoneVerificationCodeActivity code = next(PhoneVerificationCodeActivity.class);
        enterCode(code, awaitCode("13900000401"));
        click(code, R.id.phone_verification_next_btn);
        PhoneSetPasswordActivity set = next(PhoneSetPasswordActivity.class);
        // All lowercase and digits, so the screen refuses it with the uppercase toast before
        // anything reaches the server.
        type(set, R.id.set_password_input_edit, "abc12345");
        click(set, R.id.phone_set_pwd_next_btn);
        assertEquals("密码必须包含大写字母", toast());
        type(set, R.id.set_password_input_edit, PWD);
        click(set, R.id.phone_set_pwd_next_btn);
        TestSupport.await(UserInfoUtils::isLogin);
        // The server stores whatever the app sends, so this proves the app sent strCode of the
        // password rather than the plain text.
        assertEquals(EncryptionUtils.strCode(PWD), user("13900000401").password);
        next(MainActivity.class);
    }

    @Test
    public void l5_passwordLoginFailsWithAWrongPasswordAndSucceedsWithTheRightOne() {
        account("13900000501");
        PhonePasswordLoginActivity pwd = passwordScreen("13900000501");
        type(pwd, R.id.phone_password_input_edit, "Wrong1234");
        click(pwd, R.id.phone_pwd_login_next_btn);
        awaitToast("密码错误");
        assertFalse(UserInfoUtils.isLogin());
        type(pwd, R.id.phone_password_input_edit, PWD);
        click(pwd, R.id.phone_pwd_login_next_btn);
        TestSupport.await(UserInfoUtils::isLogin);
        assertEquals(user("13900000501").id, session().userId);
        next(MainActivity.class);
        // The login screen closes itself once it has started the main screen.
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void l6_forgottenPasswordIsResetWithACode() {
        account("13900000601");
        PhoneVerificationCodeActivity code = codeScreenFromPasswordLogin("13900000601", R.id.phone_pwd_reset_pwd);
        assertEquals("reset", code.getIntent().getStringExtra("actionType"));
        enterCode(code, awaitCode("13900000601"));
        click(code, R.id.phone_verification_next_btn);
        PhoneResetPasswordActivity reset = next(PhoneResetPasswordActivity.class);
        type(reset, R.id.reset_password_input_new_edit, "Newpass99");
        // The confirmation differs in its last character, so the mismatch toast is expected.
        type(reset, R.id.reset_password_input_confirm_edit, "Newpass98");
        click(reset, R.id.phone_reset_pwd_next_btn);
        assertEquals("两次输入密码不相同", toast());
        type(reset, R.id.reset_password_input_confirm_edit, "Newpass99");
        click(reset, R.id.phone_reset_pwd_next_btn);
        next(PhonePasswordLoginActivity.class);
        // The success toast is read after the password-login screen is started, so it must already
        // be shown by then.
        assertEquals("密码修改成功", toast());
        assertEquals(EncryptionUtils.strCode("Newpass99"), user("13900000601").password);
    }

    @Test
    public void l7_wechatLoginAndBindGoThroughTheSdkAndWXEntryActivity() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The SDK check fails, so only the toast appears; the response below is injected as if
        // WeChat had answered anyway.
        click(login, R.id.login_wechat);
        // The WeChat app is a host that is not here: the SDK finds it missing.
        assertEquals("请先安装微信应用", toast());
        // WeChat answers the auth request the way the SDK delivers it.
        wechatReplies("L7code", "state_wechat_login");
        TestSupport.await(UserInfoUtils::isLogin);
        // The stub server is expected to turn a code X into the open id "wx_X", so "L7code"
        // becomes "wx_L7code".
        assertEquals("wx_L7code", UserInfoUtils.getWxOpenId());
        assertEquals("wx_L7code", server.getState().users.get(UserInfoUtils.getUserId()).wechat);
        next(MainActivity.class);
        assertTrue(login.isFinishing());

        // A phone user binds WeChat from the settings screen.
        signIn("13900000701");
        SettingMoreActivity setting = Robolectric.buildActivity(SettingMoreActivity.class).setup().get();
        click(setting, R.id.setting_bind_wechat_layout);
        // The bind state, unlike the login state used above, makes the app attach WeChat to the
        // signed-in phone user instead of starting a new session.
        wechatReplies("L7bind", "state_wechat_bind");
        awaitToast("绑定成功");
        assertEquals("wx_L7bind", user("13900000701").wechat);
    }

    @Test
    public void l8_gatedActionAsksForLoginThenRuns() {
        account("13900000801");
        // This account is not signed in here; video_send is a login-gated action, so it opens the
        // login-choice dialog instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View left = main.findViewById(R.id.main_left_fragment);
        click(main, R.id.video_send);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The gated view stays hidden until the login finishes.
        assertFalse(left.isShown());
        dialog.findViewById(R.id.phone_login).performClick();
        PhoneEntranceActivity entrance = next(PhoneEntranceActivity.class);
        // The dialog marks the entrance as a fast login; in this path the user returns to the same
        // main screen.
        assertTrue(entrance.getIntent().getBooleanExtra("fastLogin", false));
        type(entrance, R.id.phone_login_input_number, "13900000801");
        click(entrance, R.id.phone_login_next_btn);
        PhonePasswordLoginActivity pwd = next(PhonePasswordLoginActivity.class);
        type(pwd, R.id.phone_password_input_edit, PWD);
        click(pwd, R.id.phone_pwd_login_next_btn);
        TestSupport.await(left::isShown);
        assertTrue(pwd.isFinishing());
        // The password screen only finishes: no new main screen is started after login, unlike l5.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void l8_aGuestsVoiceFollowAsksForLoginThenFollowsTheVoicesAuthor() {
        State.User me = account("13900000802");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] voiceView = new View[1];
        // Waits until the feed has bound a row whose VoiceBean, read from the view's private
        // "voice" field, has an audio id; the first such row is kept.
        TestSupport.await(() -> {
            RecyclerView voices = main.findViewById(R.id.home_volume_recycle);
            for (int i = 0; voices != null && i < voices.getChildCount(); i++) {
                View v = voices.getChildAt(i).findViewById(R.id.voice_view);
                VoiceBean bean = v == null ? null : ReflectionHelpers.getField(v, "voice");
                // Keeps the first match once set, so later rows never replace it.
                voiceView[0] = voiceView[0] == null && bean != null && bean.getAudioId() != null ? v : voiceView[0];
            }
            return voiceView[0] != null;
        });
        VoiceBean voice = ReflectionHelpers.getField(voiceView[0], "voice");
        voiceView[0].findViewById(R.id.voice_follow_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.phone_login).performClick();
        PhoneEntranceActivity entrance = next(PhoneEntranceActivity.class);
        type(entrance, R.id.phone_login_input_number, "13900000802");
        click(entrance, R.id.phone_login_next_btn);
        PhonePasswordLoginActivity pwd = next(PhonePasswordLoginActivity.class);
        type(pwd, R.id.phone_password_input_edit, PWD);
        click(pwd, R.id.phone_pwd_login_next_btn);
        TestSupport.await(() -> !me.follows.isEmpty());
        // Exactly one follow is made, for the voice's author, which shows that the deferred action
        // ran once after login.
        assertEquals(java.util.Collections.singleton(voice.getUserId()), me.follows);
    }

    @Test
    public void l9_settingsShowTheAccountAndClearTheCache() {
        signIn("13900000901");
        SettingMoreActivity setting = Robolectric.buildActivity(SettingMoreActivity.class).setup().get();
        String texts = TestSupport.texts(setting.getWindow().getDecorView()).toString();
        // The whole text list is the failure message, so a miss shows what the screen actually
        // held.
        assertTrue(texts, texts.contains("更多") && texts.contains(setting.getString(R.string.mine_more_bind_wechat_go)));
        click(setting, R.id.setting_clear_cache_layout);
        assertEquals(setting.getString(R.string.mine_setting_clear_cache_success), toast());
        click(setting, R.id.setting_check_update_layout);
        // The update check answers asynchronously, so the version label is polled until it shows
        // the already-up-to-date text.
        TestSupport.await(() -> setting.getString(R.string.mine_check_version_unnew)
                .equals(((TextView) setting.findViewById(R.id.setting_check_update_version)).getText().toString()));
    }

    @Test
    public void l10_changeAndBindThePhoneNumber() {
        signIn("13900001001");
        // Passing the current number opens the screen in change mode, with the old-number field
        // shown.
        ChangePhoneNumberActivity change = phoneScreen("13900001001");
        assertEquals(View.VISIBLE, change.findViewById(R.id.phone_bind_old_number_layout).getVisibility());
        type(change, R.id.phone_bind_input_old_number, "13900001001");
        type(change, R.id.phone_bind_input_new_number, "13900001002");
        click(change, R.id.phone_bind_get_sms_code);
        // The code is sent to the new number, not the old one.
        type(change, R.id.phone_sms_code_input, awaitCode("13900001002"));
        click(change, R.id.phone_bind_next_btn);
        awaitToast(change.getString(R.string.mine_change_number_success));
        assertEquals("13900001002", server.getState().users.get(UserInfoUtils.getUserId()).phone);

        // A WeChat user without a phone binds one.
        wechatReplies("L10code", "state_wechat_login");
        TestSupport.await(() -> "wx_L10code".equals(UserInfoUtils.getWxOpenId()));
        // An empty number opens the same screen in bind mode, which hides the old-number field.
        ChangePhoneNumberActivity bind = phoneScreen("");
        assertEquals(View.GONE, bind.findViewById(R.id.phone_bind_old_number_layout).getVisibility());
        type(bind, R.id.phone_bind_input_new_number, "13900001003");
        click(bind, R.id.phone_bind_get_sms_code);
        type(bind, R.id.phone_sms_code_input, awaitCode("13900001003"));
        click(bind, R.id.phone_bind_next_btn);
        awaitToast(bind.getString(R.string.mine_bind_number_success));
        // The new number is attached to the WeChat user rather than creating a separate account.
        assertEquals("wx_L10code", user("13900001003").wechat);
    }

    @Test
    public void l11_logoutEndsTheSessionAndTheMineTabShowsLoggedOut() {
        signIn("13900001101");
        // Saved before logout because the app clears its copy; it is needed to check that the
        // server dropped the session.
        String token = UserInfoUtils.getToken();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        TestSupport.await(() -> main.getSupportFragmentManager().getFragments().size() >= 6);
        SettingMoreActivity setting = Robolectric.buildActivity(SettingMoreActivity.class).setup().get();
        click(setting, R.id.setting_exit_login);
        awaitToast("退出登录");
        assertFalse(UserInfoUtils.isLogin());
        assertTrue(setting.isFinishing());
        assertFalse(server.getState().sessions.containsKey(token));
        EventBusManager.getInstance().post(new TabEvent("mine"));
        ShadowLooper.idleMainLooper();
        assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.mine_unlogin)));
        // A second logout while already logged out only shows the not-logged-in hint.
        click(setting, R.id.setting_exit_login);
        assertEquals(setting.getString(R.string.mine_unlogin_point), toast());
        // the logged-out mine tab checks again half a second after it resumes; the screen may be gone by then
        screen.pause().resume().pause().stop().destroy();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        // the player manager is process-wide and would hand the gone feed's player to the next test's screen
        ReflectionHelpers.setStaticField(com.dueeeke.videoplayer.player.VideoViewManager.class, "sInstance", null);
    }

    @Test
    public void l12_noCodeReceivedCallsCustomerService() {
        // Without this grant the call intent checked below would not be started.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(app, PhoneVerificationCodeActivity.class)
                .putExtra("phoneNumber", "13900001201").putExtra("actionType", "register");
        PhoneVerificationCodeActivity code = Robolectric.buildActivity(PhoneVerificationCodeActivity.class, intent).setup().get();
        click(code, R.id.phone_verification_unreceive_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the customer-service number, and the call intent must dial the same
        // number.
        assertEquals("4000000000", ((TextView) dialog.findViewById(R.id.contact_custom_service_telephone)).getText().toString());
        dialog.findViewById(R.id.contact_custom_service_call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void l13_anExpiredTokenClearsTheSessionAndOpensLogin() {
        signIn("13900001301");
        // Locked on the shared state so the server does not read the sessions map while it
        // changes.
        synchronized (server.getState()) {
            // Deleting only the server's session makes the app's stored token stale, so the next
            // authenticated request is refused as expired.
            server.getState().sessions.remove(UserInfoUtils.getToken());
        }
        SettingMoreActivity setting = Robolectric.buildActivity(SettingMoreActivity.class).setup().get();
        click(setting, R.id.setting_bind_wechat_layout);
        wechatReplies("L13code", "state_wechat_bind");
        next(LoginActivity.class);
        assertEquals("登录过期，请重新登录", toast());
        assertFalse(UserInfoUtils.isLogin());
        // The app clears its token to the empty string, not null.
        assertEquals("", UserInfoUtils.getToken());
        // The bind request was refused, so no open id was stored for the user.
        assertNull(user("13900001301").wechat);
    }

    /** A registered phone with the password PWD, as the app sends it (hex SHA-256). */
    private State.User account(String phone) {
        // Locked like the session removal in l13, so the user is only seen by the server with its
        // password already set.
        synchronized (server.getState()) {
            State.User u = server.getState().newUser(phone);
            u.password = EncryptionUtils.strCode(PWD);
            return u;
        }
    }

    /**
     * Reads the server's record by phone; null if no user has that phone.
     */
    private State.User user(String phone) {
        return server.getState().userByPhone(phone);
    }

    /**
     * The server session that matches the app's current token, or null once that token is gone.
     */
    private State.Session session() {
        return server.getState().sessions.get(UserInfoUtils.getToken());
    }

    /**
     * Seeds the account and logs in through the password screen, as a user would.
     */
    private void signIn(String phone) {
        account(phone);
        PhonePasswordLoginActivity pwd = passwordScreen(phone);
        type(pwd, R.id.phone_password_input_edit, PWD);
        click(pwd, R.id.phone_pwd_login_next_btn);
        TestSupport.await(UserInfoUtils::isLogin);
        // Drops the main screen and any other started intents from the login, so a later
        // next(MainActivity.class) cannot match this stale one.
        shadowOf(app).clearNextStartedActivities();
    }

    /** The main screen once its pager has laid out its four tabs. */
    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.await(() -> main.getSupportFragmentManager().getFragments().size() >= 6);
        return main;
    }

    private PhoneEntranceActivity entrance() {
        // Goes through the login hub so the entrance is opened by the app's own intent, with
        // whatever extras it adds.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_phone);
        return next(PhoneEntranceActivity.class);
    }

    private PhonePasswordLoginActivity passwordScreen(String phone) {
        // Opens the password screen directly with the phone the entrance would pass, skipping the
        // entrance step.
        Intent intent = new Intent(app, PhonePasswordLoginActivity.class).putExtra("phoneNumber", phone);
        return Robolectric.buildActivity(PhonePasswordLoginActivity.class, intent).setup().get();
    }

    private PhoneVerificationCodeActivity codeScreenFromPasswordLogin(String phone, int link) {
        // The link is either the SMS-code login or the reset-password one; each opens the code
        // screen with its own actionType.
        click(passwordScreen(phone), link);
        return next(PhoneVerificationCodeActivity.class);
    }

    private ChangePhoneNumberActivity phoneScreen(String phone) {
        Bundle data = new Bundle();
        // The number is passed inside a Bundle of extras; an empty string selects bind mode, as
        // l10 shows.
        data.putString("phoneNumber", phone);
        Intent intent = new Intent(app, ChangePhoneNumberActivity.class).putExtras(data);
        return Robolectric.buildActivity(ChangePhoneNumberActivity.class, intent).setup().get();
    }

    /** WeChat's reply to SendAuth.Req, sent through the SDK's own channel to WXEntryActivity. */
    private void wechatReplies(String code, String state) {
        // ERR_OK with a code and state is a successful authorisation; the state decides whether
        // the app logs in or binds.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        // The response is serialised the way the SDK reads it back, and the token key and content
        // are added for the same reason.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Delivered to this app's own package, where the SDK routes it to WXEntryActivity.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        assertTrue(MMessageActV2.send(app, args));
        // WXEntryActivity is expected to hand the result on and finish at once.
        assertTrue(next(WXEntryActivity.class).isFinishing());
    }

    private String awaitCode(String phone) {
        // Waits until the app has asked for a code and the server has recorded one, then reads the
        // latest code.
        TestSupport.await(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    private static void enterCode(PhoneVerificationCodeActivity activity, String code) {
        ViewGroup view = activity.findViewById(R.id.phone_verification_verify_code_view);
        // The whole code is set into each EditText child of the code view.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) {
                ((EditText) view.getChildAt(i)).setText(code);
            }
        }
    }

    /** Creates the next started activity of the class, passing over others. */
    private <T extends Activity> T next(Class<T> cls) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        TestSupport.await(() -> {
            Intent i;
            // Each intent is removed from the queue as it is checked, so started intents for other
            // classes are lost and never match a later call.
            while (found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // setup() takes the screen through create, start and resume with the found intent, so it
        // reads its extras as it would in the app.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks after 500 ms: the screens' double-click guard reads the wall clock. */
    private static void click(Activity activity, int id) {
        // Runs runnables posted in the next second of looper time first, including the one that
        // turns the click debounce back on.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        // Runs what the click posted, so a toast or started intent can be checked right after the
        // call returns.
        ShadowLooper.idleMainLooper();
    }

    private static String toast() {
        // Reads the text from the custom toast layout's toast_text view; null if no toast has been
        // shown in this test yet.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static void awaitToast(String text) {
        // For toasts that follow a server reply; an earlier toast with other text does not satisfy
        // the wait.
        TestSupport.await(() -> text.equals(toast()));
    }
}
