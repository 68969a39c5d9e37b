/*
 * Stand-in for JsBridge (com.apkfuns.jsbridge): a small working bridge.
 * injectJs(WebView) puts the object window.<protocol> on the page with one function per
 * @JSBridgeMethod of each module: <protocol>.<module>.<method>(args). A call sends
 * "<protocol>:{module, method, args}" through window.prompt; the page's WebChromeClient.onJsPrompt
 * passes it to callJsPrompt, which calls the Java method by reflection and confirms the prompt
 * with its return value. JS functions among the args arrive as JBCallback; apply(...) calls them
 * back through evaluateJavascript (loadUrl("javascript:") before KitKat).
 */
package com.apkfuns.jsbridge;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsBridge {

    private static final String TAG = "JsBridgeDebug";
    private static final String CALLBACK_KEY = "__callback";

    private final String mProtocol;
    private final boolean mDebug;
    private final Map<String, JsModule> mModules = new LinkedHashMap<>();
    private final Map<String, Map<String, Method>> mMethods = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile WebView mWebView;

    private JsBridge(List<Class<? extends JsModule>> moduleClasses) {
        JsBridgeConfig config = JsBridgeConfig.getSetting();
        mProtocol = config.getProtocol();
        mDebug = config.isDebug();
        for (Class<? extends JsModule> moduleClass : moduleClasses) {
            JsModule module;
            try {
                module = moduleClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create module " + moduleClass.getName(), e);
            }
            Map<String, Method> methods = new LinkedHashMap<>();
            for (Method method : moduleClass.getMethods()) {
                JSBridgeMethod annotation = method.getAnnotation(JSBridgeMethod.class);
                int modifiers = method.getModifiers();
                if (annotation == null || Modifier.isStatic(modifiers) || Modifier.isAbstract(modifiers)) {
                    continue;
                }
                String name = annotation.methodName().isEmpty() ? method.getName() : annotation.methodName();
                methods.put(name, method);
            }
            mModules.put(module.getModuleName(), module);
            mMethods.put(module.getModuleName(), methods);
        }
    }

    /** A bridge holding the default modules of JsBridgeConfig plus the given ones. */
    @SafeVarargs
    public static JsBridge loadModule(Class<? extends JsModule>... modules) {
        List<Class<? extends JsModule>> classes = new ArrayList<>(JsBridgeConfig.getSetting().getDefaultModules());
        for (Class<? extends JsModule> module : modules) {
            if (!classes.contains(module)) {
                classes.add(module);
            }
        }
        return new JsBridge(classes);
    }

    /** Binds the modules to the WebView and defines window.<protocol> on its page (call on page finished). */
    public void injectJs(WebView webView) {
        mWebView = webView;
        for (JsModule module : mModules.values()) {
            module.mWebView = webView;
            module.mContext = webView.getContext();
        }
        evaluate(buildInjectJs());
    }

    /**
     * Handles a prompt sent by the injected object: returns false for any other prompt message,
     * otherwise calls the module method, confirms the prompt with its result and returns true.
     */
    public boolean callJsPrompt(String message, JsPromptResult result) {
        String prefix = mProtocol + ":";
        if (message == null || !message.startsWith(prefix)) {
            return false;
        }
        String answer = dispatch(message.substring(prefix.length()));
        if (result != null) {
            result.confirm(answer);
        }
        return true;
    }

    /** Unbinds the WebView; later callbacks are dropped. */
    public void release() {
        mWebView = null;
        for (JsModule module : mModules.values()) {
            module.mWebView = null;
            module.mContext = null;
        }
    }

    private String buildInjectJs() {
        StringBuilder js = new StringBuilder();
        js.append("(function(){var P=").append(JSONObject.quote(mProtocol)).append(";")
                .append("var b=window[P]&&window[P].__callbacks?window[P]:{__callbacks:{},__id:0};")
                .append("b.__invoke=function(m,f,a){var args=[];for(var i=0;i<a.length;i++){var x=a[i];")
                .append("if(typeof x==='function'){var id=++b.__id;b.__callbacks[id]=x;args.push({")
                .append(CALLBACK_KEY).append(":id});}else{args.push(x===undefined?null:x);}}")
                .append("return prompt(P+':'+JSON.stringify({module:m,method:f,args:args}));};")
                .append("b.__callback=function(id,args){var f=b.__callbacks[id];if(f){f.apply(null,args);}};");
        for (Map.Entry<String, Map<String, Method>> module : mMethods.entrySet()) {
            String moduleName = JSONObject.quote(module.getKey());
            js.append("b[").append(moduleName).append("]=b[").append(moduleName).append("]||{};");
            for (String methodName : module.getValue().keySet()) {
                String quoted = JSONObject.quote(methodName);
                js.append("b[").append(moduleName).append("][").append(quoted)
                        .append("]=function(){return b.__invoke(").append(moduleName).append(",")
                        .append(quoted).append(",Array.prototype.slice.call(arguments));};");
            }
        }
        js.append("window[P]=b;if(typeof window.onJsBridgeReady==='function'){window.onJsBridgeReady();}})();");
        return js.toString();
    }

    private String dispatch(String json) {
        if (mDebug) {
            Log.d(TAG, "call " + json);
        }
        try {
            JSONObject call = new JSONObject(json);
            String moduleName = call.getString("module");
            String methodName = call.getString("method");
            JSONArray args = call.optJSONArray("args");
            JsModule module = mModules.get(moduleName);
            Method method = module == null ? null : mMethods.get(moduleName).get(methodName);
            if (method == null) {
                Log.e(TAG, "no method " + moduleName + "." + methodName);
                return "";
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Object arg = args == null ? null : args.opt(i);
                values[i] = convert(arg == JSONObject.NULL ? null : arg, types[i]);
            }
            Object returned = method.invoke(module, values);
            return returned == null ? "" : String.valueOf(returned);
        } catch (JSONException e) {
            Log.e(TAG, "bad call " + json, e);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "module method failed: " + json, e.getCause());
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.e(TAG, "cannot call " + json, e);
        }
        return "";
    }

    private Object convert(Object arg, Class<?> type) {
        if (type == JBCallback.class) {
            if (arg instanceof JSONObject && ((JSONObject) arg).has(CALLBACK_KEY)) {
                return new Callback(((JSONObject) arg).optInt(CALLBACK_KEY));
            }
            return null;
        }
        if (type == String.class) {
            return arg == null ? null : arg.toString();
        }
        if (type.isInstance(arg)) {
            return arg;
        }
        if (arg == null) {
            return defaultValue(type);
        }
        if (type == int.class || type == Integer.class) {
            return (int) toNumber(arg);
        }
        if (type == long.class || type == Long.class) {
            return (long) toNumber(arg);
        }
        if (type == float.class || type == Float.class) {
            return (float) toNumber(arg);
        }
        if (type == double.class || type == Double.class) {
            return toNumber(arg);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(arg.toString());
        }
        return null;
    }

    /** A missing argument: zero or false for a primitive parameter, null otherwise. */
    private static Object defaultValue(Class<?> type) {
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == boolean.class) {
            return false;
        }
        return null;
    }

    private static double toNumber(Object arg) {
        return arg instanceof Number ? ((Number) arg).doubleValue() : Double.parseDouble(arg.toString());
    }

    private void evaluate(final String js) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> evaluate(js));
            return;
        }
        WebView webView = mWebView;
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl("javascript:" + js);
        }
    }

    /** Calls the page's JS function that was passed as argument number id. */
    private final class Callback implements JBCallback {
        private final int mId;

        Callback(int id) {
            this.mId = id;
        }

        @Override
        public void apply(Object... args) {
            JSONArray values = new JSONArray();
            if (args != null) {
                for (Object arg : args) {
                    values.put(arg);
                }
            }
            if (mDebug) {
                Log.d(TAG, "callback " + mId + " " + Arrays.toString(args));
            }
            evaluate("window[" + JSONObject.quote(mProtocol) + "].__callback(" + mId + "," + values + ");");
        }
    }
}
