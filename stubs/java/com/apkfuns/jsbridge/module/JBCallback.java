/* Stand-in for JsBridge (com.apkfuns.jsbridge): a JS function passed to a module method; apply calls it back in the page. */
package com.apkfuns.jsbridge.module;

public interface JBCallback {

    void apply(Object... args);
}
