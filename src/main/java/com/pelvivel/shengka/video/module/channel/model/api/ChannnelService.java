/*
 * Declares the Retrofit endpoints the channel and voice screens call: listing, adding and browsing
 * channels, fetching channel videos, liking and following, publishing, deleting and liking voice
 * clips, paging voice lists, recording watch history and marking videos as not interesting. Every
 * method returns an RxJava Observable of BaseResponse, so no request is sent until a caller
 * subscribes, and the caller chooses the threads. Every endpoint sends a Domain-Name header:
 * user_config for the /skmediauser paths and other_video for the /skmediacontent paths. GET
 * methods put their single argument in the query string. POST methods send a RequestBody that the
 * caller has already built, including its media type.
 */
package com.pelvivel.shengka.video.module.channel.model.api;

import com.pelvivel.shengka.video.module.channel.model.bean.ChannelBean;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelManagerBean;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelTopVideo;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two pairs of methods matter before editing. attentionOrNotByVideo and attentionOrNot post to the
 * same follow endpoint with the same header, so either works with an identical body. The
 * thumbsUpVoice and attentionFriends paths have no leading slash, so Retrofit resolves them
 * against the base URL's own path. The other paths start from the host root, and the two kinds
 * only reach the same place when the base URL has no path.
 */
public interface ChannnelService {
    //获取频道列表信息
    @GET("/skmediauser/v1/app/category/myCategoryList")
    @Headers({"Domain-Name:user_config"})
    Observable<BaseResponse<List<ChannelBean>>> requestMyCategoryList();

    //添加频道
    @GET("/skmediauser/v1/app/category/addMyCategory")
    @Headers({"Domain-Name:user_config"})
    Observable<BaseResponse<Object>> requestAddMyCategory(@Query("categoryId") String categoryId);

    //频道管理获取全部频道信息
    @GET("/skmediauser/v1/app/category/categoryRecList")
    @Headers({"Domain-Name:user_config"})
    Observable<BaseResponse<ChannelManagerBean>> requestCategoryRecList();

    //根据频道id查询视频列表
    @Headers({"Domain-Name:user_config"})
    @POST("/skmediauser/v1/app/category/mediaListByCategoryId")
    Observable<BaseResponse<List<ChannelVideo>>> requestMediaListByCategoryId(@Body RequestBody body);

    //切换频道查询视频列表
    @Headers({"Domain-Name:user_config"})
    @POST("/skmediauser/v1/app/category/topMediaUpList")
    Observable<BaseResponse<ChannelTopVideo>> requestTopMediaUpList(@Body RequestBody body);

    //点赞/取消赞
    @Headers({"Domain-Name:other_video"})
    @POST("/skmediacontent/v1/video/likeOrNot")
    Observable<BaseResponse<Object>> likeOrNotByVideo(@Body RequestBody body);

    //关注/取消关注
    @Headers({"Domain-Name:user_config"})
    @POST("/skmediauser/v1/fans/attentionOrNot")
    Observable<BaseResponse<Object>> attentionOrNotByVideo(@Body RequestBody body);

    //真人语音 提交语音
    @Headers({"Domain-Name:other_video"})
    @POST("/skmediacontent/v1/app/voice/publishVoice")
    Observable<BaseResponse<Object>> publishVoice(@Body RequestBody body);

    //真人语音 删除语音
    @GET("/skmediacontent/v1/app/voice/delVoice")
    @Headers({"Domain-Name:other_video"})
    Observable<BaseResponse<Object>> delVoice(@Query("voiceId") String voiceId);

    //语音点赞/取消点赞
    @Headers({"Domain-Name:other_video"})
    @POST("skmediacontent/v1/app/thumsUp/thumbsUpVoice")
    Observable<BaseResponse<Object>> thumbsUpVoice(@Body RequestBody body);

    //关注/取消关注
    @Headers({"Domain-Name:user_config"})
    @POST("/skmediauser/v1/fans/attentionOrNot")
    Observable<BaseResponse<Object>> attentionOrNot(@Body RequestBody body);

    //真人语音,获取语音列表！
    @Headers({"Domain-Name:other_video"})
    @POST("/skmediacontent/v1/app/voice/getRemoteVoices")
    Observable<BaseResponse<List<VoiceBean>>> getRemoteVoices(@Body RequestBody body);

    //视频观看记录
    @Headers({"Domain-Name:other_video"})
    @POST("/skmediacontent/v1/video/addWatchHistory")
    Observable<BaseResponse<Object>> addWatchHistory(@Body RequestBody body);

    //评论，赞，粉加粉、删除  被评论操作需要被通知数据
    @Headers({"Domain-Name:other_video"})
    @POST("skmediacontent/v1/app/voice/attentionFriends")
    Observable<BaseResponse<Object>> attentionFriends(@Body RequestBody body);

    //点击“不感兴趣”接口
    @Headers({"Domain-Name:other_video"})
    @POST("/skmediacontent/v1/video/disInterest")
    Observable<BaseResponse<Object>> disInterest(@Body RequestBody body);
}
