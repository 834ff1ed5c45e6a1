// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import java.util.Map;

/**
 * Holds the base URL and the headers sent with every request, and starts requests to paths
 * relative to the base URL.
 */
public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();

    private volatile String mBaseUrl = "";
    private volatile HttpHeaders mCommonHeaders = new HttpHeaders();

    private EasyHttp() {
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /** Adds the headers to those sent with every request; a header already set is replaced. */
    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        HttpHeaders merged = new HttpHeaders();
        for (Map.Entry<String, String> entry : mCommonHeaders.getHeaders().entrySet()) {
            merged.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            merged.put(entry.getKey(), entry.getValue());
        }
        mCommonHeaders = merged;
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }
}
