// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One HTTP request to EasyHttp's base URL + path, run with HttpURLConnection on a background
 * thread; the callback is called on the main looper. Form parameters go as query string on
 * GET/DELETE and as an x-www-form-urlencoded body on POST/PUT.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "EasyHttp");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final String mMethod;
    private final String mPath;
    private final HttpParams mParams = new HttpParams();
    private final HttpHeaders mHeaders = new HttpHeaders();

    protected BaseRequest(String method, String path) {
        mMethod = method;
        mPath = path;
    }

    public R params(String key, String value) {
        mParams.put(key, value);
        return self();
    }

    public R params(HttpParams params) {
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            mParams.put(entry.getKey(), entry.getValue());
        }
        return self();
    }

    public R headers(String key, String value) {
        mHeaders.put(key, value);
        return self();
    }

    /**
     * This stub ignores the flag here and in sign and timeStamp, and returns the request
     * unchanged, unlike the library, which stores each of the three flags and passes it to any
     * BaseDynamicInterceptor set on the request or the client.
     */
    public R accessToken(boolean accessToken) {
        return self();
    }

    public R sign(boolean sign) {
        return self();
    }

    public R timeStamp(boolean timeStamp) {
        return self();
    }

    /** The JSON body given to upJson, or null when the request has none. */
    String jsonBody() {
        return null;
    }

    public <T> void execute(final CallBack<T> callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final String baseUrl = EasyHttp.getInstance().getBaseUrl();
        final HttpHeaders commonHeaders = EasyHttp.getInstance().getCommonHeaders();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callBack.onStart();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
        }
        final Type type = findType(callBack.getClass());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                ApiException error = null;
                try {
                    result = call(baseUrl, commonHeaders, type);
                } catch (ApiException e) {
                    error = e;
                } catch (Exception e) {
                    error = new ApiException(messageOf(e));
                }
                final Object finalResult = result;
                final ApiException finalError = error;
                handler.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        try {
                            if (finalError != null) {
                                callBack.onError(finalError);
                            } else {
                                callBack.onSuccess((T) finalResult);
                            }
                        } finally {
                            callBack.onCompleted();
                        }
                    }
                });
            }
        });
    }

    private Object call(String baseUrl, HttpHeaders commonHeaders, Type type) throws Exception {
        String json = jsonBody();
        boolean formBody = json == null && ("POST".equals(mMethod) || "PUT".equals(mMethod));
        String query = encode(mParams);
        String url = join(baseUrl, mPath);
        if (!formBody && query.length() > 0) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(mMethod);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            for (Map.Entry<String, String> entry : commonHeaders.getHeaders().entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, String> entry : mHeaders.getHeaders().entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            byte[] body = null;
            if (json != null) {
                body = json.getBytes("UTF-8");
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            } else if (formBody) {
                body = query.getBytes("UTF-8");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            }
            if (body != null) {
                // Not in streaming mode: a streamed request that gets a 401 answer loses its body.
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = read(in);
            if (code < 200 || code >= 300) {
                throw new ApiException(errorMessage(text, conn.getResponseMessage(), code));
            }
            if (type == String.class || type == Object.class) {
                return text;
            }
            try {
                return new Gson().fromJson(text, TypeToken.get(type));
            } catch (RuntimeException e) {
                throw new ApiException("数据解析错误: " + messageOf(e));
            }
        } finally {
            conn.disconnect();
        }
    }

    /** The type argument given to CallBack by the callback's class or one of its superclasses. */
    private static Type findType(Class<?> c) {
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superType;
                if (p.getRawType() instanceof Class
                        && CallBack.class.isAssignableFrom((Class<?>) p.getRawType())) {
                    Type t = p.getActualTypeArguments()[0];
                    if (!(t instanceof TypeVariable)) {
                        return t;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return String.class;
    }

    private static String join(String baseUrl, String path) {
        if (baseUrl == null) {
            baseUrl = "";
        }
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        if (!baseUrl.endsWith("/") && !path.startsWith("/") && baseUrl.length() > 0) {
            return baseUrl + "/" + path;
        }
        return baseUrl + path;
    }

    private static String encode(HttpParams params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    private static String errorMessage(String body, String responseMessage, int code) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject() && element.getAsJsonObject().has("message")
                    && element.getAsJsonObject().get("message").isJsonPrimitive()) {
                return element.getAsJsonObject().get("message").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: fall through to the body itself
        }
        if (body != null && body.trim().length() > 0) {
            return body.trim();
        }
        if (responseMessage != null && responseMessage.length() > 0) {
            return responseMessage;
        }
        return "HTTP " + code;
    }

    private static String messageOf(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getName();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }
}
