/*
 * Declares two reactive endpoints: a GET that fetches report reasons filtered by a codeType query
 * value, and a POST that sends a prebuilt JSON body to report a video, each tagged with its own
 * Domain-Name header value.
 */
package com.pelvivel.shengka.video.module.business;

import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.message.bean.ReportResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportService {
    /**
     * 举报理由
     */
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/dict/listConfig")
    Observable<ReportResponse> getReportList(@Query("codeType") String codeType);

    //举报视频
    @Headers("Domain-Name: other_video")
    @POST("/skmediacontent/v1/video/report")
    Observable<BaseResponse> reportVideo(@Body RequestBody body);
}
