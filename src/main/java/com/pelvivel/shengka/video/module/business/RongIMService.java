package com.pelvivel.shengka.video.module.business;

import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.base.http.response.RongResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

//融云聊天
public interface RongIMService {
    //创建用户
    @Headers("Domain-Name: im")
    @POST("user/getToken.json")
    Call<RongResponse> createRongCloudUser(@Body RequestBody body);

    //刷新用户信息
    @Headers("Domain-Name: im")
    @POST("/user/refresh.json")
    Call<BaseResponse> refreshUserInfo(@Body RequestBody body);
}
