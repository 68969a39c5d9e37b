/*
 * Declares the Retrofit endpoints behind LwRequest's account helpers: SMS codes, phone, password
 * and wechat login, binding, logout, profile and version lookups, blacklist ids, gold account info
 * and avatar upload. Each method returns a Retrofit Call, which LwRequest passes to startRequest
 * to be enqueued, and each carries a Domain-Name header value of user, user_config or user_gold.
 */
package com.pelvivel.shengka.video.module.business;

import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.base.http.response.BaseUserResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * POST methods take a ready-made RequestBody built by the caller, while GET methods take query
 * parameters or nothing.
 */
public interface UserService {
    //获取验证码
    @Headers("Domain-Name: user")
    @POST("/api/getSmsCode")
    Call<BaseResponse> getSmsCode(@Body RequestBody body);

    /**
     * SMS login and password login both return BaseResponse, while the wechat login and bind calls
     * return BaseUserResponse.
     */
    @Headers("Domain-Name: user")
    @POST("/api/login")
    Call<BaseResponse> smsCodeLogin(@Body RequestBody body);

    @Headers("Domain-Name: user")
    @POST("/api/pwdLogin")
    Call<BaseResponse> phonePasswordLogin(@Body RequestBody body);

    //微信登录
    @Headers("Domain-Name: user")
    @POST("/api/wxLogin2")
    Call<BaseUserResponse> wechatLogin(@Body RequestBody body);


    //微信绑定
    @Headers("Domain-Name: user")
    @POST("/api/phonebindWechat/code")
    Call<BaseUserResponse> wechatBind(@Body RequestBody body);

    //微信绑定手机号
    @Headers("Domain-Name: user")
    @POST("api/sysUser/wechatBingPhone")
    Call<BaseResponse> wechatBingPhone(@Body RequestBody body);

    //金币账户信息
    @Headers("Domain-Name: user_gold")
    @GET("/skmediagold/v1/account/info")
    Call<BaseResponse> goldAccountInfo();

    //黑名单
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/userInfo/blackListIds")
    Call<BaseResponse> getBlackList();

    //用户中心
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/userInfo/center")
    Call<BaseResponse> getShowUserCenterInfo();

    //外人看到的用户信息
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/userInfo/info")
    Call<BaseResponse> getUserInfo(@Query("userId") String userId);

    //中台手机号搜索
    @Headers("Domain-Name: user")
    @GET("/api/findUserInfoByPhone")
    Call<BaseUserResponse> findUserInfo(@Query("phoneNum") String phoneNum);

    //应用端重置密码
    @Headers("Domain-Name: user")
    @POST("/api/pwd/bind")
    Call<BaseResponse> resetPhonePassword(@Body RequestBody body);


    //中台退出
    @Headers("Domain-Name: user")
    @POST("/api/loginOut")
    Call<BaseResponse> loginOut(@Body RequestBody body);

    //修改手机号
    @Headers("Domain-Name: user")
    @POST("/api/sysUser/setupUser")
    Call<BaseResponse> changePhoneNumber(@Body RequestBody body);

    /**
     * Declared as a plain RequestBody, so it accepts the MultipartBody that changeAvatar builds,
     * since MultipartBody is a RequestBody.
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/file/upload")
    Call<BaseResponse> changeAvatar(@Body RequestBody body);

    /**
     * Receives the JSON encoding of UpdateUserInfoParams from updateCommitUserInfo.
     */
    @Headers("Domain-Name: user_config")
    @POST("/skmediauser/v1/userInfo/update")
    Call<BaseResponse> updateUserInfo(@Body RequestBody body);

    /**
     * Takes no parameters; LwRequest.checkVersionUpdate forwards this Call unchanged.
     */
    @Headers("Domain-Name: user_config")
    @GET("/skmediauser/v1/skApp/lastVersion")
    Call<BaseResponse> checkVersionUpdate();
}
