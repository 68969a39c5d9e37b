/*
 * Base hooks for web page load events. Each one does nothing, so subclasses override only what
 * they need.
 */
package com.pelvivel.webpage.web;

public abstract class WebViewCallback {

    public void onStart() { }

    public void onProgress(int curProgress) {}

    public void onError(int errorCode, String description, String failingUrl) {}
}
