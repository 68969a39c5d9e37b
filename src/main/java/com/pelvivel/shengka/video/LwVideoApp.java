/*
 * Application class that sets up the share SDK keys, the server environment, network domains, the
 * analytics SDK, the JS bridge and IM at startup. The constructor sets the platform keys before
 * any lifecycle call. onCreate first registers stubs that keep the chosen server environment and
 * test-mode flag in SPUtils. The environment read through AppEnvironment then decides the debug
 * settings for RetrofitUrlManager and NiuDataAPI. getContext exposes the application context
 * statically once onCreate has run.
 */
package com.pelvivel.shengka.video;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.agile.frame.app.BaseApplication;
import com.apkfuns.jsbridge.JsBridgeConfig;
import com.pelvivel.share.utils.ShareConstants;
import com.pelvivel.shengka.video.base.http.ApiManage;
import com.pelvivel.shengka.video.module.debugtool.DebugManager;
import com.pelvivel.shengka.video.module.debugtool.utils.AppEnvironment;
import com.pelvivel.shengka.video.module.im.IMManager;
import com.pelvivel.shengka.video.module.jsbridge.module.JsBridgeModule;
import com.pelvivel.shengka.video.utils.ChannelUtil;
import com.pelvivel.shengka.video.utils.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.xiaoniu.statistic.Configuration;
import com.xiaoniu.statistic.NiuDataAPI;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class LwVideoApp extends BaseApplication {
    /**
     * Null until onCreate runs.
     */
    private static Context mContext;
    private static final String TEST_MODE_IS_OPEN = "test_is_open";
    private static final String SERVER_ENVIRONMENT = "server_environment";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files, which needs the base context attached just above.
        MultiDex.install(this);
    }

    /**
     * Runs when the system creates the app, before attachBaseContext and onCreate, so the platform
     * keys are set before any share call.
     */
    public LwVideoApp() {
        PlatformConfig.setWeixin(ShareConstants.WEIXIN_APP_ID, ShareConstants.WEIXIN_APP_SECRET);
        //微信 appid appsecret
        PlatformConfig
                .setQQZone(ShareConstants.QQ_APP_ID, ShareConstants.QQ_APP_SECRET);// QQ,QZone appid appkey
    }

    @Override
    public void onCreate() {
        // The context is stored and the environment stubs are registered before super.onCreate,
        // and before initRetrofitUrl reads AppEnvironment.getServerApiEnvironment().
        mContext = getApplicationContext();
        initServerEnvironmentStub();
        super.onCreate();
        initDebugMode();
        initUM();
        initRetrofitUrl();
        initNiuShu();
        initJsBridge();
        IMManager.getInstance().init(this);
    }

    private void initUM() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    private void initRetrofitUrl() {
        switch (AppEnvironment.getServerApiEnvironment()) {
            case Dev:
            case Test:
            case Uat: {
                // Dev, Test and Uat share one setup, with URL-manager debug and analytics debug
                // logging turned on.
                RetrofitUrlManager.getInstance().setDebug(true);
                NiuDataAPI.init(this,
                        new Configuration().serverUrl(ApiManage.getNiuDataServerUrl())
                                .debugOn()
                                .logOpen()
                                .channel(ChannelUtil.getChannel())
                );
                break;
            }
            case Product: {
                RetrofitUrlManager.getInstance().setDebug(false);
                NiuDataAPI.init(this,
                        new Configuration().serverUrl(ApiManage.getNiuDataServerUrl())
                                .debugOff()
                                .logClose()
                                .channel(ChannelUtil.getChannel())
                );
                break;
            }
            // An environment outside the listed cases only turns URL debugging off and leaves
            // NiuDataAPI uninitialised.
            default: {
                RetrofitUrlManager.getInstance().setDebug(false);
            }
        }
        // Each key names a base URL that RetrofitUrlManager swaps in for requests tagged with that
        // domain name, so these keys must match the names used by the API interfaces.
        RetrofitUrlManager.getInstance().putDomain("user", ApiManage.getUserUrl());
        RetrofitUrlManager.getInstance().putDomain("im", ApiManage.getRongCloudUrl());
        RetrofitUrlManager.getInstance().putDomain("other_video", ApiManage.getOtherVideoUrl());
        RetrofitUrlManager.getInstance().putDomain("user_config", ApiManage.getUserOperation());
        RetrofitUrlManager.getInstance().putDomain("treasure", ApiManage.getTreasure());//宝箱，任务
        RetrofitUrlManager.getInstance().putDomain("user_gold", ApiManage.getGoldAccountUrl());//金币域名

    }


    private void initNiuShu() {
        switch (AppEnvironment.getServerApiEnvironment()) {
            default:
                return;
        }
    }

    private void initServerEnvironmentStub() {
        //设置服务器环境
        AppEnvironment.init(new AppEnvironment.ServerEnvironmentStub() {

            @Override
            public void setServerEnvironmentOrdinal(int envOrdinal) {
                // The environment is stored as its enum ordinal, so reordering ServerEnvironment
                // changes what a saved value means.
                SPUtils.putInt(SERVER_ENVIRONMENT, envOrdinal);
            }

            @Override
            public int getServerEnvironment() {
                //判断渠道，sk_jinritoutiao_meinv默认用测试环境，其他默认产品环境
                final boolean isRelease = !"sk_jinritoutiao_meinv".equals(ChannelUtil.getChannel());
                final int defEnvironment = (isRelease ? AppEnvironment.ServerEnvironment.Product
                        : AppEnvironment.ServerEnvironment.Test).ordinal();
                return SPUtils.getInt(SERVER_ENVIRONMENT, defEnvironment);
            }
        }, new AppEnvironment.TestModeStub() {
            @Override
            public void setIsTestMode(boolean isTestMode) {
                SPUtils.putBoolean(TEST_MODE_IS_OPEN, isTestMode);
            }

            @Override
            public boolean isTestMode() {
                // Test mode is off until setIsTestMode(true) stores it.
                return SPUtils.getBoolean(TEST_MODE_IS_OPEN, false);
            }
        });
    }

    private void initDebugMode() {
        DebugManager dm = DebugManager.getDMInstance();
        // Preference loading is skipped when no DebugManager instance is returned.
        if (dm != null) {
            dm.initFromPreference();
        }
    }

    private void initJsBridge() {
        // Bridge calls use the "LWJSBridge" protocol name with JsBridgeModule as the default
        // module, and debug mode is on for every build.
        JsBridgeConfig.getSetting()
                .setProtocol("LWJSBridge")
                .registerDefaultModule(JsBridgeModule.class)
                .debugMode(true);
    }

    public static Context getContext() {
        return mContext;
    }

}
