package com.pelvivel.shengka.video.module.debugtool.utils;

import com.pelvivel.shengka.video.base.http.ApiManage;

/**
 * 提供当前正在使用的服务器地址
 */
public class ServiceProvider {


    /**
     * @return Api的服务器地址
     * @Title: getApiDeployment
     */
    public static String getApiDeployment() {
        return ApiManage.getOtherVideoUrl();
    }

    /**
     * @return Login的服务器地址
     * @Title: getLoginDeployment
     */
    public static String getLoginDeployment() {
        return ApiManage.getUserUrl();
    }

    /**
     * @return H5的服务器地址
     * @Title: getH5Deployment
     */
    public static String getH5Deployment() {
        return ApiManage.getOtherVideoUrl();
    }
}
