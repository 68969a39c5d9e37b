/*
 * Handles the WeChat SDK's replies for this app. Each intent is handed to an IWXAPI from
 * WeChatFactory, which calls back onResp. A successful auth reply carries a code and the state
 * string that WeChatFactory.wechatLoginOrBind sent, and that state decides whether the code goes
 * to the login or the bind request. Both requests report back through async callbacks that show
 * toasts and post RefreshUserInfoEvent on EventBus.
 */
package com.pelvivel.shengka.video.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pelvivel.shengka.video.base.http.callback.SkUserCallback;
import com.pelvivel.shengka.video.base.http.response.BaseUserResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.interceptor.action.SingleCall;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.mine.model.WxLoginBean;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.simple.eventbus.EventBus;

/**
 * Receives WeChat SDK callbacks. Most result paths end in finish(). An ERR_OK auth reply with an
 * empty code or state also finishes without starting login or bind.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXEntryActivity.class.getSimpleName();
    private IWXAPI api;
    private static final String GET_REQUEST_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    private static final String GET_REQUEST_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WeChatFactory.createIWXAPI(this);
        try {
            // handleIntent returns false when the intent holds no WeChat payload. In that case the
            // activity closes straight away instead of staying open empty.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reply intents that arrive as an activity result also go through onResp.
        api.handleIntent(data, this);
        LogUtils.d(TAG, requestCode + "~~~" + resultCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so getIntent() returns the latest WeChat reply. The
        // activity then closes without waiting for onResp to finish its work.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d(TAG, "wechat resp errCode:" + baseResp.errCode);
        // ERR_OK goes to the login or bind path only for a SendAuth.Resp. Other successful
        // replies, such as share results, just close the activity.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_BAN:
                ToastUtils.showSmallToast("签名错误");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //授权错误
                ToastUtils.showSmallToast("发送被拒绝");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消

                finish();
                break;
            case BaseResp.ErrCode.ERR_OK: //成功
                if (baseResp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    String state = ((SendAuth.Resp) baseResp).state;
                    LogUtils.d(TAG, "wechat state:" + state);
                    wechatLoginOrBind(code,state);
                }else {
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * A state that matches neither constant still finishes, with no request sent. finish() runs
     * just after the async request starts, so the result is reported only through the toasts and
     * events in the callbacks.
     */
    private void wechatLoginOrBind(String code,String state) {
    	 if(TextUtils.isEmpty(code) || TextUtils.isEmpty(state)) {
    	     LogUtils.e(TAG,"code or state is null");
    	     finish();
    	     return;
         }
        if(state.equals(WeChatFactory.WEIXIN_LOGIN_STATE)) {
        	wechatLogin(code);
        }else if(state.equals(WeChatFactory.WEIXIN_BIND_STATE)) {
        	wechatBind(code);
        }
        finish();
    }

    private void wechatLogin(String code) {
    	LwRequest.wechatLogin(code, new SkUserCallback<BaseUserResponse>() {
			@Override
			public void onFailure(String e) {
				LogUtils.e(TAG,"wechat Login failed:"+e);
				ToastUtils.showSmallToast("登录失败");
			}

			@Override
			public void onSuccess(BaseUserResponse baseResponse) {
				LogUtils.d(TAG, "wechatLogin: "+JsonUtils.encode(baseResponse));
				// An empty body or data counts as failure even when the transport call succeeded.
				if(baseResponse==null || baseResponse.getData()==null) {
					ToastUtils.showSmallToast("登录失败");
					return;
				}
				// "0000" is the only response code taken as success. Any other code shows the
				// server's message.
				if(TextUtils.equals("0000", baseResponse.getCode())) {
				    // The data object is turned back into a string and decoded, so it must
				    // serialise to JSON that matches WxLoginBean.
				    WxLoginBean loginBean = JsonUtils.decode(baseResponse.getData().toString(),WxLoginBean.class);
				    if(loginBean!=null) {
				    	// User info is saved before the refresh event is posted and SingleCall
				    	// runs, so both see the new login.
				    	UserInfoUtils.saveUserInfo(loginBean);
				    	EventBus.getDefault().post(new RefreshUserInfoEvent("wechatLogin"));
						SingleCall.getInstance().doCall();
				    }
				}else {
					ToastUtils.showSmallToast(baseResponse.getMessage());
				}
			}
		});
    }

    private void wechatBind(String code) {
        if (TextUtils.isEmpty(code)) {
            LogUtils.e(TAG, "bind wechat code is null");
            return;
        }
        LwRequest.wechatBind(code, new SkUserCallback<BaseUserResponse>() {
			@Override
			public void onFailure(String e) {
				LogUtils.e(TAG,"bind failed:"+e);
				ToastUtils.showSmallToast("微信绑定失败");
			}

			@Override
			public void onSuccess(BaseUserResponse baseResponse) {
				LogUtils.d(TAG, "bind result:"+JsonUtils.encode(baseResponse));
				if(baseResponse==null) {
					ToastUtils.showSmallToast("微信绑定失败");
					return;
				}
				// A successful bind only posts a refresh event; unlike login, nothing is saved
				// here.
				if(TextUtils.equals("0000", baseResponse.getCode())) {
				    ToastUtils.showSmallToast("绑定成功");
					EventBus.getDefault().post(new RefreshUserInfoEvent("wechatBind"));
				}else {
				    ToastUtils.showSmallToast(baseResponse.getMessage());
				}
			}
		});
    }

}
