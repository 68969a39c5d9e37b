/*
 * Declares the Retrofit endpoints used by the search module, each returning an RxJava Observable
 * of a BaseResponse around the parsed payload. POST methods take a prebuilt RequestBody, and
 * requestSubscripTopic sends its two values as query parameters. Every method carries a
 * Domain-Name header: other_video on the /skmediacontent paths and user_config on the /skmediauser
 * paths.
 */
package com.pelvivel.shengka.video.module.search.model.api;

import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;
import com.pelvivel.shengka.video.module.search.model.entity.RankList;
import com.pelvivel.shengka.video.module.search.model.entity.SearchPage;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.pelvivel.shengka.video.module.search.model.entity.TopicItem;
import com.pelvivel.shengka.video.module.search.model.entity.TopicVideoListEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * requestSeeMoreSourceList and requestseeMoreSourceList post to the same path and differ only in
 * the element type the list is parsed into, SourceListBean or HotSearchEntry. For
 * requestSubscripTopic, Retrofit turns the int status into text, so topicId "42" with status 1
 * becomes ?topicId=42&status=1. Changing a path or header here changes it for every caller of that
 * method.
 */
public interface SearchService {
    //搜索模块
    //搜索类型
    @Headers("Domain-Name: other_video")
    @GET("/skmediacontent/v1/app/searchPages")
    Observable<BaseResponse<List<SearchPage>>> requestSearchPages();

    //更多资源列表
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/app/seeMoreSourceList")
    Observable<BaseResponse<List<SourceListBean>>> requestSeeMoreSourceList(@Body RequestBody body);

    //更多热搜
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/app/seeMoreSourceList")
    Observable<BaseResponse<List<HotSearchEntry>>> requestseeMoreSourceList(@Body RequestBody body);

    //人气榜
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/app/popularRankInfo")
    Observable<BaseResponse<List<PopularRankEntity>>> requestPopularRankInfo(@Body RequestBody body);

    //搜索内容 按标签搜索
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/app/searchByLabel")
    Observable<BaseResponse<List<SearchResponseEntity>>> requestSearchByLabel(@Body RequestBody body);

    //话题详情
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/topic/topicInfo")
    Observable<BaseResponse<TopicItem>> requestTopicInfo(@Body RequestBody body);

    //话题视频
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/topic/topicVideoList")
    Observable<BaseResponse<List<TopicVideoListEntity>>> requestTopicVideoList(@Body RequestBody body);

    //点赞
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/video/likeOrNot")
    Observable<BaseResponse<Object>> likeOrNotByVideo(@Body RequestBody body);

    /**
     * 关注或取消关注
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/fans/attentionOrNot")
    Observable<BaseResponse<Object>> attentionOrNotByVideo(@Body RequestBody body);

    /**
     *获取排行榜列表
     */
    @Headers("Domain-Name: other_video")
    @GET("/skmediacontent/v1/app/rankList/list")
    Observable<BaseResponse<List<RankList>>> requestRankList();

    /***
     * 收藏接口
     */
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/app/user/topic/subscripTopic")
    Observable<BaseResponse<Object>> requestSubscripTopic(@Query("topicId") String topicId,
                                                          @Query("status") int status);

}
