/*
 * Shows the page described by a WebPageEntity passed in the starting Intent. initData reads the
 * entity, sets up the status bar and the optional title bar, and enables JavaScript. It injects
 * the bridge script after every page load and routes prompt() calls to the bridge, then loads the
 * url. Back navigation from the title bar, the system key or the go-back event walks the WebView
 * history before leaving.
 */
package com.pelvivel.shengka.video.module.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.apkfuns.jsbridge.JsBridge;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.webpage.entity.WebPageEntity;
import com.pelvivel.webpage.eventbus.BaseEventBus;
import com.pelvivel.webpage.eventbus.BaseEventBusConstant;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * An H5 page in a WebView, with the app's JS bridge; the page closes or goes back on the bridge's
 * web_page_finish / web_page_go_back events.
 */
public class WebpageActivity extends AppBaseActivity {
    private static final String KEY_ENTITY = "web_page_entity";
    private WebView webView;
    private JsBridge jsBridge;
    private WebPageEntity entity;

    public static void startWebpageActivity(Context context, WebPageEntity entity) {
        startWebpageActivity(context, entity, 0);
    }

    public static void startWebpageActivity(Context context, WebPageEntity entity, int flags) {
        Intent intent = new Intent(context, WebpageActivity.class);
        intent.putExtra(KEY_ENTITY, entity);
        // A flags value of 0 adds nothing. From a non-Activity context the caller has to pass
        // FLAG_ACTIVITY_NEW_TASK, since Android refuses to start an activity there without it.
        if (flags != 0) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webpage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        entity = (WebPageEntity) getIntent().getSerializableExtra(KEY_ENTITY);
        // Without the extra, an empty default entity is used, so the field reads below never
        // dereference null.
        if (entity == null) {
            entity = new WebPageEntity();
        }
        // 0.3f is ImmersionBar's status bar alpha for devices that can't draw dark status bar
        // icons.
        ImmersionBar.with(this).statusBarDarkFont(entity.isDarkFont, 0.3f).init();
        View titleBar = findViewById(R.id.web_title_bar);
        titleBar.setVisibility(entity.isShowTitleBar ? View.VISIBLE : View.GONE);
        // It is final so the chrome client below can write the page title into it.
        final TextView title = findViewById(R.id.title_bar_title);
        title.setText(entity.title);
        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through onBackPressed, so the title bar's back button steps back in
                // the WebView history first.
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        jsBridge = JsBridge.loadModule();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each load gives the page a fresh JavaScript context, so the bridge script has to
                // be injected again after every finished page.
                jsBridge.injectJs(view);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // The bridge claims prompt() calls that carry its messages; any other prompt falls
                // through to the default WebView handling.
                return jsBridge.callJsPrompt(message, result) || super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title from the entity wins; the page's own title only fills an empty one.
                if (TextUtils.isEmpty(entity.title)) {
                    title.setText(pageTitle);
                }
            }
        });
        // An entity without a url leaves the WebView blank.
        if (!TextUtils.isEmpty(entity.url)) {
            webView.loadUrl(entity.url);
        }
    }

    /**
     * This runs on the main thread because both branches act on the activity and its WebView.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onWebEvent(BaseEventBus event) {
        if (BaseEventBusConstant.WEB_PAGE_FINISH.equals(event.action)) {
            finish();
        } else if (BaseEventBusConstant.WEB_PAGE_GO_BACK.equals(event.action)) {
            // Go-back steps through the page history and closes the activity only at the first
            // page.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover an activity destroyed before initData assigned the fields.
        if (jsBridge != null) {
            jsBridge.release();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
