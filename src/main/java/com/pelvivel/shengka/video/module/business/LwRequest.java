/*
 * Wraps the app's account, video-list, follow and like endpoints as static one-call helpers. Each
 * helper puts its arguments into a HashMap, encodes it with JsonUtils into a UTF-8 JSON
 * RequestBody, calls one method on one of three shared Retrofit service proxies, and passes the
 * resulting Call to startRequest. changeAvatar builds a multipart form instead, and a few helpers
 * pass an id or page number straight to the service method. startRequest enqueues the Call on the
 * caller's Callback, so nothing is returned and results arrive only through that callback; when a
 * helper returns early or startRequest rejects the Call, the callback is never invoked.
 */
package com.pelvivel.shengka.video.module.business;

import android.text.TextUtils;

import com.agile.frame.utils.LogUtils;
import com.pelvivel.shengka.video.base.http.ApiCreator;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.model.UpdateUserInfoParams;
import com.pelvivel.shengka.video.utils.EncryptionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 列表相关
 */
public class LwRequest {
    /**
     * Log tag used by startRequest when it drops a call.
     */
    private static final String TAG = LwRequest.class.getSimpleName();
    /**
     * UserService proxy, built once by ApiCreator when the class loads and shared by the login,
     * profile, blacklist-id, version and gold-account helpers.
     */
    private static final UserService userRequest = ApiCreator.createApi(UserService.class);
    /**
     * UserVideoService proxy used by the list, follow, blacklist and report helpers; as a static
     * field, every call shares this one instance.
     */
    private static final UserVideoService videoRequest = ApiCreator.createApi(UserVideoService.class);
    /**
     * HomeRequestService proxy, used only by the like, attention, voice thumbs-up and voice delete
     * helpers near the end of the class.
     */
    private static final HomeRequestService homeRequset = ApiCreator.createApi(HomeRequestService.class);

    //用户最近浏览的视频
    public static void recentVideoList(int pageNum, Callback callback) {
        // Pages here are fixed at 16 items under the keys pageSize/pageNum, while the like, work,
        // blacklist and follow lists use pageCount/pageIndex instead.
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("pageSize", 16);
        bodyStr.put("pageNum", pageNum);
        // The encoded map is the whole body, e.g. pageNum 2 gives {"pageSize":16,"pageNum":2},
        // with key order left to the HashMap.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(videoRequest.recentVideoList(body), callback);
    }

    //用户删除最近浏览的视频
    public static void delRecentVideoList(ArrayList<String> videoIds, int flag, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        // The whole list goes in as one JSON array under the singular key videoId, so one request
        // can remove several entries; flag is passed through unchanged.
        bodyStr.put("videoId", videoIds);
        bodyStr.put("flag", flag);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(videoRequest.delRecentVideoList(body), callback);
    }

    //用户的声音列表
    public static void getMyVoiceList(int pageNum, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("pageSize", 16);
        bodyStr.put("pageNum", pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(videoRequest.getMyVoiceList(body), callback);
    }

    //喜欢的视频列表
    public static void likeVideoList(String userId, int pageIndex, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either one means the current user's own
        // list and no userId key is sent.
        if (!TextUtils.isEmpty(userId)) {
            bodyStr.put("userId", userId);
        }
        bodyStr.put("pageCount", 16);
        bodyStr.put("pageIndex", pageIndex);
        // The map is encoded twice, once for this debug log and once for the body; both encodings
        // see the same contents.
        LogUtils.d("like", "body:" + JsonUtils.encode(bodyStr));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        // The same emptiness test picks the endpoint: userId null with pageIndex 1 posts
        // {"pageCount":16,"pageIndex":1} to likeVideoList, while userId "42" adds "userId":"42"
        // and posts to otherLikeVideoList.
        if (TextUtils.isEmpty(userId)) {
            startRequest(videoRequest.likeVideoList(body), callback);
        } else {
            startRequest(videoRequest.otherLikeVideoList(body), callback);
        }
    }

    //作品列表
    public static void workVideoList(String userId, int pageIndex, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            bodyStr.put("userId", userId);
        }
        bodyStr.put("pageCount", 16);
        bodyStr.put("pageIndex", pageIndex);
        LogUtils.d("works", "body:" + JsonUtils.encode(bodyStr));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        // Mirrors likeVideoList: an empty userId goes to workVideoList, and any other value goes
        // to otherWorkVideoList with that id in the body.
        if (TextUtils.isEmpty(userId)) {
            startRequest(videoRequest.workVideoList(body), callback);
        } else {
            startRequest(videoRequest.otherWorkVideoList(body), callback);
        }
    }

