/*
 * Declares the Retrofit endpoints for user-side data: follow and fan lists, follow toggling and
 * search, blacklist add, list and remove, published and liked video lists for self and others,
 * user reports, followed topics, voices and watch history. Each method returns an unexecuted Call
 * typed to the untyped BaseResponse, so nothing is sent until the caller executes or enqueues it,
 * and the caller reads the payload itself. All POST methods take a RequestBody the caller builds,
 * so the JSON fields are fixed outside this interface. Every method sends a Domain-Name header:
 * user_config for the skmediauser paths and other_video for the two skmediacontent watch-history
 * paths.
 */
package com.pelvivel.shengka.video.module.business;

import com.pelvivel.shengka.video.base.http.response.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves them against the root of its base URL.
 * subscribeTopicList keeps pageSize=20 in its path and appends pageIndex, so index 2 requests
 * attentionTopicList?pageSize=20&pageIndex=2.
 */
public interface UserVideoService {

    /**
     * 关注的人和粉丝列表
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/fans/attentionFansList")
    Call<BaseResponse> followFriendFansList(@Body RequestBody body);

    /**
     * 他人关注的人和粉丝列表
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/fans/otterAttentionFansList")
    Call<BaseResponse> otherFollowFriendFansList(@Body RequestBody body);


    /**
     * 关注或者取消关注
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/fans/attentionOrNot")
    Call<BaseResponse> followOrNot(@Body RequestBody body);

    /**
     * 搜索关注的人
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/fans/findFansList")
    Call<BaseResponse> searchFollowFriend(@Body RequestBody body);

    /**
     * Published media list, the counterpart of otherWorkVideoList below; every filter field comes
     * from the caller's body.
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/app/publishMediaList")
    Call<BaseResponse> workVideoList(@Body RequestBody body);

    /**
     * Reads the blacklist. Removal goes through unBlockFriendList as a GET carrying only backId,
     * while adding goes through addBlackUser with a body.
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/app/black/getBlacklist")
    Call<BaseResponse> blackFriendList(@Body RequestBody body);

    /**
     * 移出黑名单
     */
    @GET("/skmediauser/v1/app/black/delBlackUser")
    @Headers("Domain-Name: user_config")
    Call<BaseResponse> unBlockFriendList(@Query("backId") long backId);

    /**
     * Adds a user to the blacklist; the caller's RequestBody decides which user, unlike the
     * removal call that sends a single long id.
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/app/black/addBlackUser")
    Call<BaseResponse> addBlackUser(@Body RequestBody body);
    /**
     * 用户点赞的视频列表
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/app/videoLikeList")
    Call<BaseResponse> likeVideoList(@Body RequestBody body);


    /**
     * 关注的话题
     */
    @GET("/skmediauser/v1/app/user/topic/attentionTopicList?pageSize=20")
    @Headers("Domain-Name: user_config")
    Call<BaseResponse> subscribeTopicList(@Query("pageIndex") long pageIndex);

    /**
     * Reports a user; the reply arrives as the raw BaseResponse, so callers get no typed result.
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/app/report/reportUser")
    Call<BaseResponse> reportUser(@Body RequestBody body);

    /**
     * 观看历史列表
     */
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/video/userWatchHistory")
    Call<BaseResponse> recentVideoList(@Body RequestBody body);

    /**
     * 删除观看历史
     */
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/video/delUserWatchHistory")
    Call<BaseResponse> delRecentVideoList(@Body RequestBody body);

    /**
     * 我的声音列表
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/voice/myVoiceList")
    Call<BaseResponse> getMyVoiceList(@Body RequestBody body);

    /**
     * 他人点赞的视频列表
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/app/otherVideoLikeList")
    Call<BaseResponse> otherLikeVideoList(@Body RequestBody body);

    /**
     * 他人作品列表
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/app/otherPublishMediaList")
    Call<BaseResponse> otherWorkVideoList(@Body RequestBody body);
}
