/*
 * Keeps track of one floating web page at a time, shown over the current screen. A single shared
 * instance holds the dialog, its transparent WebView and a JS bridge module. showWebDialog first
 * tears down whatever it was holding and then builds all three again. The WebView injects the
 * bridge's script after each page finishes loading, and the bridge gets the first chance to answer
 * JS prompts. dismissWebDialog is the only teardown path; it is called directly, from
 * showWebDialog, or from the dialog's dismiss listener.
 */
package com.pelvivel.webpage.web.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apkfuns.jsbridge.JsBridge;

/**
 * The floating web page a page opens over itself (opne_dialog_webview) and closes again
 * (close_dialog_webview): one dialog at a time, a transparent WebView with the same JS bridge.
 */
public class WebDialogManager {

    /**
     * Created when the class loads and shared by every caller. The three fields below belong to
     * the dialog currently held, and all of them are null before the first show and after each
     * dismissWebDialog.
     */
    private static final WebDialogManager INSTANCE = new WebDialogManager();

    private Dialog mDialog;
    private WebView mWebView;
    private JsBridge mJsBridge;

    private WebDialogManager() {
    }

    public static WebDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any dialog that is showing.
     */
    public void showWebDialog(Context context, String url) {
        // An activity that is finishing can no longer show a window, so nothing is built for it. A
        // context that is not an activity passes this check.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // The previous bridge is released and the previous WebView destroyed before the fields
        // below are overwritten; without this, the old ones would be left unreleased.
        dismissWebDialog();
        mJsBridge = JsBridge.loadModule();
        mWebView = new WebView(context);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The callbacks capture this local, so they keep using this dialog's own bridge even after
        // the field is cleared or replaced.
        final JsBridge bridge = mJsBridge;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // Because the script is injected after every finished load, each page the dialog
                // navigates to gets the bridge, not only the first one.
                bridge.injectJs(view);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String pageUrl, String message, String defaultValue, JsPromptResult result) {
                // If the bridge handles the prompt, its true result ends the call; otherwise the
                // default WebChromeClient handling runs.
                return bridge.callJsPrompt(message, result) || super.onJsPrompt(view, pageUrl, message, defaultValue, result);
            }
        });
        mDialog = new Dialog(context);
        // The listener compares against this captured dialog. An older dialog's dismissal that
        // arrives after a new dialog is shown therefore does not tear down the new one, and
        // neither does the dismissal that dismissWebDialog itself triggers, since by then mDialog
        // is null.
        final Dialog dialog = mDialog;
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mDialog == dialog) {
                    dismissWebDialog();
                }
            }
        });
        // requestWindowFeature only works before content is added, so it has to run before
        // setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            // With a transparent window background and a full-screen layout, the page's
            // transparent areas show the screen beneath the dialog.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mWebView.loadUrl(url);
        mDialog.show();
    }

    public void dismissWebDialog() {
        // Every step checks for null, so calling this with nothing open only leaves the three
        // fields null. The bridge is released before the WebView it was injected into is
        // destroyed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mJsBridge != null) {
            mJsBridge.release();
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        mDialog = null;
        mWebView = null;
        mJsBridge = null;
    }
}
