/*
 * Declares the Retrofit endpoints behind the home feed: video lists and details, likes, follows,
 * watch history, treasure boxes and voice posts. Each method carries a Domain-Name header, which
 * LwRequestInterceptor matches to pick a base URL and attach headers. The other_video, user_config
 * and treasure values all go through its createRequest. Paths start with a slash, so Retrofit
 * resolves them from the host root rather than below any path in the base URL.
 */
package com.pelvivel.shengka.video.module.business;

import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.base.http.response.TreasureBoxResponse;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoResponse;
import com.pelvivel.shengka.video.module.home.bean.VoicesResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Some endpoints appear twice, once returning an RxJava Observable and once a Call, and both send
 * the same request. The Call forms suit callbacks such as SkUserCallback, while the Observable
 * forms need an RxJava call adapter on the Retrofit instance. GET methods pass their arguments as
 * query parameters, and POST methods send a caller-built RequestBody unchanged.
 */
public interface HomeRequestService {

    //获取视频列表
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/app/media/getRemoteVideos")
    Observable<SmallVideoResponse> getVideoList(@Body RequestBody params);

    //视频点赞接口
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/video/likeOrNot")
    Observable<BaseResponse> likeOrNotByVideo(@Body RequestBody params);

    //视频点赞接口
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/video/likeOrNot")
    Call<BaseResponse> likeOrNotToVideo(@Body RequestBody params);

    //添加观看视频列表
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/video/addWatchHistory")
    Observable<BaseResponse> addWatchHistory(@Body RequestBody params);

    //视频关注接口
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/fans/attentionOrNot")
    Observable<BaseResponse> attentionOrNotByVideo(@Body RequestBody params);

    //视频关注接口
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/fans/attentionOrNot")
    Call<BaseResponse> attentionOrNotToVideo(@Body RequestBody params);

    //视频不感兴趣
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/video/disInterest")
    Observable<BaseResponse> disInterestByVideo(@Body RequestBody params);

    //获取视频详情
    @Headers("Domain-Name: other_video")
    @GET("/skmediacontent/v1/app/media/getRemoteVideoDetail")
    Observable<BaseResponse> getVideoDetail(@Query("videoId") String videoId);

    //领取宝箱
    @Headers("Domain-Name: treasure")
    @GET("/skmediagold/v1/treasureBox/open")
    Observable<BaseResponse> getTreasureBoxOpen(@Query("configId") long configId);

    //领取金币
    @Headers("Domain-Name: treasure")
    @POST("/skmediagold/v1/treasureBox/getCoin")
    Observable<BaseResponse> getCoinByTreasureBox(@Body RequestBody params);

    //查询宝箱配置信息
    @Headers("Domain-Name: treasure")
    @GET("/skmediagold/v1/treasureBox/config")
    Observable<TreasureBoxResponse> getTreasureBoxConfig();

    //吐槽上报
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/app/voice/publishVoice")
    Observable<BaseResponse> publishVoice(@Body RequestBody params);

    //吐槽获取
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/app/voice/getRemoteVoices")
    Observable<VoicesResponse> getRemoteVoices(@Body RequestBody params);

    //吐槽删除
    @Headers("Domain-Name: other_video")
    @GET("/skmediacontent/v1/app/voice/delVoice")
    Call<BaseResponse> delVoice(@Query("voiceId") String voiceId);

    //吐槽点赞
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/app/thumsUp/thumbsUpVoice")
    Call<BaseResponse> thumbsUpVoice(@Body RequestBody params);
}
