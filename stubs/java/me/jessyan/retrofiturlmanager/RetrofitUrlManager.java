/*
 * Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): keeps named base URLs and,
 * through the interceptor that with() installs, sends each request whose "Domain-Name" header
 * names one of them to that base URL.
 */
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static final String TAG = "RetrofitUrlManager";

    private static final RetrofitUrlManager sInstance = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomains = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));
    private volatile boolean mDebug;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return sInstance;
    }

    public void setDebug(boolean debug) {
        this.mDebug = debug;
    }

    /** Registers (or replaces) the base URL of a domain name; the URL must be http or https. */
    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("Not an http(s) URL: " + domainUrl);
        }
        mDomains.put(domainName, url);
    }

    /** Adds the URL-rewriting interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * A request with a Domain-Name header naming a registered domain gets that domain's scheme,
     * host and port, the domain's path segments in front of its own, and loses the header.
     * Other requests are returned unchanged.
     */
    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        HttpUrl domainUrl = mDomains.get(domainName.trim());
        if (domainUrl == null) {
            return request;
        }
        HttpUrl oldUrl = request.url();
        HttpUrl.Builder urlBuilder = oldUrl.newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port());
        String basePath = domainUrl.encodedPath();
        if (basePath.endsWith("/")) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        if (!basePath.isEmpty()) {
            urlBuilder.encodedPath(basePath + oldUrl.encodedPath());
        }
        HttpUrl newUrl = urlBuilder.build();
        if (mDebug) {
            Log.d(TAG, "The new url is { " + newUrl + " }, old url is { " + oldUrl + " }");
        }
        return request.newBuilder()
                .url(newUrl)
                .removeHeader(DOMAIN_NAME)
                .build();
    }
}
