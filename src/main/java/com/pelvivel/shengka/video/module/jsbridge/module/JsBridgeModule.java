/*
 * Receives each call a web page makes to doAction through the jsbridge library and decodes its
 * JSON into an action name and payload. It maps the name to a JsBridgeEnums constant to choose the
 * native work. Depending on the action, it answers the page through the JBCallback (headers, the
 * token after a new login, the avatar), opens login, share or web-page screens, shows or dismisses
 * the floating web dialog, or posts events on two event buses. No state is kept between calls, and
 * any exception while decoding or handling ends in one error toast.
 */
package com.pelvivel.shengka.video.module.jsbridge.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.agile.frame.integration.EventBusManager;
import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.pelvivel.share.utils.BitmapUtils;
import com.pelvivel.share.view.CustomShareView;
import com.pelvivel.shengka.video.module.geekPush.PushEventHandler;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;
import com.pelvivel.shengka.video.module.jsbridge.JsBridgeConstants;
import com.pelvivel.shengka.video.module.jsbridge.JsBridgeEnums;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.jsbridge.WebpageActivity;
import com.pelvivel.shengka.video.module.jsbridge.entity.JsBridgeEntity;
import com.pelvivel.shengka.video.module.jsbridge.entity.RedEntity;
import com.pelvivel.shengka.video.module.jsbridge.entity.WebShareEntity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.dialog.FastLoginDialog;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.webpage.entity.WebPageEntity;
import com.pelvivel.webpage.eventbus.BaseEventBus;
import com.pelvivel.webpage.web.model.WebDialogManager;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;

import org.simple.eventbus.EventBus;

public class JsBridgeModule extends JsModule{

    /**
     * 指定模块名
     */
    @Override
    public String getModuleName() {
        // This is the name under which the page reaches this module. Renaming it breaks every page
        // script that calls doAction.
        return "jsToNative";
    }

