/*
 * Wraps the RongIM client as a process-wide singleton. init must run first: it stores the
 * application context and a UserCache, and registers the user-info provider and the connection,
 * receive and send listeners. It then tries to connect with the cached token or, when no cache
 * exists, calls createRongCloudUser through loginRongCloud and connects with the token in the
 * reply. connectIM saves the token on success, and later reconnects read that saved token.
 * Incoming and outgoing messages are reposted as RongMessageEvent. The remaining methods forward
 * conversation and user-cache operations to RongIM and report through ResultCallback.
 */
package com.pelvivel.shengka.video.module.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.base.http.OkHttpWrapper;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.base.http.response.RongResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.business.RongIMService;
import com.pelvivel.shengka.video.module.message.events.RongMessageEvent;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IMManager {

    /**
     * volatile lets the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile IMManager instance;

    private UserCache userCache;
    private Context context;

    private IMManager() {
    }

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        userCache = new UserCache(context);


        initInfoProvider(context);
        RongIM.init(context, "YOUR_RONG_APP_KEY", true);
        initConnectStateChangeListener();
        initOnReceiveMessage(context);
        initOnSendMessage();

        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目



        //尝试连接
        cacheConnectIM();
    }

    /**
     * Returns early when the app user is logged out or RongIM is already CONNECTED. With no cached
     * record it registers the user on the server. With a record but an empty token it gives up;
     * otherwise it connects and allows a retry on an incorrect token.
     */
    private void cacheConnectIM() {
        LogUtils.d("mRongCloud", "cacheConnectIM");
        if (!UserInfoUtils.isLogin()) {
            return;
        }

        if (RongIM.getInstance().getCurrentConnectionStatus() ==
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            //不需要连接
            LogUtils.d("mRongCloud", "already connect--->");
            return;
        }

        // Rebuilt from the application context, replacing the one init made from the passed
        // context.
        userCache = new UserCache(context.getApplicationContext());
        UserCacheInfo uc = userCache.getUserCache();
        if (uc == null) {
            // The user id is turned into a String by concatenation; the null callback means no
            // caller hears about the outcome.
            loginRongCloud("" + UserInfoUtils.getUserId(), UserInfoUtils.getNickName(),
                    UserInfoUtils.getUserAvatar(), null);
            return;
        }
        String loginToken = userCache.getUserCache().getLoginToken();
        if (TextUtils.isEmpty(loginToken)) {
            //无登录缓存信息 跳过尝试登录
            LogUtils.d("mRongCloud", "loginToken--->");
            return;
        }
        connectIM(loginToken, true, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d("mRongCloud", "msg-->" + s);
            }

            @Override
            public void onFail(int error) {
                LogUtils.d("mRongCloud", "error-->" + error);

            }
        });
    }

    /**
     * RongIM calls getUserInfo when it needs a user's name and avatar; the lookup is delegated to
     * getUserInfoById.
     */
    private void initInfoProvider(Context context) {
        RongIM.setUserInfoProvider(
                new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        LogUtils.d("userId", "userId----->" + s);
                        return getUserInfoById(s);
                    }
                }, true);
    }


    private void initOnReceiveMessage(Context context) {
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            /**
             * 收到消息的处理。
             *
             * 成功接收消息的回调。
             *
             * @param message 收到的消息实体。
             * @param i       剩余未拉取消息数目。
             * @return 是否处理消息，如果返回为 true 则 Push Notification 不会弹出通知，否则会弹出通知。
             */
            @Override
            public boolean onReceived(Message message, int i) {
                LogUtils.d("message---->", " receive message---->" + message.getMessageDirection().getValue());
                // 收到了新的消息
                EventBus.getDefault().post(new RongMessageEvent(message));

                return false;
            }
        });
    }

    private void initOnSendMessage() {
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                LogUtils.d("message---->", " send message----1>" + message.getReadTime());
                // The outgoing message gets the current time as its received time before being
                // reposted, so subscribers see a local timestamp on messages this client sends.
                message.setReceivedTime(System.currentTimeMillis());
                EventBus.getDefault().post(new RongMessageEvent(message));
                // Returning the same message object lets the send continue with that change.
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                LogUtils.d("message---->", " send message---->" + message.getSentStatus().getValue());
                return false;
            }
        });
    }

    /**
     * Replaces RongIM's cached name and avatar for userId without any server request.
     */
    public void updateUserInfoCache(String userId, String name, Uri uri){
        UserInfo userInfo = new UserInfo(userId,name,uri);
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }
    public String getCurrentId() {
        return RongIM.getInstance().getCurrentUserId();
    }

    private void initConnectStateChangeListener() {
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {

            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    return;
                }
                if (connectionStatus.equals(ConnectionStatus.TOKEN_INCORRECT)) {
                }
            }

        });
    }


    /**
     * Connects RongIM with token and reports through callback, which may be null on the direct
     * success and error paths. getTokenOnIncorrect allows one recovery from a rejected token. The
     * log line only records whether the token is empty.
     */
    public void connectIM(String token, boolean getTokenOnIncorrect, final ResultCallback<String> callback) {
        //尝试连接
        Log.d("token--->","token---->"+(TextUtils.isEmpty(token) ? "empty" : "***"));
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                //token 不正确，尝试去服务器获取
                if (getTokenOnIncorrect) {
                    getToken(new ResultCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            // The retry passes false, so a second rejected token ends in
                            // RC_CONN_USER_OR_PASSWD_ERROR instead of another fetch.
                            connectIM(loginResult.token, false, callback);
                        }

                        @Override
                        public void onFail(int errorCode) {
                            callback.onFail(errorCode);
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onFail(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR.getValue());
                    }
                }
            }

            @Override
            public void onSuccess(String s) {
                // Storing this token is what lets cacheConnectIM reconnect later without asking
                // the server again.
                UserCacheInfo info = new UserCacheInfo(s, token);
                userCache.saveUserCache(info);
                if (callback != null) {
                    callback.onSuccess(s);
                }
                LogUtils.d("user----avatar","    userinfo---->"+UserInfoUtils.getUserAvatar());
                // Seeds RongIM's cache with the logged-in user's own id, nickname and avatar right
                // after connecting.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + UserInfoUtils.getUserId(), UserInfoUtils.getNickName(), Uri.parse(UserInfoUtils.getUserAvatar())));
                RongMessageEvent event = new RongMessageEvent();
                // Within this class, type 1 is set only here, on the successful-connect path.
                event.setType(1);

                EventBusManager.getInstance().post(event);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onFail(errorCode.getValue());
                }
            }
        });
    }

    private void getToken(ResultCallback<LoginResult> loginResultResultCallback) {
    }

    /**
     * Registers the user with the app server, then connects using the token in the reply;
     * loginCallback may be null.
     */
    public void loginRongCloud(String userId, String name, String avatar, ResultCallback<String> loginCallback) {
        Retrofit retrofit = OkHttpWrapper.getInstance().getRetrofit();
        RongIMService rongIMService = retrofit.create(RongIMService.class);
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("userId", userId);
        bodyStr.put("name", name);
        bodyStr.put("portraitUri", "afdfafa");

        // Builds the form body by hand and encodes each value: name "a b&c" becomes
        // name=a%20b%26c, so spaces and ampersands cannot break the field list.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "userId=" + Uri.encode(userId) + "&name=" + Uri.encode(name) + "&portraitUri=" + Uri.encode(avatar));
        Call<RongResponse> call = rongIMService.createRongCloudUser(body);
        call.enqueue(new Callback<RongResponse>() {
            // Retrofit gives a null body for non-2xx replies, so HTTP errors also take the UNKNOWN
            // branch below.
            @Override
            public void onResponse(Call<RongResponse> call, Response<RongResponse> response) {
                // Failures are logged and reported to loginCallback when one is given.
                if (response != null && response.body() != null) {
                    LogUtils.d("immanger--->", "token received");
                    // An empty avatar is cached as no Uri rather than being parsed.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar)));
                    // Passing true allows one refresh attempt if RongIM rejects this fresh token.
                    IMManager.this.connectIM(response.body().getToken(), true, loginCallback);
                } else if (loginCallback != null) {
                    loginCallback.onFail(RongIMClient.ErrorCode.UNKNOWN.getValue());
                }

            }

            @Override
            public void onFailure(Call<RongResponse> call, Throwable t) {
                LogUtils.d("immanger--->", t.toString());
                if (loginCallback != null) {
                    loginCallback.onFail(RongIMClient.ErrorCode.UNKNOWN.getValue());
                }
            }
        });
    }

    private UserInfo getUserInfoById(String userId) {
        // A one-slot array lets the anonymous callback write the result, since it can only capture
        // effectively final locals.
        final UserInfo[] userInfo = {null};
        LwRequest.getUserInfo(userId, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Only a response whose code equals "0000" and that carries data is decoded; any
                // other reply leaves the slot null.
                if (baseResponse != null && TextUtils.equals(baseResponse.getCode(), "0000")) {
                    if (baseResponse.getData() != null) {
                        // The data object's toString output is parsed as JSON into ShowUserInfo.
                        ShowUserInfo showUserInfo = JsonUtils.decode(baseResponse.getData().toString(), ShowUserInfo.class);
                        if (showUserInfo != null) {
                            userInfo[0] = new UserInfo("" + showUserInfo.getUserId(), showUserInfo.getNickName(), Uri.parse(showUserInfo.getUserIcon()));
                            UserInfo info = userInfo[0];
                            // Pushes the built UserInfo into RongIM's cache as well as into the
                            // returned slot.
                            RongIM.getInstance().refreshUserInfoCache(info);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                LogUtils.e("getUserInfo","error:"+error);
            }
        });
        return userInfo[0];
    }

    /**
     * resultCallback must be non-null; flag true pins the conversation to the top and false unpins
     * it.
     */
    public void setConversationToTop(Conversation.ConversationType conversationType,String targetId,boolean flag,ResultCallback<Boolean> resultCallback){
        RongIM.getInstance().setConversationToTop(conversationType, targetId, flag, new RongIMClient.ResultCallback<Boolean>() {
            /**
             * 状态变化回调。
             *
             * @param aBoolean true 状态变化成功；false 状态变化失败。
             */
            @Override
            public void onSuccess(Boolean aBoolean) {
                resultCallback.onSuccess(aBoolean);
            }

            /**
             * 错误信息。
             *
             * @param errorCode 错误码。
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                resultCallback.onFail(errorCode.getValue());
            }
        });
    }
    /**
     * Clears the local messages and, separately, the server history up to now. resultCallback
     * reports only the local clear and must be non-null.
     */
    public void cleanHistoryMessage(Conversation.ConversationType conversationType,String targetId,ResultCallback<Boolean> resultCallback){

        RongIM.getInstance().clearMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {

            /**
             * 清除成功的回调。
             * @param aBoolean true：清除成功。
             */
            @Override
            public void onSuccess(Boolean aBoolean) {
                resultCallback.onSuccess(aBoolean);
            }

            /**
             * 清除失败的回调。
             * @param errorCode 清除错误信息。
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                resultCallback.onFail(errorCode.getValue());

            }
        });
        // The current time bounds the remote clear to messages sent before this call; the null
        // callback ignores its outcome.
        RongIMClient.getInstance().cleanRemoteHistoryMessages(
                conversationType, targetId, System.currentTimeMillis(),
                null);

    }
    public void getConversationIsOnTop(Conversation.ConversationType conversationType,String targetId,ResultCallback<Boolean> resultCallback){
        RongIM.getInstance().getConversation(conversationType, targetId,new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A missing conversation is reported as not on top rather than as an error.
                if (conversation!=null){
                    resultCallback.onSuccess(conversation.isTop());
                }else {
                    resultCallback.onSuccess(false);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                resultCallback.onFail(e.getValue());
            }
        });
    }

    /**
     * avatar must not be null, since Uri.parse throws on null; unlike in loginRongCloud, an empty
     * avatar is not mapped to no Uri.
     */
    public void updateCurrentUserInfo(String id, String userName, String avatar) {
        Uri uri= Uri.parse(avatar);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, userName,uri));
    }

    /**
     * Needs init to have run first, since userCache is only set there.
     */
    public void loginOut() {
        RongIM.getInstance().logout();
        userCache.logoutClear();
    }
}
