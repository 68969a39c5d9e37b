/*
 * Stand-in for JsBridge (com.apkfuns.jsbridge): base of the native modules that JS calls as
 * <protocol>.<moduleName>.<method>(args). The bridge sets the WebView and its context when it
 * injects itself into the page.
 */
package com.apkfuns.jsbridge.module;

import android.content.Context;
import android.webkit.WebView;

public abstract class JsModule {

    public Context mContext;
    public WebView mWebView;

    public abstract String getModuleName();

    public Context getContext() {
        return mContext;
    }

    public WebView getWebView() {
        return mWebView;
    }
}
