/* Stand-in for JsBridge (com.apkfuns.jsbridge): the app-wide bridge settings (JS object name, default modules, logging). */
package com.apkfuns.jsbridge;

import com.apkfuns.jsbridge.module.JsModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JsBridgeConfig {

    private static final JsBridgeConfig sSetting = new JsBridgeConfig();

    private String mProtocol = "JsBridge";
    private final List<Class<? extends JsModule>> mDefaultModules = new ArrayList<>();
    private boolean mDebug;

    private JsBridgeConfig() {
    }

    public static JsBridgeConfig getSetting() {
        return sSetting;
    }

    /** The name of the object the bridge puts on the page's window, e.g. LWJSBridge. */
    public JsBridgeConfig setProtocol(String protocol) {
        this.mProtocol = protocol;
        return this;
    }

    /** Modules every JsBridge.loadModule() instance holds. */
    @SafeVarargs
    public final JsBridgeConfig registerDefaultModule(Class<? extends JsModule>... modules) {
        for (Class<? extends JsModule> module : modules) {
            if (!mDefaultModules.contains(module)) {
                mDefaultModules.add(module);
            }
        }
        return this;
    }

    /** Logs every call under the tag JsBridgeDebug. */
    public JsBridgeConfig debugMode(boolean debug) {
        this.mDebug = debug;
        return this;
    }

    public String getProtocol() {
        return mProtocol;
    }

    public List<Class<? extends JsModule>> getDefaultModules() {
        return Collections.unmodifiableList(mDefaultModules);
    }

    public boolean isDebug() {
        return mDebug;
    }
}
