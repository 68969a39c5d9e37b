/*
 * Resolves each server's base URL. Every public getter hands getUrl the four string resources of
 * one server, and getUrl picks one by AppEnvironment.getServerApiEnvironment() and reads it
 * through LwVideoApp's context.
 */
package com.pelvivel.shengka.video.base.http;

import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.debugtool.utils.AppEnvironment;

/**
 * @description: 各服务器环境的接口地址
 * The addresses of every server environment are string resources of res/values/server.xml, one
 * set per AppEnvironment.ServerEnvironment. The current environment picks the set, so
 * AppEnvironment.init must have run, and LwVideoApp.getContext() must be set.
 */
public class ApiManage {

    /**
     * 数据统计服务器
     */
    public static String getNiuDataServerUrl() {
        return getUrl(R.string.server_dev_niu_data_url, R.string.server_test_niu_data_url,
                R.string.server_uat_niu_data_url, R.string.server_product_niu_data_url);
    }

    /**
     * 用户中台 (Domain-Name: user)
     */
    public static String getUserUrl() {
        // OkHttpWrapper takes this as Retrofit's default base URL when it is first built.
        return getUrl(R.string.server_dev_user_url, R.string.server_test_user_url,
                R.string.server_uat_user_url, R.string.server_product_user_url);
    }

    /**
     * 融云服务器 (Domain-Name: im)
     */
    public static String getRongCloudUrl() {
        return getUrl(R.string.server_dev_rong_cloud_url, R.string.server_test_rong_cloud_url,
                R.string.server_uat_rong_cloud_url, R.string.server_product_rong_cloud_url);
    }

    /**
     * 视频内容 (Domain-Name: other_video)
     */
    public static String getOtherVideoUrl() {
        // OssServiceManager joins this value directly to an object key to form an uploaded file's
        // address, so any separator needed between them must be in the resource.
        return getUrl(R.string.server_dev_other_video_url, R.string.server_test_other_video_url,
                R.string.server_uat_other_video_url, R.string.server_product_other_video_url);
    }

    /**
     * 用户操作 (Domain-Name: user_config)
     */
    public static String getUserOperation() {
        return getUrl(R.string.server_dev_user_operation_url, R.string.server_test_user_operation_url,
                R.string.server_uat_user_operation_url, R.string.server_product_user_operation_url);
    }

    /**
     * 宝箱，任务 (Domain-Name: treasure)
     */
    public static String getTreasure() {
        return getUrl(R.string.server_dev_treasure_url, R.string.server_test_treasure_url,
                R.string.server_uat_treasure_url, R.string.server_product_treasure_url);
    }

    /**
     * 金币账户 (Domain-Name: user_gold)
     */
    public static String getGoldAccountUrl() {
        return getUrl(R.string.server_dev_gold_account_url, R.string.server_test_gold_account_url,
                R.string.server_uat_gold_account_url, R.string.server_product_gold_account_url);
    }

    /**
     * Arguments must come in the order dev, test, uat, product; swapping two of them sends that
     * environment to another server without any error.
     */
    private static String getUrl(int devRes, int testRes, int uatRes, int productRes) {
        final int res;
        // The environment is read on every call, so a switch changes later results. Values already
        // captured, such as OkHttpWrapper's base URL or OssServiceManager's endpoint, keep the old
        // address.
        switch (AppEnvironment.getServerApiEnvironment()) {
            case Dev:
                res = devRes;
                break;
            case Test:
                res = testRes;
                break;
            case Uat:
                res = uatRes;
                break;
            // Product is also the fallback, so any environment value without its own case resolves
            // to the production address.
            case Product:
            default:
                res = productRes;
                break;
        }
        return LwVideoApp.getContext().getString(res);
    }
}