    /**
     * KITKAT is required because the share branch calls WebView.evaluateJavascript, which exists
     * only from that API level.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @JSBridgeMethod(methodName = "doAction")
    public void doAction(final String data, final JBCallback jsCallback) {
        LogUtils.d("JsBrideModule",data);
        // Empty input returns at once, with no callback and no error toast.
        if (TextUtils.isEmpty(data)) return;
        try {
            Gson gson = new Gson();
            // The payload has the form {action, data}. Here data stays a generic Object; branches
            // that need it typed parse the same raw string again into their own entity.
            JsBridgeEntity jsBridgeEntity = gson.fromJson(data, JsBridgeEntity.class);
            if (jsBridgeEntity == null || TextUtils.isEmpty(jsBridgeEntity.action)) {
                return;
            }
            // An unknown action gives null, and a switch on null throws NullPointerException,
            // which the catch below turns into the error toast. Enum actions that have no case
            // here, such as refresh_rmb_coin, do nothing.
            JsBridgeEnums jsBridgeEnums = JsBridgeEnums.val(jsBridgeEntity.action);
            switch (jsBridgeEnums) {
                case HEADERS://获取头信息
                    if (jsCallback != null) {
                        // The callback gets the whole header set as one JSON object string.
                        jsCallback.apply(ParamUtils.getHeaders());
                    }
                    break;
                case TOKEN_OVERDUA://token过期
                    ToastUtils.showSmallToast("登录过期，请重新登录");
                    // The stored account is cleared first. The page receives a token again only
                    // through the login-done listener below, which reads it after the new login.
                    UserInfoUtils.clearAccount();
                    FastLoginDialog fastLoginDialog = new FastLoginDialog(getContext());
                    if (!fastLoginDialog.isShowing() ) {
                        fastLoginDialog.setOnLoginDoneListener(new FastLoginDialog.onLoginDoneListener() {
                            @Override
                            public void onLoginDone() {
                                if(jsCallback!=null){
                                    jsCallback.apply(UserInfoUtils.getToken());
                                }
                            }
                        });
                        // The context is cast to Activity here, so this branch needs an Activity
                        // context. The dialog is shown only while that activity is not finishing.
                        if(getContext()!=null&&!((Activity)getContext()).isFinishing()){
                            fastLoginDialog.show();
                            fastLoginDialog.setTitle("请重新登录");
                        }
                    }

                    break;
                case SHARE://分享
                    if (jsBridgeEntity.data != null) {
                        // The raw string is decoded again as WebShareEntity to get a typed
                        // ShareEntity under data, because the generic parse above leaves data
                        // untyped.
                        WebShareEntity webShareEntity = JsonUtils.decode(data, WebShareEntity.class);
                        if (webShareEntity != null) {
                            if (webShareEntity.data != null) {
                                if(!TextUtils.isEmpty(webShareEntity.data.getType())){
                                    if(JsBridgeConstants.ACTIVITY_SHARE.equals(webShareEntity.data.getType())){
                                        //参加活动成功后分享 待做特殊处理
                                    }
                                }
                                final CustomShareView customShareView = new CustomShareView((Activity) getContext(),jsCallback,"",webShareEntity.data);
                                // A share type of -1 opens the full share view with show(). Any
                                // other value goes straight to singleShare.
                                if(webShareEntity.data.getShareType()!=-1){
                                    if(!TextUtils.isEmpty(webShareEntity.data.getcallbackMethods())){
                                        // When the page names a script in callbackMethods, that
                                        // script runs in this WebView first. A non-empty string
                                        // result is turned into a bitmap and set as the share
                                        // image. The share call sits inside the callback, so it
                                        // waits for the script to finish.
                                        getWebView().evaluateJavascript(webShareEntity.data.getcallbackMethods(), new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                if(!TextUtils.isEmpty(value)) {
                                                    webShareEntity.data.setShareImage(new UMImage(getContext(), BitmapUtils.stringtoBitmap(value)));
                                                }
                                                customShareView.singleShare(mContext,webShareEntity.data);

                                            }

                                        });
                                    }else {
                                        customShareView.singleShare(mContext,webShareEntity.data);
                                    }
                                } else {
                                    customShareView.show();
                                }
                            }
                        }
                    }
                    break;
                case HOME://当前tab首页
                case HOMEDETAILS://首页详情
                case MINIVIDEO://当前tab微视
                case MINIDETAILS://微视详情
                case PERSONAL_CENTER://个人中心
                    // All five tab and detail actions pass the full raw JSON string, not just
                    // data, to PushEventHandler.handlePushEvent.
                    PushEventHandler.handlePushEvent(getContext(),data);
                    break;
                case OPNE_DIALOG_WEBVIEW://打开浮窗webview
                    if (jsBridgeEntity.data != null) {
                        RedEntity redEntity = gson.fromJson(data, RedEntity.class);
                        if (redEntity != null) {
                            WebPageEntity webPageEntity = redEntity.data;
                            // Nothing opens unless the payload carries a non-empty url.
                            if (webPageEntity != null && !TextUtils.isEmpty(webPageEntity.url)) {
                                WebDialogManager.getInstance().showWebDialog(getContext(), webPageEntity.url);
                            }
                        }
                    }
                    break;
                case CLOSE_DIALOG_WEBVIEW://关闭dialog-webview
                    WebDialogManager.getInstance().dismissWebDialog();
                    break;
                case GET_USER_HEAD:
                    //获取用户头像
                    if(jsCallback!=null){
                        jsCallback.apply(UserInfoUtils.getUserAvatar());
                    }
                    break;
                case WEB_PAGE_FINISH://关闭网页
                    BaseEventBus baseEvent1 = new BaseEventBus();
                    // Posted on the simple EventBus default instance; this module closes nothing
                    // itself, and only BaseEventBus subscribers act on it.
                    baseEvent1.action = "web_page_finish";
                    EventBus.getDefault().post(baseEvent1);
                    break;
                case WEB_PAGE_GO_BACK://返回上一级
                    BaseEventBus baseEvent = new BaseEventBus();
                    baseEvent.action = "web_page_go_back";
                    EventBus.getDefault().post(baseEvent);
                    break;
                case LOGIN://H5登录
                    UserInfoUtils.goToLoginActivity(getContext(),false);
                    break;
                case START_WEBVIEW://打开webview
                    if(jsBridgeEntity.data!=null) {
                        RedEntity redEntity = gson.fromJson(data, RedEntity.class);
                        if (redEntity != null) {
                            WebPageEntity webPageEntity = redEntity.data;
                            // For the examine_actvity type, the floating web dialog is dismissed
                            // and the title cleared before the page is started.
                            if(!TextUtils.isEmpty(redEntity.data.type)){
                                if(JsBridgeConstants.EXAMINE_ACTIVITY.equals(redEntity.data.type)){
                                    WebDialogManager.getInstance().dismissWebDialog();
                                    webPageEntity.title="";
                                }
                            }
                            if(webPageEntity!=null) {
                                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the
                                // module's context is not an Activity.
                                WebpageActivity.startWebpageActivity(getContext(), webPageEntity,
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                            }

                        }
                    }
                    break;
                // Play, comment and follow do exactly what WEB_PAGE_FINISH does: they only post
                // web_page_finish.
                case WEB_PLAY_VIDEO:
                    BaseEventBus baseEvent2 = new BaseEventBus();
                    baseEvent2.action = "web_page_finish";
                    EventBus.getDefault().post(baseEvent2);
                    break;

                case WEB_GO_COMMENT:
                    BaseEventBus baseEvent3 = new BaseEventBus();
                    baseEvent3.action = "web_page_finish";
                    EventBus.getDefault().post(baseEvent3);
                    break;

                case WEB_FOLLOW_USER:
                    BaseEventBus baseEvent4 = new BaseEventBus();
                    baseEvent4.action = "web_page_finish";
                    EventBus.getDefault().post(baseEvent4);
                    break;
                case WEB_UPLOAD_VIDEO:
                    // Upload first posts record_video on the app's EventBusManager, which is a
                    // separate bus from the one below. It then posts web_page_finish on the simple
                    // EventBus.
                    MainEventBus mainEvent = new MainEventBus();
                    mainEvent.action = "record_video";
                    EventBusManager.getInstance().post(mainEvent);

                    BaseEventBus baseEvent5 = new BaseEventBus();
                    baseEvent5.action = "web_page_finish";
                    EventBus.getDefault().post(baseEvent5);
                    break;
            }
        } catch (Exception e) {
            // Any exception from parsing, casting or handling ends up here. The page gets no
            // callback, only this toast.
            ToastUtils.showSmallToast("参数错误");
        }

    }

}
