/*
 * Builds a registered IWXAPI and starts a WeChat OAuth request. The state passed in comes back
 * unchanged in WXEntryActivity.onResp. There it selects login for WEIXIN_LOGIN_STATE or bind for
 * WEIXIN_BIND_STATE.
 */
package com.pelvivel.shengka.video.wxapi;

import android.content.Context;

import com.pelvivel.shengka.video.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatFactory {
	public final static String WEIXIN_LOGIN_STATE = "state_wechat_login";
	public final static String WEIXIN_BIND_STATE = "state_wechat_bind";

	private final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	
	public static IWXAPI createIWXAPI(Context context) {
		// Each call creates and registers a fresh API object; none is cached.
		IWXAPI api= WXAPIFactory.createWXAPI(context, WECHAT_APP_ID,true);
		api.registerApp(WECHAT_APP_ID);
		return api;
	}
	
	/**
	 * Returns true once the auth request is sent. It returns false after a toast when WeChat is
	 * not installed. The true result does not mean the user has authorised.
	 */
	public static boolean wechatLoginOrBind(Context context,String state) {
	    boolean result = false;
		IWXAPI api = createIWXAPI(context);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showSmallToast("请先安装微信应用");
            result = false;
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            api.sendReq(req);
            result = true;
        }
        return result;
	}
	
}