    //用户黑名单列表
    public static void blackFriendList(int pageIndex, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        // Blacklist pages hold 20 entries, unlike the 16 used by the video lists.
        bodyStr.put("pageCount", 20);
        bodyStr.put("pageIndex", pageIndex);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(videoRequest.blackFriendList(body), callback);
    }

    //取消拉黑
    public static void unBlockFriendList(long backId, Callback callback) {
        // No JSON body here: the id goes straight to the service method, which decides how it is
        // sent.
        startRequest(videoRequest.unBlockFriendList(backId), callback);
    }

    //好友粉丝列表
    public static void followFriendList(int pageIndex, int label, Callback callback) {
        /**
         * userLabel	int	用户标签0粉丝1关注		是
         * pageCount	int	显示条数	默认20		否
         * pageIndex	int	显示起始行	默认1		否
         */
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("userLabel", label);
        bodyStr.put("pageCount", 20);
        bodyStr.put("pageIndex", pageIndex);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        // Logged after the body is built, using a second encoding of the same map.
        LogUtils.d("follow", "mine follow params:" + JsonUtils.encode(bodyStr));
        startRequest(videoRequest.followFriendFansList(body), callback);
    }

    //关注-搜索
    public static void searchFollowFriend(String keyWord, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        // Only the keyword is sent, with no paging fields, unlike the follow list above.
        bodyStr.put("keyWord", keyWord);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(videoRequest.searchFollowFriend(body), callback);
    }

    //关注-话题
    public static void subscribeTopicList(int pageIndex, Callback callback) {
        // pageIndex is handed straight to the service method rather than wrapped in a JSON body.
        startRequest(videoRequest.subscribeTopicList(pageIndex), callback);
    }

    //关注或取消关注
    public static void followOrNot(long attentionUserId, int attentionType, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        // attentionType is passed through without checks; the body has the same shape as
        // attentionOrNotByVideo, but this one goes through UserVideoService rather than
        // HomeRequestService.
        bodyStr.put("attentionUserId", attentionUserId);
        bodyStr.put("attentionType", attentionType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(videoRequest.followOrNot(body), callback);
    }


    //其他用户的粉丝或者关注
    public static void otherFollowFansList(String userId, int pageIndex, int label, Callback callback) {
        /**
         *  userId	String	用户id	是
         * userLabel	int	用户标签0粉丝1关注		是
         * pageCount	int	显示条数	默认20		否
         * pageIndex	int	显示起始行	默认1		否
         */
        HashMap<String, Object> bodyStr = new HashMap<>();
        // Unlike followFriendList, userId is always put in the body, even when null or empty, and
        // there is no branch to a self endpoint.
        bodyStr.put("userId", userId);
        bodyStr.put("userLabel", label);
        bodyStr.put("pageCount", 20);
        bodyStr.put("pageIndex", pageIndex);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        LogUtils.d("follow", "other follow params:" + JsonUtils.encode(bodyStr));
        startRequest(videoRequest.otherFollowFriendFansList(body), callback);
    }


    /************************************************** USER_REQUEST **************************************/

    public static void getSmsCode(String phoneNumber, int type, Callback callback) {
        // A type of -1 stops before any request is built: nothing is sent and the callback is
        // never called, so callers waiting on it must handle that case themselves.
        if (type == -1) {
            return;
        }
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("phoneNum", phoneNumber);
        // registerType is always 1 here; only phoneNum and type vary between calls.
        bodyStr.put("registerType", 1);
        bodyStr.put("type", type);
        LogUtils.d("change", JsonUtils.encode(bodyStr));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.getSmsCode(body), callback);
    }

