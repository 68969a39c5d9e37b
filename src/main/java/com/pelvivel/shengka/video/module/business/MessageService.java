/*
 * Declares the notification endpoints behind the message screens: paged praise, fan and comment
 * notice lists, comment deletion, and another user's follow/fans list. Unlike UserService these
 * return RxJava Observables, so a request is only sent once something subscribes.
 */
package com.pelvivel.shengka.video.module.business;

import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.message.bean.CommentResponse;
import com.pelvivel.shengka.video.module.message.bean.FansResponse;
import com.pelvivel.shengka.video.module.message.bean.PraiseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The three list GETs share the pageIndex and pageSize query parameters; deleteComments takes all
 * ids in one string query value, and only otherAttentionFansList posts a JSON body.
 */
public interface MessageService {

    /**
     * 获取点赞通知列表
     */
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/thumbsupnotice/list")
    Observable<PraiseResponse> getPraiseList(@Query("pageIndex") int pageIndex,
                                             @Query("pageSize") int pageSize);

    /**
     * 获取粉丝通知列表
     */
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/fansnotice/list")
    Observable<FansResponse> getFansList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取评论通知列表
     */
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/commentnotice/list")
    Observable<CommentResponse> getCommentList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 删除回复信息
     */
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/commentnotice/delete")
    Observable<BaseResponse> deleteComments(@Query("ids") String ids);

    /**
     * 其他用户关注粉丝列表
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/fans/otterAttentionFansList")
    Observable<BaseResponse> otherAttentionFansList(@Body RequestBody body);
}