    /**
     * Logs in with a phone number and SMS code; lng and lat are both sent as the same fixed
     * Integer value 12.
     */
    public static void smsCodeLogin(String phoneNumber, String verificationCode, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("phoneNum", phoneNumber);
        bodyStr.put("smsCode", verificationCode);
        Integer integer = 12;
        bodyStr.put("lng", integer);
        bodyStr.put("lat", integer);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.smsCodeLogin(body), callback);
    }

    /**
     * Sends only the authorization code; this endpoint answers with BaseUserResponse, unlike the
     * BaseResponse used by the phone logins.
     */
    public static void wechatLogin(String code, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("code", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.wechatLogin(body), callback);
    }


    /**
     * The user id is read from UserInfoUtils when the method runs, so the bind uses whatever id it
     * holds at that moment, sent alongside the code.
     */
    public static void wechatBind(String code, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("userId", UserInfoUtils.getUserId());
        bodyStr.put("code", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.wechatBind(body), callback);
    }

    public static void getShowUserCenterInfo(Callback callback) {
        startRequest(userRequest.getShowUserCenterInfo(), callback);
    }

    /**
     * userId goes out as a query parameter, as phoneNum does in findUserInfo below, rather than in
     * a JSON body.
     */
    public static void getUserInfo(String userId, Callback callback) {
        startRequest(userRequest.getUserInfo(userId), callback);
    }

    public static void findUserInfo(String phoneNum, Callback callback) {
        startRequest(userRequest.findUserInfo(phoneNum), callback);
    }

    /**
     * Logout sends only the app id taken from UserInfoUtils; no user id is put in the body.
     */
    public static void loginOut(Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("appId", UserInfoUtils.getAppId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.loginOut(body), callback);
    }


    //密码相关
    public static void resetPhonePassword(String phoneNum, String password, String smsCode, Callback callback) {

        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("phoneNum", phoneNum);
        // The password passes through EncryptionUtils.strCode before it goes into the map, the
        // same as in phonePasswordLogin.
        bodyStr.put("password", EncryptionUtils.strCode(password));
        bodyStr.put("smsCode", smsCode);
        // type is fixed at 3 for this reset request.
        bodyStr.put("type", 3);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.resetPhonePassword(body), callback);
    }

    public static void phonePasswordLogin(String phoneNum, String password, String verificationCode, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("phoneNum", phoneNum);
        bodyStr.put("password", EncryptionUtils.strCode(password));
        // The SMS code is optional: a null or empty verificationCode leaves the smsCode key out,
        // so the request carries only phone and password.
        if (!TextUtils.isEmpty(verificationCode)) {
            bodyStr.put("smsCode", verificationCode);
        }
        // The int literals are autoboxed to Integer, giving the same lng and lat values that
        // smsCodeLogin sends.
        bodyStr.put("lng", 12);
        bodyStr.put("lat", 12);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.phonePasswordLogin(body), callback);
    }

    public static void wechatBindPhone(String phoneNum, String smsCode, Callback callback) {
        Map<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("phoneNum", phoneNum);
        bodyStr.put("smsCode", smsCode);
        // Both userId and openId are read from UserInfoUtils when the method runs, not passed in
        // by the caller.
        bodyStr.put("userId", UserInfoUtils.getUserId());
        // openId comes from UserInfoUtils.getWxOpenId at call time.
        bodyStr.put("openId", UserInfoUtils.getWxOpenId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.wechatBingPhone(body), callback);
    }


    public static void changePhoneNumber(String oldPhoneNum, String newPhoneNum,
                                         String smsCode, Callback callback) {
        Map<String, Object> bodyStr = new HashMap<>();
        // The user id goes under the key id here, not userId as in the other helpers.
        bodyStr.put("id", UserInfoUtils.getUserId());
        // updateType is the String "2", not an int, so it encodes as a JSON string.
        bodyStr.put("updateType", "2");
        bodyStr.put("oldPhoneNum", oldPhoneNum);
        bodyStr.put("smsCode", smsCode);
        bodyStr.put("phoneNum", newPhoneNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(userRequest.changePhoneNumber(body), callback);
    }


    /**
     * avatarPath is not checked: new File only wraps the path, and RequestBody.create(MediaType,
     * File) reads the file only when OkHttp writes the body, so a missing file is not detected
     * here.
     */
    public static void changeAvatar(String avatarPath, Callback callback) {
        final MediaType MEDIA_TYPE = MediaType.parse("image/*");
        File photofile = new File(avatarPath);
        // The single form part is named file and carries the file's own name as its filename.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photofile.getName(),
                        RequestBody.create(MEDIA_TYPE, photofile));
        startRequest(userRequest.changeAvatar(builder.build()), callback);
    }


    public static void updateCommitUserInfo(UpdateUserInfoParams params, Callback callback) {
        // The whole UpdateUserInfoParams object is encoded as it stands, so its fields decide the
        // JSON keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(params));

        startRequest(userRequest.updateUserInfo(body), callback);
    }

    public static void checkVersionUpdate(Callback callback) {
        startRequest(userRequest.checkVersionUpdate(), callback);
    }

    /**
     * Parameterless GETs like this one and checkVersionUpdate just forward the Call from
     * UserService.
     */
    public static void goldAccountInfo(Callback callback) {
        startRequest(userRequest.goldAccountInfo(), callback);
    }

    public static void addBlackUser(String userId, Callback callback) {
        Map<String, Object> bodyStr = new HashMap<>();
        // The target user's id goes under defriendUserId, and the call goes through
        // UserVideoService, not UserService.
        bodyStr.put("defriendUserId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(videoRequest.addBlackUser(body), callback);
    }

    /**
     * 举报用户
     */
    public static void reportUser(long userId, String reason, Callback callback) {
        Map<String, Object> bodyStr = new HashMap<>();
        // reportUserId is a long here, while addBlackUser takes the user id as a String.
        bodyStr.put("reportUserId", userId);
        bodyStr.put("reason", reason);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(videoRequest.reportUser(body), callback);
    }

    public static void getBlackList(Callback callback) {
        startRequest(userRequest.getBlackList(), callback);
    }


    //点赞 喜欢
    public static void likeOrNotByVideo(String videoId, String likeState, Callback callback) {
        Map<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("videoId", videoId);
        // likeState is a String passed through unchanged; the caller chooses its value.
        bodyStr.put("likeState", likeState);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(homeRequset.likeOrNotToVideo(body), callback);
    }


    //关注
    public static void attentionOrNotByVideo(long attentionUserId, int attentionType, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("attentionUserId", attentionUserId);
        bodyStr.put("attentionType", attentionType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(homeRequset.attentionOrNotToVideo(body), callback);
    }

    //点赞 吐槽
    public static void thumbsUpVoice(String voiceId, int voiceType, Callback callback) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("voiceId", voiceId);
        // voiceType is forwarded as given, with no range check.
        bodyStr.put("voiceType", voiceType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        startRequest(homeRequset.thumbsUpVoice(body), callback);
    }

    //删除声音
    public static void delVoice(String voiceRecordId, Callback callback) {
        // voiceRecordId goes straight to the service method with no JSON body.
        startRequest(homeRequset.delVoice(voiceRecordId), callback);
    }


    /**
     * Central dispatch for every helper. A Retrofit Call can run only once, so a Call that is
     * already executed or canceled is dropped, as is a null call or callback; in each of these
     * cases only an error is logged and the callback is never invoked.
     */
    private static void startRequest(Call call, Callback callback) {
        if (call == null || callback == null || call.isCanceled() || call.isExecuted()) {
            LogUtils.e(TAG, "---call or callback is null----");
            return;
        }
        // enqueue runs the request asynchronously and returns at once; success or failure reaches
        // callback later.
        call.enqueue(callback);
    }
}
